/*
 * An answer listing redeemed scores: sumRedeemScore as a string, then entries that each hold
 * score, time and status, all strings.
 */
package com.ralbedor.cheyoutianxia.data.bean;

import com.ralbedor.cheyoutianxia.net.BaseBean;

import java.util.List;

public class QueryRedeemScoreListBean extends BaseBean {
    public DetailEntity detail;

    public static class DetailEntity {
        public String sumRedeemScore;
        public List<DataListEntity> dataList;

        public static class DataListEntity {
            public String score, time, status;
        }
    }
}

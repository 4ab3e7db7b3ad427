/*
 * An answer listing places; each entry has id, theme, name, distence and picture as strings, plus
 * an int dataType.
 */
package com.ralbedor.cheyoutianxia.data.bean;

import com.ralbedor.cheyoutianxia.net.BaseBean;

import java.util.List;

public class MapListBean extends BaseBean {
    public DetailBean detail;

    public static class DetailBean {
        public List<DataBean> dataList;

        public static class DataBean {
            public String id, theme, name, distence, picture;
            public int dataType;
        }
    }
}

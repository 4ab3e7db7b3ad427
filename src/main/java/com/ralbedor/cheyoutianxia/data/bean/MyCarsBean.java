/*
 * An answer listing cars, each with lpno, deviceId and vehicleId; BindCarActivity stores the first
 * entry after binding.
 */
package com.ralbedor.cheyoutianxia.data.bean;

import com.ralbedor.cheyoutianxia.net.BaseBean;

import java.util.List;

public class MyCarsBean extends BaseBean {
    public DetailBean detail;

    public static class DetailBean {
        public List<DataList> dataList;

        public static class DataList {
            public String lpno, deviceId, vehicleId;
        }
    }
}

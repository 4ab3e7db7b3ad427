/*
 * A car-data answer whose detail holds distance, fuel and average, all as strings.
 */
package com.ralbedor.cheyoutianxia.data.bean;

import com.ralbedor.cheyoutianxia.net.BaseBean;

public class CarDataBean extends BaseBean {
    public Detail detail;

    public static class Detail {
        public String distance, fuel, average;
    }
}

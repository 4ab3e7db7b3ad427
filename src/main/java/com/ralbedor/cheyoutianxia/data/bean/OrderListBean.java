/*
 * An answer listing orders, each with orderNo, name, price and time, all as strings.
 */
package com.ralbedor.cheyoutianxia.data.bean;

import com.ralbedor.cheyoutianxia.net.BaseBean;

import java.util.List;

public class OrderListBean extends BaseBean {
    public Detail detail;

    public static class Detail {
        public List<Order> dataList;
    }

    public static class Order {
        public String orderNo, name, price, time;
    }
}

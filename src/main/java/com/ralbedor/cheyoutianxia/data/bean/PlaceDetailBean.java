/*
 * A place answer as CampsiteDetailActivity reads it: name, comma-separated picture addresses, and
 * desc.
 */
package com.ralbedor.cheyoutianxia.data.bean;

import com.ralbedor.cheyoutianxia.net.BaseBean;

public class PlaceDetailBean extends BaseBean {
    public Detail detail;

    public static class Detail {
        public String name, picture, desc;
    }
}

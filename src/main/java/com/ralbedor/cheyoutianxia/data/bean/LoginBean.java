/*
 * A login answer: userId, userType, deviceId, token and phone, all as strings.
 */
package com.ralbedor.cheyoutianxia.data.bean;

import com.ralbedor.cheyoutianxia.net.BaseBean;

public class LoginBean extends BaseBean {
    public Detail detail;

    public static class Detail {
        public String userId, userType, deviceId, token, phone;
    }
}

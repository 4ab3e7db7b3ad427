package com.ralbedor.cheyoutianxia.net;

/**
 * The frame of every answer: resultCode "0" is success, "9" a token replaced by a login elsewhere.
 */
public class BaseBean {
    public String resultCode;
    public String resultMsg;
}

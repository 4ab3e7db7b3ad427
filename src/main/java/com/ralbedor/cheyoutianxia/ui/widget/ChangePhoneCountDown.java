/*
 * Holds one shared remaining time in milliseconds that outlives any single page;
 * SendValidateButton saves into it, 0 means no countdown, and clean resets it.
 */
package com.ralbedor.cheyoutianxia.ui.widget;

/*修改手机号页面共用的倒计时剩余时间*/
public class ChangePhoneCountDown implements CountDownTimerInterface {

    private static final ChangePhoneCountDown INSTANCE = new ChangePhoneCountDown();
    private long remaining;

    public static ChangePhoneCountDown getInstance() {
        return INSTANCE;
    }

    @Override
    public void save(long remainingMillis) {
        remaining = remainingMillis;
    }

    public boolean empty() {
        return remaining == 0;
    }

    public void clean() {
        remaining = 0;
    }
}

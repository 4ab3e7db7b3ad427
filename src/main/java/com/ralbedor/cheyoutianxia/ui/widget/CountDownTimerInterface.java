/*
 * Receives a countdown's remaining milliseconds on each tick, and 0 when it finishes.
 */
package com.ralbedor.cheyoutianxia.ui.widget;

/*保存倒计时剩余时间*/
public interface CountDownTimerInterface {
    void save(long remainingMillis);
}

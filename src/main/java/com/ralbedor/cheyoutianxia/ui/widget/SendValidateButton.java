/*
 * A button that asks its listener to send a code and, once startTickWork is called, stays disabled
 * for 60 seconds while showing the seconds left. Each tick goes to the listener and, if one is
 * set, to a CountDownTimerInterface. setmListener must be called before any click or countdown.
 */
package com.ralbedor.cheyoutianxia.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/*发送验证码按钮，发送成功后倒计时60秒*/
public class SendValidateButton extends Button {

    private SendValidateButtonListener mListener;
    private CountDownTimerInterface mCountDown;
    private CountDownTimer mTimer;

    public SendValidateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("获取验证码");
        setOnClickListener(v -> {
            // The enabled check drops programmatic clicks during a countdown, because performClick
            // still reaches the listener on a disabled view.
            if (isEnabled()) mListener.onClickSendValidateButton();
        });
    }

    public void setmListener(SendValidateButtonListener listener) {
        mListener = listener;
    }

    public void setCountDownTimerInterface(CountDownTimerInterface countDown) {
        mCountDown = countDown;
    }

    public void startTickWork() {
        setEnabled(false);
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millis) {
                // Rounds up to whole seconds: 59990 ms gives (59990+999)/1000 = 60, shown as 60s,
                // and 57000 ms gives 57.
                setText((millis + 999) / 1000 + "s");
                if (mCountDown != null) mCountDown.save(millis);
                mListener.onTick();
            }

            @Override
            public void onFinish() {
                if (mCountDown != null) mCountDown.save(0);
                stopTickWork();
            }
        }.start();
    }

    public void stopTickWork() {
        if (mTimer != null) mTimer.cancel();
        setText("获取验证码");
        setEnabled(true);
    }

    // 离开页面时停止计时，剩余时间留在倒计时接口里
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) mTimer.cancel();
    }

    public interface SendValidateButtonListener {
        void onClickSendValidateButton();

        void onTick();
    }
}

/*
 * Tests both login modes on the login screen against the stub server, with the test registered on
 * EventBus to catch the login event. Each test switches the mode button and enters a phone number
 * with a wrong and then a right password or SMS code. It expects an error toast with the screen
 * left open, and then a finished screen with the user saved and the event received.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.*;

import com.ralbedor.cheyoutianxia.MyApplication;
import com.ralbedor.cheyoutianxia.TestServer;
import com.ralbedor.cheyoutianxia.event.LoginStatusEvent;
import com.ralbedor.cheyoutianxia.preference.UserPreference;
import com.ralbedor.cheyoutianxia.ui.fragment.*;
import com.ralbedor.selfdriving.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Set by onLogin; stays null until a LoginStatusEvent is posted while this test is registered.
     */
    private LoginStatusEvent event;
    private LoginActivity a;

    @Before
    public void setUp() {
        TestServer.start();
        EventBus.getDefault().register(this);
        a = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // EventBus.getDefault() is shared across tests, so this instance must leave it or it would
        // keep receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLogin(LoginStatusEvent e) {
        event = e;
    }

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        // Idling the main looper lets the fragment swap or other posted work finish before
        // asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertError(String msg) {
        TestServer.waitUntil(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    // 登录成功：保存用户，发出登录事件，关闭登录页
    private void assertLoggedIn() {
        TestServer.waitUntil(a::isFinishing);
        UserPreference u = MyApplication.getPref();
        assertEquals("1 1 D1001 13800000001", u.userId + " " + u.userType + " " + u.deviceId + " " + u.phone);
        assertFalse(u.newToken.isEmpty());
        assertNotNull(event);
    }

    @Test
    public void loginByPwd() {
        Button change = a.findViewById(R.id.btn_change_login);
        // The button names the other mode: the first click shows the code fragment and reads 密码登陆,
        // the second goes back to the password fragment.
        click(R.id.btn_change_login);
        assertEquals("密码登陆", change.getText().toString());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.content_frag) instanceof LoginVerificationCodeFragment);
        click(R.id.btn_change_login);
        assertEquals("验证码登录", change.getText().toString());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.content_frag) instanceof LoginPwdFragment);

        type(R.id.et_phone, "13800000001");
        type(R.id.et_pwd, "654321");
        click(R.id.btn_login_pwd);
        assertError("密码错误");
        type(R.id.et_pwd, "123456");
        click(R.id.btn_login_pwd);
        assertLoggedIn();
    }

    @Test
    public void loginByCode() {
        click(R.id.btn_change_login);
        Button svd = a.findViewById(R.id.svd);
        svd.performClick();
        // With no phone entered, the code button only toasts the input_username prompt.
        assertEquals(a.getString(R.string.input_username), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog()); // 没有发出请求

        type(R.id.et_phone, "13800000001");
        svd.performClick();
        // The countdown starts once the server has answered, disabling the button; one second of
        // clock moves it from 60s to 59s.
        TestServer.waitUntil(() -> !svd.isEnabled());
        assertEquals("60s", svd.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59s", svd.getText().toString());

        type(R.id.et_code, "x");
        click(R.id.btn_login_code);
        assertError("验证码错误");
        // smsCode gives the code the stub issued for this phone.
        type(R.id.et_code, TestServer.smsCode("13800000001"));
        click(R.id.btn_login_code);
        assertLoggedIn();
    }
}

/*
 * Robolectric tests of account pages against the test server. They cover changing the phone
 * number, the profile page with avatar pick and crop, the change-phone countdown outliving its
 * page, and a forced logout once a newer login outdates the saved token. setUp resets the server
 * before each test, and each test first signs in a fixed phone.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.*;

import com.ralbedor.cheyoutianxia.*;
import com.ralbedor.cheyoutianxia.net.NetBuilder;
import com.ralbedor.cheyoutianxia.net.PackagePostData;
import com.ralbedor.cheyoutianxia.tweet.CropActivity;
import com.ralbedor.cheyoutianxia.ui.widget.ChangePhoneCountDown;
import com.ralbedor.selfdriving.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A phone with no account before changePhone runs, which changePhone checks with a failing
     * login; it then becomes user 2's number.
     */
    static final String NEW = "13900000009";

    @Before
    public void setUp() {
        TestServer.start();
    }

    // 直接向服务器发起密码登录
    static String login(String phone) throws Exception {
        // Signs in directly, without the UI, and returns the raw reply. It checks server state
        // and, in loggedInElsewhere, issues a newer token.
        return NetBuilder.post(Constants.APP_URL, PackagePostData.loginByPwd(phone, "123456"), null);
    }

    static String started(Activity a) {
        // Each call consumes one recorded start, so two calls read two different activities.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private Button sendCode(ChangePhoneActivity a) {
        Button svd = a.findViewById(R.id.svd);
        svd.performClick();
        // A click with an empty phone field shows the input_username toast instead of sending.
        assertEquals(a.getString(R.string.input_username), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_phone)).setText(NEW);
        svd.performClick();
        // Waits for the countdown to start, which disables the button; its first tick shows 60s.
        TestServer.waitUntil(() -> !svd.isEnabled());
        assertEquals("60s", svd.getText().toString());
        return svd;
    }

    @Test
    public void changePhone() throws Exception {
        TestServer.login("13800000002");
        ChangePhoneActivity a = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        sendCode(a);
        EditText code = a.findViewById(R.id.et_code);
        code.setText("x");
        a.findViewById(R.id.login_btn).performClick();
        // A wrong code leaves user 2 signed in and the new number still unregistered.
        TestServer.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", MyApplication.getPref().userId);
        assertTrue(login(NEW).contains("用户不存在"));

        code.setText(TestServer.smsCode(NEW));
        a.findViewById(R.id.login_btn).performClick();
        TestServer.waitUntil(() -> "修改成功,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // A successful change clears the saved user, and the new number then signs in as the same
        // user 2.
        assertEquals("", MyApplication.getPref().userId);
        // 最近启动的在前：LoginActivity 在 MainActivity 之上
        assertEquals(LoginActivity.class.getName(), started(a));
        assertEquals(MainActivity.class.getName(), started(a));
        assertTrue(login(NEW).contains("\"userId\":\"2\""));
    }

    @Test
    public void personInfo() throws Exception {
        TestServer.login("13800000001");
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertEquals("13800000001", ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        a.findViewById(R.id.ll_phone).performClick();
        assertEquals(ChangePhoneActivity.class.getName(), started(a));

        a.findViewById(R.id.iv_avatar).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(a.getCacheDir(), "pick.png");
        try (OutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick result is a file Uri to a 40 by 30 PNG written in the cache directory; the page
        // answers by starting CropActivity.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());

        // The same crop intent builds two separate CropActivity instances: one is cancelled and
        // one crops.
        CropActivity cancel = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        cancel.findViewById(R.id.tv_cancel).performClick();
        assertTrue(cancel.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancel).getResultCode());

        CropActivity c = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        c.findViewById(R.id.tv_crop).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife 的防连击开关在主线程恢复
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_avatar)).getDrawable()).getBitmap();
        // The 40 by 30 image comes back as a 30 by 30 square, the size of its shorter side.
        assertEquals("30x30", shown.getWidth() + "x" + shown.getHeight());
    }

    // 倒计时状态：离开页面后仍保留，再次打开时清空并从空闲开始；走完60秒后清空并恢复
    @Test
    public void countDownKeptAndCleaned() {
        TestServer.login("13800000002");
        ChangePhoneCountDown countDown = ChangePhoneCountDown.getInstance();
        ActivityController<ChangePhoneActivity> first = Robolectric.buildActivity(ChangePhoneActivity.class).setup();
        Button svd = sendCode(first.get());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Three seconds after 60000 ms leaves 57000, and (57000+999)/1000 = 57.
        assertEquals("57s", svd.getText().toString());
        first.pause().stop().destroy();
        // Destroying the page detaches the button, whose timer is cancelled without saving 0, so
        // the last tick's value stays.
        assertFalse(countDown.empty());

        ChangePhoneActivity again = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        assertTrue(countDown.empty());
        svd = again.findViewById(R.id.svd);
        assertTrue(svd.isEnabled());
        assertEquals("获取验证码", svd.getText().toString());
        // Two idle seconds confirm that no old timer writes into the cleared value.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(countDown.empty());

        svd = sendCode(again);
        // Idling the full 60 s reaches onFinish, which saves 0 and re-enables the button.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(countDown.empty());
        assertTrue(svd.isEnabled());
        assertEquals("获取验证码", svd.getText().toString());
    }

    // 在别处登录后旧token的请求得到"9"：清除用户并打开LoginOutDailogActivity
    @Test
    public void loggedInElsewhere() throws Exception {
        TestServer.login("13800000001");
        // The second sign-in for the same phone outdates the token that TestServer.login saved.
        login("13800000001");
        // The page opens while the outdated token is still saved.
        CreditsExchange a = Robolectric.buildActivity(CreditsExchange.class).setup().get();
        TestServer.waitUntil(() -> MyApplication.getPref().userId.isEmpty());
        Intent out = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginOutDailogActivity.class.getName(), out.getComponent().getClassName());
        // The toast appears only once the dialog activity is built from the captured intent.
        Robolectric.buildActivity(LoginOutDailogActivity.class, out).setup();
        assertEquals("您的账号在其他地方登录，请重新登录!", ShadowToast.getTextOfLatestToast());
    }
}

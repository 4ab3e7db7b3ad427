/*
 * Tests the main screen reached through the splash screen as on launch, with the app's version
 * name set before start so the update check sees it. start keeps an ActivityController so tests
 * can pause and resume the screen. Helpers click and idle, check the latest started activity or
 * alert dialog, and wait for the update dialog. Tests cover init data saved by the splash, tab
 * behaviour for logged-out users and for users with and without a car, binding a car, the home and
 * mine tabs, the update dialog rules and exiting with two back presses.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import static com.ralbedor.cheyoutianxia.TestServer.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;

import com.ralbedor.cheyoutianxia.*;
import com.ralbedor.cheyoutianxia.preference.UserPreference;
import com.ralbedor.cheyoutianxia.ui.fragment.OrderFragment;
import com.ralbedor.cheyoutianxia.view.LocationHelper;
import com.ralbedor.selfdriving.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.*;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private SplashActivity splash;
    private MainActivity main;
    /**
     * Read by start, so a test must set it before calling start.
     */
    private String version = "2.0";

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        // Otherwise later tests would restart the stub server on the edited data file.
        System.clearProperty("stub.data");
    }

    /** 像应用一样从启动页进入主页，应用版本为version */
    private void start() {
        Application app = RuntimeEnvironment.getApplication();
        // Overwrites the versionName in Robolectric's package info, which the app sees as its own
        // version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = version;
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private void tab(int index) {
        click(main.tab.getChildAt(index));
    }

    private Intent opened(Class<?> activity) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Checks the latest alert's message and hands back its positive button for the caller to
     * click.
     */
    private static View dialogOk(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** 等更新对话框（不是加载框） */
    private static AlertDialog updateDialog() {
        // A progress dialog may show while loading, so the wait is for any other shown dialog, and
        // the first such one is taken.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> !(d instanceof ProgressDialog)));
        return (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> !(d instanceof ProgressDialog)).findFirst().get();
    }

    @Test
    public void launcherStoresInitDataAndOpensMain() {
        start();
        assertTrue(splash.isFinishing());
        SharedPreferences init = main.getSharedPreferences("init_phone", 0);
        // The splash stores the server's urls under init_phone: mall, mall with p=rvsd, and the
        // files/ prefix for pictures.
        assertEquals(Constants.SERVER + "mall", init.getString("mallUrl", ""));
        assertEquals(Constants.SERVER + "mall?p=rvsd", init.getString("rvsdUrl", ""));
        assertEquals(Constants.SERVER + "files/", init.getString("picPrefix", ""));
    }

    @Test
    public void tabsWhenLoggedOut() {
        start();
        tab(3);
        opened(LoginActivity.class);
        // Logged out, tab 3 opens login and the pager stays on tab 0; tab 2 first asks through a
        // dialog.
        assertEquals(0, main.mViewPager.getCurrentItem());
        tab(2);
        click(dialogOk("您还没有登录"));
        opened(LoginActivity.class);
    }

    @Test
    public void tabsWhenLoggedIn() {
        login("13800000003");
        start();
        tab(2);
        // This user has no car, so tab 2 only toasts; tab 3 opens the mall page with the stored
        // mallUrl.
        assertEquals("还没有绑定车辆，请联系管理员绑定车辆", ShadowToast.getTextOfLatestToast());
        tab(3);
        assertEquals(Constants.SERVER + "mall", opened(JsBridgeMethodWebViewActivity.class).getStringExtra("extras_url"));
    }

    @Test
    public void bindCarThenCarTab() {
        login("13800000002");
        start();
        tab(2);
        click(dialogOk("您还没有绑定车辆，请先绑定车辆"));
        Intent intent = opened(BindCarActivity.class);
        // from tells the bind screen that it came from the home fragment.
        assertEquals("home_fragment", intent.getStringExtra("from"));
        BindCarActivity bind = Robolectric.buildActivity(BindCarActivity.class, intent).setup().get();
        ((EditText) bind.findViewById(R.id.et_lpno)).setText("京B88888");
        ((EditText) bind.findViewById(R.id.et_device_no)).setText("D8888");
        click(bind.findViewById(R.id.btn_submit));
        waitUntil(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("D8888", MyApplication.getPref().deviceId);
        // Leaving the car tab and coming back shows the new plate in the app bar title.
        tab(0);
        tab(2);
        waitUntil(() -> "京B88888".contentEquals(main.appBar.getTitleView().getText()));
    }

    @Test
    public void homeTab() {
        login("13800000001");
        start();
        View home = main.mFragments.get(0).getView();
        waitUntil(() -> "京A12345".equals(text(home, R.id.tv_lpno)));
        click(home.findViewById(R.id.ll_cityName));
        opened(CitiesActivity.class);
        LocationHelper.saveCity("310100", "上海");
        // Pausing and resuming makes the home tab read the saved city, as after returning from the
        // city screen.
        controller.pause().resume();
        assertEquals("上海", text(home, R.id.tv_homeCityName));
        click(home.findViewById(R.id.iv_feature_mall));
        assertEquals(Constants.SERVER + "mall", opened(JsBridgeMethodWebViewActivity.class).getStringExtra("extras_url"));
        click(home.findViewById(R.id.iv_limousine));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        click(home.findViewById(R.id.tv_lpno));
        // Tapping the plate moves the pager to the car tab at index 2.
        assertEquals(2, main.mViewPager.getCurrentItem());
    }

    @Test
    public void mineTab() {
        login("13800000001");
        start();
        tab(4);
        View mine = main.mFragments.get(4).getView();
        assertEquals("13800000001", text(mine, R.id.tv_phone));
        click(mine.findViewById(R.id.tv_person_info));
        opened(PersonInfoActivity.class);
        click(mine.findViewById(R.id.tv_credits_exchange));
        opened(CreditsExchange.class);
        click(mine.findViewById(R.id.tv_exchange_history));
        opened(CreditsExchangeHistoryActivity.class);
        assertTrue(main.mFragments.get(4).getChildFragmentManager().findFragmentById(R.id.fl_order) instanceof OrderFragment);
        UserPreference.clearUsePre(main);
        // Clearing the user prefs and resuming shows the logged-out state, whose login button
        // opens the login screen.
        controller.pause().resume();
        click(mine.findViewById(R.id.btn_login));
        opened(LoginActivity.class);
    }

    @Test
    public void updateDialogDownloadsAndInstalls() {
        version = "1.0";
        start();
        AlertDialog dialog = updateDialog();
        // Version 1.0 is older than the server's 2.0, so the dialog shows with 2.0 as its title,
        // can be cancelled, and its positive button ends in an install intent for an APK.
        assertEquals("2.0", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("新增积分兑换"));
        assertTrue(shadowOf(dialog).isCancelable());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
    }

    /** 版本不比应用新时服务器给"0"：不弹窗；"2"：不能取消 */
    @Test
    public void needsUpdateRules() throws Exception {
        start();
        // Waits a second and idles to give the server's answer time to arrive; with version 2.0,
        // only progress dialogs may have shown.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getShownDialogs().stream().allMatch(d -> d instanceof ProgressDialog));

        File data = File.createTempFile("data", ".json");
        // A copy of the stub data with needsUpdate set to 2 is written to a temp file, and
        // stub.data points the restarted server at it.
        Files.writeString(data.toPath(), Files.readString(Paths.get("stubs/server/data.json"))
                .replace("\"needsUpdate\":\"1\"", "\"needsUpdate\":\"2\""));
        System.setProperty("stub.data", data.getPath());
        TestServer.start();
        version = "1.9";
        start();
        assertFalse(shadowOf(updateDialog()).isCancelable());
    }

    /** 3类用户同1类（其它类型见tabsWhenLoggedIn） */
    @Test
    public void carTabRules() {
        login("13800000002");
        start();
        // userType is changed to 3 in the stored prefs before tab 2, which must still ask to bind
        // a car.
        UserPreference.getSharedPreferences(main).edit().putString("userType", "3").commit();
        tab(2);
        dialogOk("您还没有绑定车辆，请先绑定车辆");
    }

    @Test
    public void backTwiceExits() {
        start();
        // A second open activity shows that exiting finishes more than the main screen.
        BindCarActivity other = Robolectric.buildActivity(BindCarActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.double_back_exit), ShadowToast.getTextOfLatestToast());
        // Three seconds pass, so the first press has expired and the next one only counts as a new
        // first press; the third press, right after, finishes main and the other activity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing() && other.isFinishing());
    }
}

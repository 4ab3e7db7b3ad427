/*
 * Exercises list and credits screens under Robolectric against a stub server that is restarted
 * before each test. Helpers reach the main screen through the splash screen, open activities with
 * a given intent, click or tap and then idle the main looper, and read texts, tags and image
 * sources from list rows. Lists fill only after the server answers, so rows are read only after
 * waitUntil sees them.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import static com.ralbedor.cheyoutianxia.TestServer.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.*;
import android.widget.*;

import com.ralbedor.cheyoutianxia.*;
import com.ralbedor.cheyoutianxia.data.bean.MapListBean;
import com.ralbedor.cheyoutianxia.event.*;
import com.ralbedor.cheyoutianxia.ui.fragment.OnWayFragment;
import com.ralbedor.cheyoutianxia.ui.widget.loadmore.SwipeRefreshMoreView;
import com.ralbedor.cheyoutianxia.view.LocationHelper;
import com.ralbedor.selfdriving.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ListsCreditsTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** 从启动页进入主页，切到第index个标签 */
    private static MainActivity main(int index) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen starts the main screen only after its own startup work, so the test
        // waits for a queued intent; peek leaves it in place for getNextStartedActivity to take.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = open(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        click(main.tab.getChildAt(index));
        return main;
    }

    private static <T extends Activity> T open(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void tap(RecyclerView rv, int pos) {
        View row = rv.getChildAt(pos);
        // A tap is a down and an up at the row's centre, in the RecyclerView's own frame because a
        // child's getX and getY are relative to it; pos indexes laid-out children, not adapter
        // positions.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static String text(View row, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            // Joins the texts with a bar, e.g. 北京森林营地|距离您 1.11KM|营地 for three ids; each id must
            // name a TextView in the row.
            s.append(s.length() > 0 ? "|" : "").append(((TextView) row.findViewById(id)).getText());
        }
        return s.toString();
    }

    private static RecyclerView list(View parent) {
        RecyclerView rv = parent.findViewById(R.id.rv_recyclerView);
        waitUntil(() -> rv.getChildCount() > 0);
        return rv;
    }

    private static String tags(View row) {
        TagFlowLayout flow = row.findViewById(R.id.flow_tag);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Each tag becomes its trimmed text in brackets, so two tags read [森林][海滨], one empty
            // tag reads [] and no tags give an empty string.
            s.append('[').append(((TextView) flow.getChildAt(i)).getText().toString().trim()).append(']');
        }
        return s.toString();
    }

    private static Object glideModel(View view) throws Exception {
        // The view's tag holds the image request; its private model field is what was asked to
        // load, compared here with picPrefix plus a file name.
        Field f = view.getTag().getClass().getDeclaredField("model");
        f.setAccessible(true);
        return f.get(view.getTag());
    }

    /** 刷新圈之外的那个子view */
    private static RecyclerView history(CreditsExchangeHistoryActivity a) {
        View v = a.mSwipeRefreshMoreView.getChildAt(0);
        // The refresh indicator may sit before or after the list, so the first child is used when
        // it is a RecyclerView and the second otherwise.
        return v instanceof RecyclerView rv ? rv : (RecyclerView) a.mSwipeRefreshMoreView.getChildAt(1);
    }

    @Test
    public void onWayTab() throws Exception {
        deviceAt(39.99, 116.3);
        MainActivity main = main(1);
        RecyclerView rv = list(main.mFragments.get(1).getView());
        // picPrefix was stored at launch; row images are loaded from it plus the file name the
        // server gives.
        String files = main.getSharedPreferences("init_phone", 0).getString("picPrefix", "");
        View camp = rv.getChildAt(0), store = rv.getChildAt(1);
        assertEquals("北京森林营地|距离您 1.11KM|营地", text(camp, R.id.tv_title, R.id.tv_time, R.id.tv_mold));
        assertEquals("[森林][海滨]", tags(camp));
        assertEquals(files + "a.jpg", glideModel(camp.findViewById(R.id.iv_photo)));
        assertEquals("海淀门店", text(store, R.id.tv_title));
        assertEquals(files + "shop2.jpg", glideModel(store.findViewById(R.id.iv_photo)));
        assertEquals(6, rv.getAdapter().getItemCount());
        // Tapping the store row starts nothing, while the camp row opens the campsite detail
        // screen.
        tap(rv, 1);
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(rv, 0);
        CampsiteDetailActivity detail = open(CampsiteDetailActivity.class, shadowOf(main).getNextStartedActivity());
        waitUntil(() -> "北京森林营地".contentEquals(detail.appBar.getTitleView().getText()));
        assertEquals("林间帐篷与房车营位，可烧烤。", text(detail.getWindow().getDecorView(), R.id.tv_desc));
    }

    @Test
    public void ordersInMineTab() {
        MainActivity main = main(4);
        View order = main.mFragments.get(4).getChildFragmentManager().findFragmentById(R.id.fl_order).getView();
        // Logged out, the order fragment shows its empty layout with a login button.
        assertEquals(View.VISIBLE, order.findViewById(R.id.myorder_not_result_layout).getVisibility());
        click(order.findViewById(R.id.btn_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login("13800000001");
        // After logging in at the stub, the test posts LoginStatusEvent, and the order fragment
        // then shows ll_myorder instead of the empty layout.
        EventBus.getDefault().post(new LoginStatusEvent());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_myorder).getVisibility());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) order.findViewById(R.id.view_pager)).getAdapter();
        String[] titles = main.getResources().getStringArray(R.array.tab_order_title);
        // Expected item counts for each order tab, in the order of the tab_order_title titles.
        int[] counts = {7, 1, 3, 1, 2};
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], pages.getPageTitle(i));
            View page = pages.getItem(i).getView();
            int n = counts[i];
            waitUntil(() -> list(page).getAdapter().getItemCount() == n);
        }
        View before = pages.getItem(0).getView();
        // A RefreshOrderEvent rebuilds the pages, so the first page's view afterwards is a
        // different object.
        EventBus.getDefault().post(new RefreshOrderEvent());
        ShadowLooper.idleMainLooper();
        assertNotSame(before, pages.getItem(0).getView());
    }

    @Test
    public void exchangeHistoryAndStatusLabels() {
        login("13800000001");
        CreditsExchangeHistoryActivity a = open(CreditsExchangeHistoryActivity.class, null);
        RecyclerView rv = history(a);
        waitUntil(() -> rv.getChildCount() > 4);
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("累计已兑换300车游宝，再接再厉", a.tvMaxScore.getText().toString());
        String[] labels = {"兑换中", "待兑换", "待兑换", "兑换完成", "审核不通过"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], text(rv.getChildAt(i), R.id.tv_count));
        }
    }

    @Test
    public void pagingRule() {
        login("13800000001");
        CreditsExchangeHistoryActivity a = open(CreditsExchangeHistoryActivity.class, null);
        SwipeRefreshMoreView more = a.mSwipeRefreshMoreView;
        RecyclerView rv = history(a);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10 && !more.isRefreshing());
        // Scrolling past the end loads page 2, which adds 2 items for 12 in total.
        rv.scrollBy(0, 10000);
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals(2, more.getCurrentPage());
        // A manual refresh goes back to FirstPage, and the list goes back to its first 10 items.
        more.manualRefresh();
        waitUntil(() -> rv.getAdapter().getItemCount() == 10 && !more.isRefreshing());
        assertEquals(more.FirstPage, more.getCurrentPage());
    }

    /** 单个未知主题给一个空标签（多个的见onWayTab） */
    @Test
    public void themeRule() {
        RecyclerView rv = list(main(1).mFragments.get(1).getView());
        // A hand-built bean with theme 9 and an empty picture replaces the adapter data directly,
        // without asking the server.
        MapListBean.DetailBean.DataBean single = new MapListBean.DetailBean.DataBean();
        single.theme = "9";
        single.picture = "";
        ((OnWayFragment.OnWayAdapter) rv.getAdapter()).setNewData(Collections.singletonList(single));
        ShadowLooper.idleMainLooper();
        assertEquals("[]", tags(rv.getChildAt(0)));
    }

    @Test
    public void creditsExchangeSubmit() {
        login("13800000001");
        CreditsExchange a = open(CreditsExchange.class, null);
        waitUntil(() -> "500".contentEquals(a.mTvTotalMoney.getText()));
        // Each click flips the button: after the first it reads 隐藏 and the password is plain text,
        // after the second it reads 显示 and the password is masked again.
        for (String label : new String[]{"隐藏", "显示"}) {
            click(a.btnPass);
            assertEquals(label, a.btnPass.getText().toString());
            assertEquals(label.equals("显示"), a.mEtPass.getTransformationMethod() instanceof PasswordTransformationMethod);
        }

        a.mEtMoney.setText("120");
        a.mEtName.setText("张三");
        a.mEtAddress.setText("北京市朝阳区");
        a.mEtAddressUrl.setText("yy-001");
        a.mEtPass.setText("123456");
        click(a.rgFilter.getChildAt(1));
        click(a.mBtnSubmit);
        // Success closes the screen and toasts 兑换成功; the new record is then the first row of a
        // fresh history screen, showing the amount 120.
        waitUntil(a::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = history(open(CreditsExchangeHistoryActivity.class, null));
        waitUntil(() -> rv.getChildCount() > 0);
        assertEquals("120", text(rv.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void amountRule() {
        login("13800000002");
        CreditsExchange a = open(CreditsExchange.class, null);
        waitUntil(() -> "100".contentEquals(a.mTvTotalMoney.getText()));
        // An empty amount is refused first, 101 is over the balance of 100, and 100 with a
        // password goes through, so the bound is inclusive.
        click(a.mBtnSubmit);
        assertEquals("请输入兑换数量", ShadowToast.getTextOfLatestToast());
        a.mEtMoney.setText("101");
        click(a.mBtnSubmit);
        assertEquals("兑换数量不能大于总数", ShadowToast.getTextOfLatestToast());
        a.mEtMoney.setText("100");
        a.mEtPass.setText("123456");
        click(a.mBtnSubmit);
        waitUntil(a::isFinishing);
    }

    @Test
    public void descDetailFromCreditsExchange() {
        login("13800000001");
        CreditsExchange a = open(CreditsExchange.class, null);
        click(a.mImgAdress);
        // The address help icon starts DescDetailActivity, whose description text comes from the
        // server.
        DescDetailActivity d = open(DescDetailActivity.class, shadowOf(a).getNextStartedActivity());
        waitUntil(() -> d.mTvDesc.getText().toString().startsWith("云游卡兑换后寄往您填写的地址"));
    }

    @Test
    public void citiesSaveOrHandBack() {
        CitiesActivity a = open(CitiesActivity.class, null);
        RecyclerView rv = list(a.getWindow().getDecorView());
        // Row 0 shows the current city and row 2 is the city tapped next; by default the pick is
        // saved as the current city and the screen closes.
        assertEquals("当前城市：北京", text(rv.getChildAt(0), android.R.id.text1));
        assertEquals("天津市 天津", text(rv.getChildAt(2), android.R.id.text1));
        tap(rv, 2);
        assertEquals("120100", LocationHelper.getCityCode());
        assertTrue(a.isFinishing());

        CitiesActivity b = Robolectric.buildActivity(CitiesActivity.class, new Intent(a, CitiesActivity.class)
                .putExtra("isSaveCityName", false)).setup().recreate().get();  // a rotation keeps one list
        assertEquals(1, ((ViewGroup) b.findViewById(R.id.fl_cities)).getChildCount());
        RecyclerView rv2 = list(b.getWindow().getDecorView());
        assertEquals("当前城市：天津", text(rv2.getChildAt(0), android.R.id.text1));
        tap(rv2, 3);
        // With isSaveCityName false, the pick is handed back as result extras and the saved city
        // code stays 120100.
        assertEquals("130100", shadowOf(b).getResultIntent().getStringExtra("cityCode"));
        assertEquals("石家庄", shadowOf(b).getResultIntent().getStringExtra("cityName"));
        assertEquals("120100", LocationHelper.getCityCode());
    }
}

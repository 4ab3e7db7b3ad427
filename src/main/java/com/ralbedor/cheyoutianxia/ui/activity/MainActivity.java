/*
 * Hosts the app's five-tab main screen, a press-back-twice-to-exit guard and an update check.
 * initFragment builds the page list and a bottom tab bar whose items line up index for index with
 * the pager pages. Its tab listener gates the shop and car tabs on the login and binding state
 * read from MyApplication.getPref(). loadData starts the update check, where the parser stores
 * needsUpdate in a field that the checker reads afterwards. sHA1 is a static helper that formats
 * the digest of the signing certificate.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.ralbedor.cheyoutianxia.Constants;
import com.ralbedor.cheyoutianxia.MyApplication;
import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.cheyoutianxia.data.bean.UpdateBean;
import com.ralbedor.cheyoutianxia.ui.fragment.HomeFragment;
import com.ralbedor.cheyoutianxia.ui.fragment.MineFragment;
import com.ralbedor.cheyoutianxia.ui.fragment.MyCarFragment;
import com.ralbedor.cheyoutianxia.ui.fragment.OrderFragment;
import com.ralbedor.cheyoutianxia.ui.fragment.OnWayFragment;
import com.ralbedor.cheyoutianxia.util.ActivityStack;
import com.ralbedor.cheyoutianxia.util.ActivityUtils;
import com.ralbedor.cheyoutianxia.util.ChWorker;
import com.ralbedor.cheyoutianxia.util.DialogHelper;
import com.ralbedor.cheyoutianxia.util.FragmentBackListener;
import com.ralbedor.cheyoutianxia.util.GsonUtil;
import com.ralbedor.cheyoutianxia.util.StatusBarUtil;
import com.ralbedor.cheyoutianxia.util.Strategy;
import com.ralbedor.cheyoutianxia.util.ToastUtils;
import com.ralbedor.cheyoutianxia.view.NoTouchViewPager;
import com.ralbedor.cheyoutianxia.view.SpecialTab;
import com.ralbedor.cheyoutianxia.view.SpecialTabRound;
import com.ralbedor.selfdriving.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.FileChecker;
import org.lzh.framework.updatepluginlib.base.UpdateChecker;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.impl.DefaultDownloadNotifier;
import org.lzh.framework.updatepluginlib.model.Update;

public class MainActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    NoTouchViewPager mViewPager;
    @BindView(R.id.tab)
    PageNavigationView tab;
    /**
     * Registered by callers through setBackListener; this class only stores it and returns it.
     */
    private FragmentBackListener backListener;
    // 控制活动是否拦截处理
    private boolean isInterception = false;
    /**
     * The adapter reads pages from this list, so its indices must match the order of the tab items
     * added in initFragment.
     */
    public List<Fragment> mFragments = new ArrayList<>();
    private HomeFragment mHomefragment;
    private OnWayFragment mRoadFragment;
    private MyCarFragment mMyCarFragment;
    private OrderFragment mOrderFragment;
    private MineFragment mMineFragment;
    /**
     * Set when the shop tab opens its web page and cleared at the end of the next other selection.
     * While it is set, a selection of index 2 skips the car-tab checks.
     */
    private boolean isOnClickShopping = false;


    public FragmentBackListener getBackListener() {
        return backListener;
    }
    @Override
    public void initVariables(Bundle savedInstanceState) {
        initFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    public void setBackListener(FragmentBackListener listener) {
        backListener = listener;
    }

    public boolean isInterception() {
        return isInterception;
    }

    public void setInterception(boolean interception) {
        isInterception = interception;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void loadData() {
        updateService();
    }


    private void initFragment() {
        // Both values fall back to an empty string if the "init_phone" preferences never stored
        // them. mallUrl goes to the home fragment and later to the shop page.
        SharedPreferences sharedPreferences = getSharedPreferences("init_phone", MODE_PRIVATE);
        String mallUrl = sharedPreferences.getString("mallUrl", "");
        String rvsdUrl = sharedPreferences.getString("rvsdUrl", "");
        ViewPager viewPager = this.findViewById(R.id.viewPager);
        mHomefragment = HomeFragment.newInstance(mallUrl);
        mRoadFragment = new OnWayFragment();
        mMyCarFragment = new MyCarFragment();
        mOrderFragment = new OrderFragment();
        mMineFragment = new MineFragment();
        mFragments.add(mHomefragment);
        mFragments.add(mRoadFragment);
        mFragments.add(mMyCarFragment);
        // Placeholder for tab 3. The shop tab never shows a page because the listener opens a web
        // activity and selects the previous tab again, but the pager still needs an entry here so
        // that positions 3 and 4 match the tab bar.
        mFragments.add(new Fragment());
        mFragments.add(mMineFragment);
        // Tab order must match mFragments: 0 home, 1 on the road, 2 car (the round centre item), 3
        // shop, 4 mine. This requires tab to be bound already.
        final NavigationController navigationController = tab.custom()
                .addItem(newItem(R.drawable.tab_home_unselect, R.drawable.tab_home_select, "首页"))
                .addItem(newItem(R.drawable.tab_activities_unselect, R.drawable.tab_road_select, "在路上"))
                .addItem(newRoundItem(R.drawable.tab_mycar, R.drawable.tab_mycar, "爱车"))
                .addItem(newItem(R.drawable.tab_shopping_unselect, R.drawable.tab_shopping_select, "商城"))
                .addItem(newItem(R.drawable.tab_mine_unselect, R.drawable.tab_mine_select, "我的"))
                .build();
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Shop tab: without a userId it opens login, otherwise it opens the web activity
                // with mallUrl under "extras_url". Either way the selection goes back to old, and
                // the early return keeps isOnClickShopping from being cleared below.
                if (index == 3) {
                    StatusBarUtil.setColor(MainActivity.this, getResources().getColor(R.color.main_color));
                    if (TextUtils.isEmpty(MyApplication.getPref().userId)){
                        ActivityUtils.openActivity(MainActivity.this, LoginActivity.class);
                        navigationController.setSelect(old);
                    }else {
                        isOnClickShopping = true;
                        Bundle bundle = new Bundle();
                        bundle.putString("extras_url", mallUrl);
                        ActivityUtils.openActivity(MainActivity.this, JsBridgeMethodWebViewActivity.class, bundle);
                        navigationController.setSelect(old);
                    }
                    return;
                } else if (index == 2 && !isOnClickShopping) {
                    StatusBarUtil.setColor(MainActivity.this, getResources().getColor(R.color.main_color));
                    if (TextUtils.isEmpty(MyApplication.getPref().userId)) {
                        // Not logged in: the car fragment still centres on the current location
                        // and a dialog offers login. The return skips clearing the flag, which is
                        // already false on this path.
                        mMyCarFragment.setMyLocation();
                        DialogHelper.showDialog(MainActivity.this, "您还没有登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityUtils.openActivity(MainActivity.this, LoginActivity.class);
                                dialog.dismiss();
                            }
                        }).show();
                        return;
                    } else {
                        // Only userType "1" or "3" goes on to the device check. Any other value,
                        // null included, just gets a toast saying no car is bound.
                        if (!"1".equals(MyApplication.getPref().userType) && !"3".equals(MyApplication.getPref().userType)) {
                            ToastUtils.showShortToast(MainActivity.this, "还没有绑定车辆，请联系管理员绑定车辆");
                        } else {
                            // With an allowed user type but no deviceId, a dialog leads to
                            // BindCarActivity with from=home_fragment. The user's cars are queried
                            // only when deviceId is present.
                            if (TextUtils.isEmpty(MyApplication.getPref().deviceId)) {
                                DialogHelper.showDialog(MainActivity.this, "您还没有绑定车辆，请先绑定车辆", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("from", "home_fragment");
                                        ActivityUtils.openActivity(MainActivity.this, BindCarActivity.class, bundle);
                                        dialog.dismiss();
                                    }
                                }).show();
                            } else {
                                mMyCarFragment.queryMyCars();
                            }
                        }
                    }
                } else if (index == 0) {
                    StatusBarUtil.setColor(MainActivity.this, getResources().getColor(R.color.white));
                    mHomefragment.queryTrack();
                } else {
                    StatusBarUtil.setColor(MainActivity.this, getResources().getColor(R.color.white));
                }
                // Every branch reaches this line except the shop tab and the logged-out car case,
                // so a set flag lasts for one further selection at most.
                isOnClickShopping = false;
            }

            @Override
            public void onRepeat(int index) {
            }
        });
        // This local pager is found by the same R.id.viewPager as mViewPager, so setCurrentItem
        // moves the pager that the tab bar is linked to.
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        navigationController.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Lets other code switch pages by position, using the same indices as mFragments; for example,
     * 4 is the mine page.
     */
    public void setCurrentItem(int position) {
        mViewPager.setCurrentItem(position);
    }


    /**
     * Builds a standard tab item. The first drawable is shown when unselected and the second when
     * selected, with gray text that changes to the fixed checked colour.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0xff3d99f6);
        return mainTab;
    }

    /**
     * Same as newItem, but builds the round centre item; the car tab passes the same drawable for
     * both states.
     */
    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        SpecialTabRound mainTab = new SpecialTabRound(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(Color.GRAY);
        mainTab.setTextCheckedColor(0xff3d99f6);
        return mainTab;
    }

    /**
     * Serves pages straight from mFragments, so getCount follows the list size, which is five
     * after initFragment.
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Armed by the first back press and reset by a delayed runnable, so only a second press within
     * 2000 ms exits.
     */
    private boolean doubleBackToExit = false; // 双击返回标识

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The first back press shows a toast, arms the flag and returns false. A second press
        // within 2000 ms calls AppExit and consumes the event. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (doubleBackToExit) {
                ActivityStack.getActivityManager().AppExit();
                return true;
            } else {
                doubleBackToExit = true;
                Toast.makeText(this, getString(R.string.double_back_exit), Toast.LENGTH_SHORT).show();
                // The Handler is created on the thread that runs onKeyUp, so the reset runs on
                // that same thread. Each press made while the flag is unarmed posts its own reset.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() { // 2秒内没按返回键取消退出
                        doubleBackToExit = false;
                    }
                }, 2000);
                return false;
            }
        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * Written by the update parser and read by the update checker, so the checker's answer depends
     * on parse having run first.
     */
    private String needUpdate;
    private String lastVersionName;

    /**
     * Points the update library at APP_URL plus "updateCheckAppVersion" and starts the check. The
     * checker reports an update when needsUpdate is non-null and not "0", and the update is marked
     * forced only for "2". For example, "1" gives an update that is not forced.
     */
    private void updateService() {
        String url = Constants.APP_URL + "updateCheckAppVersion";
        UpdateBuilder builder = UpdateBuilder.create(UpdateConfig.getConfig().setUrl(url).
                setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String httpResponse) throws Exception {
                        UpdateBean response = GsonUtil.fromJson(httpResponse, UpdateBean.class);
                        UpdateBean.DetailBean updateInfo = response.detail;
                        Update update = new Update();
                        // With no detail object the Update stays empty and needUpdate keeps its
                        // previous value, which is null on a first run, so the checker reports no
                        // update.
                        if (updateInfo != null) {
                            update.setUpdateContent(updateInfo.downNote);
                            update.setUpdateUrl(updateInfo.downUrl);
                            lastVersionName = updateInfo.version;
                            update.setVersionName(updateInfo.version);
                            needUpdate = updateInfo.needsUpdate;
                            update.setForced("2".equals(updateInfo.needsUpdate));
                        }
                        return update;
                    }
                }));
        builder.setCheckWorker(ChWorker.class).setUpdateChecker(new UpdateChecker() {
            @Override
            public boolean check(Update update) throws Exception {
                if (needUpdate != null && !needUpdate.equals("0"))
                    return true;
                else
                    return false;
            }
        }).setUpdateStrategy(new Strategy()).setFileChecker(new FileChecker() {
            @Override
            protected boolean onCheckBeforeDownload() throws Exception {
                return false;
            }

            @Override
            protected void onCheckBeforeInstall() throws Exception {

            }
        }).setDownloadNotifier(new DefaultDownloadNotifier());
        builder.check();
    }

    /**
     * Returns the SHA-1 of the first signing certificate as uppercase hex byte pairs joined by
     * colons, and logs it. It returns null if the package or algorithm lookup fails.
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                // Integer.toHexString drops leading zeros, so the byte 0x0A gives "A", which is
                // padded to "0A" to keep two digits per byte.
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            // Every byte appends a trailing colon, so the last character is cut off. A 20-byte
            // digest gives 20 pairs and 19 colons, 59 characters in all.
            String result = hexString.toString();
            Log.e("MainActivity.this", result.substring(0, result.length() - 1));
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}

/*
 * A simpler main screen that shows a single home fragment in fl_main. It also has a toolbar icon
 * leading to personal info, a press-back-twice-to-exit guard and the same app update check as
 * MainActivity. The update parser fills needUpdate and the checker then reads it, so the two
 * callbacks share state through that field.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.ralbedor.cheyoutianxia.Constants;
import com.ralbedor.cheyoutianxia.base.BaseActivity;
import com.ralbedor.cheyoutianxia.data.bean.UpdateBean;
import com.ralbedor.cheyoutianxia.ui.fragment.HomeFragment_;
import com.ralbedor.cheyoutianxia.util.ActivityStack;
import com.ralbedor.cheyoutianxia.util.ActivityUtils;
import com.ralbedor.cheyoutianxia.util.ChWorker;
import com.ralbedor.cheyoutianxia.util.GsonUtil;
import com.ralbedor.cheyoutianxia.util.Strategy;
import com.ralbedor.selfdriving.R;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.FileChecker;
import org.lzh.framework.updatepluginlib.base.UpdateChecker;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.impl.DefaultDownloadNotifier;
import org.lzh.framework.updatepluginlib.model.Update;

public class MainActivity_ extends BaseActivity {
    private HomeFragment_ mHomeFragment;
    private FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the earlier fragment, and adding another would stack a second copy in fl_main.
        // mHomeFragment stays null in that case.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            mHomeFragment = HomeFragment_.getInstance();
            transaction.add(R.id.fl_main, mHomeFragment);
            transaction.commit();
        }
    }

    @Override
    public void initViews() {
        // appBar is inherited from BaseActivity and must already be set up when initViews runs.
        appBar.getNavigationImageBack().setVisibility(View.GONE);
        appBar.setNavigationRight(R.drawable.ic_navi_person, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.openActivity(MainActivity_.this, PersonInfoActivity.class);
            }
        });
    }

    @Override
    public void loadData() {
        updateService();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Armed by the first back press and cleared by a runnable posted 2000 ms later.
     */
    private boolean doubleBackToExit = false; // 双击返回标识

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The first press arms the flag and shows a toast without consuming the event. A second
        // press within 2000 ms exits through AppExit and returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (doubleBackToExit) {
                ActivityStack.getActivityManager().AppExit();
                return true;
            } else {
                doubleBackToExit = true;
                Toast.makeText(this, getString(R.string.double_back_exit), Toast.LENGTH_SHORT).show();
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
     * Shared by the parser and the checker. It stays null until a response with a detail object is
     * parsed, and null makes the checker report no update.
     */
    private String needUpdate;
    private String lastVersionName;

    /**
     * Requests APP_URL plus "updateCheckAppVersion". A needsUpdate of "0" or none at all gives no
     * update, "2" marks the update forced, and any other value gives an update that is not forced.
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
     * Reads this package's versionName from PackageManager. The empty string is returned only when
     * the package lookup throws.
     */
    private String getAPPLocalVersionName(Context ctx) {
        String versionName = "";
        PackageManager pm = ctx.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}

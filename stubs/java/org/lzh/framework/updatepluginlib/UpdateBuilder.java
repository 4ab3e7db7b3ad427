// Stand-in for the UpdatePlugin library: runs the check, the update dialog, the download and the installer.
package org.lzh.framework.updatepluginlib;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.util.Log;

import org.lzh.framework.updatepluginlib.base.*;
import org.lzh.framework.updatepluginlib.impl.DefaultDownloadNotifier;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.*;
import java.lang.reflect.Constructor;
import java.net.URL;

public class UpdateBuilder {
  private static Application sApp;
  private static Activity sTop; // 前台的 Activity
  private final Handler mMain = new Handler(Looper.getMainLooper());
  private final UpdateConfig mConfig;
  private Class<? extends CheckWorker> mWorker;
  private UpdateChecker mChecker;
  private UpdateStrategy mStrategy;
  private FileChecker mFileChecker;
  private DefaultDownloadNotifier mNotifier = new DefaultDownloadNotifier();

  private UpdateBuilder(UpdateConfig config) { mConfig = config; }
  public static UpdateBuilder create(UpdateConfig config) { return new UpdateBuilder(config); }
  public UpdateBuilder setCheckWorker(Class<? extends CheckWorker> worker) { mWorker = worker; return this; }
  public UpdateBuilder setUpdateChecker(UpdateChecker checker) { mChecker = checker; return this; }
  public UpdateBuilder setUpdateStrategy(UpdateStrategy strategy) { mStrategy = strategy; return this; }
  public UpdateBuilder setFileChecker(FileChecker checker) { mFileChecker = checker; return this; }
  public UpdateBuilder setDownloadNotifier(DefaultDownloadNotifier notifier) { mNotifier = notifier; return this; }

  // 后台请求、解析，需要更新时在前台 Activity 上弹窗
  public void check() {
    try {
      Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
      if (sApp != app) {
        sApp = app;
        sTop = null;
        app.registerActivityLifecycleCallbacks(new Tracker());
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    Context app = sApp;
    new Thread(() -> {
      try {
        Constructor<? extends CheckWorker> c = mWorker.getDeclaredConstructor();
        c.setAccessible(true);
        Update u = mConfig.parser.parse(c.newInstance().run(app, mConfig.url));
        if (mChecker.check(u)) mMain.post(() -> {
          if (!mStrategy.isShowUpdateDialog(u)) download(u);
          else if (sTop != null) showDialog(u);
        });
      } catch (Exception e) {
        // Failures of the worker, parser or checker are only logged in this stub; the library also
        // reports check errors to the check callback set on the builder.
        Log.w("UpdateBuilder", e);
      }
    }).start();
  }

  private void showDialog(Update u) {
    AlertDialog.Builder b = new AlertDialog.Builder(sTop).setTitle(u.getVersionName())
        .setMessage(u.getUpdateContent()).setCancelable(!u.isForced())
        .setPositiveButton("立即更新", (d, w) -> download(u));
    if (!u.isForced()) b.setNegativeButton("以后再说", null);
    b.show();
  }

  // 下载到缓存目录，交给安装程序
  private void download(Update u) {
    File f = new File(sApp.getCacheDir(), "update_" + u.getVersionName() + ".apk");
    // This dialog is shown and later dismissed but is never told how far the download has got,
    // unlike the library, whose download notifier receives progress updates.
    Dialog pd = mStrategy.isShowDownloadDialog() && sTop != null ? mNotifier.create(sTop) : null;
    new Thread(() -> {
      try {
        if (!mFileChecker.checkBeforeDownload(f)) {
          try (InputStream in = new URL(u.getUpdateUrl()).openStream(); OutputStream out = new FileOutputStream(f)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
          }
        }
        mFileChecker.checkBeforeInstall();
        // The installer is started whatever isAutoInstall returns, since this stub never calls it;
        // the library uses that setting to decide whether to install without asking.
        mMain.post(() -> {
          if (pd != null) pd.dismiss();
          (sTop != null ? sTop : sApp).startActivity(new Intent(Intent.ACTION_VIEW)
              .setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive")
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
      } catch (Exception e) {
        Log.w("UpdateBuilder", e);
        if (pd != null) mMain.post(pd::dismiss);
      }
    }).start();
  }

  private static class Tracker implements Application.ActivityLifecycleCallbacks {
    @Override public void onActivityResumed(Activity a) { sTop = a; }
    @Override public void onActivityDestroyed(Activity a) { if (sTop == a) sTop = null; }
    @Override public void onActivityCreated(Activity a, Bundle b) { }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
  }
}

// Stand-in for the UpdatePlugin library: fetches the update info from the url.
package org.lzh.framework.updatepluginlib.base;

import android.content.Context;

public abstract class CheckWorker {
  private Context mContext;

  protected abstract String check(String url) throws Exception;

  public Context getContext() { return mContext; } // the Application

  public String run(Context app, String url) throws Exception { mContext = app; return check(url); }
}

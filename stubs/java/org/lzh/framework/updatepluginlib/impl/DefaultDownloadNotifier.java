// Stand-in for the UpdatePlugin library: the dialog shown while the apk downloads.
package org.lzh.framework.updatepluginlib.impl;

import android.app.*;

public class DefaultDownloadNotifier {
  public Dialog create(Activity activity) { return ProgressDialog.show(activity, null, "正在下载…"); }
}

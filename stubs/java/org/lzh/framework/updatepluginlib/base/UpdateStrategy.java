// Stand-in for the UpdatePlugin library: which dialogs show.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public abstract class UpdateStrategy {
  public abstract boolean isShowUpdateDialog(Update update);

  public abstract boolean isAutoInstall();

  public abstract boolean isShowDownloadDialog();
}

// Stand-in for the UpdatePlugin library: checks the apk file before download and install.
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

public abstract class FileChecker {
  protected File file; // 下载的 apk

  protected abstract boolean onCheckBeforeDownload() throws Exception; // true: 文件已在，不再下载

  protected abstract void onCheckBeforeInstall() throws Exception;

  public boolean checkBeforeDownload(File f) throws Exception { file = f; return onCheckBeforeDownload(); }
  public void checkBeforeInstall() throws Exception { onCheckBeforeInstall(); }
}

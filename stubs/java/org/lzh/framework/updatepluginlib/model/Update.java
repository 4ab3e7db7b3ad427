// Stand-in for the UpdatePlugin library: the update info.
package org.lzh.framework.updatepluginlib.model;

/**
 * Holds only four fields; the library's Update also carries a version code, among others.
 */
public class Update {
  private String updateContent, updateUrl, versionName;
  private boolean forced;

  public String getUpdateContent() { return updateContent; }
  public void setUpdateContent(String updateContent) { this.updateContent = updateContent; }
  public String getUpdateUrl() { return updateUrl; }
  public void setUpdateUrl(String updateUrl) { this.updateUrl = updateUrl; }
  public String getVersionName() { return versionName; }
  public void setVersionName(String versionName) { this.versionName = versionName; }
  public boolean isForced() { return forced; }
  public void setForced(boolean forced) { this.forced = forced; }
}

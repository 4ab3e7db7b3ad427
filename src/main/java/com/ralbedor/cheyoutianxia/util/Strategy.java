/*
 * Tells the update library to show the update dialog for every update whatever its contents, to
 * show download progress, and never to install automatically.
 */
package com.ralbedor.cheyoutianxia.util;

import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * 更新策略：弹更新对话框，显示下载进度，不自动安装
 */
public class Strategy extends UpdateStrategy {

    @Override
    public boolean isShowUpdateDialog(Update update) {
        return true;
    }

    @Override
    public boolean isAutoInstall() {
        return false;
    }

    @Override
    public boolean isShowDownloadDialog() {
        return true;
    }
}

/*
 * Reads the installed versionName, posts it to the update check URL as a one-key JSON object under
 * "version", and returns the reply text. Any exception goes up to CheckWorker's caller.
 */
package com.ralbedor.cheyoutianxia.util;

import android.content.Context;

import com.ralbedor.cheyoutianxia.net.NetBuilder;

import org.lzh.framework.updatepluginlib.base.CheckWorker;

/**
 * 版本检查：把当前版本号post给服务器，返回应答
 */
public class ChWorker extends CheckWorker {

    @Override
    protected String check(String url) throws Exception {
        Context context = getContext();
        String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        return NetBuilder.post(url, GsonUtil.toJson(java.util.Collections.singletonMap("version", version)), null);
    }
}

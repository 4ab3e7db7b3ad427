/*
 * Builds an OK/Cancel dialog but does not show it. OK runs the given listener; Cancel has no
 * listener, so it only dismisses.
 */
package com.ralbedor.cheyoutianxia.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogHelper {

    /**
     * 确定/取消对话框，由调用者show()
     */
    public static AlertDialog showDialog(Context context, String msg, DialogInterface.OnClickListener ok) {
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", ok)
                .setNegativeButton("取消", null)
                .create();
    }
}

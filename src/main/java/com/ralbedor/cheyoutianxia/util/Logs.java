/*
 * Passes debug messages straight to android.util.Log under the caller's tag.
 */
package com.ralbedor.cheyoutianxia.util;

import android.util.Log;

public class Logs {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}

// Stand-in for StatusBarUtil (com.jaeger.statusbarutil): status bar colour.
package com.jaeger.library;

import android.app.Activity;
import android.os.Build;
import android.view.*;

public class StatusBarUtil {
  public static void setColor(Activity activity, int color) {
    if (Build.VERSION.SDK_INT < 21) return;
    Window window = activity.getWindow();
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    // Sets the colour as given; the library's two-argument setColor darkens it with a default
    // alpha.
    window.setStatusBarColor(color);
  }
}

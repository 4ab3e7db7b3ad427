// Stand-in for the PagerBottomTabStrip library: base of a tab item.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {
  public BaseTabItem(Context context) { super(context); }

  public abstract void setChecked(boolean checked);

  public abstract String getTitle();
}

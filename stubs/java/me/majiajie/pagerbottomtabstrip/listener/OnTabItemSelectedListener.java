// Stand-in for the PagerBottomTabStrip library: tab selection listener.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
  void onSelected(int index, int old);

  void onRepeat(int index);
}

// Stand-in for the PagerBottomTabStrip library: selects the tab items.
package me.majiajie.pagerbottomtabstrip;

import android.support.v4.view.ViewPager;

import java.util.*;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {
  private final List<BaseTabItem> mItems;
  private final List<OnTabItemSelectedListener> mListeners = new ArrayList<>();
  private int mSelected;
  private ViewPager mPager;

  NavigationController(List<BaseTabItem> items) {
    mItems = items;
    for (int i = 0; i < items.size(); i++) {
      final int index = i;
      items.get(i).setOnClickListener(v -> setSelect(index));
      items.get(i).setChecked(i == 0);
    }
  }

  public void addTabItemSelectedListener(OnTabItemSelectedListener listener) { mListeners.add(listener); }

  // 监听里可再调用 setSelect，以最后一次为准
  public void setSelect(int index) {
    int old = mSelected;
    if (index == old) {
      for (OnTabItemSelectedListener l : mListeners) l.onRepeat(index);
      return;
    }
    mItems.get(old).setChecked(false);
    mItems.get(index).setChecked(true);
    mSelected = index;
    if (mPager != null) mPager.setCurrentItem(index, false);
    for (OnTabItemSelectedListener l : mListeners) {
      if (mSelected != index) break;
      l.onSelected(index, old);
    }
  }

  public void setupWithViewPager(ViewPager pager) {
    mPager = pager;
    pager.setCurrentItem(mSelected, false);
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) { if (position != mSelected) setSelect(position); }
    });
  }
}

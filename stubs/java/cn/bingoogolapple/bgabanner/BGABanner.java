// Stand-in for BGABanner (cn.bingoogolapple:bga-banner): a plain view.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BGABanner extends FrameLayout {
  public BGABanner(Context context, AttributeSet attrs) { super(context, attrs); }
}

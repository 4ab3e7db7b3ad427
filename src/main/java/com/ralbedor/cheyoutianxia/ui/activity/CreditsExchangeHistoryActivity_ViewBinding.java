/*
 * Assigns the history screen's refresh-list view and its total-score label from the view tree
 * through ButterKnife lookups, and unbind clears both; this screen has no click bindings.
 */
package com.ralbedor.cheyoutianxia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.cheyoutianxia.ui.widget.loadmore.SwipeRefreshMoreView;
import com.ralbedor.selfdriving.R;

public class CreditsExchangeHistoryActivity_ViewBinding implements Unbinder {
  private CreditsExchangeHistoryActivity target;

  public CreditsExchangeHistoryActivity_ViewBinding(CreditsExchangeHistoryActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreditsExchangeHistoryActivity_ViewBinding(CreditsExchangeHistoryActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // expected type.
    target.mSwipeRefreshMoreView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshMoreView, "field 'mSwipeRefreshMoreView'", SwipeRefreshMoreView.class);
    target.tvMaxScore = Utils.findRequiredViewAsType(source, R.id.tv_max_score, "field 'tvMaxScore'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditsExchangeHistoryActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshMoreView = null;
    target.tvMaxScore = null;
  }
}

/*
 * Looks up the RecyclerView and container of a NewsDetailRecommendHolder in its item view and
 * stores them in the holder's fields; unbind sets them back to null. No click listeners are set
 * here, so unbind has nothing to detach.
 */
package com.h24.detail.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class NewsDetailRecommendHolder_ViewBinding implements Unbinder {
  private NewsDetailRecommendHolder target;

  @UiThread
  public NewsDetailRecommendHolder_ViewBinding(NewsDetailRecommendHolder target, View source) {
    this.target = target;

    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailRecommendHolder target = this.target;
    // Throws on a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
    target.llRecommend = null;
  }
}

/*
 * Assigns the four TextView fields of DetailRecommendNoImageViewHolder from the row view and nulls
 * them on unbind.
 */
package com.h24.detail.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class DetailRecommendNoImageViewHolder_ViewBinding implements Unbinder {
  private DetailRecommendNoImageViewHolder target;

  @UiThread
  public DetailRecommendNoImageViewHolder_ViewBinding(DetailRecommendNoImageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not a TextView, so
    // the row layout must define all four.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailRecommendNoImageViewHolder target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvColumn = null;
    target.tvRead = null;
    target.tvTag = null;
  }
}

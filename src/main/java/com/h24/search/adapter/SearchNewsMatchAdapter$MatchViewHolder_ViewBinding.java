/*
 * Assigns the match row's title TextView from the inflated item view, and clears that field again
 * on unbind. After unbind the target is null, so a second unbind throws instead of touching the
 * holder.
 */
package com.h24.search.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class SearchNewsMatchAdapter$MatchViewHolder_ViewBinding implements Unbinder {
  private SearchNewsMatchAdapter.MatchViewHolder target;

  @UiThread
  public SearchNewsMatchAdapter$MatchViewHolder_ViewBinding(
      SearchNewsMatchAdapter.MatchViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an error naming tv_item if source has no view with this id.
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item_search_match, "field 'tv_item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNewsMatchAdapter.MatchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item = null;
  }
}

/*
 * Binds the match row's text view by looking it up by id in the source view, failing at once if it
 * is missing or of another type. It clears that reference again on unbind.
 */
package com.h24.search.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class SearchHintWordsAdapter$MatchViewHolder_ViewBinding implements Unbinder {
  private SearchHintWordsAdapter.MatchViewHolder target;

  @UiThread
  public SearchHintWordsAdapter$MatchViewHolder_ViewBinding(SearchHintWordsAdapter.MatchViewHolder target,
      View source) {
    this.target = target;

    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item_search_match, "field 'tv_item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHintWordsAdapter.MatchViewHolder target = this.target;
    // unbind may run only once; a second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item = null;
  }
}

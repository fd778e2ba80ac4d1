/*
 * Looks up the three text views of a ScoreRankAdapter.RankViewHolder row inside the given source
 * view and stores them in the holder's fields, so bindBean can fill them. The constructor sets
 * those fields, and unbind sets them back to null. After unbind the binding holds no target and
 * cannot be unbound again.
 */
package com.h24.me.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ScoreRankAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private ScoreRankAdapter.RankViewHolder target;

  @UiThread
  public ScoreRankAdapter$RankViewHolder_ViewBinding(ScoreRankAdapter.RankViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // naming the quoted field in the message.
    target.tvItemScoreRank = Utils.findRequiredViewAsType(source, R.id.tv_item_score_rank, "field 'tvItemScoreRank'", TextView.class);
    target.tvItemScoreUsername = Utils.findRequiredViewAsType(source, R.id.tv_item_score_username, "field 'tvItemScoreUsername'", TextView.class);
    target.tvItemScoreScore = Utils.findRequiredViewAsType(source, R.id.tv_item_score_score, "field 'tvItemScoreScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRankAdapter.RankViewHolder target = this.target;
    // The first unbind clears target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemScoreRank = null;
    target.tvItemScoreUsername = null;
    target.tvItemScoreScore = null;
  }
}

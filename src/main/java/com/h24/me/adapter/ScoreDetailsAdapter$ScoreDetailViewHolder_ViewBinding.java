/*
 * Fills the date, time, amount and title text fields of a points-detail row from the row's view,
 * and clears them on unbind. The row has no clickable views, so no listener or view reference is
 * kept. Each lookup throws if the layout lacks the id or if the view is not a TextView.
 */
package com.h24.me.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ScoreDetailsAdapter$ScoreDetailViewHolder_ViewBinding implements Unbinder {
  private ScoreDetailsAdapter.ScoreDetailViewHolder target;

  @UiThread
  public ScoreDetailsAdapter$ScoreDetailViewHolder_ViewBinding(
      ScoreDetailsAdapter.ScoreDetailViewHolder target, View source) {
    this.target = target;

    target.tvItemScoreDate = Utils.findRequiredViewAsType(source, R.id.tv_item_score_date, "field 'tvItemScoreDate'", TextView.class);
    target.tvItemScoreTime = Utils.findRequiredViewAsType(source, R.id.tv_item_score_time, "field 'tvItemScoreTime'", TextView.class);
    target.tvItemScoreIncome = Utils.findRequiredViewAsType(source, R.id.tv_item_score_income, "field 'tvItemScoreIncome'", TextView.class);
    target.tvItemScoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_score_title, "field 'tvItemScoreTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreDetailsAdapter.ScoreDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws instead of running twice.
    this.target = null;

    target.tvItemScoreDate = null;
    target.tvItemScoreTime = null;
    target.tvItemScoreIncome = null;
    target.tvItemScoreTitle = null;
  }
}

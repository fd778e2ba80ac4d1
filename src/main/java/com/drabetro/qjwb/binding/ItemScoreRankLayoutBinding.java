/*
 * Binds the score-rank item layout, a LinearLayout root with three TextViews for rank, score and
 * username, to final fields. Both inflate overloads inflate R.layout.item_score_rank_layout and
 * then call bind. bind looks up the three ids in that order and either returns a binding holding
 * all three or throws naming the first id not found.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ItemScoreRankLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemScoreRank;

  @NonNull
  public final TextView tvItemScoreScore;

  @NonNull
  public final TextView tvItemScoreUsername;

  private ItemScoreRankLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemScoreRank, @NonNull TextView tvItemScoreScore,
      @NonNull TextView tvItemScoreUsername) {
    this.rootView = rootView;
    this.tvItemScoreRank = tvItemScoreRank;
    this.tvItemScoreScore = tvItemScoreScore;
    this.tvItemScoreUsername = tvItemScoreUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflated root as the return value; attaching is done manually below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_score_rank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreRankLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names. With rank present but score
      // and username both gone, only tv_item_score_score is reported.
      id = R.id.tv_item_score_rank;
      TextView tvItemScoreRank = rootView.findViewById(id);
      if (tvItemScoreRank == null) {
        break missingId;
      }

      id = R.id.tv_item_score_score;
      TextView tvItemScoreScore = rootView.findViewById(id);
      if (tvItemScoreScore == null) {
        break missingId;
      }

      id = R.id.tv_item_score_username;
      TextView tvItemScoreUsername = rootView.findViewById(id);
      if (tvItemScoreUsername == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root type changes.
      return new ItemScoreRankLayoutBinding((LinearLayout) rootView, tvItemScoreRank,
          tvItemScoreScore, tvItemScoreUsername);
    }
    // getResourceName gives package:id/name, so the message names the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

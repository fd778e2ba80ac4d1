/*
 * Inflates or wraps the score-rank fragment layout, keeping final references to its RecyclerView
 * and the rank, score and username text views. Both inflate overloads lead to bind, which resolves
 * the four views under the root in a fixed order, casts the root to LinearLayout and returns the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import androidx.viewbinding.ViewBinding;

public final class ScoreRankBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * The list is held as found: the binding sets no adapter or layout manager on it.
   */
  @androidx.annotation.NonNull
  public final RecyclerView recyclerRank;

  @androidx.annotation.NonNull
  public final TextView rankText;

  @androidx.annotation.NonNull
  public final TextView scoreText;

  @androidx.annotation.NonNull
  public final TextView usernameText;

  private ScoreRankBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RecyclerView recyclerRank, @androidx.annotation.NonNull TextView rankText,
      @androidx.annotation.NonNull TextView scoreText, @androidx.annotation.NonNull TextView usernameText) {
    this.rootView = rootView;
    this.recyclerRank = recyclerRank;
    this.rankText = rankText;
    this.scoreText = scoreText;
    this.usernameText = usernameText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ScoreRankBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach fixed to false so the parent only supplies layout parameters, then adds
   * the view by hand when asked; attachToParent true with a null parent fails at addView.
   */
  @androidx.annotation.NonNull
  public static ScoreRankBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_score_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ScoreRankBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.recycler_rank;
      RecyclerView recyclerRank = rootView.findViewById(id);
      if (recyclerRank == null) {
        break missingId;
      }

      // If the rank text were absent, the RecyclerView lookup succeeds, the break here leaves id
      // at R.id.tv_item_score_rank, and the score and username views are never checked.
      id = R.id.tv_item_score_rank;
      TextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tv_item_score_score;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_item_score_username;
      TextView usernameText = rootView.findViewById(id);
      if (usernameText == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root cast throws ClassCastException if
      // the fragment layout's top view is not a LinearLayout.
      return new ScoreRankBinding((LinearLayout) rootView, recyclerRank, rankText, scoreText,
          usernameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a score detail list item: a LinearLayout root with four TextViews for date, income, time
 * and title. inflate builds item_score_detail_layout and passes it to bind. bind resolves the four
 * IDs in order and constructs the binding only when all are found; otherwise it throws a
 * NullPointerException with the missing ID's name.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.qjwb.R;

public final class ItemScoreDetailBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView date;

  @androidx.annotation.NonNull
  public final TextView income;

  @androidx.annotation.NonNull
  public final TextView time;

  @androidx.annotation.NonNull
  public final TextView title;

  private ItemScoreDetailBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView date, @androidx.annotation.NonNull TextView income,
      @androidx.annotation.NonNull TextView time, @androidx.annotation.NonNull TextView title) {
    this.root = rootView;
    this.date = date;
    this.income = income;
    this.time = time;
    this.title = title;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ItemScoreDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so on a break the variable identifies the view that
    // failed. For example, if date and income are found but tv_item_score_time is not, the message
    // names tv_item_score_time and title is never looked up.
    missingId: {
      id = R.id.tv_item_score_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_item_score_income;
      TextView income = rootView.findViewById(id);
      if (income == null) {
        break missingId;
      }

      id = R.id.tv_item_score_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_item_score_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ItemScoreDetailBinding((LinearLayout) rootView, date, income, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ItemScoreDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not apply the root's XML layout parameters.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemScoreDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_score_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

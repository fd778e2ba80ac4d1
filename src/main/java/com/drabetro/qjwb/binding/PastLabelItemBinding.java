/*
 * Binds fragment_item_past_label, a ConstraintLayout holding a background image, a Space, six text
 * views and one LabelTextView title, into final fields. inflate builds the view tree and passes
 * its root to bind. bind alone calls the private constructor, and only after all eight ids
 * resolve. A missing id ends the lookups and is reported by name in a NullPointerException.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.city_calendar.widget.LabelTextView;

public final class PastLabelItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final ImageView ivBg;

  /**
   * The Space is required like any other view: if the layout drops it, bind throws.
   */
  @androidx.annotation.NonNull
  public final Space space;

  @androidx.annotation.NonNull
  public final TextView tvDay;

  @androidx.annotation.NonNull
  public final TextView tvFestivals;

  @androidx.annotation.NonNull
  public final TextView tvLunar;

  /**
   * Declared as LabelTextView, so the view under tv_title must be that class, or the implicit cast
   * in bind fails with ClassCastException.
   */
  @androidx.annotation.NonNull
  public final LabelTextView tvTitle;

  @androidx.annotation.NonNull
  public final TextView tvWeek;

  @androidx.annotation.NonNull
  public final TextView tvYearMonth;

  private PastLabelItemBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull ImageView ivBg, @androidx.annotation.NonNull Space space,
      @androidx.annotation.NonNull TextView tvDay, @androidx.annotation.NonNull TextView tvFestivals,
      @androidx.annotation.NonNull TextView tvLunar, @androidx.annotation.NonNull LabelTextView tvTitle,
      @androidx.annotation.NonNull TextView tvWeek, @androidx.annotation.NonNull TextView tvYearMonth) {
    this.root = root;
    this.ivBg = ivBg;
    this.space = space;
    this.tvDay = tvDay;
    this.tvFestivals = tvFestivals;
    this.tvLunar = tvLunar;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static PastLabelItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PastLabelItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false. Attaching, if asked, is done
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_past_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PastLabelItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The order of the lookups decides the reported name. For example, with tv_lunar and tv_week
      // both missing, the exception names tv_lunar.
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_festivals;
      TextView tvFestivals = rootView.findViewById(id);
      if (tvFestivals == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = rootView.findViewById(id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      LabelTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = rootView.findViewById(id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // The root cast is done last, so a root of the wrong type fails with ClassCastException
      // instead of the missing-view message.
      return new PastLabelItemBinding((ConstraintLayout) rootView, ivBg, space, tvDay, tvFestivals,
          tvLunar, tvTitle, tvWeek, tvYearMonth);
    }
    // Turns the id left in id into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

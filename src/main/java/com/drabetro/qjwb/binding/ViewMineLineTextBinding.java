/*
 * Binds view_mine_line_text, a RelativeLayout row made of an arrow, a dot counter, an icon, a
 * label, a tip and top and bottom divider views. inflate builds the tree and delegates to bind,
 * which checks seven children in order. bind returns the binding only if none is missing. The
 * first missing child ends the search and is reported by resource name in a NullPointerException.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Binding for view_mine_line_text. ivIcon is bound to R.id.tv_icon even though the field is an
 * ImageView. The layout must give that id an ImageView-compatible view.
 */
public final class ViewMineLineTextBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivArrow;

  @androidx.annotation.NonNull
  public final TextView tvDot;

  @androidx.annotation.NonNull
  public final ImageView ivIcon;

  @androidx.annotation.NonNull
  public final TextView tvLabel;

  @androidx.annotation.NonNull
  public final TextView tvTip;

  @androidx.annotation.NonNull
  public final View bottomLine;

  @androidx.annotation.NonNull
  public final View topLine;

  /**
   * Private, so instances are made only by bind, after all seven lookups succeed.
   */
  private ViewMineLineTextBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView ivArrow, @androidx.annotation.NonNull TextView tvDot,
      @androidx.annotation.NonNull ImageView ivIcon, @androidx.annotation.NonNull TextView tvLabel,
      @androidx.annotation.NonNull TextView tvTip, @androidx.annotation.NonNull View bottomLine,
      @androidx.annotation.NonNull View topLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvDot = tvDot;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
    this.tvTip = tvTip;
    this.bottomLine = bottomLine;
    this.topLine = topLine;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewMineLineTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent, so the row comes back detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewMineLineTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The row is added afterwards on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_mine_line_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewMineLineTextBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing child, id names it for the error below.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // The field is tvDot while the id is tv_dot_num; the lookup goes by the id.
      id = R.id.tv_dot_num;
      TextView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      // The field is named ivIcon but the id is tv_icon; keep both in step with the layout.
      id = R.id.tv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // From here the order is reversed: the lookup runs first and id is set only on failure, so
      // id still names the failed lookup at the break. The two divider fields are plain Views and
      // accept a view of any type.
      View bottomLine = rootView.findViewById(R.id.v_line_bottom);
      if (bottomLine == null) {
        id = R.id.v_line_bottom;
        break missingId;
      }

      // Example: if v_line_bottom is found but v_line_top is not, id becomes R.id.v_line_top and
      // that name is thrown.
      View topLine = rootView.findViewById(R.id.v_line_top);
      if (topLine == null) {
        id = R.id.v_line_top;
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewMineLineTextBinding((RelativeLayout) rootView, ivArrow, tvDot, ivIcon,
          tvLabel, tvTip, bottomLine, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the detail "more" dialog layout, whose root is a ConstraintLayout, to its four TextView
 * buttons and a divider view. inflate creates the views and hands the root to bind. bind looks up
 * each child by id and throws a NullPointerException naming the first one that is missing. The
 * private constructor stores the results in final fields.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetro.qjwb.R;

import androidx.viewbinding.ViewBinding;

public final class DialogDetailMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAward;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnCollect;

  @NonNull
  public final TextView btnFontSize;

  @NonNull
  public final View divider;

  private DialogDetailMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAward,
      @NonNull TextView btnCancel, @NonNull TextView btnCollect, @NonNull TextView btnFontSize,
      @NonNull View divider) {
    this.rootView = rootView;
    this.btnAward = btnAward;
    this.btnCancel = btnCancel;
    this.btnCollect = btnCollect;
    this.btnFontSize = btnFontSize;
    this.divider = divider;
  }

  /**
   * Checks btn_award, btn_cancel, btn_collect, btn_font_size and divider in that order. The
   * reported id is the first of these that is absent.
   */
  @NonNull
  public static DialogDetailMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_award;
      TextView btnAward = rootView.findViewById(id);
      if (btnAward == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      TextView btnCollect = rootView.findViewById(id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_font_size;
      TextView btnFontSize = rootView.findViewById(id);
      if (btnFontSize == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found. A root of
      // another class throws ClassCastException at this point.
      return new DialogDetailMoreBinding((ConstraintLayout) rootView, btnAward, btnCancel,
          btnCollect, btnFontSize, divider);
    }
    // For example, if btn_collect is missing, the first three lookups succeed and id holds
    // R.id.btn_collect. That id's resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams. When attachToParent is true, the root
    // is added manually and parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_detail_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

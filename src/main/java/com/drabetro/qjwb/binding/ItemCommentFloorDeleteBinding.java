/*
 * Wraps the comment-floor-delete item layout, a RelativeLayout root with two TextViews, tvContent
 * and tvFloorNum, in final fields. Callers either inflate a new tree or bind one they already
 * hold. Either way bind checks both ids and builds the binding only when both are found, so every
 * instance holds two non-null TextViews.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ItemCommentFloorDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFloorNum;

  private ItemCommentFloorDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvFloorNum) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvFloorNum = tvFloorNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentFloorDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentFloorDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the inflated root is returned; attaching happens below only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_floor_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentFloorDeleteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If tv_content is present but tv_floor_num is missing, id is already the floor-number id
      // when the break happens, so the message names tv_floor_num.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_floor_num;
      TextView tvFloorNum = rootView.findViewById(id);
      if (tvFloorNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ItemCommentFloorDeleteBinding((RelativeLayout) rootView, tvContent, tvFloorNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds detail_recommend_no_image_holder_layout, a RelativeLayout root with four TextViews and one
 * LinearLayout stored under R.id.tv_info. bind resolves the five children in the order column,
 * info, read, tag, title. It stops at the first one that is absent and names it in a
 * NullPointerException. Because inflate always ends in bind, a layout lacking any of these ids
 * fails as soon as it is inflated.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class DetailRecommendNoImageHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView column;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView read;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private DetailRecommendNoImageHolderLayoutBinding(@NonNull RelativeLayout root,
      @NonNull TextView column, @NonNull LinearLayout info, @NonNull TextView read, @NonNull TextView tag,
      @NonNull TextView title) {
    this.root = root;
    this.column = column;
    this.info = info;
    this.read = read;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailRecommendNoImageHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_column;
      TextView column = rootView.findViewById(R.id.tv_column);
      if (column == null) {
        break missingId;
      }

      id = R.id.tv_info;
      // The view with id tv_info is read as a LinearLayout. If the layout holds another view type
      // there, this assignment throws ClassCastException rather than yielding null.
      LinearLayout info = rootView.findViewById(R.id.tv_info);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView read = rootView.findViewById(R.id.tv_read);
      if (read == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = rootView.findViewById(R.id.tv_tag);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      // Reaching this return means all five lookups succeeded, so every public field of the new
      // binding is non-null.
      return new DetailRecommendNoImageHolderLayoutBinding((RelativeLayout) rootView, column, info,
          read, tag, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DetailRecommendNoImageHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailRecommendNoImageHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout. When attachToParent is true, addView below
    // does it, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.detail_recommend_no_image_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

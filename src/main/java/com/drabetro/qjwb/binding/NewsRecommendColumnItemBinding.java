/*
 * Binds news_recommend_column_item_holder_layout, a FrameLayout root with a picture, author name,
 * read count and title. Both inflate overloads create the tree and call bind. bind looks up the
 * four children in a fixed order and returns the binding when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class NewsRecommendColumnItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivPicture;

  @androidx.annotation.NonNull
  public final TextView tvAuthorName;

  @androidx.annotation.NonNull
  public final TextView tvReadNumber;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, so every field is known to be non-null.
   */
  private NewsRecommendColumnItemBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ImageView ivPicture, @androidx.annotation.NonNull TextView tvAuthorName,
      @androidx.annotation.NonNull TextView tvReadNumber, @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvAuthorName = tvAuthorName;
    this.tvReadNumber = tvReadNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NewsRecommendColumnItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewsRecommendColumnItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout name differs from the class name, so a rename of either must keep this reference
    // in step. The parent only shapes layout params, and attaching needs it non-null.
    View root = inflater.inflate(R.layout.news_recommend_column_item_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NewsRecommendColumnItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks to the throw with id still naming it. Example: if iv_picture and
    // tv_author_name exist but tv_read_number does not, that id is reported and tv_title is never
    // checked.
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_read_number;
      TextView tvReadNumber = rootView.findViewById(id);
      if (tvReadNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new NewsRecommendColumnItemBinding((FrameLayout) rootView, ivPicture, tvAuthorName,
          tvReadNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

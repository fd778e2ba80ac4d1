/*
 * Gives typed access to the title, tag, time, read and info views of the article layout without an
 * image. Either inflate overload builds the tree from the layout resource and passes it to bind.
 * bind finds each child by id and fails fast with the resource name of the missing view; the
 * instance then only holds those references.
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

public final class ArticleNoImageHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView readView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  private ArticleNoImageHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull TextView readView, @NonNull TextView tagView,
      @NonNull TextView timeView, @NonNull TextView titleView) {
    this.root = rootView;
    this.infoLayout = infoLayout;
    this.readView = readView;
    this.tagView = tagView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ArticleNoImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleNoImageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; the root is added by hand
    // afterwards, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.column_detail_article_no_image_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleNoImageHolderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_info;
      // This id is read as a LinearLayout, so a view of another class under it makes the
      // assignment throw ClassCastException instead of taking the missing-view path.
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView readView = rootView.findViewById(id);
      if (readView == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree whose top view is another type throws
      // ClassCastException here even when every child was found.
      return new ArticleNoImageHolderBinding((RelativeLayout) rootView, infoLayout, readView,
          tagView, timeView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

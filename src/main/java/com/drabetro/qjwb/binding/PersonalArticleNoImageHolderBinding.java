/*
 * Binds personal_article_no_image_holder_layout, a RelativeLayout containing four text views and
 * one LinearLayout. inflate delegates to bind, which looks up the five children in a fixed order.
 * bind either builds the binding or throws, naming the first id that was not found.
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

public final class PersonalArticleNoImageHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView column;

  /**
   * Holds the view under tv_info, which bind requires to be a LinearLayout; any other view type
   * there throws a ClassCastException on assignment.
   */
  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView read;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private PersonalArticleNoImageHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView column, @NonNull LinearLayout info, @NonNull TextView read,
      @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.column = column;
    this.info = info;
    this.read = read;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalArticleNoImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalArticleNoImageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.personal_article_no_image_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalArticleNoImageHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Checked in the order column, info, read, tag, title; with tv_read and tv_title both
      // absent, the message names tv_read.
      TextView column = rootView.findViewById(R.id.tv_column);
      if (column == null) {
        id = R.id.tv_column;
        break missingId;
      }

      LinearLayout info = rootView.findViewById(R.id.tv_info);
      if (info == null) {
        id = R.id.tv_info;
        break missingId;
      }

      TextView read = rootView.findViewById(R.id.tv_read);
      if (read == null) {
        id = R.id.tv_read;
        break missingId;
      }

      TextView tag = rootView.findViewById(R.id.tv_tag);
      if (tag == null) {
        id = R.id.tv_tag;
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here, even after all five
      // lookups have succeeded.
      return new PersonalArticleNoImageHolderBinding((RelativeLayout) rootView, column, info, read,
          tag, title);
    }
    // Reached only through a break; getResourceName yields the full package:type/name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

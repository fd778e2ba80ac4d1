/*
 * Gives typed access to the five text views of the hottest_article_no_image_holder_layout layout,
 * whose root must be a LinearLayout. The inflate overloads create that tree and delegate to bind,
 * which looks up the title, tag, column, publish-time and read-count views in that order. Either
 * every view is found and a binding is returned, or a NullPointerException names the first missing
 * one.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class HottestArticleNoImageHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView columnView;

  @NonNull
  public final TextView publishTimeView;

  @NonNull
  public final TextView readCountView;

  private HottestArticleNoImageHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView tagView, @NonNull TextView columnView, @NonNull TextView publishTimeView, @NonNull TextView readCountView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tagView = tagView;
    this.columnView = columnView;
    this.publishTimeView = publishTimeView;
    this.readCountView = readCountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HottestArticleNoImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HottestArticleNoImageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the parent just shapes the layout
    // params; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.hottest_article_no_image_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HottestArticleNoImageHolderBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first lookup that returns null, and id then identifies that view;
    // for example, a layout without read_count_view stops at the fifth check after the first four
    // succeeded.
    missingId: {
      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.column_view;
      TextView columnView = rootView.findViewById(id);
      if (columnView == null) {
        break missingId;
      }

      id = R.id.publish_time_view;
      TextView publishTimeView = rootView.findViewById(id);
      if (publishTimeView == null) {
        break missingId;
      }

      id = R.id.read_count_view;
      TextView readCountView = rootView.findViewById(id);
      if (readCountView == null) {
        break missingId;
      }

      return new HottestArticleNoImageHolderBinding((LinearLayout) rootView, titleView, tagView, columnView, publishTimeView, readCountView);
    }
    // getResourceName yields the full resource name of the missing ID, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

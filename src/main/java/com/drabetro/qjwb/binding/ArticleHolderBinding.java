/*
 * Binds the column_detail_article_holder_layout layout, whose root is a RelativeLayout, giving
 * typed access to ten child views: two ImageViews, two LinearLayouts and six TextViews. The
 * inflate overloads produce the tree and call bind, which resolves each id in declaration order
 * and either returns a holder with all fields set or throws naming the first id not found. getRoot
 * hands back the RelativeLayout itself.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class ArticleHolderBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout rather than a LinearLayout, so getRoot and the cast in bind
   * use that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final LinearLayout imageCountLayout;

  @NonNull
  public final TextView imageCountView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView statusView;

  private ArticleHolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coverView, @NonNull ImageView typeIcon, @NonNull LinearLayout imageCountLayout, @NonNull TextView imageCountView, @NonNull TextView durationView, @NonNull TextView titleView, @NonNull LinearLayout infoLayout, @NonNull TextView tagView, @NonNull TextView timeView, @NonNull TextView statusView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.typeIcon = typeIcon;
    this.imageCountLayout = imageCountLayout;
    this.imageCountView = imageCountView;
    this.durationView = durationView;
    this.titleView = titleView;
    this.infoLayout = infoLayout;
    this.tagView = tagView;
    this.timeView = timeView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout name does not match the class name; bind only checks ids and root type,
    // so any tree with these ten ids under a RelativeLayout root would bind.
    View root = inflater.inflate(R.layout.column_detail_article_holder_layout, parent, false);
    // Adding to parent happens after inflation so inflate still returns the root; with
    // attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover_view;
      ImageView coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      // imageCountLayout and imageCountView are both required, so a layout that shows only one of
      // them must still contain the other, for instance hidden.
      id = R.id.image_count_layout;
      LinearLayout imageCountLayout = rootView.findViewById(id);
      if (imageCountLayout == null) {
        break missingId;
      }

      id = R.id.image_count_view;
      TextView imageCountView = rootView.findViewById(id);
      if (imageCountView == null) {
        break missingId;
      }

      id = R.id.duration_view;
      TextView durationView = rootView.findViewById(id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, only after all ten
      // lookups have passed.
      return new ArticleHolderBinding((RelativeLayout) rootView, coverView, typeIcon, imageCountLayout, imageCountView, durationView, titleView, infoLayout, tagView, timeView, statusView);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds topic_article_no_image_holder_layout, a RelativeLayout root with five TextViews and a
 * LinearLayout under R.id.tv_info. It uses the same lookups as the recommend variant, plus
 * tv_time, which is checked between tv_tag and tv_title. bind succeeds only when all six ids
 * resolve. Otherwise it names the first absent one, in the order column, info, read, tag, time,
 * title, in the thrown NullPointerException.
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

public final class TopicArticleNoImageHolderLayoutBinding implements ViewBinding {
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
  public final TextView time;

  @NonNull
  public final TextView title;

  private TopicArticleNoImageHolderLayoutBinding(@NonNull RelativeLayout root, @NonNull TextView column,
      @NonNull LinearLayout info, @NonNull TextView read, @NonNull TextView tag, @NonNull TextView time,
      @NonNull TextView title) {
    this.root = root;
    this.column = column;
    this.info = info;
    this.read = read;
    this.tag = tag;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopicArticleNoImageHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup so that a break leaves the failing id behind. With
    // tv_read and tv_time both absent, only tv_read is reported, because the block is left at its
    // first failure.
    missingId: {
      id = R.id.tv_column;
      TextView column = rootView.findViewById(R.id.tv_column);
      if (column == null) {
        break missingId;
      }

      id = R.id.tv_info;
      // The view under tv_info is typed as a LinearLayout; another view type there makes this
      // assignment throw ClassCastException.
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

      id = R.id.tv_time;
      TextView time = rootView.findViewById(R.id.tv_time);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      return new TopicArticleNoImageHolderLayoutBinding((RelativeLayout) rootView, column, info,
          read, tag, time, title);
    }
    // getResourceName converts the numeric id into the resource's full name so that the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TopicArticleNoImageHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicArticleNoImageHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.topic_article_no_image_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the news_topic_header_vertical_layout layout and exposes its title TextView alongside the
 * ConstraintLayout root. Both inflate overloads end in bind. bind does a single lookup and either
 * returns the binding or throws a NullPointerException naming tv_title.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class NewsTopicHeaderVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private NewsTopicHeaderVerticalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsTopicHeaderVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTopicHeaderVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below when the flag is true, and a non-null
    // parent is needed then.
    View root = inflater.inflate(R.layout.news_topic_header_vertical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsTopicHeaderVerticalBinding bind(@NonNull View rootView) {
    // Set before the lookup, so a break leaves tv_title's ID for the message.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new NewsTopicHeaderVerticalBinding((ConstraintLayout) rootView, tvTitle);
    }
    // Turns the ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the topic_item_flexbox_tag layout, a RelativeLayout root with a single content text view,
 * to a typed field; inflate creates the tree and routes it through bind, which checks the one
 * required child.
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

public final class TopicFlexboxTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView contentView;

  private TopicFlexboxTagBinding(@NonNull RelativeLayout root, @NonNull TextView contentView) {
    this.root = root;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopicFlexboxTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicFlexboxTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the explicit addView below attaches the tag only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.topic_item_flexbox_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicFlexboxTagBinding bind(@NonNull View rootView) {
    TextView contentView = (TextView) rootView.findViewById(R.id.tv_content);
    if (contentView == null) {
      // With one required view there is no labelled block; the id is named directly in the
      // message.
      String missingId = rootView.getResources().getResourceName(R.id.tv_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TopicFlexboxTagBinding((RelativeLayout) rootView, contentView);
  }
}

/*
 * Binds item_topic_tag, whose FrameLayout root holds one required TextView, tv_item_tag. Inflating
 * goes through bind, which finds that one child and either returns the binding or throws with the
 * missing ID's name.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ItemTopicTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemTag;

  private ItemTopicTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tvItemTag) {
    this.rootView = rootView;
    this.tvItemTag = tvItemTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching leaves the choice with the caller. When attachToParent is true
    // the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_topic_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failure here always reports tv_item_tag.
      id = R.id.tv_item_tag;
      TextView tvItemTag = rootView.findViewById(id);
      if (tvItemTag == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a FrameLayout; any other type throws
      // ClassCastException.
      return new ItemTopicTagBinding((FrameLayout) rootView, tvItemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

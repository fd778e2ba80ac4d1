/*
 * Holds a topic tag layout whose root is a RecyclerView. bind stores that view as both root and
 * recyclerView after a null check. Because it casts instead of searching, no resource ID is
 * consulted. inflate builds the layout, optionally adds it to a parent, and binds the root.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class TopicTagBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private TopicTagBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicTagBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds and would otherwise yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new TopicTagBinding((RecyclerView) rootView, recyclerView);
  }

  @NonNull
  public static TopicTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the RecyclerView itself here because it is not attached, which matches
    // the cast in bind.
    View root = inflater.inflate(R.layout.layout_topic_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

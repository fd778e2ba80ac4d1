/*
 * Binds a card layout whose FrameLayout root contains a RecyclerView. bind casts the root first,
 * then requires the recycler ID, and stores the root twice, as root and as frame.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;

public final class NewsTopicCardVerticalBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final FrameLayout root;

  @androidx.annotation.NonNull
  public final FrameLayout frame;

  @androidx.annotation.NonNull
  public final RecyclerView recycler;

  private NewsTopicCardVerticalBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull FrameLayout frame, @androidx.annotation.NonNull RecyclerView recycler) {
    this.root = rootView;
    this.frame = frame;
    this.recycler = recycler;
  }

  @androidx.annotation.NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static NewsTopicCardVerticalBinding bind(@androidx.annotation.NonNull View rootView) {
    // The cast comes before the lookup, so a root of the wrong type throws ClassCastException
    // before the recycler is ever checked.
    FrameLayout frame = (FrameLayout) rootView;
    int id = R.id.recycler;
    RecyclerView recycler = rootView.findViewById(id);
    // With a single required child the check throws inline; the message carries the resource name
    // of the recycler ID.
    if (recycler == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // frame and root receive the same view, so frame is not a separate child.
    return new NewsTopicCardVerticalBinding(frame, frame,
        recycler);
  }

  @androidx.annotation.NonNull
  public static NewsTopicCardVerticalBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewsTopicCardVerticalBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching so that bind gets this layout's root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.news_topic_card_vertical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Both inflate overloads hand their root to bind, which looks up the count, title and watch text
 * views in that order. It throws NullPointerException naming the first one that is missing. All
 * references are final and fixed by the private constructor, which only bind calls.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Typed references to the views of melrotix_watch_hot_item, whose root must be a ConstraintLayout.
 */
public final class WatchHotItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final TextView tvCount;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  @androidx.annotation.NonNull
  public final TextView tvWatch;

  private WatchHotItemBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull TextView tvCount, @androidx.annotation.NonNull TextView tvTitle,
      @androidx.annotation.NonNull TextView tvWatch) {
    this.root = root;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static WatchHotItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent leaves the item root without container LayoutParams from inflation.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WatchHotItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the item root, not the parent. Manual
    // attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.melrotix_watch_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WatchHotItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, and the result is cast to TextView, so
      // a non-TextView under this id throws ClassCastException.
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new WatchHotItemBinding((ConstraintLayout) rootView, tvCount, tvTitle, tvWatch);
    }
    // id holds the failed lookup, so its full resource name identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

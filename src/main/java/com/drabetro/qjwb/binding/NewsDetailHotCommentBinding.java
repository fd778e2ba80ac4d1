/*
 * Wraps the hot-comment section of a news detail page. The LinearLayout root is stored both as
 * rootView and as container, and the rv_comment_hot RecyclerView is found beneath it. bind throws
 * a NullPointerException with the resource name when that child is missing. inflate builds the
 * layout and passes its root to bind.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class NewsDetailHotCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView hotCommentList;

  private NewsDetailHotCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView hotCommentList) {
    this.rootView = rootView;
    this.container = container;
    this.hotCommentList = hotCommentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailHotCommentBinding bind(@NonNull View rootView) {
    // Container is obtained by casting the root, not by lookup. The cast runs first, so a root of
    // the wrong type fails with ClassCastException before any search. A null root passes this cast
    // and fails on the findViewById call below.
    LinearLayout container = (LinearLayout) rootView;

    // The only lookup; its failure produces the readable message that follows.
    RecyclerView hotCommentList = rootView.findViewById(R.id.rv_comment_hot);
    if (hotCommentList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv_comment_hot);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NewsDetailHotCommentBinding((LinearLayout) rootView, container, hotCommentList);
  }

  @NonNull
  public static NewsDetailHotCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailHotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_news_detail_hot_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Gives typed access to the activity_comment layout: a RelativeLayout root holding a LinearLayout,
 * a RecyclerView, a RefreshLayout and a TextView. Both inflate overloads funnel into bind. bind
 * finds each child by id in a fixed order, then either returns the completed binding or throws a
 * NullPointerException naming the first id that was absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.welveria.refresh.RefreshLayout;

/**
 * Use the {@link CommentActivityBinding#inflate} static method to create a new instance of
 * this class.
 */
public final class CommentActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view with id srl_refresh is cast to RefreshLayout on lookup, so a view of another type
   * there throws ClassCastException.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView commentText;

  private CommentActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout commentLayout,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout,
      @NonNull TextView commentText) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The addView below attaches the root, and throws
    // if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Checks run in the order ll_comment, rv_content, srl_refresh, tv_comment. For example, if
      // only tv_comment is absent, the three earlier lookups succeed and the message names
      // tv_comment.
      id = R.id.ll_comment;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      // The root cast comes last, after every child is found.
      return new CommentActivityBinding((RelativeLayout) rootView, commentLayout, recyclerView,
          refreshLayout, commentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

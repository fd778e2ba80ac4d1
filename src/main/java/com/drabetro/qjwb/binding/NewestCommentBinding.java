/*
 * Binds layout_news_detail_newest_comment, a LinearLayout holding a RecyclerView of comments and a
 * see-all TextView. inflate creates the view and optionally attaches it, then bind exposes it. The
 * content field is the root itself, so only two IDs are searched. A missing child raises a
 * NullPointerException carrying its resource name.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class NewestCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * content refers to the same object that getRoot returns, so changes made through one are
   * visible through the other.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView recyclerNewest;

  @NonNull
  public final TextView tvCommentSeeAll;

  private NewestCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull RecyclerView recyclerNewest, @NonNull TextView tvCommentSeeAll) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerNewest = recyclerNewest;
    this.tvCommentSeeAll = tvCommentSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewestCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewestCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params during inflation. The root is added to parent only for
    // a true attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_news_detail_newest_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewestCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout also serves as the content view.
      LinearLayout content = (LinearLayout) rootView;

      // The root cast above runs before any ID check, so a root that is not a LinearLayout throws
      // ClassCastException before the lookups start.
      id = R.id.rv_comment_newest;
      RecyclerView recyclerNewest = rootView.findViewById(id);
      if (recyclerNewest == null) {
        break missingId;
      }

      id = R.id.tv_comment_see_all;
      TextView tvCommentSeeAll = rootView.findViewById(id);
      if (tvCommentSeeAll == null) {
        break missingId;
      }

      // rootView is cast a second time here and passed as the root; it is the same object as
      // content.
      return new NewestCommentBinding((LinearLayout) rootView, content, recyclerNewest, tvCommentSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

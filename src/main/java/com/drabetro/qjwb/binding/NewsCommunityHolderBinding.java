/*
 * Binds news_community_holder_layout, a FrameLayout-rooted tree containing a text view, an image
 * view and a recycler view. bind resolves btn_see_more, iv_tag and recycler by id, and throws
 * naming the first one that is absent. container is not looked up at all: it is the root itself,
 * so container and getRoot() return the same FrameLayout object.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class NewsCommunityHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSeeMore;

  /**
   * This is always the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RecyclerView recycler;

  private NewsCommunityHolderBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSeeMore,
      @NonNull FrameLayout container, @NonNull ImageView ivTag, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
    this.container = container;
    this.ivTag = ivTag;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCommunityHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCommunityHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. Setting attachToParent true requires a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.news_community_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCommunityHolderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_see_more;
      TextView btnSeeMore = rootView.findViewById(id);
      if (btnSeeMore == null) {
        break missingId;
      }

      // No id is assigned before this step, so it cannot trigger the missing-view error. A root
      // that is not a FrameLayout throws ClassCastException here, before iv_tag is searched.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new NewsCommunityHolderBinding((FrameLayout) rootView, btnSeeMore, container, ivTag,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

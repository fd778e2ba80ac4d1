/*
 * Binds reporter_group_recommend_holder, a ConstraintLayout root with two icons, a
 * MarqueeRecyclerView and a see-more text view, to typed fields. inflate builds the tree and
 * passes it to bind. bind checks the four looked-up children in order and throws naming the first
 * missing id, otherwise returning the holder.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.widget.MarqueeRecyclerView;

public final class ReporterGroupRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root: bind casts the root view instead of finding a child by id.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final MarqueeRecyclerView recycler;

  @NonNull
  public final TextView seeMoreView;

  private ReporterGroupRecommendBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layout, @NonNull ImageView moreIcon, @NonNull ImageView titleIcon,
      @NonNull MarqueeRecyclerView recycler, @NonNull TextView seeMoreView) {
    this.root = root;
    this.layout = layout;
    this.moreIcon = moreIcon;
    this.titleIcon = titleIcon;
    this.recycler = recycler;
    this.seeMoreView = seeMoreView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReporterGroupRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporterGroupRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; attaching happens through addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.reporter_group_recommend_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReporterGroupRecommendBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // Taken from the root itself, so it needs no null check; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any id is assigned.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_reporter_more;
      ImageView moreIcon = (ImageView) rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.iv_reporter_title;
      ImageView titleIcon = (ImageView) rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      // If both recycler and tv_see_more are absent, id is R.id.recycler when the block is left,
      // since lookups stop at the first failure.
      id = R.id.recycler;
      MarqueeRecyclerView recycler = (MarqueeRecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView seeMoreView = (TextView) rootView.findViewById(id);
      if (seeMoreView == null) {
        break missingId;
      }

      return new ReporterGroupRecommendBinding((ConstraintLayout) rootView, layout, moreIcon,
          titleIcon, recycler, seeMoreView);
    }
    // Only the first missing id is named, because the block is left on the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds typed references to the views of the baoliao_activity_detail_comment layout. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up each required child by id
 * and wraps the bottom bar in its own nested binding. It then either returns a binding holding all
 * of them or throws, naming the first id it could not find. The root must be a ConstraintLayout,
 * and contentLayout is that same root object, not a separate child.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Use the {@link BaoliaoDetailCommentBinding#inflate} static method to create a new instance of
 * this class.
 */
public final class BaoliaoDetailCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built by BaoliaoDetailBottomBinding.bind from the view with id bottom_bar.
   */
  @NonNull
  public final BaoliaoDetailBottomBinding bottomBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  private BaoliaoDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaoliaoDetailBottomBinding bottomBar, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView backButton, @NonNull LinearLayout commentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.commentLayout = commentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaoliaoDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaoliaoDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // without adding it. The addView below does the attaching, and it throws if attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.baoliao_activity_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaoliaoDetailCommentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Ids are checked in the fixed order bottom_bar, iv_back, layout_comment, recycler,
      // tv_title, so when several are absent the error names the earliest one.
      id = R.id.bottom_bar;
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      BaoliaoDetailBottomBinding bindingBottomBar = BaoliaoDetailBottomBinding.bind(bottomBar);

      // This cast runs after the bottom bar lookup, so a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new BaoliaoDetailCommentBinding((ConstraintLayout) rootView, bindingBottomBar,
          contentLayout, backButton, commentLayout, recyclerView, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to every named view of the baoliao_activity_detail layout, whose root
 * must be a ConstraintLayout. inflate builds the tree and passes it to bind, which checks each id
 * in turn and stops at the first one not found, throwing with that id's resource name. The
 * bottom_bar view is not stored as a plain view but wrapped by BaoliaoDetailBottomBinding.bind, so
 * callers reach its children through bottomBar.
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
import com.h24.detail.widget.TipView;
import com.welveria.refresh.RefreshLayout;

public final class BaoliaoActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaoliaoDetailBottomBinding bottomBar;

  /**
   * Same object as rootView, exposed again under the name layout; it is taken from the root cast
   * rather than found by id.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TipView tipView;

  @NonNull
  public final TextView tvTitle;

  private BaoliaoActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaoliaoDetailBottomBinding bottomBar, @NonNull ConstraintLayout layout, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull LinearLayout layoutComment, @NonNull View line,
      @NonNull RecyclerView recycler, @NonNull RefreshLayout refreshLayout, @NonNull TipView tipView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.layout = layout;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.layoutComment = layoutComment;
    this.line = line;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tipView = tipView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaoliaoActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaoliaoActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag given to the inflater is always false. When attachToParent is true the view is
    // added by hand afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.baoliao_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaoliaoActivityDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is reassigned just before each one so that on a break
      // it still holds the id that failed. If bottom_bar and iv_back are both absent, only
      // bottom_bar is reported.
      id = R.id.bottom_bar;
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup. Any exception it throws propagates out of
      // this method ahead of the checks for iv_back onward and does not go through the missingId
      // path.
      BaoliaoDetailBottomBinding bindingBottomBar = BaoliaoDetailBottomBinding.bind(bottomBar);

      // Casting the root here means a root of another type fails with ClassCastException after
      // bottom_bar is found but before iv_back is looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = rootView.findViewById(id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tipView;
      TipView tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BaoliaoActivityDetailBinding((ConstraintLayout) rootView, bindingBottomBar, layout,
          ivBack, ivShare, layoutComment, line, recycler, refreshLayout, tipView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_detail_toolbar_atlas, whose root is a FitWindowsLinearLayout holding four
 * ImageViews and two TextViews. inflate inflates the view detached, optionally adds it to the
 * parent, then calls bind. bind finds btn_more, iv_back, iv_column and iv_tops_fm, takes the root
 * itself as fitWindowsLayout, then finds tv_award and tv_column. rootView and fitWindowsLayout end
 * up pointing at the same object.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.drabetro.qjwb.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutDetailToolbarAtlasBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivColumn;

  @NonNull
  public final ImageView ivTopsFm;

  /**
   * Same object as getRoot(): bind takes it from a cast of the root rather than from an id lookup.
   */
  @NonNull
  public final FitWindowsLinearLayout fitWindowsLayout;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvColumn;

  private LayoutDetailToolbarAtlasBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull ImageView btnMore, @NonNull ImageView ivBack, @NonNull ImageView ivColumn,
      @NonNull ImageView ivTopsFm, @NonNull FitWindowsLinearLayout fitWindowsLayout,
      @NonNull TextView tvAward, @NonNull TextView tvColumn) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.ivBack = ivBack;
    this.ivColumn = ivColumn;
    this.ivTopsFm = ivTopsFm;
    this.fitWindowsLayout = fitWindowsLayout;
    this.tvAward = tvAward;
    this.tvColumn = tvColumn;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailToolbarAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailToolbarAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added afterwards, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_detail_toolbar_atlas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailToolbarAtlasBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_more;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_column;
      ImageView ivColumn = rootView.findViewById(id);
      if (ivColumn == null) {
        break missingId;
      }

      id = R.id.iv_tops_fm;
      ImageView ivTopsFm = rootView.findViewById(id);
      if (ivTopsFm == null) {
        break missingId;
      }

      // No id lookup here, so this step cannot break to the missing-id error. A root of another
      // type throws ClassCastException at this cast, but only after the four lookups above have
      // passed.
      FitWindowsLinearLayout fitWindowsLayout = (FitWindowsLinearLayout) rootView;

      id = R.id.tv_award;
      TextView tvAward = rootView.findViewById(id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_column;
      TextView tvColumn = rootView.findViewById(id);
      if (tvColumn == null) {
        break missingId;
      }

      // rootView is cast a second time; both casts yield the same reference that fitWindowsLayout
      // holds.
      return new LayoutDetailToolbarAtlasBinding((FitWindowsLinearLayout) rootView, btnMore, ivBack,
          ivColumn, ivTopsFm, fitWindowsLayout, tvAward, tvColumn);
    }
    // For example, a missing tv_award leaves id set to R.id.tv_award, and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the group_focus_holder_layout tree, which has a ConstraintLayout root, to eleven typed
 * fields: a button, two ConstraintLayouts, a RelativeLayout, a recycler view, an image view, three
 * text views and two plain views. Both inflate overloads route through bind, which searches the
 * root's subtree for each id in the order the fields are declared. A binding is only constructed
 * once all eleven lookups succeed, so code holding one can use any field without a null check. A
 * layout lacking any of these ids makes bind throw instead of returning.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class GroupFocusHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * divider and viewRedDot are typed as plain View, so a widget of any class under these ids
   * satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final TextView tvAllTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final View viewRedDot;

  private GroupFocusHolderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout clRight, @NonNull ConstraintLayout clTitle, @NonNull View divider,
      @NonNull ImageView ivArrow, @NonNull RecyclerView recycler, @NonNull RelativeLayout rlLogin,
      @NonNull TextView tvAllTitle, @NonNull TextView tvCount, @NonNull TextView tvEmpty,
      @NonNull View viewRedDot) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clRight = clRight;
    this.clTitle = clTitle;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.recycler = recycler;
    this.rlLogin = rlLogin;
    this.tvAllTitle = tvAllTitle;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupFocusHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupFocusHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. When attachToParent is true it is added afterwards, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.group_focus_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupFocusHolderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if only tv_count is absent, the eight ids
    // before it resolve and the two after it are never searched. id is left at tv_count, so the
    // message names that id.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = rootView.findViewById(id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_login;
      RelativeLayout rlLogin = rootView.findViewById(id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.tv_all_title;
      TextView tvAllTitle = rootView.findViewById(id);
      if (tvAllTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      View viewRedDot = rootView.findViewById(id);
      if (viewRedDot == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a root of another
      // type surfaces as ClassCastException rather than as the missing-view message.
      return new GroupFocusHolderBinding((ConstraintLayout) rootView, btnLogin, clRight, clTitle,
          divider, ivArrow, recycler, rlLogin, tvAllTitle, tvCount, tvEmpty, viewRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

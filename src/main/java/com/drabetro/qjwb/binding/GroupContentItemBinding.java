/*
 * Gives typed access to the views of the item_group_content layout, a LinearLayout row with seven
 * required children. Both inflate overloads create the view tree and pass its root to bind, which
 * looks up every child by ID in a fixed order and stores them, with the root, in final fields. No
 * instance exists unless all lookups succeed, so code holding a binding can use every field
 * without null checks.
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
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class GroupContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final View viewRedDot;

  @NonNull
  public final ImageView ivArrow;

  private GroupContentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGroupIcon, @NonNull TextView tvGroupName, @NonNull TextView tvGroupDesc, @NonNull TextView tvCount, @NonNull TextView btnFollow, @NonNull View viewRedDot, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.ivGroupIcon = ivGroupIcon;
    this.tvGroupName = tvGroupName;
    this.tvGroupDesc = tvGroupDesc;
    this.tvCount = tvCount;
    this.btnFollow = btnFollow;
    this.viewRedDot = viewRedDot;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout params; attaching is
    // done separately below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupContentItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view's ID, for
    // example R.id.btn_follow when that view is absent, so one error path serves all seven checks.
    missingId: {
      id = R.id.iv_group_icon;
      ImageView ivGroupIcon = rootView.findViewById(id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_desc;
      TextView tvGroupDesc = rootView.findViewById(id);
      if (tvGroupDesc == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      View viewRedDot = rootView.findViewById(id);
      if (viewRedDot == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // Reached only after all seven views were found; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new GroupContentItemBinding((LinearLayout) rootView, ivGroupIcon, tvGroupName, tvGroupDesc, tvCount, btnFollow, viewRedDot, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_group_focus, a RelativeLayout holding an icon image, a group name text and a red dot
 * view. inflate produces the root and passes it to bind. bind finds the three children by id in
 * the order icon, name, dot, and either builds the object or throws for the first missing one.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.qjwb.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGroupFocusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView groupName;

  /**
   * Typed as a plain View, so bind only requires that some view with id view_red_dot exists,
   * whatever its class.
   */
  @NonNull
  public final View redDot;

  private ItemGroupFocusBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull TextView groupName, @NonNull View redDot) {
    this.root = root;
    this.icon = icon;
    this.groupName = groupName;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGroupFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent supplies layout parameters here, while attachment is left to the addView
    // call below.
    View root = inflater.inflate(R.layout.item_group_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupFocusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      // Example: if iv_icon and tv_group_name are found but view_red_dot is not, id is left as
      // R.id.view_red_dot and the exception names it.
      id = R.id.view_red_dot;
      View redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ItemGroupFocusBinding((RelativeLayout) rootView, icon, groupName, redDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

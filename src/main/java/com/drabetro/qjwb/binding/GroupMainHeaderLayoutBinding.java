/*
 * Binds the group_main_header_layout view tree: a ConstraintLayout root with a group icon image
 * and five text views. Both inflate overloads end in bind. bind looks up each child by id in the
 * order icon, attention, count, description, name and post prefix, and returns a binding only when
 * all six are found. Otherwise it throws for the first missing id, so the reported name depends on
 * this order.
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

public final class GroupMainHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvPostPrefix;

  /**
   * Called only from bind, after every view has been found and cast, so every field it fills is
   * non-null.
   */
  private GroupMainHeaderLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivGroupIcon, @NonNull TextView tvAttention, @NonNull TextView tvCount,
      @NonNull TextView tvGroupDesc, @NonNull TextView tvGroupName,
      @NonNull TextView tvPostPrefix) {
    this.root = root;
    this.ivGroupIcon = ivGroupIcon;
    this.tvAttention = tvAttention;
    this.tvCount = tvCount;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupName = tvGroupName;
    this.tvPostPrefix = tvPostPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupMainHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMainHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; the root is attached afterwards only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.group_main_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMainHeaderLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_group_icon;
      // Each lookup assigns id first, so when a check fails, id already identifies that view for
      // the exception message.
      ImageView ivGroupIcon = rootView.findViewById(id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_group_desc;
      TextView tvGroupDesc = rootView.findViewById(id);
      if (tvGroupDesc == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_post_prefix;
      TextView tvPostPrefix = rootView.findViewById(id);
      if (tvPostPrefix == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new GroupMainHeaderLayoutBinding((ConstraintLayout) rootView, ivGroupIcon, tvAttention,
          tvCount, tvGroupDesc, tvGroupName, tvPostPrefix);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

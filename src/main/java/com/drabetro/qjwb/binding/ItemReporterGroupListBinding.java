/*
 * Binds item_reporter_group_list, a ConstraintLayout holding one ImageView and four TextViews.
 * inflate builds the view without attaching it during inflation, adds it to the parent when asked,
 * and always finishes in bind. bind resolves the five ids in field order and returns a binding
 * only if every one exists; otherwise it throws with the name of the first missing id.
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

public final class ItemReporterGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvReplyPercent;

  @NonNull
  public final TextView tvReport;

  /**
   * Private, with every field final, so the references are set exactly once, from bind, after each
   * has been checked non-null.
   */
  private ItemReporterGroupListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGroupIcon,
      @NonNull TextView tvGroupDesc, @NonNull TextView tvGroupName, @NonNull TextView tvReplyPercent,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.ivGroupIcon = ivGroupIcon;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupName = tvGroupName;
    this.tvReplyPercent = tvReplyPercent;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReporterGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReporterGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root itself; a null parent with attachToParent
    // true makes addView throw.
    View root = inflater.inflate(R.layout.item_reporter_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReporterGroupListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order decides the error. If both tv_group_desc and tv_report were absent, the
      // tv_group_desc check breaks first, so the exception names tv_group_desc and tv_report is
      // never looked up.
      id = R.id.iv_group_icon;
      ImageView ivGroupIcon = rootView.findViewById(id);
      if (ivGroupIcon == null) {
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

      id = R.id.tv_reply_percent;
      TextView tvReplyPercent = rootView.findViewById(id);
      if (tvReplyPercent == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the passed view is not a ConstraintLayout.
      return new ItemReporterGroupListBinding((ConstraintLayout) rootView, ivGroupIcon, tvGroupDesc,
          tvGroupName, tvReplyPercent, tvReport);
    }
    // Builds the exception text from the resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

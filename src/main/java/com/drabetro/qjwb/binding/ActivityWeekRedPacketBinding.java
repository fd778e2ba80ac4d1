/*
 * Gives typed access to the views of R.layout.activity_week_red_packet, whose root is a
 * FrameLayout. Both inflate overloads delegate to bind, which searches six child ids in order and
 * throws NullPointerException naming the first one missing. flContainer is not looked up by id: it
 * is the root view itself, so it and getRoot return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class ActivityWeekRedPacketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  /**
   * Same object as rootView. No id lookup backs it, so it can never be the reason bind fails.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView rvRedPacket;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ActivityWeekRedPacketBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull FrameLayout flContainer, @NonNull RecyclerView rvRedPacket, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.flContainer = flContainer;
    this.rvRedPacket = rvRedPacket;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeekRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeekRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, and addView then attaches it
    // only on request. A null parent with attachToParent set to true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_week_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeekRedPacketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out with id still set to the id being searched. For example, if
    // iv_share is absent, cl_toolbar and iv_back were found, and rv_red_packet, tv_desc and
    // tv_title are skipped.
    missingId: {
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = rootView.findViewById(id);
      if (clToolbar == null) {
        break missingId;
      }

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

      // Taken from the root before the remaining lookups. If the root is not a FrameLayout, this
      // cast throws ClassCastException before rv_red_packet is searched.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.rv_red_packet;
      RecyclerView rvRedPacket = rootView.findViewById(id);
      if (rvRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityWeekRedPacketBinding((FrameLayout) rootView, clToolbar, ivBack, ivShare,
          flContainer, rvRedPacket, tvDesc, tvTitle);
    }
    // Converts the numeric id to its resource name so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

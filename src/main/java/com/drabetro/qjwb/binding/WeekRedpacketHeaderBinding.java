/*
 * Binds the week_redpacket_header view tree, rooted in a ConstraintLayout, to final fields for two
 * images, a ProgressBar, a Space, a plain View and a TextView. inflate builds the views from the
 * layout and passes the root to bind. bind looks up the six ids in a fixed order and either builds
 * the binding with all of them or throws naming the first one not found.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class WeekRedpacketHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivWithdraw;

  @NonNull
  public final ProgressBar pbRedPacket;

  @NonNull
  public final Space space;

  /**
   * Typed as plain View, so a view of any class with id temp_view satisfies the lookup; the other
   * fields fail with ClassCastException if the found view has another type.
   */
  @NonNull
  public final View tempView;

  @NonNull
  public final TextView tvRedPacket;

  private WeekRedpacketHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivWithdraw, @NonNull ProgressBar pbRedPacket,
      @NonNull Space space, @NonNull View tempView, @NonNull TextView tvRedPacket) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivWithdraw = ivWithdraw;
    this.pbRedPacket = pbRedPacket;
    this.space = space;
    this.tempView = tempView;
    this.tvRedPacket = tvRedPacket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekRedpacketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekRedpacketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflater returns the layout's own root
    // because attaching is done on the next lines.
    View root = inflater.inflate(R.layout.week_redpacket_header, parent, false);
    // A true attachToParent needs a non-null parent, since it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekRedpacketHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If both space and tv_red_packet are missing, the block exits at space, so only that id is
    // reported.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_withdraw;
      ImageView ivWithdraw = rootView.findViewById(id);
      if (ivWithdraw == null) {
        break missingId;
      }

      id = R.id.pb_red_packet;
      ProgressBar pbRedPacket = rootView.findViewById(id);
      if (pbRedPacket == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.temp_view;
      View tempView = rootView.findViewById(id);
      if (tempView == null) {
        break missingId;
      }

      id = R.id.tv_red_packet;
      TextView tvRedPacket = rootView.findViewById(id);
      if (tvRedPacket == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new WeekRedpacketHeaderBinding((ConstraintLayout) rootView, ivBg, ivWithdraw,
          pbRedPacket, space, tempView, tvRedPacket);
    }
    // id holds the first missing view's id, and getResourceName turns it into text of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the vr_layout_prepare_controller layout, whose nineteen children sit under a
 * RelativeLayout root. They include image views, containers for end, error, replay, share and
 * network states, two check boxes and several labels. Both inflate overloads load that layout and
 * call bind, which resolves each child by id in declaration order and constructs the binding only
 * after every lookup succeeds. All children are public final fields, so a binding keeps referring
 * to the views of the tree it was built from.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class VrPrepareControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivResetFocus;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llError;

  /**
   * Declared as RelativeLayout; the ll_net_wifi lookup casts to RelativeLayout, so the layout must
   * use that class or a subclass.
   */
  @NonNull
  public final RelativeLayout llNetWifi;

  @NonNull
  public final LinearLayout llReplay;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView playerClickRetry;

  @NonNull
  public final TextView playerClickShare;

  /**
   * The two CheckBox fields are only located by id; bind neither reads nor sets their checked
   * state.
   */
  @NonNull
  public final CheckBox playerLPlayGyro;

  @NonNull
  public final CheckBox playerLPlayScreen;

  @NonNull
  public final RelativeLayout rlNetMobile;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWidget;

  @NonNull
  public final TextView tvHint;

  /**
   * Declared as ImageView; the tv_net_mobile lookup fails with ClassCastException if that id
   * belongs to a TextView.
   */
  @NonNull
  public final ImageView tvNetMobile;

  @NonNull
  public final TextView tvUseMobile;

  private VrPrepareControllerBinding(@NonNull RelativeLayout root, @NonNull ImageView ivBack,
      @NonNull ImageView ivMask, @NonNull ImageView ivPlay, @NonNull ImageView ivResetFocus,
      @NonNull LinearLayout llEnd, @NonNull LinearLayout llError,
      @NonNull RelativeLayout llNetWifi, @NonNull LinearLayout llReplay,
      @NonNull LinearLayout llShare, @NonNull TextView playerClickRetry,
      @NonNull TextView playerClickShare, @NonNull CheckBox playerLPlayGyro,
      @NonNull CheckBox playerLPlayScreen, @NonNull RelativeLayout rlNetMobile,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlWidget, @NonNull TextView tvHint,
      @NonNull ImageView tvNetMobile, @NonNull TextView tvUseMobile) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivMask = ivMask;
    this.ivPlay = ivPlay;
    this.ivResetFocus = ivResetFocus;
    this.llEnd = llEnd;
    this.llError = llError;
    this.llNetWifi = llNetWifi;
    this.llReplay = llReplay;
    this.llShare = llShare;
    this.playerClickRetry = playerClickRetry;
    this.playerClickShare = playerClickShare;
    this.playerLPlayGyro = playerLPlayGyro;
    this.playerLPlayScreen = playerLPlayScreen;
    this.rlNetMobile = rlNetMobile;
    this.rlTitle = rlTitle;
    this.rlWidget = rlWidget;
    this.tvHint = tvHint;
    this.tvNetMobile = tvNetMobile;
    this.tvUseMobile = tvUseMobile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VrPrepareControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VrPrepareControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is vr_layout_prepare_controller. As elsewhere, the inflater never
    // attaches, and addView below does so only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.vr_layout_prepare_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VrPrepareControllerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The nineteen lookups run in constructor order. If both ll_share and tv_hint are missing, the
    // message names ll_share, the earlier one, and later ids are not searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_reset_focus;
      ImageView ivResetFocus = rootView.findViewById(id);
      if (ivResetFocus == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_net_wifi;
      RelativeLayout llNetWifi = rootView.findViewById(id);
      if (llNetWifi == null) {
        break missingId;
      }

      id = R.id.ll_replay;
      LinearLayout llReplay = rootView.findViewById(id);
      if (llReplay == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.player_click_retry;
      TextView playerClickRetry = rootView.findViewById(id);
      if (playerClickRetry == null) {
        break missingId;
      }

      id = R.id.player_click_share;
      TextView playerClickShare = rootView.findViewById(id);
      if (playerClickShare == null) {
        break missingId;
      }

      id = R.id.player_l_play_gyro;
      CheckBox playerLPlayGyro = rootView.findViewById(id);
      if (playerLPlayGyro == null) {
        break missingId;
      }

      id = R.id.player_l_play_screen;
      CheckBox playerLPlayScreen = rootView.findViewById(id);
      if (playerLPlayScreen == null) {
        break missingId;
      }

      id = R.id.rl_net_mobile;
      RelativeLayout rlNetMobile = rootView.findViewById(id);
      if (rlNetMobile == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_widget;
      RelativeLayout rlWidget = rootView.findViewById(id);
      if (rlWidget == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_net_mobile;
      ImageView tvNetMobile = rootView.findViewById(id);
      if (tvNetMobile == null) {
        break missingId;
      }

      id = R.id.tv_use_mobile;
      TextView tvUseMobile = rootView.findViewById(id);
      if (tvUseMobile == null) {
        break missingId;
      }

      // The root view itself must be a RelativeLayout for this cast to succeed.
      return new VrPrepareControllerBinding((RelativeLayout) rootView, ivBack, ivMask, ivPlay,
          ivResetFocus, llEnd, llError, llNetWifi, llReplay, llShare, playerClickRetry,
          playerClickShare, playerLPlayGyro, playerLPlayScreen, rlNetMobile, rlTitle, rlWidget,
          tvHint, tvNetMobile, tvUseMobile);
    }
    // id holds the lookup that failed, and getResourceName turns it into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

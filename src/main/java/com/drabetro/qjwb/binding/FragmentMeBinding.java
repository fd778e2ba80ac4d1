/*
 * Binds the fragment_me layout, whose top view is a RefreshLayout, to one object with a typed,
 * non-null field for each of 36 views. Either inflate method inflates the layout and passes its
 * root to bind, and bind can also be given a tree inflated elsewhere. bind fetches 35 children by
 * id in a fixed order and takes the remaining field, refreshLayout, from the root itself. It
 * throws with the first missing id's resource name instead of returning a partly filled object,
 * and each call does a fresh set of lookups with nothing cached between instances.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.me.widget.UserBanner;
import com.welveria.refresh.RefreshLayout;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * The same object that refreshLayout holds, since bind passes the root for both; getRoot returns
   * it typed as RefreshLayout.
   */
  @androidx.annotation.NonNull
  private final RefreshLayout root;

  /**
   * Typed as UserBanner, so the view under banner_advertise must be that class or a subclass, or
   * bind fails with ClassCastException at the assignment.
   */
  @androidx.annotation.NonNull
  public final UserBanner bannerAdvertise;

  @androidx.annotation.NonNull
  public final ImageView btnLogin;

  /**
   * Kept as a plain View, so any view class under divider_ad is accepted; only View methods are
   * available on it without a cast.
   */
  @androidx.annotation.NonNull
  public final View dividerAd;

  @androidx.annotation.NonNull
  public final ConstraintLayout groupLogin;

  @androidx.annotation.NonNull
  public final RelativeLayout groupLogout;

  @androidx.annotation.NonNull
  public final ImageView ivArrow;

  @androidx.annotation.NonNull
  public final ImageView ivAvatar;

  @androidx.annotation.NonNull
  public final ImageView ivBackground;

  @androidx.annotation.NonNull
  public final ImageView ivCert;

  @androidx.annotation.NonNull
  public final ImageView ivRed;

  @androidx.annotation.NonNull
  public final ImageView ivScoreArrow;

  @androidx.annotation.NonNull
  public final ImageView ivScoreIcon;

  @androidx.annotation.NonNull
  public final LinearLayout llGroup;

  @androidx.annotation.NonNull
  public final LinearLayout llNumberFans;

  @androidx.annotation.NonNull
  public final LinearLayout llNumberFocus;

  @androidx.annotation.NonNull
  public final LinearLayout llNumberPost;

  @androidx.annotation.NonNull
  public final LinearLayout llNumberPraise;

  @androidx.annotation.NonNull
  public final LinearLayout llScore;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerFunction;

  /**
   * Not a separate child: it is the root cast to RefreshLayout, so calls made through this field
   * and through getRoot act on one view.
   */
  @androidx.annotation.NonNull
  public final RefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout rlUserhome;

  /**
   * Typed RelativeLayout, like tvMineInviteFriends, tvMineMessage, tvMineSetting and tvRedBag,
   * while the other tv fields are TextViews; the view under each of these ids must be a
   * RelativeLayout for bind to succeed.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout tvMineFeedback;

  @androidx.annotation.NonNull
  public final RelativeLayout tvMineInviteFriends;

  @androidx.annotation.NonNull
  public final RelativeLayout tvMineMessage;

  @androidx.annotation.NonNull
  public final RelativeLayout tvMineSetting;

  @androidx.annotation.NonNull
  public final TextView tvMsgDotNum;

  @androidx.annotation.NonNull
  public final TextView tvMsgTip;

  @androidx.annotation.NonNull
  public final TextView tvNameLogout;

  @androidx.annotation.NonNull
  public final TextView tvNumberFans;

  @androidx.annotation.NonNull
  public final TextView tvNumberFocus;

  @androidx.annotation.NonNull
  public final TextView tvNumberPost;

  @androidx.annotation.NonNull
  public final TextView tvNumberPraise;

  @androidx.annotation.NonNull
  public final RelativeLayout tvRedBag;

  @androidx.annotation.NonNull
  public final TextView tvRedTip;

  @androidx.annotation.NonNull
  public final TextView tvScoreNumber;

  @androidx.annotation.NonNull
  public final TextView tvUsername;

  /**
   * Private so that only bind creates instances, after each argument has passed its null check.
   * Parameter order must match the call at the end of bind: many arguments share a type, so a swap
   * would still compile.
   */
  private FragmentMeBinding(@androidx.annotation.NonNull RefreshLayout root,
      @androidx.annotation.NonNull UserBanner bannerAdvertise, @androidx.annotation.NonNull ImageView btnLogin,
      @androidx.annotation.NonNull View dividerAd, @androidx.annotation.NonNull ConstraintLayout groupLogin,
      @androidx.annotation.NonNull RelativeLayout groupLogout, @androidx.annotation.NonNull ImageView ivArrow,
      @androidx.annotation.NonNull ImageView ivAvatar, @androidx.annotation.NonNull ImageView ivBackground,
      @androidx.annotation.NonNull ImageView ivCert, @androidx.annotation.NonNull ImageView ivRed,
      @androidx.annotation.NonNull ImageView ivScoreArrow, @androidx.annotation.NonNull ImageView ivScoreIcon,
      @androidx.annotation.NonNull LinearLayout llGroup, @androidx.annotation.NonNull LinearLayout llNumberFans,
      @androidx.annotation.NonNull LinearLayout llNumberFocus,
      @androidx.annotation.NonNull LinearLayout llNumberPost,
      @androidx.annotation.NonNull LinearLayout llNumberPraise,
      @androidx.annotation.NonNull LinearLayout llScore,
      @androidx.annotation.NonNull RecyclerView recyclerFunction,
      @androidx.annotation.NonNull RefreshLayout refreshLayout,
      @androidx.annotation.NonNull RelativeLayout rlUserhome,
      @androidx.annotation.NonNull RelativeLayout tvMineFeedback,
      @androidx.annotation.NonNull RelativeLayout tvMineInviteFriends,
      @androidx.annotation.NonNull RelativeLayout tvMineMessage,
      @androidx.annotation.NonNull RelativeLayout tvMineSetting,
      @androidx.annotation.NonNull TextView tvMsgDotNum, @androidx.annotation.NonNull TextView tvMsgTip,
      @androidx.annotation.NonNull TextView tvNameLogout, @androidx.annotation.NonNull TextView tvNumberFans,
      @androidx.annotation.NonNull TextView tvNumberFocus, @androidx.annotation.NonNull TextView tvNumberPost,
      @androidx.annotation.NonNull TextView tvNumberPraise, @androidx.annotation.NonNull RelativeLayout tvRedBag,
      @androidx.annotation.NonNull TextView tvRedTip, @androidx.annotation.NonNull TextView tvScoreNumber,
      @androidx.annotation.NonNull TextView tvUsername) {
    this.root = root;
    this.bannerAdvertise = bannerAdvertise;
    this.btnLogin = btnLogin;
    this.dividerAd = dividerAd;
    this.groupLogin = groupLogin;
    this.groupLogout = groupLogout;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.ivCert = ivCert;
    this.ivRed = ivRed;
    this.ivScoreArrow = ivScoreArrow;
    this.ivScoreIcon = ivScoreIcon;
    this.llGroup = llGroup;
    this.llNumberFans = llNumberFans;
    this.llNumberFocus = llNumberFocus;
    this.llNumberPost = llNumberPost;
    this.llNumberPraise = llNumberPraise;
    this.llScore = llScore;
    this.recyclerFunction = recyclerFunction;
    this.refreshLayout = refreshLayout;
    this.rlUserhome = rlUserhome;
    this.tvMineFeedback = tvMineFeedback;
    this.tvMineInviteFriends = tvMineInviteFriends;
    this.tvMineMessage = tvMineMessage;
    this.tvMineSetting = tvMineSetting;
    this.tvMsgDotNum = tvMsgDotNum;
    this.tvMsgTip = tvMsgTip;
    this.tvNameLogout = tvNameLogout;
    this.tvNumberFans = tvNumberFans;
    this.tvNumberFocus = tvNumberFocus;
    this.tvNumberPost = tvNumberPost;
    this.tvNumberPraise = tvNumberPraise;
    this.tvRedBag = tvRedBag;
    this.tvRedTip = tvRedTip;
    this.tvScoreNumber = tvScoreNumber;
    this.tvUsername = tvUsername;
  }

  /**
   * Narrows ViewBinding's View return type to RefreshLayout, so callers can use refresh-layout
   * methods without a cast.
   */
  @Override
  @androidx.annotation.NonNull
  public RefreshLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FragmentMeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its layout attributes; the
    // caller places the returned root.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentMeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back the RefreshLayout root instead of the parent;
    // the parent is still passed so the root's layout params are built for it. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentMeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants; if two views share an id, the
      // first one reached by the search is the one bound.
      id = R.id.banner_advertise;
      UserBanner bannerAdvertise = rootView.findViewById(id);
      if (bannerAdvertise == null) {
        break missingId;
      }

      id = R.id.btn_login;
      ImageView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.divider_ad;
      View dividerAd = rootView.findViewById(id);
      if (dividerAd == null) {
        break missingId;
      }

      // A view found under an id but of another class does not count as missing: the generic
      // findViewById result is cast on assignment and throws ClassCastException, not the
      // missing-view exception.
      id = R.id.group_login;
      ConstraintLayout groupLogin = rootView.findViewById(id);
      if (groupLogin == null) {
        break missingId;
      }

      id = R.id.group_logout;
      RelativeLayout groupLogout = rootView.findViewById(id);
      if (groupLogout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      ImageView ivCert = rootView.findViewById(id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = rootView.findViewById(id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_score_arrow;
      ImageView ivScoreArrow = rootView.findViewById(id);
      if (ivScoreArrow == null) {
        break missingId;
      }

      id = R.id.iv_score_icon;
      ImageView ivScoreIcon = rootView.findViewById(id);
      if (ivScoreIcon == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_number_fans;
      LinearLayout llNumberFans = rootView.findViewById(id);
      if (llNumberFans == null) {
        break missingId;
      }

      id = R.id.ll_number_focus;
      LinearLayout llNumberFocus = rootView.findViewById(id);
      if (llNumberFocus == null) {
        break missingId;
      }

      id = R.id.ll_number_post;
      LinearLayout llNumberPost = rootView.findViewById(id);
      if (llNumberPost == null) {
        break missingId;
      }

      id = R.id.ll_number_praise;
      LinearLayout llNumberPraise = rootView.findViewById(id);
      if (llNumberPraise == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = rootView.findViewById(id);
      if (llScore == null) {
        break missingId;
      }

      // Only located here; no adapter or layout manager is set by this class.
      id = R.id.recycler_function;
      RecyclerView recyclerFunction = rootView.findViewById(id);
      if (recyclerFunction == null) {
        break missingId;
      }

      // This field needs no lookup because the root is cast directly. If the root is not a
      // RefreshLayout, this throws ClassCastException here, before rl_userhome and the later ids
      // are checked, so their absence would go unreported.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      // The order from here on decides which id is reported: with both tv_msg_tip and tv_username
      // missing, the block exits at tv_msg_tip and tv_username is never looked up.
      id = R.id.rl_userhome;
      RelativeLayout rlUserhome = rootView.findViewById(id);
      if (rlUserhome == null) {
        break missingId;
      }

      id = R.id.tv_mine_feedback;
      RelativeLayout tvMineFeedback = rootView.findViewById(id);
      if (tvMineFeedback == null) {
        break missingId;
      }

      id = R.id.tv_mine_inviteFriends;
      RelativeLayout tvMineInviteFriends = rootView.findViewById(id);
      if (tvMineInviteFriends == null) {
        break missingId;
      }

      id = R.id.tv_mine_message;
      RelativeLayout tvMineMessage = rootView.findViewById(id);
      if (tvMineMessage == null) {
        break missingId;
      }

      id = R.id.tv_mine_setting;
      RelativeLayout tvMineSetting = rootView.findViewById(id);
      if (tvMineSetting == null) {
        break missingId;
      }

      id = R.id.tv_msg_dot_num;
      TextView tvMsgDotNum = rootView.findViewById(id);
      if (tvMsgDotNum == null) {
        break missingId;
      }

      id = R.id.tv_msg_tip;
      TextView tvMsgTip = rootView.findViewById(id);
      if (tvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_name_logout;
      TextView tvNameLogout = rootView.findViewById(id);
      if (tvNameLogout == null) {
        break missingId;
      }

      id = R.id.tv_number_fans;
      TextView tvNumberFans = rootView.findViewById(id);
      if (tvNumberFans == null) {
        break missingId;
      }

      id = R.id.tv_number_focus;
      TextView tvNumberFocus = rootView.findViewById(id);
      if (tvNumberFocus == null) {
        break missingId;
      }

      id = R.id.tv_number_post;
      TextView tvNumberPost = rootView.findViewById(id);
      if (tvNumberPost == null) {
        break missingId;
      }

      id = R.id.tv_number_praise;
      TextView tvNumberPraise = rootView.findViewById(id);
      if (tvNumberPraise == null) {
        break missingId;
      }

      id = R.id.tv_red_bag;
      RelativeLayout tvRedBag = rootView.findViewById(id);
      if (tvRedBag == null) {
        break missingId;
      }

      id = R.id.tv_red_tip;
      TextView tvRedTip = rootView.findViewById(id);
      if (tvRedTip == null) {
        break missingId;
      }

      id = R.id.tv_score_number;
      TextView tvScoreNumber = rootView.findViewById(id);
      if (tvScoreNumber == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is passed twice, cast again here and as refreshLayout, so both fields point at
      // the same RefreshLayout.
      return new FragmentMeBinding((RefreshLayout) rootView, bannerAdvertise, btnLogin, dividerAd,
          groupLogin, groupLogout, ivArrow, ivAvatar, ivBackground, ivCert, ivRed, ivScoreArrow,
          ivScoreIcon, llGroup, llNumberFans, llNumberFocus, llNumberPost, llNumberPraise, llScore,
          recyclerFunction, refreshLayout, rlUserhome, tvMineFeedback, tvMineInviteFriends,
          tvMineMessage, tvMineSetting, tvMsgDotNum, tvMsgTip, tvNameLogout, tvNumberFans,
          tvNumberFocus, tvNumberPost, tvNumberPraise, tvRedBag, tvRedTip, tvScoreNumber,
          tvUsername);
    }
    // Reached only through break; id still holds the value set just before the failed lookup, and
    // getResourceName gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only one id, so a layout missing several views needs repeated runs to
    // find them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

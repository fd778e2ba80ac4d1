/*
 * Gives typed access to the views of the post detail layout, with a nested binding for its bottom
 * bar. bind first finds the bottom_bar view and wraps it with BottomBarBinding.bind. It then
 * searches ten more ids in order and throws NullPointerException naming the first missing id.
 * clContent is the root view cast to ConstraintLayout rather than a looked-up child, so clContent
 * and getRoot return the same object. Both inflate overloads end in bind, and the private
 * constructor leaves bind as the only way to build an instance.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;
import com.h24.detail.widget.TipView;

/**
 * Holds the views of R.layout.melrotix_activity_post_detail. bottomBar is a nested binding rather
 * than a View. Every field is non-null after bind.
 */
public final class MelrotixActivityPostDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds what BottomBarBinding.bind returned for the bottom_bar view. The view itself is not kept
   * as a field of this class.
   */
  @NonNull
  public final BottomBarBinding bottomBar;

  /**
   * Same object as rootView, not a separate child view. No id lookup backs it.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout frameAttention;

  @NonNull
  public final Group groupTop;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TipView tipView;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvNickname;

  private MelrotixActivityPostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBarBinding bottomBar, @NonNull ConstraintLayout clContent,
      @NonNull FrameLayout frameAttention, @NonNull Group groupTop, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivCert, @NonNull View line,
      @NonNull RecyclerView recycler, @NonNull TipView tipView, @NonNull TextView tvAttention,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.clContent = clContent;
    this.frameAttention = frameAttention;
    this.groupTop = groupTop;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCert = ivCert;
    this.line = line;
    this.recycler = recycler;
    this.tipView = tipView;
    this.tvAttention = tvAttention;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelrotixActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelrotixActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, so bind receives the
    // root. Attaching happens only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.melrotix_activity_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelrotixActivityPostDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id holding the id being searched. For example, if
    // group_top is missing, bottom_bar and frame_attention were found, the seven later ids are
    // never searched, and the message names group_top.
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      // Runs as soon as bottom_bar is found and before any later id is searched. Whatever
      // BottomBarBinding.bind does with that view therefore happens first.
      BottomBarBinding binding_bottomBar = BottomBarBinding.bind(bottomBar);

      // This cast throws ClassCastException if the root is not a ConstraintLayout. That would
      // happen before frame_attention is searched.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.frame_attention;
      FrameLayout frameAttention = rootView.findViewById(id);
      if (frameAttention == null) {
        break missingId;
      }

      id = R.id.group_top;
      Group groupTop = rootView.findViewById(id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      ImageView ivCert = rootView.findViewById(id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tipView;
      TipView tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The nested binding, not the raw bottom_bar
      // view, is passed to the constructor.
      return new MelrotixActivityPostDetailBinding((ConstraintLayout) rootView, binding_bottomBar,
          clContent, frameAttention, groupTop, ivAvatar, ivBack, ivCert, line, recycler, tipView,
          tvAttention, tvNickname);
    }
    // Resolves the last attempted id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

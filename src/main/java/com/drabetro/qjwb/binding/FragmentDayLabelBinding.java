/*
 * Binds fragment_day_label to a ConstraintLayout root plus ten typed references. One of them,
 * errorView, is itself a nested binding that Load24hFailedBinding.bind builds from the view with
 * id error. Inflating and binding directly both end in bind, which resolves views in field order
 * and throws on the first id it does not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class FragmentDayLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnHeart;

  @NonNull
  public final TextView btnPast;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A binding object rather than a view; its own child references come from Load24hFailedBinding,
   * not from this class.
   */
  @NonNull
  public final Load24hFailedBinding errorView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvHeartCount;

  private FragmentDayLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnHeart,
      @NonNull TextView btnPast, @NonNull ImageView btnShare,
      @NonNull ConstraintLayout contentLayout, @NonNull Load24hFailedBinding errorView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCard, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llLike, @NonNull TextView tvHeartCount) {
    this.rootView = rootView;
    this.btnHeart = btnHeart;
    this.btnPast = btnPast;
    this.btnShare = btnShare;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.ivBack = ivBack;
    this.ivCard = ivCard;
    this.llBack = llBack;
    this.llLike = llLike;
    this.tvHeartCount = tvHeartCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, and attachment to parent is done separately, so
    // a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_day_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // In this bind, id is assigned only on each failure branch, just before the break. Every
      // path into the error code still sets it, which satisfies Java's definite-assignment rule.
      ImageView btnHeart = rootView.findViewById(R.id.btn_heart);
      if (btnHeart == null) {
        id = R.id.btn_heart;
        break missingId;
      }

      TextView btnPast = rootView.findViewById(R.id.btn_past);
      if (btnPast == null) {
        id = R.id.btn_past;
        break missingId;
      }

      ImageView btnShare = rootView.findViewById(R.id.btn_share);
      if (btnShare == null) {
        id = R.id.btn_share;
        break missingId;
      }

      // contentLayout is the root itself, not a child lookup, so it can never be missing, and it
      // is the same object getRoot returns. The cast throws ClassCastException for a
      // non-ConstraintLayout root, after the three button lookups and before the rest.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      View error;
      // Only the container with id error is checked here. Its inner views are resolved by
      // Load24hFailedBinding.bind, and any exception from that call propagates before iv_back and
      // the later ids are looked up.
      error = rootView.findViewById(R.id.error);
      if (error == null) {
        id = R.id.error;
        break missingId;
      }
      Load24hFailedBinding errorView = Load24hFailedBinding.bind(error);

      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      ImageView ivCard = rootView.findViewById(R.id.iv_card);
      if (ivCard == null) {
        id = R.id.iv_card;
        break missingId;
      }

      LinearLayout llBack = rootView.findViewById(R.id.ll_back);
      if (llBack == null) {
        id = R.id.ll_back;
        break missingId;
      }

      LinearLayout llLike = rootView.findViewById(R.id.ll_like);
      if (llLike == null) {
        id = R.id.ll_like;
        break missingId;
      }

      TextView tvHeartCount = rootView.findViewById(R.id.tv_heart_count);
      if (tvHeartCount == null) {
        id = R.id.tv_heart_count;
        break missingId;
      }

      return new FragmentDayLabelBinding((ConstraintLayout) rootView, btnHeart, btnPast, btnShare,
          contentLayout, errorView, ivBack, ivCard, llBack, llLike, tvHeartCount);
    }
    // For example, if every view through ll_like resolves but tv_heart_count is absent, id holds
    // R.id.tv_heart_count and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

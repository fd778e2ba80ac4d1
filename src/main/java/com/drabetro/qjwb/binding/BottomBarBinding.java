/*
 * Binds the bottom_bar layout, a LinearLayout root with four TextViews and an ImageView. inflate
 * produces the tree and calls bind, which looks up each id in order and returns a holder with all
 * five references, or throws naming the first id that is absent.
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

public final class BottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final ImageView ivShare;

  private BottomBarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCommentHint, @NonNull TextView tvComment, @NonNull TextView tvPraise, @NonNull TextView tvCollect, @NonNull ImageView ivShare) {
    this.rootView = rootView;
    this.tvCommentHint = tvCommentHint;
    this.tvComment = tvComment;
    this.tvPraise = tvPraise;
    this.tvCollect = tvCollect;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root for bind; parent, if given, only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.bottom_bar, parent, false);
    // With attachToParent true the root is added to parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_comment_hint is checked before the others, so when several ids are missing the error
      // reports the earliest in this order; e.g. with tv_praise and iv_share both absent,
      // tv_praise is named.
      id = R.id.tv_comment_hint;
      TextView tvCommentHint = rootView.findViewById(id);
      if (tvCommentHint == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException for any other root class.
      return new BottomBarBinding((LinearLayout) rootView, tvCommentHint, tvComment, tvPraise, tvCollect, ivShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

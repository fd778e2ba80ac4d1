/*
 * Binds item_local_media_select, whose root is a RatioFrameLayout, to five child references: a
 * bottom frame, a thumbnail image, two text views and a plain View. Both inflate variants go
 * through bind, which resolves each id in order and fails fast on the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioFrameLayout;
import com.drabetro.qjwb.R;

public final class ItemLocalMediaSelectBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvLength;

  /**
   * Typed as a plain View, so any widget carrying the view_disabled id satisfies the lookup.
   */
  @NonNull
  public final View viewDisabled;

  private ItemLocalMediaSelectBinding(@NonNull RatioFrameLayout rootView,
      @NonNull FrameLayout frameBottom, @NonNull ImageView ivThumbnail, @NonNull TextView tvCheck,
      @NonNull TextView tvLength, @NonNull View viewDisabled) {
    this.rootView = rootView;
    this.frameBottom = frameBottom;
    this.ivThumbnail = ivThumbnail;
    this.tvCheck = tvCheck;
    this.tvLength = tvLength;
    this.viewDisabled = viewDisabled;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalMediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalMediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_local_media_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalMediaSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup that returns null records its id and leaves the block at once, so lookups
      // after it are skipped. For example, a layout missing both tv_check and tv_length reports
      // only tv_check.
      FrameLayout frameBottom = rootView.findViewById(R.id.frame_bottom);
      if (frameBottom == null) {
        id = R.id.frame_bottom;
        break missingId;
      }

      ImageView ivThumbnail = rootView.findViewById(R.id.iv_thumbnail);
      if (ivThumbnail == null) {
        id = R.id.iv_thumbnail;
        break missingId;
      }

      TextView tvCheck = rootView.findViewById(R.id.tv_check);
      if (tvCheck == null) {
        id = R.id.tv_check;
        break missingId;
      }

      TextView tvLength = rootView.findViewById(R.id.tv_length);
      if (tvLength == null) {
        id = R.id.tv_length;
        break missingId;
      }

      View viewDisabled = rootView.findViewById(R.id.view_disabled);
      if (viewDisabled == null) {
        id = R.id.view_disabled;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RatioFrameLayout; it runs only
      // after all five lookups succeed.
      return new ItemLocalMediaSelectBinding((RatioFrameLayout) rootView, frameBottom, ivThumbnail,
          tvCheck, tvLength, viewDisabled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the vr_layout_hint_controller layout, a RelativeLayout root with two images and two linear
 * layouts. The inflate overloads produce the root and send it to bind. bind looks up iv_buffering,
 * iv_guide, ll_vr_guide and player_buffer_progress in that order and throws a NullPointerException
 * naming the first one that is absent. The instance then exposes each child through a public final
 * field and the root through getRoot.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class VrLayoutHintControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView buffering;

  @NonNull
  public final LinearLayout bufferProgress;

  @NonNull
  public final ImageView guide;

  @NonNull
  public final LinearLayout vrGuide;

  /**
   * Takes the views in the order bind finds them, which differs from the field declaration order:
   * bufferProgress comes last here but second among the fields.
   */
  private VrLayoutHintControllerBinding(@NonNull RelativeLayout root, @NonNull ImageView buffering,
      @NonNull ImageView guide, @NonNull LinearLayout vrGuide, @NonNull LinearLayout bufferProgress) {
    this.root = root;
    this.buffering = buffering;
    this.guide = guide;
    this.vrGuide = vrGuide;
    this.bufferProgress = bufferProgress;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VrLayoutHintControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VrLayoutHintControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vr_layout_hint_controller, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; passing attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VrLayoutHintControllerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_buffering;
      ImageView buffering = rootView.findViewById(id);
      if (buffering == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.ll_vr_guide;
      LinearLayout vrGuide = rootView.findViewById(id);
      if (vrGuide == null) {
        break missingId;
      }

      id = R.id.player_buffer_progress;
      LinearLayout bufferProgress = rootView.findViewById(id);
      if (bufferProgress == null) {
        break missingId;
      }

      return new VrLayoutHintControllerBinding((RelativeLayout) rootView, buffering, guide,
          vrGuide, bufferProgress);
    }
    // id is left at the last assigned ID. For example, a missing player_buffer_progress after
    // three successful lookups is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

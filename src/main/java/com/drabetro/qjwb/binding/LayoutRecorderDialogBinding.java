/*
 * Binds the recorder dialog layout: a FrameLayout root with microphone and volume images, two
 * LinearLayout sections named for volume and too-short, and a countdown text. Each inflate call
 * produces a new view tree and a new binding. bind checks all five children in order before
 * building the object, so no field is ever null.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class LayoutRecorderDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final LinearLayout layoutTooShort;

  @NonNull
  public final LinearLayout layoutVolume;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Fields are final and set once here, so the binding keeps pointing at these same view objects
   * for its whole lifetime, even if views are later removed from the tree.
   */
  private LayoutRecorderDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMicrophone,
      @NonNull ImageView ivVolume, @NonNull LinearLayout layoutTooShort, @NonNull LinearLayout layoutVolume,
      @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.ivMicrophone = ivMicrophone;
    this.ivVolume = ivVolume;
    this.layoutTooShort = layoutTooShort;
    this.layoutVolume = layoutVolume;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecorderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecorderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root, the view that bind then
    // casts to FrameLayout.
    View root = inflater.inflate(R.layout.layout_recorder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecorderDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_microphone;
      ImageView ivMicrophone = rootView.findViewById(id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView ivVolume = rootView.findViewById(id);
      if (ivVolume == null) {
        break missingId;
      }

      // The two sections are looked up as LinearLayout. If the layout declares a different view
      // class under this ID, the assignment from findViewById's generic result fails with
      // ClassCastException rather than giving null.
      id = R.id.layout_too_short;
      LinearLayout layoutTooShort = rootView.findViewById(id);
      if (layoutTooShort == null) {
        break missingId;
      }

      id = R.id.layout_volume;
      LinearLayout layoutVolume = rootView.findViewById(id);
      if (layoutVolume == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      return new LayoutRecorderDialogBinding((FrameLayout) rootView, ivMicrophone, ivVolume,
          layoutTooShort, layoutVolume, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

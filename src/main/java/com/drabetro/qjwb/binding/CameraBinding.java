/*
 * Inflates the activity_camera layout and keeps typed references to its root LinearLayout and its
 * one required child, a MultipleCameraView. Both inflate overloads end in bind. bind finds the
 * child by ID and throws a NullPointerException naming the resource if it is absent, so any
 * binding it returns has both fields set.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.hour.multifunction.MultipleCameraView;

public final class CameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleCameraView multipleCameraView;

  private CameraBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleCameraView multipleCameraView) {
    this.rootView = rootView;
    this.multipleCameraView = multipleCameraView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lets the inflater build matching LayoutParams. Attaching is a separate
    // addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    MultipleCameraView multipleCameraView = rootView.findViewById(R.id.multiple_camera_view);
    if (multipleCameraView == null) {
      // Turns the integer ID into its full resource name so the error message is readable.
      String missingId = rootView.getResources().getResourceName(R.id.multiple_camera_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Requires the layout root to be a LinearLayout; any other root type throws ClassCastException
    // here.
    return new CameraBinding((LinearLayout) rootView, multipleCameraView);
  }
}

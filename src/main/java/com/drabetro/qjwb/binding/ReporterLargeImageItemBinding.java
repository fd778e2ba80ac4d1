/*
 * Binds the reporter_large_image_item layout, a FrameLayout holding one AutoFitImageView. inflate
 * and inflateWithParent inflate the layout and call bind, which finds the image by id and calls
 * the private constructor.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.reporter.widget.AutoFitImageView;

public final class ReporterLargeImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoFitImageView image;

  private ReporterLargeImageItemBinding(@NonNull FrameLayout rootView, @NonNull AutoFitImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReporterLargeImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ReporterLargeImageItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reporter_large_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReporterLargeImageItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The block is left only when iv_image is absent, and the NullPointerException then names it.
    // A root that is not a FrameLayout fails the cast at the return with ClassCastException.
    missingId: {
      id = R.id.iv_image;
      AutoFitImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new ReporterLargeImageItemBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

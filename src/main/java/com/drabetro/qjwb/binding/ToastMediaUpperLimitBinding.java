/*
 * Binds toast_media_upper_limit, a layout made of one TextView that serves as both the root and
 * the text field. bind checks for a null root and casts it; no child lookup occurs, so the
 * missing-view error never arises.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ToastMediaUpperLimitBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ToastMediaUpperLimitBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastMediaUpperLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastMediaUpperLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.toast_media_upper_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastMediaUpperLimitBinding bind(@NonNull View rootView) {
    // Explicit guard, because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and the root are the same TextView; a root of any other type throws a
    // ClassCastException.
    TextView text = (TextView) rootView;

    return new ToastMediaUpperLimitBinding((TextView) rootView, text);
  }
}

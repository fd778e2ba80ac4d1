/*
 * Wraps the layout_news_integral_float layout, whose whole content is a single TextView root, so
 * the binding exposes nothing but that root. inflate creates it detached, adds it to the parent
 * only when asked, then passes it to bind.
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

public final class LayoutNewsIntegralFloatBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutNewsIntegralFloatBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsIntegralFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsIntegralFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_integral_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsIntegralFloatBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path. The only checks are this null test
    // and the TextView cast below, which throws ClassCastException for any other root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNewsIntegralFloatBinding((TextView) rootView);
  }
}

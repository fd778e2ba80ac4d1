/*
 * Wraps the root of the baoliao_detail_divider_view layout, which has no child views bound by id,
 * so bind only rejects a null root and stores it.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class BaoliaoDetailDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BaoliaoDetailDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaoliaoDetailDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaoliaoDetailDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params, while attaching happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.baoliao_detail_divider_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaoliaoDetailDividerBinding bind(@NonNull View rootView) {
    // This explicit check is needed because @NonNull is not enforced at run time, and the message
    // names the rejected parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaoliaoDetailDividerBinding(rootView);
  }
}

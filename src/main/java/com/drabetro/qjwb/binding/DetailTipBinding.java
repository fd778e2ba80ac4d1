/*
 * Wraps the layout_detail_tip layout, whose root is itself the only bound view, a TextView.
 * Inflation hands the root to bind, which casts it and stores it both as root and as text.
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

public final class DetailTipBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private DetailTipBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static DetailTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTipBinding bind(@NonNull View rootView) {
    // Checked explicitly because no findViewById call runs that would fail first on a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the text view, so no ID lookup happens, and a root of another type fails
    // the cast with ClassCastException.
    TextView text = (TextView) rootView;

    return new DetailTipBinding((TextView) rootView, text);
  }
}

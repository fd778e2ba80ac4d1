/*
 * Wraps melrotix_post_detail_secondary_editor, whose whole content is a single TextView. The
 * inflate overloads inflate the layout and delegate to bind. bind only checks the root for null
 * and casts it, so there is no missing-child error path.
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

/**
 * melrotix_post_detail_secondary_editor is a single TextView, so root and text refer to the same
 * view.
 */
public final class MelrotixPostDetailSecondaryEditorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private MelrotixPostDetailSecondaryEditorBinding(@NonNull TextView rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MelrotixPostDetailSecondaryEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelrotixPostDetailSecondaryEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below; with attachToParent true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.melrotix_post_detail_secondary_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelrotixPostDetailSecondaryEditorBinding bind(@NonNull View rootView) {
    // A runtime guard, because the annotation by itself does not reject null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException here.
    TextView text = (TextView) rootView;

    return new MelrotixPostDetailSecondaryEditorBinding((TextView) rootView, text);
  }
}

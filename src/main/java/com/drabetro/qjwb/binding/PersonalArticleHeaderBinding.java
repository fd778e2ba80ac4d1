/*
 * Wraps a header layout whose binding carries only its FrameLayout root, with no child fields.
 * bind checks for null and casts, so the only failures are a null view or a root of another type.
 * inflate builds the layout and passes its root to bind.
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

public final class PersonalArticleHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PersonalArticleHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalArticleHeaderBinding bind(@NonNull View rootView) {
    // Required because the cast below would let null through and the binding would hold a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PersonalArticleHeaderBinding((FrameLayout) rootView);
  }

  @NonNull
  public static PersonalArticleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately, so bind always receives the FrameLayout root.
    View root = inflater.inflate(R.layout.personal_article_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

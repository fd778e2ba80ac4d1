/*
 * Binds the melrotix_popup_post_group_choose_item layout, whose root is a single TextView. bind
 * checks for null and casts the root itself. It returns that view as both the root and the
 * textView field, so no child lookup can fail.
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

public final class MelrotixPopupGroupChooseItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; bind passes the one cast TextView for both.
   */
  @NonNull
  public final TextView textView;

  private MelrotixPopupGroupChooseItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MelrotixPopupGroupChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelrotixPopupGroupChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the view is added here only when asked. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.melrotix_popup_post_group_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelrotixPopupGroupChooseItemBinding bind(@NonNull View rootView) {
    // An explicit guard, so a null root fails with a message naming the argument instead of
    // failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView textView = (TextView) rootView;

    return new MelrotixPopupGroupChooseItemBinding((TextView) rootView, textView);
  }
}

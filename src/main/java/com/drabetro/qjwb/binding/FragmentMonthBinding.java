/*
 * Binds a layout whose root view is itself the RecyclerView. Unlike bindings with children, bind
 * performs no id lookups. It checks for null and casts the root. Both the root field and
 * recyclerView refer to the same object.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMonthBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMonthBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentMonthBinding bind(@NonNull View rootView) {
    // Throws with the message "rootView" for a null root, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a RecyclerView. This is the only
    // check on the view's type.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentMonthBinding((RecyclerView) rootView, recyclerView);
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for LayoutParams. When attachToParent is true, a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}

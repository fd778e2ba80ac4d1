/*
 * Binds the toolbar layout's right-hand Button and title TextView under a RelativeLayout root.
 * bind looks up the button first and then the title, and builds the instance only when both exist.
 * Otherwise it throws a NullPointerException naming the missing id.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ToolbarStyle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final TextView titleView;

  private ToolbarStyle2Binding(@NonNull RelativeLayout rootView, @NonNull Button rightButton,
      @NonNull TextView titleView) {
    this.root = rootView;
    this.rightButton = rightButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarStyle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_toolbar_style_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarStyle2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // The button is checked first, so when both views are absent the error names this id rather
      // than tv_title.
      id = R.id.btn_right;
      Button rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ToolbarStyle2Binding((RelativeLayout) rootView, rightButton, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the vr_layout_controller layout, whose root is a ControllerContainer, together with its
 * bottom progress bar. The inflate overloads inflate the layout detached, attach it only when
 * asked, and pass it to bind. bind casts the root and looks up player_bottom_progress_bar,
 * throwing a NullPointerException with that resource name if it is absent.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.vr.ui.ControllerContainer;

public final class VrControllerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ControllerContainer rootView;

  /**
   * Same object as the root: bind fills it with the cast root, so this field and getRoot() return
   * one view.
   */
  @androidx.annotation.NonNull
  public final ControllerContainer controllerContainer;

  @androidx.annotation.NonNull
  public final ProgressBar bottomProgressBar;

  private VrControllerBinding(@androidx.annotation.NonNull ControllerContainer rootView,
      @androidx.annotation.NonNull ControllerContainer controllerContainer,
      @androidx.annotation.NonNull ProgressBar bottomProgressBar) {
    this.rootView = rootView;
    this.controllerContainer = controllerContainer;
    this.bottomProgressBar = bottomProgressBar;
  }

  @Override
  @androidx.annotation.NonNull
  public ControllerContainer getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static VrControllerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static VrControllerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vr_layout_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static VrControllerBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view message.
      ControllerContainer controllerContainer = (ControllerContainer) rootView;

      id = R.id.player_bottom_progress_bar;
      ProgressBar bottomProgressBar = rootView.findViewById(id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      return new VrControllerBinding((ControllerContainer) rootView, controllerContainer,
          bottomProgressBar);
    }
    // Only one lookup can fail, so this message can only name player_bottom_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the retry button and hint text of the module_player_layout_mobile_network
 * layout. Each inflate overload inflates the layout detached, adds it to the parent only when
 * asked, and then calls bind. bind finds both children by ID, casts the root to LinearLayout and
 * builds the binding. If a child is absent, bind throws a NullPointerException carrying that
 * child's resource name.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class MobileNetworkPlayerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final Button retryButton;

  @androidx.annotation.NonNull
  public final TextView hintText;

  private MobileNetworkPlayerBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull Button retryButton, @androidx.annotation.NonNull TextView hintText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.hintText = hintText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MobileNetworkPlayerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MobileNetworkPlayerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.module_player_layout_mobile_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MobileNetworkPlayerBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The retry button is looked up first, so if both views are missing the message names
    // player_click_retry.
    missingId: {
      id = R.id.player_click_retry;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.player_tv_hint;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new MobileNetworkPlayerBinding((LinearLayout) rootView, retryButton, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

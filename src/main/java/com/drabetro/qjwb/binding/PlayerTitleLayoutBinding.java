/*
 * Binds the module_player_layout_title layout, a LinearLayout root holding a back image and a
 * title text. The inflate overloads build the layout and pass its root to bind. bind finds iv_back
 * and tv_title by ID and throws a NullPointerException naming whichever is missing first. The root
 * is exposed both through getRoot and as the container field.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class PlayerTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView back;

  /**
   * Holds the same object as root, because bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  private PlayerTitleLayoutBinding(@NonNull LinearLayout root, @NonNull ImageView back,
      @NonNull LinearLayout container, @NonNull TextView title) {
    this.root = root;
    this.back = back;
    this.container = container;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_player_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, so it can never be reported missing; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PlayerTitleLayoutBinding((LinearLayout) rootView, back, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

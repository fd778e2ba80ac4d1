/*
 * Binds a lock icon and a label that are inflated straight into a caller-supplied parent. Because
 * inflate adds the layout's views to the parent and then binds the parent itself, the binding's
 * root is that parent, not a view of its own. bind finds both children by id and throws with the
 * resource name of the first one missing.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * A view binding for layout file {@code module_me_redpacket_button.xml}.
 */
public final class RedpacketButtonBinding implements ViewBinding {
  /**
   * After inflate, this is the parent passed in, not a view inflated from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvLabel;

  private RedpacketButtonBinding(
      @NonNull View rootView,
      @NonNull ImageView ivLock,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.tvLabel = tvLabel;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RedpacketButtonBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
// Either lookup can break to the throw below. The constructor runs only when both views are found.
missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      // The lookups search the whole subtree of rootView, so another view already under the parent
      // with id tv or iv_lock can be matched instead.
      id = R.id.tv;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      return new RedpacketButtonBinding(rootView, ivLock, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RedpacketButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checks the argument at runtime, because the NonNull annotation alone does not stop a null at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the inflated views to parent
    // itself, so no separate addView is needed.
    inflater.inflate(R.layout.module_me_redpacket_button, parent);
    // The parent, not the inflated content, is bound, so getRoot returns the parent.
    return bind(parent);
  }
}

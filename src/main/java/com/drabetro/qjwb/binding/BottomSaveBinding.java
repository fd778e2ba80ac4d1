/*
 * Inflates or wraps the bottom save layout and keeps final references to its cancel and save text
 * views, so callers can use them without searching the tree again. Both inflate overloads end in
 * bind, which looks up the two views under the root, casts the root to LinearLayout and builds the
 * object only when both are present.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.qjwb.R;
import androidx.viewbinding.ViewBinding;

public final class BottomSaveBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView cancelText;

  @androidx.annotation.NonNull
  public final TextView saveText;

  private BottomSaveBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView cancelText, @androidx.annotation.NonNull TextView saveText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.saveText = saveText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BottomSaveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters; the
   * view is then added by hand when attachToParent is true, and that case needs a non-null parent
   * because addView is called on it.
   */
  @androidx.annotation.NonNull
  public static BottomSaveBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BottomSaveBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // The id is set before each lookup so that after a break it still names the absent view; if
      // tv_cancel is found but tv_save is not, the message names tv_save.
      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the top view of the layout is not a LinearLayout.
      return new BottomSaveBinding((LinearLayout) rootView, cancelText, saveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the activity_account_cancellation layout to typed references for its button, check box,
 * check container and H24WebView, all held under a ConstraintLayout root. Callers either inflate
 * the layout through one of the inflate overloads, which end in bind, or pass an already inflated
 * view to bind directly. bind fills every field once, so a returned binding never holds a null
 * child.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.webview.H24WebView;

public final class ActivityAccountCancellationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnApplyCancellation;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout containerCheck;

  @NonNull
  public final H24WebView webView;

  private ActivityAccountCancellationBinding(@NonNull ConstraintLayout root,
      @NonNull Button btnApplyCancellation, @NonNull CheckBox checkbox,
      @NonNull LinearLayout containerCheck, @NonNull H24WebView webView) {
    this.root = root;
    this.btnApplyCancellation = btnApplyCancellation;
    this.checkbox = checkbox;
    this.containerCheck = containerCheck;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is used only to build matching layout
    // params, and attaching is done by hand below. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_account_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancellationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if the check box
    // is missing, the block exits with id still equal to R.id.checkbox, and container_check and
    // web_view are never searched.
    missingId: {
      id = R.id.btn_apply_cancellation;
      Button btnApplyCancellation = rootView.findViewById(id);
      if (btnApplyCancellation == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.container_check;
      LinearLayout containerCheck = rootView.findViewById(id);
      if (containerCheck == null) {
        break missingId;
      }

      id = R.id.web_view;
      H24WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityAccountCancellationBinding((ConstraintLayout) rootView,
          btnApplyCancellation, checkbox, containerCheck, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the developer screen layout, activity_developer, whose root is a BounceScrollView. Ten
 * child views are looked up once and exposed as final fields, among them a Spinner, a
 * SettingSwitchView and paired ID and copy text views for client, device and session. bind runs
 * the lookups in declaration order and throws at the first view not found. inflate expands the
 * layout and delegates to bind, so the no-parent overload returns a detached root that the caller
 * must add itself.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.BounceScrollView;
import com.drabetro.qjwb.ui.widget.SettingSwitchView;

public final class DeveloperBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot as its concrete BounceScrollView type.
   */
  @NonNull
  private final BounceScrollView rootView;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final Spinner devEnvSpinner;

  @NonNull
  public final TextView onSwitchEnvironment;

  @NonNull
  public final SettingSwitchView switchToastApi;

  @NonNull
  public final TextView tvClientCopy;

  @NonNull
  public final TextView tvClientId;

  @NonNull
  public final TextView tvDeviceCopy;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvSessionCopy;

  @NonNull
  public final TextView tvSessionId;

  /**
   * Private, so instances come only from bind, after every view has been checked as present.
   */
  private DeveloperBinding(@NonNull BounceScrollView rootView, @NonNull TextView btnReset,
      @NonNull Spinner devEnvSpinner, @NonNull TextView onSwitchEnvironment,
      @NonNull SettingSwitchView switchToastApi, @NonNull TextView tvClientCopy,
      @NonNull TextView tvClientId, @NonNull TextView tvDeviceCopy,
      @NonNull TextView tvDeviceId, @NonNull TextView tvSessionCopy,
      @NonNull TextView tvSessionId) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.devEnvSpinner = devEnvSpinner;
    this.onSwitchEnvironment = onSwitchEnvironment;
    this.switchToastApi = switchToastApi;
    this.tvClientCopy = tvClientCopy;
    this.tvClientId = tvClientId;
    this.tvDeviceCopy = tvDeviceCopy;
    this.tvDeviceId = tvDeviceId;
    this.tvSessionCopy = tvSessionCopy;
    this.tvSessionId = tvSessionId;
  }

  @NonNull
  public static DeveloperBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit. Any null lookup breaks out with id naming that
    // view, and only a complete set reaches the return.
    missingId: {
      id = R.id.btn_reset;
      TextView btnReset = rootView.findViewById(R.id.btn_reset);
      if (btnReset == null) {
        break missingId;
      }

      // devEnvSpinner and onSwitchEnvironment are camel case in the layout, unlike the other IDs
      // here, so these lookups must use those exact names.
      id = R.id.devEnvSpinner;
      Spinner devEnvSpinner = rootView.findViewById(R.id.devEnvSpinner);
      if (devEnvSpinner == null) {
        break missingId;
      }

      id = R.id.onSwitchEnvironment;
      TextView onSwitchEnvironment = rootView.findViewById(R.id.onSwitchEnvironment);
      if (onSwitchEnvironment == null) {
        break missingId;
      }

      id = R.id.switch_toast_api;
      SettingSwitchView switchToastApi = rootView.findViewById(R.id.switch_toast_api);
      if (switchToastApi == null) {
        break missingId;
      }

      id = R.id.tv_client_copy;
      TextView tvClientCopy = rootView.findViewById(R.id.tv_client_copy);
      if (tvClientCopy == null) {
        break missingId;
      }

      id = R.id.tv_client_id;
      TextView tvClientId = rootView.findViewById(R.id.tv_client_id);
      if (tvClientId == null) {
        break missingId;
      }

      id = R.id.tv_device_copy;
      TextView tvDeviceCopy = rootView.findViewById(R.id.tv_device_copy);
      if (tvDeviceCopy == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = rootView.findViewById(R.id.tv_device_id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_session_copy;
      TextView tvSessionCopy = rootView.findViewById(R.id.tv_session_copy);
      if (tvSessionCopy == null) {
        break missingId;
      }

      id = R.id.tv_session_id;
      TextView tvSessionId = rootView.findViewById(R.id.tv_session_id);
      if (tvSessionId == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a BounceScrollView. Any other root throws
      // ClassCastException before the binding exists.
      return new DeveloperBinding((BounceScrollView) rootView, btnReset, devEnvSpinner,
          onSwitchEnvironment, switchToastApi, tvClientCopy, tvClientId, tvDeviceCopy, tvDeviceId,
          tvSessionCopy, tvSessionId);
    }
    // Turns the numeric ID into its resource name, e.g. "com.drabetro.qjwb:id/tv_device_id", so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_developer, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public BounceScrollView getRoot() {
    return rootView;
  }
}

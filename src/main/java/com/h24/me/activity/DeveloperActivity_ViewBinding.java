/*
 * Wires DeveloperActivity's environment spinner, id text fields, toast-api switch and five
 * clickable views from the layout. All five clicks go to one activity method, onViewClick, which
 * receives the clicked View and must tell the views apart itself. Only btnReset is both an
 * activity field and a click source. The other four clickable views are kept only in this binding,
 * so that unbind can detach their listeners.
 */
package com.h24.me.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.SettingSwitchView;

public class DeveloperActivity_ViewBinding implements Unbinder {
  private DeveloperActivity target;

  /**
   * Each of these five fields holds a clickable view only so unbind can remove its listener. None
   * of them is handed to the activity.
   */
  private View resetView;

  private View switchEnvironmentView;

  private View sessionCopyView;

  private View clientCopyView;

  private View deviceCopyView;

  @UiThread
  public DeveloperActivity_ViewBinding(DeveloperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeveloperActivity_ViewBinding(final DeveloperActivity target, View source) {
    this.target = target;

    View view;
    target.devEnvSpinner = Utils.findRequiredViewAsType(source, R.id.devEnvSpinner, "field 'devEnvSpinner'", Spinner.class);
    target.tvSessionId = Utils.findRequiredViewAsType(source, R.id.tv_session_id, "field 'tvSessionId'", TextView.class);
    target.tvClientId = Utils.findRequiredViewAsType(source, R.id.tv_client_id, "field 'tvClientId'", TextView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    // The description string names both the field and the method, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", TextView.class);
    resetView = view;
    // Clicks are debounced, so rapid repeats on any of these views reach onViewClick once until
    // clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mSwitchToastApi = Utils.findRequiredViewAsType(source, R.id.switch_toast_api, "field 'mSwitchToastApi'", SettingSwitchView.class);
    // Bound for its click only. No activity field receives this view, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.onSwitchEnvironment, "method 'onViewClick'");
    switchEnvironmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_session_copy, "method 'onViewClick'");
    sessionCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_client_copy, "method 'onViewClick'");
    clientCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_copy, "method 'onViewClick'");
    deviceCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeveloperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devEnvSpinner = null;
    target.tvSessionId = null;
    target.tvClientId = null;
    target.tvDeviceId = null;
    target.btnReset = null;
    target.mSwitchToastApi = null;

    // Listener removal must use the stored views, because four of them have no activity field and
    // btnReset was just nulled above.
    resetView.setOnClickListener(null);
    resetView = null;
    switchEnvironmentView.setOnClickListener(null);
    switchEnvironmentView = null;
    sessionCopyView.setOnClickListener(null);
    sessionCopyView = null;
    clientCopyView.setOnClickListener(null);
    clientCopyView = null;
    deviceCopyView.setOnClickListener(null);
    deviceCopyView = null;
  }
}

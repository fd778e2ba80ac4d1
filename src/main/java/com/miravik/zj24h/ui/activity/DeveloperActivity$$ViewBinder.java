/*
 * Wires DeveloperActivity's views to its fields and its click handler when ButterKnife binds the
 * activity, and undoes that on unbind. bind creates a DeveloperActivityBinding. Its constructor
 * looks up four typed fields, casts the testOpenDaily view into its field, and gives five views
 * listeners that all forward to onViewClick. The binding keeps each clickable view so unbind can
 * detach it later. unbind may run only once per binding.
 */
package com.miravik.zj24h.ui.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class DeveloperActivity$$ViewBinder<T extends DeveloperActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new DeveloperActivity$$ViewBinder.DeveloperActivityBinding<T>(target, finder, source);
  }

  /**
   * Holds the bound activity plus each view that was given a listener. target becomes null after
   * unbind, which is how a second call is detected.
   */
  protected static class DeveloperActivityBinding<T extends DeveloperActivity> implements Unbinder {
    protected T target;

    private View switchEnvironmentView;

    private View sessionCopyView;

    private View clientCopyView;

    private View deviceCopyView;

    private View testOpenDailyView;

    protected DeveloperActivityBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each findRequired lookup throws if the id is missing from source and uses the quoted
      // description in the error, so the layout must contain all of these ids.
      target.devEnvSpinner = finder.findRequiredViewAsType(source, R.id.devEnvSpinner, "field 'devEnvSpinner'", Spinner.class);
      target.tvSessionId = finder.findRequiredViewAsType(source, R.id.tv_session_id, "field 'tvSessionId'", TextView.class);
      target.tvClientId = finder.findRequiredViewAsType(source, R.id.tv_client_id, "field 'tvClientId'", TextView.class);
      target.tvDeviceId = finder.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
      // testOpenDaily is both a field and a click target, so it is found untyped once, cast into
      // the field, and kept for unbind.
      view = finder.findRequiredView(source, R.id.testOpenDaily, "field 'testOpenDaily' and method 'onViewClick'");
      target.testOpenDaily = finder.castView(view, R.id.testOpenDaily, "field 'testOpenDaily'");
      testOpenDailyView = view;
      // Each DebouncingOnClickListener filters repeated clicks before reaching onViewClick, which
      // then runs its own ClickGuard check. All five views share that single handler, which tells
      // them apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClick(clicked);
        }
      });
      // The remaining four views only take clicks: they get no activity field, just a reference
      // kept here for unbind.
      view = finder.findRequiredView(source, R.id.onSwitchEnvironment, "method 'onViewClick'");
      switchEnvironmentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_session_copy, "method 'onViewClick'");
      sessionCopyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_client_copy, "method 'onViewClick'");
      clientCopyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClick(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_device_copy, "method 'onViewClick'");
      deviceCopyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClick(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, before any field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.devEnvSpinner = null;
      target.tvSessionId = null;
      target.tvClientId = null;
      target.tvDeviceId = null;
      target.testOpenDaily = null;

      // Listeners are removed so the views no longer reference the anonymous listeners, which
      // capture target.
      testOpenDailyView.setOnClickListener(null);
      testOpenDailyView = null;
      switchEnvironmentView.setOnClickListener(null);
      switchEnvironmentView = null;
      sessionCopyView.setOnClickListener(null);
      sessionCopyView = null;
      clientCopyView.setOnClickListener(null);
      clientCopyView = null;
      deviceCopyView.setOnClickListener(null);
      deviceCopyView = null;

      this.target = null;
    }
  }
}

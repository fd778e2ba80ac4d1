/*
 * Wires FeedbackActivity's feedback and mobile inputs, purpose label, counter and mobile error
 * label from the layout. Only the purpose label takes clicks, which are routed to onViewClicked.
 * The binding keeps that view itself so unbind can remove its listener after the activity's fields
 * are nulled.
 */
package com.h24.me.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View purposeView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.inputFeedback = Utils.findRequiredViewAsType(source, R.id.input_feedback, "field 'inputFeedback'", EditText.class);
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", EditText.class);
    // Looked up untyped, then cast to TextView, because the same view feeds both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_purpose, "field 'tvPurpose' and method 'onViewClicked'");
    target.tvPurpose = Utils.castView(view, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    purposeView = view;
    // Debounced, so quick repeated taps on the purpose label reach onViewClicked only once until
    // clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMobileError = Utils.findRequiredViewAsType(source, R.id.tv_mobile_error, "field 'tvMobileError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputFeedback = null;
    target.inputMobile = null;
    target.tvPurpose = null;
    target.tvCount = null;
    target.tvMobileError = null;

    // Detaches the listener so later taps cannot call into the unbound activity.
    purposeView.setOnClickListener(null);
    purposeView = null;
  }
}

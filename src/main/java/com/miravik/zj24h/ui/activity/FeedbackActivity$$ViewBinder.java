/*
 * Binds FeedbackActivity's feedback and contact EditText fields by id when ButterKnife binds the
 * activity, and nulls both on unbind. A missing id makes the lookup throw with the quoted field
 * description. Calling unbind twice throws, since the first call clears target at its end.
 */
package com.miravik.zj24h.ui.activity;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new FeedbackActivity$$ViewBinder.FeedbackActivityBinding<T>(target, finder, source);
  }

  protected static class FeedbackActivityBinding<T extends FeedbackActivity> implements Unbinder {
    protected T target;

    protected FeedbackActivityBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.inputFeedback = finder.findRequiredViewAsType(source, R.id.input_feedback, "field 'inputFeedback'", EditText.class);
      target.inputMobileEmail = finder.findRequiredViewAsType(source, R.id.input_mobile_email, "field 'inputMobileEmail'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Only the fields are cleared; the text watcher added in FeedbackActivity is not registered
      // here.
      target.inputFeedback = null;
      target.inputMobileEmail = null;

      this.target = null;
    }
  }
}

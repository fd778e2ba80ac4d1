/*
 * Wires a ScoreDesDialog to its inflated views: bind creates an unbinder whose constructor looks
 * up the title and message TextViews by id and stores them in the dialog's fields. The same
 * constructor routes clicks on the close button to onViewClicked through a debouncing listener.
 * unbind reverses all of this by nulling the fields and detaching the listener, and it works only
 * once per binding.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ScoreDesDialog$$ViewBinder<T extends ScoreDesDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the unbinder's constructor, and the returned object is the only handle
    // for undoing them.
    return new ScoreDesDialogUnbinder<>(target, finder, source);
  }

  protected static class ScoreDesDialogUnbinder<T extends ScoreDesDialog> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener, because the dialog has no field holding the
     * close button.
     */
    private View closeView;

    protected ScoreDesDialogUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvMessage = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
      closeView = finder.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
      closeView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws, because the first call clears target at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.tvMessage = null;

      closeView.setOnClickListener(null);
      closeView = null;

      this.target = null;
    }
  }
}

/*
 * Binds AwardDialog's view fields and click handler from a view source through ButterKnife's
 * Finder. bind builds an unbinder whose constructor looks up the close icon and the title, then
 * attaches debounced click listeners to six amount items, each routed to the same target.onClick.
 * unbind later reverses all of that. The item views are kept only so that unbind can detach their
 * listeners.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class AwardDialog$$ViewBinder<T extends AwardDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new AwardDialogUnbinder<>(target, finder, source);
  }

  protected static class AwardDialogUnbinder<T extends AwardDialog> implements Unbinder {
    /**
     * Set to null by unbind; the null check at the start of unbind relies on this.
     */
    protected T target;

    private View item5View;

    private View item10View;

    private View item15View;

    private View item20View;

    private View item50View;

    private View item100View;

    protected AwardDialogUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Required lookups: ButterKnife throws when an id is absent from the source or the view has
      // the wrong type, and the message names the field or method concerned.
      target.ivDialogAwardClose = finder.findRequiredViewAsType(source, R.id.iv_dialog_award_close, "field 'ivDialogAwardClose'", ImageView.class);
      target.tvDialogAwardTitle = finder.findRequiredViewAsType(source, R.id.tv_dialog_award_title, "field 'tvDialogAwardTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_award_item_5, "method 'onClick'");
      item5View = view;
      // ButterKnife's debouncing listener ignores further clicks until the current one has been
      // handled, so a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_award_item_10, "method 'onClick'");
      item10View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_award_item_15, "method 'onClick'");
      item15View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_award_item_20, "method 'onClick'");
      item20View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_award_item_50, "method 'onClick'");
      item50View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_award_item_100, "method 'onClick'");
      item100View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails at once instead of working on cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivDialogAwardClose = null;
      target.tvDialogAwardTitle = null;

      // Each listener is removed before its reference is dropped, so the views no longer call into
      // the dialog after unbinding.
      item5View.setOnClickListener(null);
      item5View = null;
      item10View.setOnClickListener(null);
      item10View = null;
      item15View.setOnClickListener(null);
      item15View = null;
      item20View.setOnClickListener(null);
      item20View = null;
      item50View.setOnClickListener(null);
      item50View = null;
      item100View.setOnClickListener(null);
      item100View = null;

      this.target = null;
    }
  }
}

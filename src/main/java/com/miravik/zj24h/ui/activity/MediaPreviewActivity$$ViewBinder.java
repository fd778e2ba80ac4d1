/*
 * Binds MediaPreviewActivity's views to its fields for ButterKnife. bind creates a holder whose
 * constructor looks up the four views by id, stores them in the target, and gives the send and
 * submit buttons debounced click listeners that call target.onClick. unbind reverses this by
 * clearing the fields and listeners, and a second call throws.
 */
package com.miravik.zj24h.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.photoview.HackyViewPager;

public class MediaPreviewActivity$$ViewBinder<T extends MediaPreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new MediaPreviewBinder<>(target, finder, source);
  }

  protected static class MediaPreviewBinder<T extends MediaPreviewActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewSend;

    private View viewSubmit;

    protected MediaPreviewBinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
      target.mTvSelectedNum = finder.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'mTvSelectedNum'", TextView.class);
      View view;
      // The description string names what needs this view and appears in the error raised if the
      // id is missing from the layout.
      view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
      target.btnSend = (TextView) finder.castView(view, R.id.btn_send, "field 'btnSend'");
      viewSend = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.panelDone = finder.findRequiredViewAsType(source, R.id.panel_done, "field 'panelDone'", LinearLayout.class);
      // The submit button has a click handler but no field in the target.
      view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
      viewSubmit = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end of unbind, so a null value means the bindings were already
      // removed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mViewPager = null;
      target.mTvSelectedNum = null;
      target.btnSend = null;
      target.panelDone = null;

      viewSend.setOnClickListener(null);
      viewSend = null;
      viewSubmit.setOnClickListener(null);
      viewSubmit = null;

      this.target = null;
    }
  }
}

/*
 * Attaches TopViewHolder's mTvEdit field to the tv_edit view and sends debounced clicks on that
 * same view to onViewClicked; unbind reverses both.
 */
package com.h24.news.channel.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class TopViewHolder_ViewBinding implements Unbinder {
  private TopViewHolder target;

  private View editView;

  @UiThread
  public TopViewHolder_ViewBinding(final TopViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEdit = null;

    // The listener is removed as well; otherwise the view would keep calling into the holder after
    // unbind.
    editView.setOnClickListener(null);
    editView = null;
  }
}

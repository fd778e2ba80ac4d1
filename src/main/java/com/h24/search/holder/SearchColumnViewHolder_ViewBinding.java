/*
 * Connects SearchColumnViewHolder to its layout for ButterKnife, which finds this class by the
 * holder's name when ButterKnife.bind is called. The constructor looks up the four row views by
 * id, assigns them to the holder's fields, and sends clicks on both the toggle and the row root to
 * the holder's onClick through debounced listeners. unbind undoes all of this and may run only
 * once.
 */
package com.h24.search.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class SearchColumnViewHolder_ViewBinding implements Unbinder {
  private SearchColumnViewHolder target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View viewSubscribe;

  private View viewColumnRoot;

  @UiThread
  public SearchColumnViewHolder_ViewBinding(final SearchColumnViewHolder target, View source) {
    this.target = target;

    View view;
    target.column_icon = Utils.findRequiredViewAsType(source, R.id.ic_column, "field 'column_icon'", ImageView.class);
    target.column_name = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'column_name'", TextView.class);
    target.column_description = Utils.findRequiredViewAsType(source, R.id.tv_column_desc, "field 'column_description'", TextView.class);
    // A missing view makes this throw, and the description string naming the field and method goes
    // into the error message.
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'column_subscribe_look' and method 'onClick'");
    target.column_subscribe_look = Utils.castView(view, R.id.tv_subscribe, "field 'column_subscribe_look'", TextView.class);
    viewSubscribe = view;
    // DebouncingOnClickListener drops repeat taps that come in quick succession, so a double tap
    // does not send two subscribe requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The row root is bound only for its click handler and has no field on the holder.
    view = Utils.findRequiredView(source, R.id.item_column_root, "method 'onClick'");
    viewColumnRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchColumnViewHolder target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.column_icon = null;
    target.column_name = null;
    target.column_description = null;
    target.column_subscribe_look = null;

    // Removing the listeners stops a late click from calling onClick on a holder whose fields are
    // now null.
    viewSubscribe.setOnClickListener(null);
    viewSubscribe = null;
    viewColumnRoot.setOnClickListener(null);
    viewColumnRoot = null;
  }
}

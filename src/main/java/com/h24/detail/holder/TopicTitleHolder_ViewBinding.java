package com.h24.detail.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

/**
 * Connects a TopicTitleHolder to its item views: the constructor finds the four required views
 * under source, casts them into the holder's fields and routes expand-button clicks to
 * onViewClicked. unbind undoes this and may run only once.
 */
public class TopicTitleHolder_ViewBinding implements Unbinder {
  private TopicTitleHolder target;

  /**
   * Kept so unbind can remove the click listener after the holder's field is cleared.
   */
  private View btnExpandView;

  @UiThread
  public TopicTitleHolder_ViewBinding(final TopicTitleHolder target, View source) {
    this.target = target;

    View view;
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_expand, "field 'btnExpand' and method 'onViewClicked'");
    target.btnExpand = Utils.castView(view,R.id.btn_expand, "field 'btnExpand'", ImageView.class);
    btnExpandView = view;
    // The debouncing listener drops a click that follows too closely on one just handled, so a
    // double tap toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicTitleHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFocus = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.btnExpand = null;

    btnExpandView.setOnClickListener(null);
    btnExpandView = null;
  }
}

/*
 * Connects a NewsDetailMiddleHolder to the views inside its item layout and routes taps on the
 * login button to its onViewClicked method. The constructor fills the holder's view fields and
 * installs the click listener. unbind reverses both and may run only once per binding.
 */
package com.h24.detail.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class NewsDetailMiddleHolder_ViewBinding implements Unbinder {
  private NewsDetailMiddleHolder target;

  /**
   * Kept only so that unbind can detach the click listener from the login button.
   */
  private View loginView;

  @UiThread
  public NewsDetailMiddleHolder_ViewBinding(final NewsDetailMiddleHolder target, View source) {
    this.target = target;

    View view;
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.mRvAuthor = Utils.findRequiredViewAsType(source, R.id.rv_author, "field 'mRvAuthor'", RecyclerView.class);
    target.mLlAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'mLlAuthor'", LinearLayout.class);
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
    target.adDetail = Utils.findRequiredViewAsType(source, R.id.ad_detail, "field 'adDetail'", ImageView.class);
    // Each required lookup throws when source has no view with that id; the quoted text names the
    // field or method in that error.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailMiddleHolder target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;
    target.mRvAuthor = null;
    target.mLlAuthor = null;
    target.mLlLogin = null;
    target.adDetail = null;

    loginView.setOnClickListener(null);
    loginView = null;
  }
}

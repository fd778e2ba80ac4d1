/*
 * Binds the recycler, the video container, the toolbar and the nav bar of DetailArticleActivity to
 * its fields, and clears them again on unbind. Construction searches either the decor view or a
 * given root and fails at once on a missing or wrongly typed view. unbind throws if it is called a
 * second time, because target is nulled on the first call.
 */
package com.h24.detail.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class DetailArticleActivity_ViewBinding implements Unbinder {
  private DetailArticleActivity target;

  @UiThread
  public DetailArticleActivity_ViewBinding(DetailArticleActivity target) {
    // The decor view holds the layout only after the activity has set its content view, so this
    // constructor must run after that. If it runs earlier, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailArticleActivity_ViewBinding(DetailArticleActivity target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", FrameLayout.class);
    target.llDetailToolbar = Utils.findRequiredViewAsType(source, R.id.ll_detail_toolbar, "field 'llDetailToolbar'", LinearLayout.class);
    target.rlDetailNavbar = Utils.findRequiredViewAsType(source, R.id.rl_detail_navbar, "field 'rlDetailNavbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    // Nulling the container only drops the activity's reference to it; nothing here removes or
    // releases the view itself.
    target.mVideoContainer = null;
    target.llDetailToolbar = null;
    target.rlDetailNavbar = null;
  }
}

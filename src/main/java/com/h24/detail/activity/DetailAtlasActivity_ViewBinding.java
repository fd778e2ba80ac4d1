/*
 * Fills eight view fields of DetailAtlasActivity from its layout: the pager, the title and content
 * texts, the index view, the bottom container, a tag label, the toolbar and the nav bar. unbind
 * nulls the same eight fields. The constructor chosen decides the search root: the window's decor
 * view or any view passed in. Every lookup is required, so one missing id stops binding with an
 * exception that names the field.
 */
package com.h24.detail.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.AtlasIndexView;
import com.drabetro.qjwb.ui.widget.photoview.HackyViewPager;

public class DetailAtlasActivity_ViewBinding implements Unbinder {
  private DetailAtlasActivity target;

  @UiThread
  public DetailAtlasActivity_ViewBinding(DetailAtlasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailAtlasActivity_ViewBinding(DetailAtlasActivity target, View source) {
    this.target = target;

    // Each lookup checks the id and the class. If either fails, the quoted text such as "field
    // 'mViewPager'" appears in the exception message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIndexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'mIndexView'", AtlasIndexView.class);
    target.mContainerBottom = Utils.findRequiredViewAsType(source, R.id.container_bottom, "field 'mContainerBottom'", LinearLayout.class);
    target.tvTagOriginal = Utils.findRequiredViewAsType(source, R.id.tv_tag_original, "field 'tvTagOriginal'", TextView.class);
    target.llDetailToolbar = Utils.findRequiredViewAsType(source, R.id.ll_detail_toolbar, "field 'llDetailToolbar'", LinearLayout.class);
    // This lookup does no cast, so any View class under rl_detail_navbar is accepted, unlike the
    // typed lookups above.
    target.rlDetailNavbar = Utils.findRequiredView(source, R.id.rl_detail_navbar, "field 'rlDetailNavbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAtlasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind throws instead of nulling the fields a second time.
    this.target = null;

    target.mViewPager = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mIndexView = null;
    target.mContainerBottom = null;
    target.tvTagOriginal = null;
    target.llDetailToolbar = null;
    target.rlDetailNavbar = null;
  }
}

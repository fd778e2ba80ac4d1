/*
 * Connects PersonalActivity to its layout: bind creates a PersonalUnbinder whose constructor finds
 * each view in the source, assigns it to the activity's fields and attaches debounced click
 * listeners that forward to the activity's onClick. The unbinder keeps the three clicked views so
 * that unbind can detach their listeners. Unbind then nulls the activity fields and its own
 * target, so it must run once, after bind.
 */
package com.miravik.zj24h.ui.activity;

import com.google.android.material.appbar.AppBarLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

/**
 * Generic over the activity type, so any subclass of PersonalActivity binds through the same
 * lookups.
 */
public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new PersonalUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clicked views between bind and unbind; a null target marks the
   * bindings as already cleared.
   */
  protected static class PersonalUnbinder<T extends PersonalActivity> implements Unbinder {
    protected T target;

    private View followView;

    private View shareView;

    private View backView;

    protected PersonalUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Required lookups fail with an error naming the field from the description string when the
      // layout lacks the id, so every id used here must exist in the inflated layout.
      target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
      target.mIvAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
      target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mTvArticleNum = finder.findRequiredViewAsType(source, R.id.tv_article_num, "field 'mTvArticleNum'", TextView.class);
      target.mSrlRefresh = finder.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
      // The follow button is both a field and a click source. It is looked up once as a plain
      // View, cast to the field type, and kept in followView for unbinding.
      view = finder.findRequiredView(source, R.id.btn_follow, "field 'mBtnFollow' and method 'onClick'");
      target.mBtnFollow = (TextView) finder.castView(view, R.id.btn_follow, "field 'mBtnFollow'");
      followView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mAppBar = finder.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
      view = finder.findRequiredView(source, R.id.ibtn_share, "field 'ibtnShare' and method 'onClick'");
      target.ibtnShare = (ImageButton) finder.castView(view, R.id.ibtn_share, "field 'ibtnShare'");
      shareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The back button has no field, only a listener, so backView is the binder's only reference
      // to it.
      view = finder.findRequiredView(source, R.id.ibtn_back, "method 'onClick'");
      backView = view;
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
      // A second call finds target already null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRvContent = null;
      target.mIvAvatar = null;
      target.mTvName = null;
      target.mTvArticleNum = null;
      target.mSrlRefresh = null;
      target.mBtnFollow = null;
      target.mAppBar = null;
      target.ibtnShare = null;

      // Listeners are cleared through the stored views because the back button cannot be reached
      // through any activity field.
      followView.setOnClickListener(null);
      followView = null;
      shareView.setOnClickListener(null);
      shareView = null;
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}

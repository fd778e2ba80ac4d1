/*
 * Wires AtlasDetailActivity's eight view fields. bind creates an unbinder whose constructor looks
 * up each id in the source with findRequiredViewAsType, which fails if a view is missing or of
 * another type, and stores the view on the target. unbind nulls the same eight fields and then the
 * stored target.
 */
package com.miravik.zj24h.ui.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.AtlasIndexView;
import com.miravik.zj24h.ui.widget.photoview.HackyViewPager;

public class AtlasDetailActivity$$ViewBinder<T extends com.miravik.zj24h.ui.activity.AtlasDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new AtlasDetailUnbinder<>(target, finder, source);
    }

    protected static class AtlasDetailUnbinder<T extends com.miravik.zj24h.ui.activity.AtlasDetailActivity> implements Unbinder {
        protected T target;

        protected AtlasDetailUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each type must match the field declaration in AtlasDetailActivity: the pager is a
            // HackyViewPager, the index an AtlasIndexView, the bottom container and toolbar
            // LinearLayouts, and the nav bar a RelativeLayout.
            target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
            target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
            target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
            target.mIndexView = finder.findRequiredViewAsType(source, R.id.index_view, "field 'mIndexView'", AtlasIndexView.class);
            target.mContainerBottom = finder.findRequiredViewAsType(source, R.id.container_bottom, "field 'mContainerBottom'", LinearLayout.class);
            target.tvTagOriginal = finder.findRequiredViewAsType(source, R.id.tv_tag_original, "field 'tvTagOriginal'", TextView.class);
            target.llDetailToolbar = finder.findRequiredViewAsType(source, R.id.ll_detail_toolbar, "field 'llDetailToolbar'", LinearLayout.class);
            target.rlDetailNavbar = finder.findRequiredViewAsType(source, R.id.rl_detail_navbar, "field 'rlDetailNavbar'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Because target is cleared last, a repeated unbind throws instead of running again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Every field assigned in the constructor is reset here; a view added to one list must
            // be added to the other.
            target.mViewPager = null;
            target.mTvTitle = null;
            target.mTvContent = null;
            target.mIndexView = null;
            target.mContainerBottom = null;
            target.tvTagOriginal = null;
            target.llDetailToolbar = null;
            target.rlDetailNavbar = null;

            this.target = null;
        }
    }
}

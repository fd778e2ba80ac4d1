/*
 * Wires ThemeActivity's view fields to the views in its layout, and connects its onClick handler
 * to the two nav buttons. bind returns a ThemeBinding, which looks up every view by id in its
 * constructor. That binding's unbind later nulls the same fields, removes the click listeners and
 * can run only once.
 */
package com.miravik.zj24h.ui.activity;

import com.google.android.material.appbar.AppBarLayout;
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

public class ThemeActivity$$ViewBinder<T extends ThemeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ThemeBinding<>(target, finder, source);
    }

    /**
     * Keeps the target and the two clickable views, so that unbind can remove the listeners set
     * here.
     */
    protected static class ThemeBinding<T extends ThemeActivity> implements Unbinder {
        protected T target;

        /**
         * Held apart from the target's fields because unbind nulls those fields before it detaches
         * the listeners.
         */
        private View viewIvNavShare;

        private View viewIvNavBack;

        protected ThemeBinding(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.bgImg = finder.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
            target.rvTheme = finder.findRequiredViewAsType(source, R.id.rv_theme, "field 'rvTheme'", RecyclerView.class);
            target.tvTopTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
            target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageButton.class);
            // For the two nav buttons the plain view is fetched first and then cast. This lets the
            // same object receive the click listener and be kept for unbind. The description
            // string names both the field and the method, for lookup failure messages.
            view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onClick'");
            target.ivNavBack = (ImageButton) finder.castView(view, R.id.iv_nav_back, "field 'ivNavBack'");
            viewIvNavBack = view;
            // DebouncingOnClickListener, which ButterKnife uses to drop a click that comes right
            // after another, passes the view to target.onClick. That method switches on the id to
            // either finish or share.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.ivShare = finder.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageButton.class);
            view = finder.findRequiredView(source, R.id.iv_nav_share, "field 'ivNavShare' and method 'onClick'");
            target.ivNavShare = (ImageButton) finder.castView(view, R.id.iv_nav_share, "field 'ivNavShare'");
            viewIvNavShare = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.bgView = finder.findRequiredView(source, R.id.bg_view, "field 'bgView'");
            target.appBarTheme = finder.findRequiredViewAsType(source, R.id.app_bar_theme, "field 'appBarTheme'", AppBarLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, so each binding is cleared
            // exactly once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.bgImg = null;
            target.rvTheme = null;
            target.tvTopTitle = null;
            target.ivBack = null;
            target.ivNavBack = null;
            target.ivShare = null;
            target.ivNavShare = null;
            target.bgView = null;
            target.appBarTheme = null;

            // Detaching the listeners releases their inner classes, which hold a reference to the
            // target.
            viewIvNavBack.setOnClickListener(null);
            viewIvNavBack = null;
            viewIvNavShare.setOnClickListener(null);
            viewIvNavShare = null;

            this.target = null;
        }
    }
}

/*
 * Connects a WelcomeActivity's homepage panel, two choice items, images, gradient background, root
 * and slogan to its fields, and sends clicks on the two items to onClick. bind creates a
 * WelcomeViewBinding whose constructor does the lookups straight away. Its unbind clears the eight
 * fields, detaches the two listeners and drops the target, after which a repeated unbind throws.
 */
package com.miravik.zj24h.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.miravik.zj24h.R;
import com.drabetro.qjwb.ui.widget.GradientRelativeLayout;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
    private final Unbinder unbinder;

    public WelcomeActivity_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }


    public Unbinder bind(T target, View source) {
        // bind is public and not final, so a subclass can override it; the constructor keeps
        // whatever Unbinder bind returns.
        return new WelcomeViewBinding<T>(target, source);
    }

    protected static class WelcomeViewBinding<T extends WelcomeActivity> implements Unbinder {
        protected T target;

        /**
         * The two item views are kept apart from itemDays and itemNews, so unbind can remove their
         * listeners after those fields are nulled.
         */
        private View daysView;
        private View newsView;

        protected WelcomeViewBinding(final T target, View source) {
            this.target = target;

            target.panelHomepage = Utils.findRequiredViewAsType(source, R.id.panel_homepage, "field 'panelHomepage'", LinearLayout.class);

            // The found view goes straight into daysView, and castView then checks that it is a
            // FrameLayout before it is stored in itemDays.
            daysView = Utils.findRequiredView(source, R.id.item_days, "field 'itemDays' and method 'onClick'");
            target.itemDays = Utils.castView(daysView, R.id.item_days, "field 'itemDays'", FrameLayout.class);
            daysView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // Both items share onClick, so the activity has to branch on the view it
                    // receives to know which choice was made.
                    target.onClick(view);
                }
            });

            newsView = Utils.findRequiredView(source, R.id.item_news, "field 'itemNews' and method 'onClick'");
            target.itemNews = Utils.castView(newsView, R.id.item_news, "field 'itemNews'", FrameLayout.class);
            newsView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });

            target.ivHomepage = Utils.findRequiredViewAsType(source, R.id.iv_homepage, "field 'ivHomepage'", ImageView.class);
            target.ivWord = Utils.findRequiredViewAsType(source, R.id.iv_word, "field 'ivWord'", ImageView.class);
            // GradientRelativeLayout comes from another package; if the view with this id has a
            // different type, the lookup throws here.
            target.gradientBackground = Utils.findRequiredViewAsType(source, R.id.gradient_background, "field 'gradientBackground'", GradientRelativeLayout.class);
            target.rootWelcome = Utils.findRequiredViewAsType(source, R.id.root_welcome, "field 'rootWelcome'", FrameLayout.class);
            target.tvAppSlogan = Utils.findRequiredViewAsType(source, R.id.tv_app_slogan, "field 'tvAppSlogan'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.panelHomepage = null;
            target.itemDays = null;
            target.itemNews = null;
            target.ivHomepage = null;
            target.ivWord = null;
            target.gradientBackground = null;
            target.rootWelcome = null;
            target.tvAppSlogan = null;

            // Clearing the listener drops the reference to the activity that it captured.
            daysView.setOnClickListener(null);

            daysView = null;
            newsView.setOnClickListener(null);
            newsView = null;

            this.target = null;
        }
    }

}

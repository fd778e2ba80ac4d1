package com.miravik.zj24h.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.GradientRelativeLayout;

/**
 * Binder for WelcomeActivity. It fills the view fields and routes clicks on both homepage items to
 * onClick.
 */
public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new WelcomeViewBinding<T>(target, finder, source);
    }

    protected static class WelcomeViewBinding<T extends WelcomeActivity> implements Unbinder {
        protected T target;

        private View daysView;
        private View newsView;

        protected WelcomeViewBinding(final T target, Finder finder, Object source) {
            this.target = target;

            target.panelHomepage = finder.findRequiredViewAsType(source, R.id.panel_homepage, "field 'panelHomepage'", LinearLayout.class);

            // This view is both the itemDays field and a click source, so it is found once and
            // then cast. The description names both uses in the exception thrown if the id is
            // missing.
            daysView = finder.findRequiredView(source, R.id.item_days, "field 'itemDays' and method 'onClick'");
            target.itemDays = finder.castView(daysView, R.id.item_days, "field 'itemDays'");
            // Both items share onClick, which tells them apart by view id. The debouncing
            // listener's enabled flag is static, so a click on either item is ignored until the
            // previous click's reset has run.
            daysView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });

            newsView = finder.findRequiredView(source, R.id.item_news, "field 'itemNews' and method 'onClick'");
            target.itemNews = finder.castView(newsView, R.id.item_news, "field 'itemNews'");
            newsView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });

            // Required lookups throw if an id is missing, so every bound field is non-null after
            // construction.
            target.ivHomepage = finder.findRequiredViewAsType(source, R.id.iv_homepage, "field 'ivHomepage'", ImageView.class);
            target.ivWord = finder.findRequiredViewAsType(source, R.id.iv_word, "field 'ivWord'", ImageView.class);
            target.gradientBackground = finder.findRequiredViewAsType(source, R.id.gradient_background, "field 'gradientBackground'", GradientRelativeLayout.class);
            target.rootWelcome = finder.findRequiredViewAsType(source, R.id.root_welcome, "field 'rootWelcome'", FrameLayout.class);
            target.tvAppSlogan = finder.findRequiredViewAsType(source, R.id.tv_app_slogan, "field 'tvAppSlogan'", TextView.class);
        }

        @Override
        public void unbind() {
            // A second unbind throws. The first clears every field and detaches both click
            // listeners, so the views no longer call into the activity.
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

            daysView.setOnClickListener(null);

            daysView = null;
            newsView.setOnClickListener(null);
            newsView = null;

            this.target = null;
        }
    }

}

/*
 * Binds MainActivity's layout views to its fields and routes taps on eight views to its onClick
 * method, in the Butter Knife generated-binder style. bind does no lookup itself: it builds an
 * ActivityUnbinder whose constructor finds every view in the source through the Finder, assigns
 * the activity's fields, and attaches debounced click listeners. The unbinder keeps its own
 * references to the eight clickable views so that unbind can detach their listeners. After unbind,
 * the target fields and these references are null, and a second unbind throws.
 */
package com.miravik.zj24h;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
    /**
     * All view lookups run inside the ActivityUnbinder constructor, so a missing required view
     * fails during bind, before the activity can reach a half-set field.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        return new ActivityUnbinder<>(target, finder, source);
    }

    /**
     * The private View fields below hold each clickable view apart from the target's fields,
     * because the search button has no target field at all.
     */
    protected static class ActivityUnbinder<T extends MainActivity> implements Unbinder {
        /**
         * Set to null at the end of unbind, and that null is how a repeated unbind is detected.
         */
        protected T target;

        private View mineView;

        private View iceView;

        private View searchView;

        private View focusTabView;

        private View videoTabView;

        private View findTabView;

        private View activityTabView;

        private View homeTabView;

        protected ActivityUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Required lookup: the quoted text only names the binding in the failure message
            // raised when the id is absent or the view is not a TextView.
            target.tvMsgBubble = finder.findRequiredViewAsType(source, R.id.tv_msg_bubble, "field 'tvMsgBubble'", TextView.class);
            // A single lookup feeds both the field assignment and the click listener, so the field
            // and the listener always refer to the same view object.
            view = finder.findRequiredView(source, R.id.btn_top_ice, "field 'btnTopIce' and method 'onClick'");
            // castView casts to the type the target field is declared with, inferred from the
            // assignment.
            target.btnTopIce = finder.castView(view, R.id.btn_top_ice, "field 'btnTopIce'");
            iceView = view;
            // Butter Knife's debouncing listener drops further clicks until it re-enables itself
            // on the main thread, so a rapid double tap calls onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tab_main_home, "field 'tabMainHome' and method 'onClick'");
            target.tabMainHome = finder.castView(view, R.id.tab_main_home, "field 'tabMainHome'");
            homeTabView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // The follow id fills tabMainFocus and focusTabView, so onClick must compare against
            // R.id.tab_main_follow to recognise this tab.
            view = finder.findRequiredView(source, R.id.tab_main_follow, "field 'tabMainFocus' and method 'onClick'");
            target.tabMainFocus = finder.castView(view, R.id.tab_main_follow, "field 'tabMainFocus'");
            focusTabView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tab_main_find, "field 'tabMainFind' and method 'onClick'");
            target.tabMainFind = finder.castView(view, R.id.tab_main_find, "field 'tabMainFind'");
            findTabView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tab_main_video, "field 'tabMainVideo' and method 'onClick'");
            target.tabMainVideo = finder.castView(view, R.id.tab_main_video, "field 'tabMainVideo'");
            videoTabView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tab_main_activity, "field 'tabMainActivity' and method 'onClick'");
            target.tabMainActivity = finder.castView(view, R.id.tab_main_activity, "field 'tabMainActivity'");
            activityTabView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // Icon and label views get fields but no listeners; taps on a tab reach onClick only
            // through the tab views bound above.
            target.ivTabHome = finder.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivTabHome'", ImageView.class);
            target.tvTabHome = finder.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
            target.ivTabFocus = finder.findRequiredViewAsType(source, R.id.iv_tab_focus, "field 'ivTabFocus'", ImageView.class);
            target.tvTabFocus = finder.findRequiredViewAsType(source, R.id.tv_tab_focus, "field 'tvTabFocus'", TextView.class);
            target.tvTabActivity = finder.findRequiredViewAsType(source, R.id.tv_tab_activity, "field 'tvTabActivity'", TextView.class);
            target.ivTabVideo = finder.findRequiredViewAsType(source, R.id.iv_tab_video, "field 'ivTabVideo'", ImageView.class);
            target.tvTabVideo = finder.findRequiredViewAsType(source, R.id.tv_tab_video, "field 'tvTabVideo'", TextView.class);
            target.ivTabFind = finder.findRequiredViewAsType(source, R.id.iv_tab_find, "field 'ivTabFind'", ImageView.class);
            target.tvTabFind = finder.findRequiredViewAsType(source, R.id.tv_tab_find, "field 'tvTabFind'", TextView.class);
            target.ivTabActivity = finder.findRequiredViewAsType(source, R.id.iv_tab_activity, "field 'ivTabActivity'", ImageView.class);
            view = finder.findRequiredView(source, R.id.btn_top_mine, "field 'btnTopMine' and method 'onClick'");
            target.btnTopMine = finder.castView(view, R.id.btn_top_mine, "field 'btnTopMine'");
            mineView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // This view is bound only for its listener, so searchView is the sole reference unbind
            // has for detaching it.
            view = finder.findRequiredView(source, R.id.btn_news_search, "method 'onClick'");
            searchView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override public void unbind() {
            T target = this.target;
            // Calling unbind a second time, or after target was cleared, throws instead of
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the fields drops the activity's references into the view hierarchy, so these
            // fields are unusable after unbinding.
            target.tvMsgBubble = null;
            target.btnTopIce = null;
            target.tabMainHome = null;
            target.tabMainFocus = null;
            target.tabMainFind = null;
            target.tabMainVideo = null;
            target.tabMainActivity = null;
            target.ivTabHome = null;
            target.tvTabHome = null;
            target.ivTabFocus = null;
            target.tvTabFocus = null;
            target.tvTabActivity = null;
            target.ivTabVideo = null;
            target.tvTabVideo = null;
            target.ivTabFind = null;
            target.tvTabFind = null;
            target.ivTabActivity = null;
            target.btnTopMine = null;

            // Each listener is removed through the saved reference, so a tap after unbind no
            // longer calls target.onClick. Nulling the reference releases the view.
            mineView.setOnClickListener(null);
            mineView = null;
            iceView.setOnClickListener(null);
            iceView = null;
            searchView.setOnClickListener(null);
            searchView = null;
            focusTabView.setOnClickListener(null);
            focusTabView = null;
            videoTabView.setOnClickListener(null);
            videoTabView = null;
            findTabView.setOnClickListener(null);
            findTabView = null;
            activityTabView.setOnClickListener(null);
            activityTabView = null;
            homeTabView.setOnClickListener(null);
            homeTabView = null;

            // Clearing target last makes the null check above fail on any later unbind.
            this.target = null;
        }
    }
}

/*
 * Connects a FocusHeaderView's annotated fields and click handling to views found under a source
 * root, using ButterKnife's Finder. bind returns a Binding, whose constructor finds each required
 * view, casts it and stores it on the target. It also attaches debouncing click listeners, and
 * every one of them forwards to target.onViewClicked. The Binding keeps the three clickable views
 * so that unbind can detach their listeners and then null the target's fields. unbind may run only
 * once.
 */
package com.miravik.zj24h.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class FocusHeaderView$$ViewBinder<T extends FocusHeaderView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Every lookup runs inside the Binding constructor, so a missing required id fails here at
        // bind time rather than on first use.
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends FocusHeaderView> implements Unbinder {
        /**
         * These three fields hold the clickable views only so that unbind can remove their
         * listeners. ll_locate_city has no field on the target, so this is its only reference.
         */
        private View viewLocateCity;

        private View viewIntoLocalList;

        private View viewCityNoData;

        /**
         * This is set to null in unbind, and a null value marks the Binding as already unbound.
         */
        protected T target;

        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredViewAsType throws if the id is absent or the view has another type. The
            // quoted description appears in that error.
            target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_label, "field 'tvCity'", TextView.class);
            // The view is found once as a plain View. It is then cast for the target field and
            // kept untyped here for the listener.
            view = finder.findRequiredView(source, R.id.tv_city_no_data, "field 'tvCityNoData' and method 'onViewClicked'");
            target.tvCityNoData = finder.castView(view, R.id.tv_city_no_data, "field 'tvCityNoData'");
            viewCityNoData = view;
            // ButterKnife's debouncing listener drops a click that arrives before the handling of
            // an earlier click has re-enabled clicks.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // All three listeners call the same method, and onViewClicked tells them apart
                    // by view id.
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_into_local_list, "field 'intoLocalList' and method 'onViewClicked'");
            target.intoLocalList = finder.castView(view, R.id.ll_into_local_list, "field 'intoLocalList'");
            viewIntoLocalList = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.headerFocusCityDataRoot = finder.findRequiredViewAsType(source, R.id.item_content_root, "field 'headerFocusCityDataRoot'", RelativeLayout.class);
            target.mIvPic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
            target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
            target.mTvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
            target.tvTag2 = finder.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
            target.mTvOther1 = finder.findRequiredViewAsType(source, R.id.tv_draft_other1, "field 'mTvOther1'", TextView.class);
            target.mTvOther2 = finder.findRequiredViewAsType(source, R.id.tv_draft_other2, "field 'mTvOther2'", TextView.class);
            target.mTvTypeLive = finder.findRequiredViewAsType(source, R.id.tv_type_live, "field 'mTvTypeLive'", TextView.class);
            target.mTvTypeAtlas = finder.findRequiredViewAsType(source, R.id.tv_type_atlas, "field 'mTvTypeAtlas'", TextView.class);
            target.mTvTypeVideo = finder.findRequiredViewAsType(source, R.id.tv_type_video, "field 'mTvTypeVideo'", TextView.class);
            target.framePic = finder.findRequiredViewAsType(source, R.id.frame_pic, "field 'framePic'", FrameLayout.class);
            // vMask is declared as a plain View, so no cast or type check is needed.
            target.vMask = finder.findRequiredView(source, R.id.v_mask, "field 'vMask'");
            // This view only gets a click listener and is not stored on the target.
            view = finder.findRequiredView(source, R.id.ll_locate_city, "method 'onViewClicked'");
            viewLocateCity = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same Binding throws here before touching anything.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvCity = null;
            target.tvCityNoData = null;
            target.intoLocalList = null;
            target.headerFocusCityDataRoot = null;
            target.mIvPic = null;
            target.mTvTitle = null;
            target.mTvTag = null;
            target.tvTag2 = null;
            target.mTvOther1 = null;
            target.mTvOther2 = null;
            target.mTvTypeLive = null;
            target.mTvTypeAtlas = null;
            target.mTvTypeVideo = null;
            target.framePic = null;
            target.vMask = null;

            // Removing the listeners stops the views from keeping the target reachable through the
            // anonymous listeners, which capture it.
            viewCityNoData.setOnClickListener(null);
            viewCityNoData = null;
            viewIntoLocalList.setOnClickListener(null);
            viewIntoLocalList = null;
            viewLocateCity.setOnClickListener(null);
            viewLocateCity = null;

            // Clearing target makes any later unbind fail the check at the top.
            this.target = null;
        }
    }
}

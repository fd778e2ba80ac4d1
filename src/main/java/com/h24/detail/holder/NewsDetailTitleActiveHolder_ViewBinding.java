/*
 * Binds the views of a NewsDetailTitleActiveHolder from a source view. The constructor looks up
 * each required view by id, casts it and stores it in the holder's fields. It also gives the
 * date-detail text view a debounced click listener that calls the holder's no-argument
 * onViewClicked. unbind reverses this exactly once: it clears the holder's fields and detaches the
 * listener, and a second call throws.
 */
package com.h24.detail.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

/**
 * @describe 活动详情页标题holder
 */
public class NewsDetailTitleActiveHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null and uses that null as its already-cleared
     * marker.
     */
    private NewsDetailTitleActiveHolder target;

    /**
     * Kept apart from the holder field so unbind can still reach the view and remove its listener.
     */
    private View viewActiveDateDetail;

    @UiThread
    public NewsDetailTitleActiveHolder_ViewBinding(final NewsDetailTitleActiveHolder target, View source) {
        this.target = target;

        View view;
        target.ivActiveFocusBlur = Utils.findRequiredViewAsType(source, R.id.iv_active_focus_blur, "field 'ivActiveFocusBlur'", ImageView.class);
        target.ivActiveFocus = Utils.findRequiredViewAsType(source, R.id.iv_active_focus, "field 'ivActiveFocus'", ImageView.class);
        target.flActiveFocus = Utils.findRequiredViewAsType(source, R.id.fl_active_focus, "field 'flActiveFocus'", FrameLayout.class);
        target.tvActiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_active_title, "field 'tvActiveTitle'", TextView.class);
        target.tvActivePrice = Utils.findRequiredViewAsType(source, R.id.tv_active_price, "field 'tvActivePrice'", TextView.class);
        target.tvActiveDate = Utils.findRequiredViewAsType(source, R.id.tv_active_date, "field 'tvActiveDate'", TextView.class);
        // findRequiredView throws if the id is absent; the description names both the field and
        // the click method, so that error says what needed the view.
        view = Utils.findRequiredView(source, R.id.tv_active_date_detail, "field 'tvActiveDateDetail' and method 'onViewClicked'");
        target.tvActiveDateDetail = Utils.castView(view, R.id.tv_active_date_detail, "field 'tvActiveDateDetail'", TextView.class);
        viewActiveDateDetail = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked is
        // not run twice for one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvActiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_active_address, "field 'tvActiveAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailTitleActiveHolder target = this.target;
        // Guards against a second unbind, which would otherwise null fields on a holder it no
        // longer owns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivActiveFocusBlur = null;
        target.ivActiveFocus = null;
        target.flActiveFocus = null;
        target.tvActiveTitle = null;
        target.tvActivePrice = null;
        target.tvActiveDate = null;
        target.tvActiveDateDetail = null;
        target.tvActiveAddress = null;

        // Removing the listener drops the anonymous listener's reference to the holder held by
        // this view.
        viewActiveDateDetail.setOnClickListener(null);
        viewActiveDateDetail = null;
    }
}

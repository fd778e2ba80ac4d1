/*
 * Connects TabNewsFragment to its layout. The constructor looks up the tab layout, pager, red
 * packet and report button by id, assigns them to the fragment's fields, and sends clicks on the
 * report and channel management buttons to the fragment's onClick. unbind undoes all of this; the
 * two button views are kept in fields so their listeners can be removed then.
 */
package com.h24.news.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.NoAnimViewPager;
import com.drabetro.qjwb.ui.widget.RedPacket;

public class TabNewsFragment_ViewBinding implements Unbinder{
    /**
     * Non-null from construction until unbind; a null value marks the binding as already cleared.
     */
    private TabNewsFragment mTarget;

    private View mReportButtonView;
    private View mChannelManagementView;

    @UiThread
    public TabNewsFragment_ViewBinding(TabNewsFragment target, View source) {
        mTarget = target;

        // These lookups throw if the id is missing from the layout or has another view type, and
        // the message names the field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoAnimViewPager.class);
        target.redPacket = Utils.findRequiredViewAsType(source, R.id.red_packet, "field 'redPacket'", RedPacket.class);
        View view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onClick'");
        target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", ImageView.class);
        mReportButtonView = view;
        // The debouncing listener drops taps that arrive before the first one has been handled, so
        // a double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // This button has no field on the fragment; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.btn_channel_management, "method 'onClick'");
        mChannelManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TabNewsFragment target = mTarget;
        if (target == null) {
            // A second unbind fails here instead of touching views that were already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        mTarget = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.redPacket = null;
        target.btnReport = null;

        // Removing the listeners means the views no longer hold a reference back to the fragment.
        mReportButtonView.setOnClickListener(null);
        mReportButtonView = null;
        mChannelManagementView.setOnClickListener(null);
        mChannelManagementView = null;
    }
}

/*
 * Binds CommunityPopupwindow's four filter frames and four tab labels by id under a given root
 * view. Each frame gets a debouncing click listener that forwards to the popup's shared onClick,
 * and the frame is kept here so unbind can detach that listener later. unbind clears all eight
 * fields on the popup and removes the four listeners. A second call throws. The only constructor
 * takes the root explicitly, which the popup supplies when it calls ButterKnife.bind with its
 * content view.
 */
package com.h24.melrotix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class CommunityPopupwindow_ViewBinding implements Unbinder {
    private CommunityPopupwindow target;
    /**
     * These hold the clickable frames only for unbind; the text views need no such reference
     * because they have no listeners.
     */
    private View allView;
    private View followView;
    private View collectView;
    private View postView;

    @UiThread
    public CommunityPopupwindow_ViewBinding(final CommunityPopupwindow target, View view) {
        this.target = target;
        View fl_all = Utils.findRequiredView(view, R.id.fl_all, "field 'mFlAll' and method 'onClick'");
        // castView checks that the found view really is a FrameLayout before it is stored on the
        // popup.
        target.mFlAll = Utils.castView(fl_all, R.id.fl_all, "field 'mFlAll'", FrameLayout.class);
        allView = fl_all;
        // All four frames forward to the same onClick, which tells them apart by view id.
        fl_all.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View fl_follow = Utils.findRequiredView(view, R.id.fl_follow, "field 'mFlFollow' and method 'onClick'");
        target.mFlFollow = Utils.castView(fl_follow, R.id.fl_follow, "field 'mFlFollow'", FrameLayout.class);
        followView = fl_follow;
        fl_follow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View fl_collect = Utils.findRequiredView(view, R.id.fl_collect, "field 'mFlCollect' and method 'onClick'");
        target.mFlCollect = Utils.castView(fl_collect, R.id.fl_collect, "field 'mFlCollect'", FrameLayout.class);
        collectView = fl_collect;
        fl_collect.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View fl_post = Utils.findRequiredView(view, R.id.fl_post, "field 'mFlPost' and method 'onClick'");
        target.mFlPost = Utils.castView(fl_post, R.id.fl_post, "field 'mFlPost'", FrameLayout.class);
        postView = fl_post;
        fl_post.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The labels are bound with their types checked, but they get no click handling.
        target.mTvCommunityAll = Utils.findRequiredViewAsType(view, R.id.tv_community_all, "field 'mTvCommunityAll'", TextView.class);
        target.mTvCommunityFollow = Utils.findRequiredViewAsType(view, R.id.tv_community_follow, "field 'mTvCommunityFollow'", TextView.class);
        target.mTvCommunityCollect = Utils.findRequiredViewAsType(view, R.id.tv_community_collect, "field 'mTvCommunityCollect'", TextView.class);
        target.mTvCommunityPost = Utils.findRequiredViewAsType(view, R.id.tv_community_post, "field 'mTvCommunityPost'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityPopupwindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any repeated unbind call fail at the guard above.
        this.target = null;

        target.mFlAll = null;
        target.mFlFollow = null;
        target.mFlCollect = null;
        target.mFlPost = null;
        target.mTvCommunityAll = null;
        target.mTvCommunityFollow = null;
        target.mTvCommunityCollect = null;
        target.mTvCommunityPost = null;

        // Detaching each listener drops the views' hold on the anonymous classes that reference
        // the popup.
        allView.setOnClickListener(null);
        allView = null;
        followView.setOnClickListener(null);
        followView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        postView.setOnClickListener(null);
        postView = null;
    }
}

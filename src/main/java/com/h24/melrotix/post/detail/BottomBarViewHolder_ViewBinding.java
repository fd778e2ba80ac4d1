/*
 * Connects BottomBarViewHolder's view fields and click handler to a root view. The constructor
 * looks up each required id, assigns the holder's fields, and routes clicks on the comment count,
 * watch label, share icon and comment hint to onViewClicked through debouncing listeners. It keeps
 * those four views so unbind can detach their listeners and clear the holder's fields. unbind may
 * be called only once per binding.
 */
package com.h24.melrotix.post.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class BottomBarViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there rejects a second call.
     */
    private BottomBarViewHolder target;

    /**
     * These four references exist only so unbind can remove the listener set on each view.
     */
    private View commentView;
    private View watchView;
    private View shareView;
    private View commentHintView;

    @UiThread
    public BottomBarViewHolder_ViewBinding(final BottomBarViewHolder target, View source) {
        this.target = target;

        // Reused for each lookup; findRequiredView throws if an id is missing, with a message
        // naming the field or method that needed it.
        View view;
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
        target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        commentView = view;
        // The debouncing listener drops a click that arrives before the next frame after a handled
        // one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_watch, "field 'mTvWatch' and method 'onViewClicked'");
        target.mTvWatch = Utils.castView(view, R.id.tv_watch, "field 'mTvWatch'", TextView.class);
        watchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_iv_share, "field 'mNavIvShare' and method 'onViewClicked'");
        target.mNavIvShare = Utils.castView(view, R.id.nav_iv_share, "field 'mNavIvShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The hint view has no field in the holder, so only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.tv_comment_hint, "method 'onViewClicked'");
        commentHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomBarViewHolder target = this.target;
        // A second call fails fast instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Only the holder's view fields are nulled; its post and dialog fields keep their values.
        target.mRecycler = null;
        target.mTvComment = null;
        target.mTvWatch = null;
        target.mNavIvShare = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the holder.
        commentView.setOnClickListener(null);
        commentView = null;
        watchView.setOnClickListener(null);
        watchView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        commentHintView.setOnClickListener(null);
        commentHintView = null;
    }
}

/*
 * Attaches CommunityListViewHolder's three view fields and its see-more click handler to a source
 * view, and detaches them in unbind. The button is kept in btnSeeMoreView only so that unbind can
 * remove its listener.
 */
package com.h24.news.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class CommunityListViewHolder_ViewBinding implements Unbinder {
    private CommunityListViewHolder target;

    private View btnSeeMoreView;

    @UiThread
    public CommunityListViewHolder_ViewBinding(final CommunityListViewHolder target, View source) {
        this.target = target;

        View view;
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
        // findRequiredView throws if btn_see_more is missing, and names onViewClicked in the
        // message.
        view = Utils.findRequiredView(source, R.id.btn_see_more, "method 'onViewClicked'");
        btnSeeMoreView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, then forwards p0 to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CommunityListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrameLayout = null;
        target.recycler = null;
        target.mIvTag = null;

        // Removing the listener releases the anonymous listener, which captured target, so the
        // button no longer holds the holder.
        btnSeeMoreView.setOnClickListener(null);
        btnSeeMoreView = null;
    }
}

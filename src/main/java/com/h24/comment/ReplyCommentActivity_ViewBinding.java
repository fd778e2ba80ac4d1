/*
 * Binds ReplyCommentActivity's recycler and comment bar fields by view id and sends comment bar
 * clicks to onViewClicked without the clicked view. Lookups fail at construction when a required
 * view is missing or has another type, and unbind() clears both fields and the listener, once
 * only.
 */
package com.h24.comment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ReplyCommentActivity_ViewBinding implements Unbinder {
    private ReplyCommentActivity target;

    private View commentBarView;

    /**
     * Uses the window's decor view as the root, so the activity's content must already be set
     * before this is built.
     */
    @UiThread
    public ReplyCommentActivity_ViewBinding(ReplyCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplyCommentActivity_ViewBinding(final ReplyCommentActivity target, View source) {
        this.target = target;

        View view;
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.comment_bar, "field 'mCommentBar' and method 'onViewClicked'");
        target.mCommentBar = Utils.castView(view, R.id.comment_bar, "field 'mCommentBar'", LinearLayout.class);
        commentBarView = view;
        // Debounced so rapid repeat taps on the bar are dropped until the listener resets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyCommentActivity target = this.target;
        // A second unbind throws because the target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mCommentBar = null;

        commentBarView.setOnClickListener(null);
        commentBarView = null;
    }
}

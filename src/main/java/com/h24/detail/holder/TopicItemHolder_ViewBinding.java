/*
 * Links a TopicItemHolder to its views: finds the title, nested list and "see more" views in the
 * source view, stores them in the holder's fields, and routes debounced clicks on "see more" to
 * onExpand. unbind clears those fields and the click listener and may run only once.
 */
package com.h24.detail.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class TopicItemHolder_ViewBinding implements Unbinder {
    private TopicItemHolder target;

    /**
     * Kept so unbind can remove the listener set here.
     */
    private View viewSeeMore;

    @UiThread
    public TopicItemHolder_ViewBinding(final TopicItemHolder target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvTopicGroup = Utils.findRequiredViewAsType(source, R.id.rv_topic_group, "field 'rvTopicGroup'", RecyclerView.class);
        // The one lookup serves both the field and the click handler, so the view is fetched once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.ll_see_more, "field 'llSeeMore' and method 'onExpand'");
        target.llSeeMore = Utils.castView(view, R.id.ll_see_more, "field 'llSeeMore'", LinearLayout.class);
        viewSeeMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpand();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicItemHolder target = this.target;
        // A second unbind throws, since target is set to null on the first.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.rvTopicGroup = null;
        target.llSeeMore = null;

        viewSeeMore.setOnClickListener(null);
        viewSeeMore = null;
    }
}

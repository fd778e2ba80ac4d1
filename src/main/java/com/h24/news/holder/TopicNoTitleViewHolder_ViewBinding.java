/*
 * Sets TopicNoTitleViewHolder's five view fields from a source view by id and clears them in
 * unbind. There are no click listeners, so unbind only drops the target and nulls the fields.
 */
package com.h24.news.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class TopicNoTitleViewHolder_ViewBinding implements Unbinder {
    private TopicNoTitleViewHolder target;

    @UiThread
    public TopicNoTitleViewHolder_ViewBinding(TopicNoTitleViewHolder target, View source) {
        this.target = target;
        // A missing id or a wrong view class throws IllegalStateException, with the quoted field
        // name in the message.
        target.ivTopic = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'ivTopic'", ImageView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TopicNoTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a repeated unbind fails at the check above instead of nulling
        // the fields twice.
        this.target = null;

        target.ivTopic = null;
        target.tvTag = null;
        target.tvColumn = null;
        target.tvRead = null;
        target.tvTime = null;
    }
}

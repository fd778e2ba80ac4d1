/*
 * Fills the six view fields of a TopicViewHolder from a source view, and clears them again later.
 * ButterKnife.bind creates this binding, and unbind releases the references.
 */
package com.h24.news.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class TopicViewHolder_ViewBinding implements Unbinder {
    private TopicViewHolder target;

    @UiThread
    public TopicViewHolder_ViewBinding(TopicViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view has a different type,
        // naming the field in the message. The layout must therefore contain all six ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTopic = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'ivTopic'", ImageView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields are. A second call finds null and throws, so each
        // binding can be unbound only once.
        TopicViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.ivTopic = null;
        target.tvTag = null;
        target.tvColumn = null;
        target.tvRead = null;
        target.tvTime = null;
    }
}

/*
 * Links NoticeViewHolder's three TextView fields to the title, content and publish-time views
 * found under the source view, and clears them on unbind.
 */
package com.h24.me.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class NoticeViewHolder_ViewBinding implements Unbinder {
    private NoticeViewHolder target;

    @UiThread
    public NoticeViewHolder_ViewBinding(NoticeViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a layout that lacks one of these ids, or holds a
        // non-TextView under it, fails here rather than later.
        target.msgTitle = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'msgTitle'", TextView.class);
        target.msgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msgContent'", TextView.class);
        target.msgPublishTime = Utils.findRequiredViewAsType(source, R.id.msg_publishTime, "field 'msgPublishTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeViewHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msgTitle = null;
        target.msgContent = null;
        target.msgPublishTime = null;
    }
}

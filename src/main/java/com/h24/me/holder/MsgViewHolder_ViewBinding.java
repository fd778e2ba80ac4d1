/*
 * Attaches MsgViewHolder's two TextView fields to the views with ids msg_title and msg_publishTime
 * under the given root, and detaches them again on unbind.
 */
package com.h24.me.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class MsgViewHolder_ViewBinding implements Unbinder {
    private MsgViewHolder target;

    @UiThread
    public MsgViewHolder_ViewBinding(MsgViewHolder target, View source) {
        this.target = target;

        target.msgTitle = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'msgTitle'", TextView.class);
        target.msgPublishTime = Utils.findRequiredViewAsType(source, R.id.msg_publishTime, "field 'msgPublishTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgViewHolder target = this.target;
        // A second unbind call throws instead of silently doing nothing, because target is set to
        // null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msgTitle = null;
        target.msgPublishTime = null;
    }
}

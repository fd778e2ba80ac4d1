/*
 * Connects WishListViewHolder's mMsgTitle and mMsgPublishTime fields to the msg_title and
 * msg_publishTime views under the source, and releases them on unbind.
 */
package com.h24.me.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class WishListViewHolder_ViewBinding implements Unbinder {
    private WishListViewHolder target;

    @UiThread
    public WishListViewHolder_ViewBinding(WishListViewHolder target, View source) {
        this.target = target;

        // The description strings name the fields, so a failed lookup reports which one was
        // missing.
        target.mMsgTitle = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'mMsgTitle'", TextView.class);
        target.mMsgPublishTime = Utils.findRequiredViewAsType(source, R.id.msg_publishTime, "field 'mMsgPublishTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WishListViewHolder target = this.target;
        // Calling unbind again after the first call throws, since target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMsgTitle = null;
        target.mMsgPublishTime = null;
    }
}

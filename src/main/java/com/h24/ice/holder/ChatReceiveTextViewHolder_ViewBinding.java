/*
 * Connects ChatReceiveTextViewHolder to its layout: three text views become holder fields, and the
 * receive icon is looked up only to attach a click listener that forwards to the holder's onClick,
 * since the holder keeps no field for it. unbind clears the fields and that listener and throws if
 * it runs a second time.
 */
package com.h24.ice.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ChatReceiveTextViewHolder_ViewBinding implements Unbinder {
    private ChatReceiveTextViewHolder target;

    private View ivItemChatReceiveView;

    @UiThread
    public ChatReceiveTextViewHolder_ViewBinding(final ChatReceiveTextViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvItemChatTime = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_time, "field 'tvItemChatTime'", TextView.class);
        target.tvItemChatName = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_name, "field 'tvItemChatName'", TextView.class);
        target.tvItemChatContent = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_content, "field 'tvItemChatContent'", TextView.class);
        // Looked up only for its click; the description names the method so that a missing id
        // reports which binding failed.
        view = Utils.findRequiredView(source, R.id.iv_item_chat_receive, "method 'onClick'");
        ivItemChatReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatReceiveTextViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemChatTime = null;
        target.tvItemChatName = null;
        target.tvItemChatContent = null;

        ivItemChatReceiveView.setOnClickListener(null);
        ivItemChatReceiveView = null;
    }
}

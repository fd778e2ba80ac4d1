/*
 * Wires the received-picture chat row into ChatReceivePictureViewHolder for ButterKnife and sends
 * taps on the receive icon and on the picture to the holder's single onClick, which must tell them
 * apart by view id. The constructor looks up each view in source and throws if an id is missing or
 * has the wrong type. unbind reverses every step and may run only once.
 */
package com.h24.ice.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ChatReceivePictureViewHolder_ViewBinding implements Unbinder {
    private ChatReceivePictureViewHolder target;

    /**
     * Kept here as well as in the holder so unbind can still detach the listener after it has
     * nulled the holder's fields.
     */
    private View ivItemChatReceiveView;

    private View ivItemChatPictureView;

    @UiThread
    public ChatReceivePictureViewHolder_ViewBinding(final ChatReceivePictureViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvItemChatTime = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_time, "field 'tvItemChatTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_item_chat_receive, "field 'ivItemChatReceive' and method 'onClick'");
        target.ivItemChatReceive = Utils.castView(view, R.id.iv_item_chat_receive, "field 'ivItemChatReceive'", ImageView.class);
        ivItemChatReceiveView = view;
        // The debouncing listener drops clicks that follow in quick succession, so one tap runs
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvItemChatName = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_name, "field 'tvItemChatName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_item_chat_picture, "field 'ivItemChatPicture' and method 'onClick'");
        target.ivItemChatPicture = Utils.castView(view, R.id.iv_item_chat_picture, "field 'ivItemChatPicture'", ImageView.class);
        ivItemChatPictureView = view;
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
        ChatReceivePictureViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemChatTime = null;
        target.ivItemChatReceive = null;
        target.tvItemChatName = null;
        target.ivItemChatPicture = null;

        // Listeners are removed so the views no longer reference the holder through the anonymous
        // classes.
        ivItemChatReceiveView.setOnClickListener(null);
        ivItemChatReceiveView = null;
        ivItemChatPictureView.setOnClickListener(null);
        ivItemChatPictureView = null;
    }
}

/*
 * Binds the received-speech row for ChatReceiveSpeechViewHolder: six views are looked up by id and
 * written into the holder's fields, and taps on the receive icon and on the duration text both go
 * to the holder's onClick, which switches on the view id. The two tappable views are also kept
 * here so unbind can remove their listeners after clearing the holder's fields, and unbind throws
 * if it is called twice.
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

public class ChatReceiveSpeechViewHolder_ViewBinding implements Unbinder {
    private ChatReceiveSpeechViewHolder target;

    private View ivItemChatReceiveView;

    /**
     * The duration text starts playback in the holder's onClick, so its listener is tracked here
     * for removal on unbind.
     */
    private View tvSpeechDurationView;

    @UiThread
    public ChatReceiveSpeechViewHolder_ViewBinding(final ChatReceiveSpeechViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvItemChatTime = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_time, "field 'tvItemChatTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_item_chat_receive, "field 'ivItemChatReceive' and method 'onClick'");
        target.ivItemChatReceive = Utils.castView(view, R.id.iv_item_chat_receive, "field 'ivItemChatReceive'", ImageView.class);
        ivItemChatReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvItemChatName = Utils.findRequiredViewAsType(source, R.id.tv_item_chat_name, "field 'tvItemChatName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_speech_duration, "field 'tvSpeechDuration' and method 'onClick'");
        target.tvSpeechDuration = Utils.castView(view, R.id.tv_speech_duration, "field 'tvSpeechDuration'", TextView.class);
        tvSpeechDurationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.animSpeech = Utils.findRequiredViewAsType(source, R.id.anim_speech, "field 'animSpeech'", ImageView.class);
        // Taken as a plain View with no type check, matching the holder's View field.
        target.viewUnread = Utils.findRequiredView(source, R.id.view_unread, "field 'viewUnread'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatReceiveSpeechViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest makes any repeated call fail the check above.
        this.target = null;

        target.tvItemChatTime = null;
        target.ivItemChatReceive = null;
        target.tvItemChatName = null;
        target.tvSpeechDuration = null;
        target.animSpeech = null;
        target.viewUnread = null;

        ivItemChatReceiveView.setOnClickListener(null);
        ivItemChatReceiveView = null;
        tvSpeechDurationView.setOnClickListener(null);
        tvSpeechDurationView = null;
    }
}

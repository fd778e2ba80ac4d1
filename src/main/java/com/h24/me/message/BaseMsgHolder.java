/*
 * Base row for message list items that tracks read state through status 1. bindView selects the
 * row when the bound message has status 1. onItemClick sets status 1 on the data and selects the
 * view, so a clicked message stays marked after it is bound again. Subclasses must call super in
 * both methods, as the CallSuper annotations require.
 */
package com.h24.me.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.domain.DataOwnMsg;

public class BaseMsgHolder extends BaseRecyclerViewHolder<DataOwnMsg.MessageListBean> implements OnItemClickListener {

    public BaseMsgHolder(@NonNull ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @CallSuper
    @Override
    public void onItemClick(View v, int position) {
        mData.setStatus(1);
        v.setSelected(true);
    }

    @CallSuper
    @Override
    public void bindView(DataOwnMsg.MessageListBean msg) {
        itemView.setSelected(msg.getStatus() == 1);
    }
}

package com.h24.me.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.g0;

import com.obribex.adapter.f_2;
import com.obribex.adapter.g.a;
import com.drabetro.qjwb.domain.DataOwnMsg;

/**
 * Base for message rows. It keeps the view's selected state tied to the item's status, so rows
 * that are reused show the right state.
 */
public class BaseMsgHolder extends f_2<DataOwnMsg.MessageListBean> implements a {

    public BaseMsgHolder(@g0 ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @CallSuper
    @Override
    public void b(View v, int position) {
        // A click sets status 1 right away, so the row shows the same state after it is bound
        // again.
        B1.setStatus(1);
        v.setSelected(true);
    }

    @CallSuper
    @Override
    public void g0(DataOwnMsg.MessageListBean msg) {
        // Reapplied on every bind, so a reused view never keeps another item's selected state.
        a_4.setSelected(msg.getStatus() == 1);
    }
}

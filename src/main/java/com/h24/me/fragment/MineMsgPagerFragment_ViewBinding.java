/*
 * Connects MineMsgPagerFragment's two annotated view fields to views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.h24.me.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.welveria.refresh.RefreshLayout;

public class MineMsgPagerFragment_ViewBinding implements Unbinder {
    private MineMsgPagerFragment target;

    @UiThread
    public MineMsgPagerFragment_ViewBinding(MineMsgPagerFragment target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing or has the wrong type, naming the field in
        // the error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
        target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", RefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MineMsgPagerFragment target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.slRefresh = null;
    }
}

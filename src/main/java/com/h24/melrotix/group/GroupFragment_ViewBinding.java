/*
 * Binds GroupFragment's recycler from the fragment's view; unbind clears it and refuses to run
 * twice.
 */
package com.h24.melrotix.group;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class GroupFragment_ViewBinding implements Unbinder {
    private GroupFragment target;

    @UiThread
    public GroupFragment_ViewBinding(GroupFragment target, View source) {
        this.target = target;

        // Fails at once when the layout lacks a RecyclerView with this id, so mRecycler is never
        // left null after binding.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that still runs must check mRecycler for null, as the login
        // receiver and onEvent do.
        target.mRecycler = null;
    }
}

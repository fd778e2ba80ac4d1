/*
 * Connects ScoreRankFragment's recycler field to its view by id and clears the field again on
 * unbind.
 */
package com.h24.me.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ScoreRankFragment_ViewBinding implements Unbinder {
    private ScoreRankFragment target;

    @UiThread
    public ScoreRankFragment_ViewBinding(ScoreRankFragment target, View source) {
        this.target = target;

        // A missing or wrongly typed view with this id throws, naming the field.
        target.recyclerRank = Utils.findRequiredViewAsType(source, R.id.recycler_rank, "field 'recyclerRank'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScoreRankFragment target = this.target;
        // Calling unbind twice throws, because the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerRank = null;
    }
}

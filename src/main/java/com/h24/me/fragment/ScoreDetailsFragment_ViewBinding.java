/*
 * Connects ScoreDetailsFragment's recycler field to the view with that id in its layout, and nulls
 * the field on unbind.
 */
package com.h24.me.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ScoreDetailsFragment_ViewBinding implements Unbinder {
    private ScoreDetailsFragment target;

    @UiThread
    public ScoreDetailsFragment_ViewBinding(ScoreDetailsFragment target, View source) {
        this.target = target;

        // Throws if the layout has no RecyclerView with this id.
        target.recyclerDetails = Utils.findRequiredViewAsType(source, R.id.recycler_details, "field 'recyclerDetails'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScoreDetailsFragment target = this.target;
        // Unbinding twice throws, since the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerDetails = null;
    }
}

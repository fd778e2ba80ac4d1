/*
 * Fills MultiImageViewHolder's six view fields, including the image grid, from the row's views and
 * nulls them again on unbind. No click listeners are attached here. Each lookup throws with the
 * quoted field description if its id is missing from the layout, and unbind throws
 * IllegalStateException if it is called twice.
 */
package com.h24.news.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class MultiImageViewHolder_ViewBinding implements Unbinder {
    private MultiImageViewHolder target;

    @UiThread
    public MultiImageViewHolder_ViewBinding(MultiImageViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // recycler must exist in the layout. The holder's constructor configures it right after
        // binding, so a failed lookup is raised here before that setup runs.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiImageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recycler = null;
        target.tvColumn = null;
        target.tvRead = null;
        target.tvTag = null;
        target.tvTime = null;
    }
}

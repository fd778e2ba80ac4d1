/*
 * Looping pager of reporter groups in which each page is a ReporterGroupViewHolder that receives
 * this adapter's pageName.
 */
package com.h24.reporter.list;

import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.h24.melrotix.bean.GroupBean;
import com.h24.reporter.holder.ReporterGroupViewHolder;
import com.h24.widget.LoopPagerAdapter;

import java.util.List;

public class ReporterGroupAdapter extends LoopPagerAdapter {
    /**
     * Read only when a holder is created.
     */
    String pageName;

    public ReporterGroupAdapter(List<GroupBean> items, String pageName) {
        super(items);
        this.pageName = pageName;
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ReporterGroupViewHolder(parent, pageName);
    }

}

/*
 * Renders the processing-history section of a report detail page. bindView takes every event from
 * the ReportDetailBean and wraps each one with the whole bean as its tag. It then hands that list
 * to a ProcessAdapter inside a nested RecyclerView.
 */
package com.h24.reporter.detail;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BaoliaoDetailProcessLayoutBinding;
import com.h24.common.holder.TaggedValueHolder;
import com.h24.common.holder.ValueHolder;
import com.h24.reporter.bean.ReportDetailBean;

import java.util.ArrayList;
import java.util.List;

public class DetailProcessHolder extends BaseRecyclerViewHolder<ValueHolder<ReportDetailBean>> {
    final BaoliaoDetailProcessLayoutBinding binding;

    public DetailProcessHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.baoliao_detail_process_layout);
        binding = BaoliaoDetailProcessLayoutBinding.bind(itemView);
        binding.recycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // With nested scrolling off, the inner list does not scroll on its own and moves together
        // with the outer list.
        binding.recycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void bindView(ValueHolder<ReportDetailBean> item) {
        ReportDetailBean detailBean = item.getData();
        List<TaggedValueHolder<ReportDetailBean.EventList, ReportDetailBean>> data = new ArrayList<>();
        for (int i = 0; i < detailBean.getEventList().size(); i++) {
            // The 0 passed here equals ProcessAdapter.TYPE_PROCESS, and the tag carries the full
            // report along with each event.
            data.add(new TaggedValueHolder<ReportDetailBean.EventList, ReportDetailBean>(detailBean.getEventList().get(i), 0, detailBean));
        }
        // A fresh adapter is set on every bind, so a recycled holder does not keep the previous
        // report's event list.
        binding.recycler.setAdapter(new ProcessAdapter(data));
    }
}

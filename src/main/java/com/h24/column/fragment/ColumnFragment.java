/*
 * Lists the columns of the channel currently chosen in the shared ChannelViewModel and reports a
 * click on a column to analytics. onViewCreated sets a vertical layout manager and a divider, then
 * observes the view model's tab index. Each new id clears the current adapter and requests that
 * id's columns over the network. A succeeded response replaces the adapter with a fresh
 * ColumnAdapter that shows an empty-page layout when the list has no items. The categoryId field
 * holds the id last requested, which lets the observer skip repeated deliveries of the same id.
 */
package com.h24.column.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.news.analytics.Analytics;

import app.channel.request.ChannelColumnsRequest;
import column.adapter.ColumnAdapter;
import app.channel.ChannelViewModel;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ColumnPlazaColumnLayoutBinding;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.h24.column.bean.ColumnPlazaBean;
import com.drabetro.qjwb.domain.FindColumnItemBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;

import java.util.List;

public class ColumnFragment extends BaseFragment {

    private ColumnPlazaColumnLayoutBinding binding;
    private ColumnAdapter adapter;
    /**
     * Null means nothing has been requested yet for the current view, so the first delivered id
     * always loads.
     */
    private Integer categoryId;

    /**
     * Emptying the old adapter before a load keeps the previous channel's columns from showing
     * while the new request runs.
     */
    private void releaseAdapter() {
        if (adapter != null) {
            adapter.setData(null);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 展示栏目
     */
    private void showColumns(List<FindColumnItemBean> list) {
        adapter = new ColumnAdapter(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is read from the adapter at click time, by its adapter position.
                FindColumnItemBean columnsBean = adapter.getData(position);
                Analytics.create(view.getContext(), "16011", "栏目广场", false)
                        .setEventName("栏目广场-进入栏目详情页")
                        .setColumnId(columnsBean.getId())
                        .setColumnName(columnsBean.getName())
                        .setObjectType("C90")
                        .build()
                        .send();
            }
        });
        // The empty page is attached before the adapter is set on the RecyclerView.
        adapter.setEmptyPage(new EmptyViewHolder(binding.recyclerColumn));
        binding.recyclerColumn.setAdapter(adapter);
    }

    /**
     * 加载栏目数据
     */
    private void observeCategory() {
        if (getActivity() == null) {
            return;
        }
        ChannelViewModel channelViewModel = ViewModelProviders.of(getActivity()).get(ChannelViewModel.class);
        // Each new view starts without an adapter, so the current id must load again for it.
        categoryId = null;
        channelViewModel.getTabIndex().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Example: with categoryId 5, a second delivery of 5 returns here, while a
                // delivery of 7 clears the list and loads channel 7.
                if (categoryId != null && categoryId.equals(integer)) {
                    return;
                }
                categoryId = integer;
                releaseAdapter();
                loadColumns(categoryId);
            }
        });
    }

    /**
     * 加载栏目列表
     */
    private void loadColumns(Integer categoryId) {
        // Only a non-null, succeeded response replaces the adapter; any other outcome leaves the
        // cleared adapter in place. The LoadLayout set below is given the RecyclerView and the
        // fragment's root view.
        new ChannelColumnsRequest(new BaseApiCallback<ColumnPlazaBean>() {
            @Override
            public void onSuccess(ColumnPlazaBean bean) {
                if (bean != null && bean.isSucceed()) {
                    showColumns(bean.getColumns());
                }
            }
        }).setTag(this)
                .setListener(new LoadLayout(binding.recyclerColumn, (ViewGroup) getView()))
                .execute(categoryId);
    }

    class EmptyViewHolder extends PageItem {

        public EmptyViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.column_plaza_column_empty_layout);
        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ColumnPlazaColumnLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerColumn.setLayoutManager(new LinearLayoutManager(getContext()));
        // Colour, height and left margin are the values passed to DividerBuilder.
        binding.recyclerColumn.addItemDecoration(new com.obribex.adapter.divider.DividerBuilder(getContext())
                .setColorRes(R.color.divider_f0f0f0)
                .setHeight(1.0F)
                .setLeftMargin(15.0F)
                .build());
        // Observation starts after the layout manager and divider are set, so the first loaded
        // adapter renders with both.
        observeCategory();
    }

}

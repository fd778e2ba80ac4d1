/*
 * Shows the channel list of the column plaza and pushes the chosen channel's id into a
 * ChannelViewModel scoped to the host activity, where other fragments of that activity can observe
 * it. onCreateView inflates the binding, and onViewCreated sets a vertical layout manager and
 * starts observing the view model's channel list. Each non-empty list rebuilds the adapter and
 * selects the first item. A click, or that first selection, marks the row, writes the channel id
 * into the shared view model and sends an analytics event.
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

import column.adapter.ChannelAdapter;
import app.channel.ChannelViewModel;
import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.binding.ColumnPlazaChannelBinding;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.column.bean.ChannelBean;
import com.h24.common.base.BaseFragment;

import java.util.List;

public class ChannelFragment extends BaseFragment {

    private ColumnPlazaChannelBinding binding;
    private ChannelAdapter adapter;
    /**
     * Last non-empty list delivered by the view model; selectChannel reads ids and names from it
     * by position.
     */
    private List<ChannelBean> channels;
    private ChannelViewModel viewModel;

    /**
     * 加载栏目菜单
     */
    private void loadChannels() {
        if (getActivity() == null) {
            return;
        }
        // Scoping to the activity rather than this fragment is what lets ColumnFragment read the
        // same tab index.
        viewModel = ViewModelProviders.of(getActivity()).get(ChannelViewModel.class);

        // The view is the lifecycle owner, so each new view gets one observer and the old one goes
        // with the old view.
        viewModel.getChannels().observe(getViewLifecycleOwner(), new Observer<List<ChannelBean>>() {
            @Override
            public void onChanged(@Nullable List<ChannelBean> channelBeans) {
                // Null or empty lists leave the previous adapter and selection untouched.
                if (channelBeans == null || channelBeans.isEmpty()) {
                    return;
                }
                channels = channelBeans;
                showChannels(channelBeans);
            }
        });
    }

    /**
     * 显示菜单数据
     */
    private void showChannels(List<ChannelBean> channels) {
        // A new adapter is built for each delivered list instead of updating the old one.
        adapter = new ChannelAdapter(channels);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectChannel(position);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Selecting index 0 here means every fresh list publishes its first channel id at once, so
        // the column list loads without a tap.
        selectChannel(0);
    }

    /**
     * 选中分类
     */
    private void selectChannel(int position) {
        if (position < 0) {
            return;
        }
        // The highlight is set before the other guards, so the row is marked even when the view
        // model or list is not yet available.
        adapter.setSelectedPosition(position);
        if (viewModel == null) {
            return;
        }
        if (channels == null || channels.isEmpty()) {
            return;
        }
        // Observers of the tab index receive the channel's id, not its position.
        viewModel.setTabIndex(channels.get(position).getId());
        Analytics.create(AppUtils.getContext(), "20003", "栏目广场", false)
                .setEventName("切换栏目分类")
                .setEventDetail(channels.get(position).getName())
                .build()
                .send();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ColumnPlazaChannelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadChannels();
    }

}

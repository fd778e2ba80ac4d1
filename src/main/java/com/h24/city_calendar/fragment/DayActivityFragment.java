/*
 * Shows at most three activity articles for one date passed in through newInstance. Each time the
 * view is created it reads the stored time and requests that day's list with the other parameters
 * left at "0". It shows the result without paging. The adapter is dropped in onDestroyView so the
 * next view attaches a new one.
 */
package com.h24.city_calendar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.calendar.adapter.ArticleAdapter;
import app.calendar.api.ActivityArticlesRequest;
import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FragmentBaseRecyclerBinding;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.h24.city_calendar.bean.ArticleListBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.EmptyPageHolder;

import java.util.List;

public class DayActivityFragment extends BaseFragment {
    /**
     * Arguments key under which newInstance stores the date and readArguments reads it.
     */
    private static final String KEY_SELECTED_DATE_TIME = "selected_date_time";
    private FragmentBaseRecyclerBinding binding;
    private ArticleAdapter adapter;
    private long selectedDateTime;

    /**
     * Example: a response of five items is cut to its first three through subList, which is a view
     * over the received list; a null list, or one of three or fewer, passes unchanged.
     */
    private void showArticles(List<ArticleItemBean> sortNumList) {
        if (sortNumList != null && sortNumList.size() > 3) {
            sortNumList = sortNumList.subList(0, 3);
        }
        if (adapter == null) {
            adapter = new ArticleAdapter(sortNumList);
            adapter.setEmptyPage(new EmptyPageHolder("暂无活动", R.mipmap.ic_calendar_activity_empty));
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(sortNumList, true);
        }
    }

    private void readArguments(Bundle savedInstanceState) {
        // Only the existence of a bundle is tested; the time is always read from getArguments(),
        // and Bundle.getLong gives 0 if the key is absent.
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = getArguments();
        }
        if (bundle != null) {
            selectedDateTime = getArguments().getLong(KEY_SELECTED_DATE_TIME);
        }
    }

    /**
     * The date is stored as a long. It is converted with TimeFormatUtils.toDayStartMillis only when
     * the request is made.
     */
    public static DayActivityFragment newInstance(long selectedDateTime) {
        DayActivityFragment fragment = new DayActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(DayActivityFragment.KEY_SELECTED_DATE_TIME, selectedDateTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadArticles() {
        // The date argument is selectedDateTime after toDayStartMillis, and the classify id is
        // sent as "0"; a failed or null response leaves the list unchanged.
        new ActivityArticlesRequest(new BaseApiCallback<ArticleListBean>() {
            @Override
            public void onSuccess(ArticleListBean listBean) {
                if (listBean != null && listBean.isSucceed()) {
                    showArticles(listBean.getArticleList());
                }
            }
        }).setListener(new LoadLayout(binding.recyclerView, null))
                .execute(TimeFormatUtils.toDayStartMillis(selectedDateTime), "0", "0", "0");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBaseRecyclerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so showArticles creates a new adapter for the recycler of the next view.
        adapter = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments(savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.recyclerView.addItemDecoration(new DividerBuilder(getContext())
                .setHeight(1.0F)
                .setColorRes(R.color.divider_f0f0f0)
                .setMargin(15.0F)
                .setHideLast(true)
                .build());

        // Runs on each view creation, reloading the day's list.
        loadArticles();
    }
}

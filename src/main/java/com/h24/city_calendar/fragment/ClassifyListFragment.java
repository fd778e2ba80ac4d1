/*
 * Shows the article list of one classify, taking the id and name from arguments built by
 * newInstance. When its view is created it reads those arguments, sets up the recycler and
 * requests the first page with a "0" date. The adapter then calls onLoadMore for later pages,
 * passing its last sort number and type, and onLoadSuccess binds each returned page. Scroll-state
 * changes go to the host activity when it implements RecyclerItemListener.
 */
package com.h24.city_calendar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.CityCalendarArticleAdapter;
import app.calendar.api.ActivityArticlesRequest;
import network.callback.DetailedCallback;
import com.obribex.adapter.page.LoadStateCallback;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FragmentBaseRecyclerBinding;
import com.drabetro.qjwb.common.listener.RecyclerItemListener;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.h24.city_calendar.bean.ArticleListBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;

import java.util.List;

public class ClassifyListFragment extends BaseFragment implements LoadMoreListener<ArticleListBean> {
    /**
     * Bundle keys written by newInstance and read by readArguments.
     */
    public static final String KEY_CLASSIFY_NAME = "classify_name";
    public static final String KEY_CLASSIFY_ID = "classify_id";

    private CityCalendarArticleAdapter adapter;
    private FragmentBaseRecyclerBinding binding;
    private int classifyId;
    private String classifyName;

    /**
     * The classify id and name are given to the adapter only when it is created; a reused adapter
     * gets only the new type and list.
     */
    private void showArticles(List<ArticleItemBean> sortNumList, int type) {
        if (adapter == null) {
            adapter = new CityCalendarArticleAdapter(sortNumList, this);
            adapter.setType(type);
            adapter.setColumnId(classifyId);
            adapter.setColumnName(classifyName);
            adapter.setEmptyPage(new EmptyPageHolder("暂无活动", R.mipmap.ic_calendar_activity_empty));
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.setType(type);
            adapter.setData(sortNumList, true);
        }
    }

    /**
     * The id and name are read from getArguments() in every case; the chosen bundle is only tested
     * for null.
     */
    private void readArguments(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = getArguments();
        }
        if (bundle != null) {
            classifyId = getArguments().getInt(KEY_CLASSIFY_ID);
            classifyName = getArguments().getString(KEY_CLASSIFY_NAME);
        }
    }

    private void setupRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Relays each scroll-state change through the activity's onItemClick, with the recycler as
        // the view and the new state as the position argument, for example
        // RecyclerView.SCROLL_STATE_IDLE, which is 0.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (getActivity() != null && getActivity() instanceof RecyclerItemListener) {
                    ((RecyclerItemListener) getActivity()).onItemClick(recyclerView, newState);
                }
            }
        });
    }

    /**
     * Packs the id and name into the arguments so they are restored together with the fragment.
     */
    public static ClassifyListFragment newInstance(int classifyId, String classify) {
        Bundle bundle = new Bundle();
        ClassifyListFragment fragment = new ClassifyListFragment();
        bundle.putInt(KEY_CLASSIFY_ID, classifyId);
        bundle.putString(KEY_CLASSIFY_NAME, classify);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadArticles() {
        // First page: date "0", sort number "0" and type "0". A failed or null response leaves the
        // list unchanged.
        new ActivityArticlesRequest(new BaseApiCallback<ArticleListBean>() {
            @Override
            public void onSuccess(ArticleListBean listBean) {
                if (listBean != null && listBean.isSucceed()) {
                    showArticles(listBean.getArticleList(), listBean.getType());
                }
            }
        }).setListener(new LoadLayout(binding.recyclerView, null))
                .execute("0", classifyId, "0", "0");
    }

    @Override
    public void onLoadMore(DetailedCallback<ArticleListBean> callback) {
        // Keeps the "0" date of the first request so paging stays within the same list; it needs
        // the adapter that showArticles creates.
        new ActivityArticlesRequest(callback).setTag(this)
                .execute("0", classifyId, adapter.getLastSortNum(), adapter.getType());
    }

    @Override
    public void onLoadSuccess(ArticleListBean data, LoadStateCallback holder) {
        adapter.bindItem(data, holder);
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
        // Cleared so the next view builds and attaches a fresh adapter.
        adapter = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments(savedInstanceState);
        setupRecycler();
        // Loads on every view creation, since the adapter is discarded with the previous view.
        loadArticles();
    }
}

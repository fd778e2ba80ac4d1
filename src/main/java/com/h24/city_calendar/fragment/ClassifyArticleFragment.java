/*
 * Lists articles of one classify id for a day chosen elsewhere. The long value of the
 * activity-scoped ColumnDetailViewModel is converted to a day-start time, and each change reloads
 * the first page through loadArticles. The classify id comes from saved state or from the
 * arguments under CLASSIFY_ID. onLoadMore fetches later pages with the stored articleTime and
 * classify id plus the adapter's last sort number and type, and onLoadSuccess binds each page. The
 * adapter is dropped in onDestroyView so the next view builds a new one.
 */
package com.h24.city_calendar.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.calendar.adapter.ArticleListAdapter;
import app.calendar.api.ActivityArticlesRequest;
import app.column.viewmodel.ColumnDetailViewModel;
import network.callback.DetailedCallback;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.obribex.adapter.page.LoadStateCallback;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FragmentBaseRecyclerBinding;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.h24.city_calendar.bean.ArticleListBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreListener;

import java.util.List;

public class ClassifyArticleFragment extends BaseFragment implements LoadMoreListener<ArticleListBean>, OnItemClickListener {
    /**
     * Bundle key that readArguments uses for the classify id.
     */
    public static final String CLASSIFY_ID = "classify_id";
    private FragmentBaseRecyclerBinding binding;
    private ArticleListAdapter adapter;
    private int classifyId;
    /**
     * Time sent with the last first-page request, where 0 means no day is selected; onLoadMore
     * reuses it so later pages match the first.
     */
    private long articleTime = 0;

    /**
     * The type is set on the adapter in both branches, and onLoadMore later reads it back as a
     * paging parameter.
     */
    private void showArticles(List<ArticleItemBean> sortNumList, int type) {
        if (adapter == null) {
            adapter = new ArticleListAdapter(sortNumList, this, true);
            adapter.setType(type);
            //设置提示语
            adapter.setFooterText(AppUtils.getString(R.string.search_no_more));
            adapter.setOnItemClickListener(this::onItemClick);
            adapter.setEmptyPage(new EmptyPageHolder("暂无活动", R.mipmap.ic_calendar_select_empty));
            binding.recyclerView.setAdapter(adapter);

        } else {
            adapter.setType(type);
            adapter.setData(sortNumList, true);
        }
    }

    private void readArguments(Bundle savedInstanceState) {
        // Saved state is used only when it actually holds CLASSIFY_ID; otherwise the arguments are
        // used. If neither exists, classifyId keeps its prior value, which is 0 for a new
        // fragment.
        Bundle bundle = savedInstanceState;
        if (bundle == null || !bundle.containsKey(CLASSIFY_ID)) {
            bundle = getArguments();
        }
        if (bundle != null) {
            classifyId = bundle.getInt(CLASSIFY_ID);
        }
    }


    /**
     * Starts again from the first page, with sort number and type sent as "0"; each call gets a
     * new LoadLayout around the recycler as its loading listener.
     */
    private void loadArticles(long articleTime, int classifyId) {
        this.articleTime = articleTime;
        new ActivityArticlesRequest(new BaseApiCallback<ArticleListBean>() {
            @Override
            public void onSuccess(ArticleListBean listBean) {
                // A failed or null response leaves the list as it was.
                if (listBean != null && listBean.isSucceed()) {
                    showArticles(listBean.getArticleList(), listBean.getType());
                }
            }
        }).setTag(this)
                .setListener(new LoadLayout(binding.recyclerView, null))
                .execute(this.articleTime, classifyId, "0", "0");
    }

    @Override
    public void onLoadMore(DetailedCallback<ArticleListBean> callback) {
        // Example: with articleTime at a day's start and the adapter's last sort number from the
        // previous page, this fetches the page after it. It reads adapter, so it needs one created
        // by showArticles.
        new ActivityArticlesRequest(callback).setTag(this)
                .execute(articleTime, classifyId, adapter.getLastSortNum(), adapter.getType());
    }

    @Override
    public void onItemClick(View view, int position) {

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
        // Cleared so that showArticles creates a new adapter and attaches it to the next view's
        // recycler.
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

        ViewModelProviders.of(getActivity())
                .get(ColumnDetailViewModel.class)
                .getLongData()
                .observe(getViewLifecycleOwner(), new Observer<Long>() {
                    @Override
                    public void onChanged(Long time) {
                        // A time of 0 or less passes 0 unchanged; any positive time is first
                        // converted with toDayStartMillis before the request.
                        loadArticles(time > 0 ? TimeFormatUtils.toDayStartMillis(time) : 0, classifyId);
                    }
                });

    }
}

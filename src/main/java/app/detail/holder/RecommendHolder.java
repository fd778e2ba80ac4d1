/*
 * Row that lists a draft's recommended articles and opens the tapped one through ContentRouter.
 * bindView reads the list from mData's draft and hides the section when the list is null or empty.
 * Otherwise it copies the list into the recommendList the adapter was built with, then refreshes.
 */
package app.detail.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.RecommendBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.common.bean.ArticleItemBean;
import com.h24.detail.bean.DraftHolder;

import app.detail.adapter.ArticleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关推荐
 *
 */
public class RecommendHolder extends BaseRecyclerViewHolder<DraftHolder> {

    /**
     * The adapter keeps this list, so bindView clears and refills it and never replaces it.
     */
    private List<ArticleItemBean> recommendList = new ArrayList<>();

    private RecommendBinding binding;
    private ArticleAdapter recommendAdapter;
    /**
     * Because MAX_COUNT is Integer.MAX_VALUE, every list size passes the first check in bindView,
     * and all recommendations are copied.
     */
    private final static int MAX_COUNT = Integer.MAX_VALUE;


    public RecommendHolder(ViewGroup parent) {
        super(parent, R.layout.layout_news_detail_recommend);
        binding = RecommendBinding.bind(itemView);
        // 列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        binding.recyclerView.addItemDecoration(new com.obribex.adapter.divider.DividerBuilder(itemView.getContext())
                .setHeight(1f)
                .setColorRes(R.color.divider_f0f0f0)
                .setMargin(15f)
                .setHideLast(true)
                .build());

        recommendAdapter = new ArticleAdapter(recommendList);
        binding.recyclerView.setAdapter(recommendAdapter);

        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is looked up in the adapter at tap time, so the position matches the
                // most recently refilled list.
                ArticleItemBean item = recommendAdapter.getData(position);
                ContentRouter.openArticleItem(view.getContext(), item);
            }
        });
    }

    @Override
    public void bindView(DraftHolder t) {
        // The raw List is copied without type checks, so the adapter expects its entries to be
        // ArticleItemBean.
        List recommend = mData.getDraft().getRecommendedReading();
        if (recommend == null || recommend.isEmpty()) {
            // Hiding the section leaves recommendList holding whatever the previous bind put
            // there.
            binding.content.setVisibility(View.GONE);
        } else {
            binding.content.setVisibility(View.VISIBLE);
            recommendList.clear();

            if (recommend.size() <= MAX_COUNT) {
                recommendList.addAll(recommend);
            } else {
                for (int i = 0; i < MAX_COUNT; i++) {
                    ((List) recommendList).add(recommend.get(i));
                }
            }
            // 刷新
            recommendAdapter.notifyDataSetChanged();
        }
    }
}

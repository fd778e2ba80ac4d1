/*
 * Shows the recommended-reading list at the foot of a news detail page, or hides its container
 * when there is nothing to show. The constructor inflates the layout, binds the views and hands
 * the holder's own articles list to a RecommendAdapter. bindData refills that same list from the
 * draft detail and then notifies the adapter. Tapping a row opens that article through
 * ArticleNavigator.
 */
package com.miravik.zj24h.ui.holder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.DraftDetailContainer;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 新闻详情页尾部推荐阅读
 * </pre>
 */

public class NewsDetailRecommendHolder extends BaseViewHolder<DraftDetailContainer> {
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.ll_recommend)
    RelativeLayout llRecommend;
    private RecommendAdapter adapter;
    /**
     * Handed to the adapter once in the constructor; bindData refills it in place and never
     * reassigns it.
     */
    private List<ArticleItemBean> articles = new ArrayList<>();

    public NewsDetailRecommendHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.layout_news_detail_recommend, parent, false));
        // Binding has to come first, because the following lines dereference rvRecommend.
        ButterKnife.bind(this, itemView);
        rvRecommend.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        rvRecommend.addItemDecoration(new DividerItemDecoration(0.5, R.color.divider_f5f5f5));
        adapter = new RecommendAdapter(articles);
        rvRecommend.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<ArticleItemBean>() {
            @Override
            public void onItemClick(View view, int position, ArticleItemBean item) {
                ArticleNavigator.openArticle(view.getContext(), item);
            }
        });
    }

    @Override
    public void bindData() {
        // This is a raw List, so its elements are not type-checked when they are copied into
        // articles.
        List recommendedReading = mData.getDraftDetailBean().getRecommendedReading();
        // A null or empty list hides the whole section and leaves the previous articles and the
        // adapter untouched.
        if (recommendedReading == null || recommendedReading.isEmpty()) {
            llRecommend.setVisibility(View.GONE);
        } else {
            llRecommend.setVisibility(View.VISIBLE);
            // Clearing first stops a rebind from appending to the items of an earlier bind.
            articles.clear();
            if (recommendedReading.size() <= Integer.MAX_VALUE) {
                articles.addAll(recommendedReading);
            } else {
                for (int i = 0; i < Integer.MAX_VALUE; i++) {
                    ((List) articles).add(recommendedReading.get(i));
                }
            }
            // A full refresh, since any or all of the rows may have changed.
            adapter.notifyDataSetChanged();
        }
    }

    public static class RecommendAdapter extends BaseRecyclerAdapter {

        public RecommendAdapter(List list) {
            super(list);
        }

        @Override
        public BaseViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            return createArticleHolder(parent, viewType);
        }

        /**
         * Every row gets a DefaultArticleHolder whatever its viewType. Because onCreateItemHolder
         * goes through this public method, a subclass that overrides it changes the holder for
         * every row.
         */
        public DefaultArticleHolder createArticleHolder(ViewGroup parent, int viewType) {
            return new DefaultArticleHolder(parent);
        }
    }

}

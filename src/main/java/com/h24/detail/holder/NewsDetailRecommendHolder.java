/*
 * Lists the recommended-reading articles of a detail page in a nested list and opens an article
 * when a row is tapped. bindData reads the draft detail from the holder's a_4 field and hides the
 * section when the list is null or empty. Otherwise it copies the items into the list the adapter
 * was built with, then notifies the adapter.
 */
package com.h24.detail.holder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.b.c;
import com.obribex.adapter.f;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.h24.common.bean.ArticleItemBean;
import com.h24.detail.adapter.RecommendAdapter;
import com.h24.detail.bean.DetailItemWrapper;
import com.h24.detail.bean.DraftDetailBean;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailRecommendHolder extends f {

    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;

    private RecommendAdapter adapter;

    private static final int MAX_SIZE = Integer.MAX_VALUE;
    /**
     * Shared with RecommendAdapter from the constructor onward; bindData clears and refills this
     * same instance.
     */
    private List<ArticleItemBean> recommendList = new ArrayList<>();

    @Override
    public void b(Object o) {
        bindData((DetailItemWrapper) o);
    }

    public NewsDetailRecommendHolder(ViewGroup parent) {
        super(parent, R.layout.layout_news_detail_recommend);
        ButterKnife.bind(this, itemView);

        rvRecommend.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        rvRecommend.addItemDecoration(new c(itemView.getContext())
                .a(1.0F)
                .b(R.color.divider_f0f0f0)
                .d(15.0F)
                .a(true)
                .a());
        adapter = new RecommendAdapter(recommendList);
        rvRecommend.setAdapter(adapter);

        // Casts what adapter.d returns for the tapped position to ArticleItemBean and hands it,
        // with the row view's context, to ArticleJumper.jump.
        adapter.a(new com.obribex.adapter.a.c() {
            @Override
            public void a(View v, int position) {
                ArticleItemBean bean = (ArticleItemBean) adapter.d(position);
                ArticleJumper.jump(v.getContext(), bean);
            }
        });
    }

    public void bindData(DetailItemWrapper data) {
        DetailItemWrapper wrapper = (DetailItemWrapper) a_4;
        DraftDetailBean detailBean = wrapper.getDraftDetail();
        List<ArticleItemBean> items = detailBean.getRecommendedReading();

        // A null or empty list returns before recommendList is cleared, so the hidden section
        // keeps its previous rows.
        if (null == items || items.isEmpty()) {
            llRecommend.setVisibility(View.GONE);
            return;
        }

        llRecommend.setVisibility(View.VISIBLE);
        recommendList.clear();
        if (items.size() <= MAX_SIZE) {
            recommendList.addAll(items);
        } else {
            for (int i = 0; i < MAX_SIZE; i++) {
                recommendList.add(items.get(i));
            }
        }

        adapter.notifyDataSetChanged();
    }

}

/*
 * Shows one RecommendColumnBean as a column header and a horizontal row of its articles. Tapping
 * the name or the see-more button opens ColumnDetailActivity for H's column. The constructor sets
 * the layout manager once, while b builds a new RecommendColumnItemAdapter from the column's
 * article list on each call.
 */
package com.h24.news.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.f_2;
import com.drabetro.qjwb.R;
import com.h24.column.activity.ColumnDetailActivity;
import com.h24.news.adapter.RecommendColumnItemAdapter;
import com.h24.news.bean.NewsColumnBean;
import com.h24.news.bean.RecommendColumnBean;

import common.lib.text.StringUtils;

public class RecommendColumnViewHolder extends f_2<RecommendColumnBean> {

    @BindView(R.id.tv_column_name)
    TextView tvColumnName;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    public RecommendColumnViewHolder(ViewGroup parent) {
        super(parent, R.layout.news_recommend_column_holder_layout);
        ButterKnife.bind(this, a_4);
        // This constructor defaults to vertical orientation, so the orientation is set to
        // horizontal right after.
        LinearLayoutManager layoutManager = new LinearLayoutManager(a_4.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
    }

    @Override
    public void b(RecommendColumnBean recommendBean) {
        NewsColumnBean item = recommendBean.getColumn();
        // The column name goes through StringUtils.truncate with 11 as the limit.
        tvColumnName.setText(StringUtils.truncate(item.getName(), 11));

        RecommendColumnItemAdapter recommendColumnItemAdapter = new RecommendColumnItemAdapter(item.getArticleList());
        recycler.setAdapter(recommendColumnItemAdapter);
    }

    @OnClick({R.id.btn_see_more, R.id.tv_column_name})
    public void onViewClicked(View view) {
        // Both ids fall through to the same start call, and any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_see_more:
            case R.id.tv_column_name:
                // The column id is read from H, not from the bean passed to b.
                ColumnDetailActivity.start(a_4.getContext(), H.getColumn().getId());
                break;
        }
    }

}

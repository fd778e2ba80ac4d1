/*
 * Shows one titled group of articles from draftStore.groupList inside an outer list, with its own
 * nested vertical list of article rows. The constructor builds that nested list over a single
 * articles list, which bindData and onExpand refill in place before notifying the adapter. A tap
 * on an article opens it and logs a statistics event. bindData picks the group from the holder's
 * adapter position, which relies on the outer list placing header rows before the groups.
 * Expanding sets isExpand on the group object itself, so the expanded state outlives this holder
 * and is honoured when the group is bound again.
 */
package com.miravik.zj24h.ui.holder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.common.d.OnItemClickListener;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.DraftTopicBean;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ListUtils;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicGroupHolder extends BaseViewHolder<DraftTopicBean> {

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.rv_topic_group)
    public RecyclerView rvTopicGroup;

    @BindView(R.id.ll_see_more)
    public LinearLayout llSeeMore;

    /**
     * The same list object is handed to articleAdapter, so it is only cleared and refilled, never
     * replaced.
     */
    private List<ArticleItemBean> articles;
    private ArticleAdapter articleAdapter;
    /**
     * Set by bindData and read by onExpand.
     */
    private DraftTopicBean.Group group;
    /**
     * Decides whether getGroupIndex skips one header row or two.
     */
    private boolean multiGroup;

    public TopicGroupHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.layout_topic_group, parent, false));
        articles=new ArrayList<>();
        // Must run before rvTopicGroup is used below, because the bound fields are null until
        // then.
        ButterKnife.bind(this, itemView);
        rvTopicGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTopicGroup.addItemDecoration(new DividerItemDecoration(1.0, R.color.divider_f5f5f5));
        articleAdapter = new ArticleAdapter(articles);
        rvTopicGroup.setAdapter(articleAdapter);

        articleAdapter.setOnItemClickListener(new OnItemClickListener<ArticleItemBean>() {
            @Override
            public void onItemClick(View view, int position, ArticleItemBean articleItemBean) {
                ArticleNavigator.openArticle(view.getContext(),articleItemBean);
                StatisticsUtils.onEvent("专题详情页",articleItemBean);
            }
        });
    }

    @Override
    public void bindData() {
        List<DraftTopicBean.Group> groupList = draftStore.groupList;
        if (ListUtils.isEmpty(groupList)) return;
        // Must be set before getGroupIndex runs, since that method reads it to choose the header
        // offset.
        multiGroup=groupList.size()>1;
        int groupPosition = getGroupIndex();
        group = groupList.get(groupPosition);
        // Only the last group gets draftStore.lastItemHeight as minimum height; other groups reset
        // it to 0, because a recycled holder may have been the last one before.
        if (groupPosition==(groupList.size()-1)){
            itemView.setMinimumHeight(draftStore.lastItemHeight);
        }else{
            itemView.setMinimumHeight(0);
        }
        tvTitle.setText(group.groupName);
        if(!ListUtils.isEmpty(group.articleList)){
            articles.clear();
            // with several groups, long groups show only the first 4 articles until expanded
            if (groupList.size()>1&&group.articleList.size()>4){
                if (group.isExpand){
                    articles.addAll(group.articleList);
                    llSeeMore.setVisibility(View.GONE);
                }else{
                    // The size check above guarantees indices 0 to 3 exist; for example, a
                    // collapsed group of 10 shows 4 rows and the see-more row.
                    for(int i=0;i<4;i++){
                        articles.add(group.articleList.get(i));
                    }
                    llSeeMore.setVisibility(View.VISIBLE);
                }
            }else{
                articles.addAll(group.articleList);
                llSeeMore.setVisibility(View.GONE);
            }
            articleAdapter.notifyDataSetChanged();
        }else{
            articles.clear();
            llSeeMore.setVisibility(View.GONE);
            articleAdapter.notifyDataSetChanged();
        }

    }

    // the list starts with one header item, or two when there are several groups
    private int getGroupIndex(){
        // Example: with three groups, adapter position 2 gives group 0 and position 4 gives group
        // 2; with one group, position 1 gives group 0.
        int groupPosition=multiGroup?getAdapterPosition()-2:getAdapterPosition()-1;
        // Negative results, such as -3 from a position of -1, are clamped to the first group.
        groupPosition = groupPosition <= 0 ? 0 : groupPosition;
        return groupPosition;
    }

    @OnClick(R.id.ll_see_more)
    public void onExpand(){
        // Does nothing once the group is expanded; the flag stays true, so later bindData calls
        // show the full list with the row hidden.
        if(!group.isExpand){
            group.isExpand=true;
            articles.clear();
            articles.addAll(group.articleList);
            articleAdapter.notifyDataSetChanged();
            llSeeMore.setVisibility(View.GONE);
        }
    }

    /**
     * Nested adapter whose rows are ArticleViewHolders over the shared articles list.
     */
    static class ArticleAdapter extends BaseRecyclerAdapter<ArticleItemBean,BaseViewHolder<ArticleItemBean>> {

        public ArticleAdapter(List<ArticleItemBean> dataList) {
            super(dataList);
        }

        @Override
        public BaseViewHolder<ArticleItemBean> createItemViewHolder(ViewGroup viewGroup, int viewType) {
            return new ArticleViewHolder(viewGroup);
        }
    }
}

/*
 * Shows one group of a topic as a list row: a title, a nested list of articles and a "see more"
 * control. bindData picks the group from this holder's adapter position, fills displayedArticles
 * from it and refreshes the nested adapter, which reads that same list instance. When the topic
 * has several groups, a group with more than 4 articles shows only 4 until onExpand copies in the
 * rest. The expanded state is stored on the group, so rebinding a recycled holder keeps it.
 * Opening an article and expanding a group each send a tracking event.
 */
package com.h24.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.RecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.DraftTopicBean;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppContextUtil;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.holder.ArticleItemHolder;
import com.h24.statistics.wm.H24WmTrackBusiness;
import com.h24.statistics.wm.entity.WmEvent;

import core.util.date.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicItemHolder extends RecyclerViewHolder<DraftTopicBean> {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_topic_group)
    public RecyclerView rvTopicGroup;
    @BindView(R.id.ll_see_more)
    public LinearLayout llSeeMore;

    private TopicArticleAdapter adapter;
    /**
     * Handed to the adapter in the constructor and only ever cleared and refilled in place, so the
     * adapter keeps seeing it; replacing the instance would leave the adapter on the old list.
     */
    private List<ArticleItemBean> displayedArticles = new ArrayList<>();
    /**
     * Set by bindData; onExpand reads it, so it depends on a bind having happened first.
     */
    private DraftTopicBean.Group currentGroup;
    /**
     * Written in bindData before computeGroupIndex reads it, so the index always uses the current
     * topic's group count.
     */
    private boolean multiGroup;

    public TopicItemHolder(ViewGroup parent) {
        super(parent, R.layout.layout_topic_group);
        ButterKnife.bind(this, itemView);
        rvTopicGroup.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // Puts a 1-unit line in the divider colour between nested articles.
        rvTopicGroup.addItemDecoration(new DividerBuilder(itemView.getContext()).setSpace(1.0F).setColorRes(R.color.divider_f5f5f5).build());
        adapter = new TopicArticleAdapter(displayedArticles);
        rvTopicGroup.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position is within the nested list, so the item comes from displayedArticles,
                // not from the full group.
                ArticleItemBean item = adapter.getData(position);
                // Reports the opened article with its ids, title, column and link; the ids are
                // passed through Integer.valueOf.
                H24WmTrackBusiness.track(new WmEvent().setEventCode("7053").setEventName("专题页-进入文章详情页").setMetaDataId(Integer.valueOf(item.getMetaDataId())).setArticleId(Integer.valueOf(item.getId())).setTitle(item.getListTitle()).setColumnId(Integer.valueOf(item.getColumnId())).setObjectType("C01").setColumnName(item.getColumnName()).setPageType("专题页").setUrl(item.getLinkUrl()));
            }
        });
    }

    /**
     * Position of this item minus the header rows in front of it, never below 0.
     */
    private int computeGroupIndex() {
        // With several groups one more leading row is skipped. For example, getAdapterPosition() of 3 gives index 1
        // with several groups and 2 with one group. Any result at or below 0 maps to the first
        // group.
        int index = multiGroup ? getAdapterPosition() - 2 : getAdapterPosition() - 1;
        return index <= 0 ? 0 : index;
    }

    @OnClick(R.id.ll_see_more)
    public void onExpand() {
        // The flag makes this act once per group, and because it lives on the group, later binds
        // show the full list directly.
        if (!currentGroup.isExpand) {
            currentGroup.isExpand = true;
            displayedArticles.clear();
            displayedArticles.addAll(currentGroup.articleList);
            // Full refresh because the list was replaced wholesale, not changed at known
            // positions.
            adapter.notifyDataSetChanged();
            llSeeMore.setVisibility(View.GONE);
            H24WmTrackBusiness.track(new WmEvent().setEventCode("7054").setEventName("专题页-点击查看更多").setPageType("专题页"));
        }
    }

    @Override
    public void bindData(DraftTopicBean o) {
        // The group list comes from the holder's data field rather than the parameter; on an empty
        // or null list the method returns and leaves the row's views as they were.
        List<DraftTopicBean.Group> groupList = data.groupList;
        if (ListUtils.isEmpty(groupList)) return;
        // Must be set before computeGroupIndex, which subtracts one more leading row when this is
        // true.
        multiGroup = groupList.size() > 1;

        int groupIndex = computeGroupIndex();
        currentGroup = groupList.get(groupIndex);

        // Only the last group gets the topic's lastItemHeight as minimum height; for 3 groups that
        // is index 2. Others reset to 0 because a recycled holder may still carry the last group's
        // height.
        if (groupIndex == groupList.size() - 1) {
            itemView.setMinimumHeight(data.lastItemHeight);
        } else {
            itemView.setMinimumHeight(0);
        }

        // A group with no name keeps a 5dp-high title as a spacer instead of collapsing to
        // nothing.
        if (TextUtils.isEmpty(currentGroup.groupName)) {
            tvTitle.getLayoutParams().height = AppContextUtil.dp2px(5.0F);
        } else {
            tvTitle.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        tvTitle.setText(currentGroup.groupName);

        // A group with no articles empties the nested list and hides "see more", then stops.
        if (ListUtils.isEmpty(currentGroup.articleList)) {
            displayedArticles.clear();
            llSeeMore.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            return;
        }

        displayedArticles.clear();
        // With several groups, a long group shows only its first 4 articles until expanded
        if (groupList.size() > 1 && currentGroup.articleList.size() > 4) {
            // An already expanded group shows every article with no "see more".
            if (currentGroup.isExpand) {
                displayedArticles.addAll(currentGroup.articleList);
                llSeeMore.setVisibility(View.GONE);
            } else {
                // For example 7 articles show indices 0 to 3 and "see more" appears; onExpand
                // later adds the other 3.
                for (int i = 0; i < 4; i++) {
                    displayedArticles.add(currentGroup.articleList.get(i));
                }
                llSeeMore.setVisibility(View.VISIBLE);
            }
        } else {
            // One group, or 4 or fewer articles, always shows everything.
            displayedArticles.addAll(currentGroup.articleList);
            llSeeMore.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Chooses one of three row layouts per article from its doc type and images.
     */
    static class TopicArticleAdapter extends RecyclerAdapter<ArticleItemBean> {
        private static final int TYPE_SPECIAL = 2;
        private static final int TYPE_NO_IMAGE = 1;
        private static final int TYPE_DEFAULT = 0;

        public TopicArticleAdapter(List<ArticleItemBean> list) {
            super(list);
        }

        @Override
        public int getItemViewType(int position) {
            ArticleItemBean bean = list.get(position);
            // Doc type 5 is checked first, so it wins even when the article has images.
            if (bean.getDocType() == 5) {
                return TYPE_SPECIAL;
            }
            if (ListUtils.isEmpty(bean.toImageList())) {
                return TYPE_NO_IMAGE;
            }
            return TYPE_DEFAULT;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                // Any view type not listed falls through to the image layout.
                default:
                case TYPE_DEFAULT:
                    return new TopicArticleViewHolder(parent);
                case TYPE_NO_IMAGE:
                    return new TopicArticleNoImageViewHolder(parent);
                case TYPE_SPECIAL:
                    // Uses the shared article row but, after its normal binding, replaces the time
                    // text with the formatted publish time.
                    return new ArticleItemHolder(parent) {
                        @Override
                        public void bindData(ArticleItemBean item) {
                            super.bindData(item);
                            binding.tvTime.setText(DateFormatUtils.formatTime(item.getPublishTime()));
                        }
                    };
            }
        }
    }
}

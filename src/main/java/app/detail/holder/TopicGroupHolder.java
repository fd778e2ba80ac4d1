/*
 * Shows one group of a topic page: the group title, its first articles in one list and, after
 * see-more, a second paged list loaded from the server. The group is picked from the adapter
 * position, offset by one row, or by two when there are several groups. currentGroup is the bound
 * group, pagedGroup is the group that started a see-more load, and the group's isExpand flag stops
 * repeated loads. A reply that arrives after the holder was rebound to another group is discarded,
 * and that group's flag is cleared.
 */
package app.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.DividerBuilder;
import com.obribex.adapter.page.LoadStateCallback;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.TopicGroupBinding;
import com.drabetro.qjwb.domain.DraftTopicBean;
import com.drabetro.qjwb.domain.TopicGroupLoadBean;
import com.drabetro.qjwb.net.request.TopicGroupLoadMoreRequest;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import network.callback.DetailedCallback;

import java.util.List;

/**
 * 专题当前组holder
 *
 */
public class TopicGroupHolder extends BaseRecyclerViewHolder<DraftTopicBean> {

    private TopicGroupBinding binding;
    /**
     * Adapter for the first-page articles. Its item count is the offset for see-more requests, and
     * it is null when the group has no articles.
     */
    private TopicArticleAdapter articleAdapter;

    private DraftTopicBean.Group currentGroup;
    /**
     * Paged adapter for the see-more list. A new one is made on each successful first see-more
     * load.
     */
    private TopicGroupAdapter pagedAdapter;
    /**
     * Group whose see-more load was started from this holder.
     */
    private DraftTopicBean.Group pagedGroup;
    /**
     * Set in bindView from the group count and read by computeGroupIndex.
     */
    private boolean hasMultipleGroups;

    public TopicGroupHolder(ViewGroup parent) {
        super(parent, R.layout.layout_topic_group);
        binding = TopicGroupBinding.bind(itemView);
        binding.llSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更多加锁,只用执行一次
                if (!currentGroup.isExpand) {
                    // The flag is set before the request so repeated taps send only one load.
                    // resetSeeMore clears it after an error or a discarded reply.
                    currentGroup.isExpand = true;
                    // The group is captured so the callback can tell whether the holder was
                    // rebound to another group while loading.
                    final DraftTopicBean.Group group = currentGroup;
                    pagedGroup = group;
                    // The first request uses the number of articles already shown as its offset,
                    // or 0 when there is no first-page adapter.
                    new TopicGroupLoadMoreRequest(new BaseApiCallback<TopicGroupLoadBean>() {
                        @Override
                        public void onSuccess(TopicGroupLoadBean bean) {
                            // A null, failed or stale reply is dropped. resetSeeMore shows
                            // see-more again only if that group is still the one bound here.
                            if (bean == null || !bean.isSucceed() || group != currentGroup) {
                                resetSeeMore(group);
                                return;
                            }
                            loadGroupArticles(bean);
                        }

                        @Override
                        public void onError(String entry, int type) {
                            super.onError(entry, type);
                            resetSeeMore(group);
                        }
                    }).execute(currentGroup.groupId, articleAdapter == null ? 0 : articleAdapter.getItemCount());
                    // Hidden as soon as the request is sent, before any reply. A failure shows it
                    // again through resetSeeMore.
                    binding.llSeeMore.setVisibility(View.GONE);
                    // 查看更多
                    Analytics.create(itemView.getContext(),
                            "7054",
                            "专题页",
                            false)
                            .setEventName("专题页-点击查看更多").build()
                            .send();
                }
            }
        });
        binding.rvTopicGroup.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        binding.rvTopicGroup.addItemDecoration(new DividerBuilder(itemView.getContext()).setHeight(1).setColorRes(R.color.divider_f5f5f5).build());

        binding.rvTopicGroupMore.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        binding.rvTopicGroupMore.addItemDecoration(new DividerBuilder(itemView.getContext()).setHeight(1).setColorRes(R.color.divider_f5f5f5).build());
    }

    /**
     * Index is getAdapterPosition() minus 2 with several groups, minus 1 otherwise, floored at 0.
     * For example, position 3 with several groups gives group 1.
     */
    private int computeGroupIndex() {
        // getAdapterPosition returns NO_POSITION, which is -1, when the holder is not bound to a
        // position; the floor then gives index 0.
        int index = hasMultipleGroups ? getAdapterPosition() - 2 : getAdapterPosition() - 1;
        return index <= 0 ? 0 : index;
    }


    /**
     * Always clears isExpand, but shows see-more only when the group is still bound here, so a
     * late reply never changes another group's row.
     */
    private void resetSeeMore(DraftTopicBean.Group group) {
        group.isExpand = false;
        if (group == currentGroup) {
            binding.llSeeMore.setVisibility(View.VISIBLE);
        }
    }

    private void loadGroupArticles(TopicGroupLoadBean loadBean) {
        if (loadBean == null || !loadBean.isSucceed()) return;
        // The listener reads currentGroup and articleAdapter when the next page is requested, not
        // when it is created. The offset is paged rows minus footer plus first-page rows: 11 items
        // with 1 footer and 5 first-page articles give 15.
        pagedAdapter = new TopicGroupAdapter(loadBean.groupArticleList, new LoadMoreListener<TopicGroupLoadBean>() {
            @Override
            public void onLoadMore(DetailedCallback<TopicGroupLoadBean> detailedCallback) {
                new TopicGroupLoadMoreRequest(detailedCallback).execute(currentGroup.groupId, pagedAdapter.getItemCount() - pagedAdapter.getFooterCount() + articleAdapter.getItemCount());
            }

            @Override
            public void onLoadSuccess(TopicGroupLoadBean data, com.obribex.adapter.page.LoadStateCallback callback) {
                // Hands the page to TopicGroupAdapter.bindItem, which appends it or sets the error
                // or no-more state.
                pagedAdapter.bindItem(data, callback);
            }
        });
        // This listener only sends an analytics event with the tapped article's ids, title, column
        // and link.
        pagedAdapter.setOnItemClickListener(new com.obribex.adapter.click.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ArticleItemBean item = pagedAdapter.getData(position);
                Analytics.create(v.getContext(),
                        "7053",
                        "专题页",
                        false)
                        .setEventName("专题页-进入文章详情页")
                        .setMetaDataId(item.getMetaDataId())
                        .setArticleId(item.getId())
                        .setTitle(item.getListTitle())
                        .setCode("C01")
                        .setColumnId(item.getColumnId())
                        .setColumnName(item.getColumnName())
                        .setUrl(item.getLinkUrl())
                        .build()
                        .send();
            }
        });
        // Replaces any earlier paged adapter on the second list and shows that list.
        binding.rvTopicGroupMore.setAdapter(pagedAdapter);
        binding.rvTopicGroupMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindView(DraftTopicBean obj) {
        // Groups are read from mData. When ListUtils reports the list empty, nothing is rebound
        // and the views keep their last state.
        List<DraftTopicBean.Group> groupList = mData.groupList;
        if (ListUtils.isEmpty(groupList)) return;
        hasMultipleGroups = groupList.size() > 1;
        // Must come after the hasMultipleGroups update above, since the index offset depends on
        // it.
        int groupIndex = computeGroupIndex();
        currentGroup = groupList.get(groupIndex);
        // The last group gets mData.lastItemHeight as its minimum height. Other groups reset it to
        // 0, because holders are recycled.
        if (groupIndex == groupList.size() - 1) {
            itemView.setMinimumHeight(mData.lastItemHeight);
        } else {
            itemView.setMinimumHeight(0);
        }

        // An empty group name shrinks the title to a 5 dp spacer instead of hiding it.
        if (TextUtils.isEmpty(currentGroup.groupName)) {
            binding.tvTitle.getLayoutParams().height = AppUtils.dpToPx(5);
        } else {
            binding.tvTitle.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        binding.tvTitle.setText(currentGroup.groupName);
        // With no articles, see-more and both lists are cleared.
        if (ListUtils.isEmpty(currentGroup.articleList)) {
            binding.llSeeMore.setVisibility(View.GONE);
            binding.rvTopicGroupMore.setVisibility(View.GONE);
            articleAdapter = null;
            binding.rvTopicGroup.setAdapter(null);
            return;
        }

        if (currentGroup.hasMore) {
            // The expanded state is kept only when this holder started the load for this same
            // group, and the paged list stays as it was. Otherwise a stale isExpand is cleared,
            // the paged list is hidden and see-more is shown.
            if (currentGroup.isExpand && pagedGroup == currentGroup) {
                binding.llSeeMore.setVisibility(View.GONE);
            } else {
                currentGroup.isExpand = false;
                binding.rvTopicGroupMore.setVisibility(View.GONE);
                binding.llSeeMore.setVisibility(View.VISIBLE);
            }
        } else {
            binding.rvTopicGroupMore.setVisibility(View.GONE);
            binding.llSeeMore.setVisibility(View.GONE);
        }
        // A new first-page adapter is made on every bind that has articles.
        articleAdapter = new TopicArticleAdapter(currentGroup.articleList);
        binding.rvTopicGroup.setAdapter(articleAdapter);
    }


    /**
     * Picks one of three holders per article: doc type 5 gets TopicActivityHolder, an empty image
     * list gets TopicArticleNoImageHolder, and any other article gets TopicArticleHolder. The
     * constant named TYPE_IMAGE marks the no-image case.
     */
    static class TopicArticleAdapter extends RecyclerAdapter<ArticleItemBean> {
        private static final int TYPE_TEXT = 0;
        private static final int TYPE_IMAGE = 1;
        private static final int TYPE_ACTIVITY = 2;

        public TopicArticleAdapter(List<ArticleItemBean> data) {
            super(data);
        }

        @Override
        public int getDataItemViewType(int position) {
            ArticleItemBean bean = dataList.get(position);
            if (bean.getDocType() == 5) {
                return TYPE_ACTIVITY;
            } else if (ListUtils.isEmpty(bean.toImageList())) {
                return TYPE_IMAGE;
            }
            return TYPE_TEXT;
        }

        @Override
        public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_IMAGE:
                    return new TopicArticleNoImageHolder(parent);
                case TYPE_ACTIVITY:
                    return new TopicActivityHolder(parent);
                case TYPE_TEXT:
                default:
                    return new TopicArticleHolder(parent);
            }
        }
    }

    /**
     * Uses the same view-type choice as TopicArticleAdapter, on a LoadMoreAdapter that fetches
     * further pages through its listener. Its footer text is set to empty.
     */
    static class TopicGroupAdapter extends LoadMoreAdapter<ArticleItemBean, TopicGroupLoadBean> {

        private static final int TYPE_TEXT = 0;
        private static final int TYPE_IMAGE = 1;
        private static final int TYPE_ACTIVITY = 2;

        public TopicGroupAdapter(List<ArticleItemBean> data, LoadMoreListener<TopicGroupLoadBean> listener) {
            super(data, listener);
            setFooterText("");
        }

        @Override
        public void bindItem(TopicGroupLoadBean loadBean, com.obribex.adapter.page.LoadStateCallback callback) {
            // A null or failed response sets STATE_ERROR and adds nothing.
            if (loadBean == null || !loadBean.isSucceed()) {
                callback.setState(LoadStateCallback.STATE_ERROR);
                return;
            }
            // addData's result decides the end: when it returns false, the state becomes
            // STATE_NO_MORE and the last item is redrawn to show it.
            boolean valid = addData(loadBean.groupArticleList, true);
            if (!valid) {
                // 没有更多
                callback.setState(LoadStateCallback.STATE_NO_MORE);
                notifyItemChanged(getItemCount() - 1);
            }
        }

        @Override
        public int getDataItemViewType(int position) {
            ArticleItemBean bean = dataList.get(position);
            if (bean.getDocType() == 5) {
                return TYPE_ACTIVITY;
            } else if (ListUtils.isEmpty(bean.toImageList())) {
                return TYPE_IMAGE;
            }
            return TYPE_TEXT;
        }

        @Override
        public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_IMAGE:
                    return new TopicArticleNoImageHolder(parent);
                case TYPE_ACTIVITY:
                    return new TopicActivityHolder(parent);
                case TYPE_TEXT:
                default:
                    return new TopicArticleHolder(parent);
            }
        }
    }


}

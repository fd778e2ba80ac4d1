/*
 * Flattens topic groups into one RecyclerView list. setGroups replaces all items with a header
 * item for each group, followed by that group's articles. getDataItemViewType tells headers from
 * articles by docType -1. onCreateItemViewHolder then builds a GroupViewHolder for headers and an
 * ArticleViewHolder for every other item.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.DraftTopicBean;
import com.miravik.zj24h.ui.holder.ArticleViewHolder;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsTopicAdapter extends BaseRecyclerAdapter<ArticleItemBean, BaseViewHolder<ArticleItemBean>> {
    private int groupMode;

    public NewsTopicAdapter(int groupMode) {
        super(new ArrayList<ArticleItemBean>());
        this.groupMode = groupMode;
    }

    @Override
    public boolean onFailedToRecycleView(BaseViewHolder<ArticleItemBean> holder, int pos) {
        // Header holders have their row click listener removed before the base class handles the
        // failed recycle.
        if (holder instanceof GroupViewHolder) {
            holder.itemView.setOnClickListener(null);
        }
        return super.onFailedToRecycleView(holder, pos);
    }

    @Override
    public int getDataItemViewType(int position) {
        ArticleItemBean articleItemBean = items.get(position);
        // For example, a header built by setGroups has docType -1 and gets type 0, while an
        // article with any other docType gets type 1.
        if (articleItemBean.getDocType() == -1) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public BaseViewHolder<ArticleItemBean> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new GroupViewHolder(ViewUtils.inflate(R.layout.item_news_topic_group_name, parent, false));
        }
        return new ArticleViewHolder(parent);
    }

    public void setGroups(List<DraftTopicBean.Group> groups) {
        // Clearing comes first, so a null groups list leaves the adapter empty.
        items.clear();
        if (groups != null) {
            for (DraftTopicBean.Group group : groups) {
                // A group header is stored as an item with docType -1
                ArticleItemBean groupItemBean = new ArticleItemBean();
                groupItemBean.setListTitle(group.getGroupName());
                groupItemBean.setId(group.getGroupId());
                groupItemBean.setDocType(-1);
                items.add(groupItemBean);
                // Articles follow their header directly: a group with two articles yields header,
                // article, article, and then the next group's header. Each group's article list
                // must be non-null, or addAll throws.
                items.addAll(group.getArticleList());
            }
        }
        // A full refresh, since every row's position may have changed.
        notifyDataSetChanged();
    }

    static class GroupViewHolder extends BaseViewHolder<ArticleItemBean> {
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;

        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData() {
            tvGroupName.setText(item.getListTitle());
        }
    }

}

/*
 * Shows every group in draftStore.groupList as a tag in a four-column grid. The constructor binds
 * the view and sets the grid layout once. bindData builds a new TopicTagAdapter over that list
 * each time it runs.
 */
package com.miravik.zj24h.ui.holder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.DraftTopicBean;
import com.miravik.zj24h.ui.adapter.TopicTagAdapter;
import com.miravik.zj24h.utils.ListUtils;
import com.miravik.zj24h.utils.ViewUtils;

public class TopicTagHolder extends BaseViewHolder<DraftTopicBean> {

    @BindView(R.id.rv_control)
    RecyclerView rvControl;

    public TopicTagHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.layout_topic_tag, parent, false));
        ButterKnife.bind(this, itemView);
        // Four columns per row, so eight groups fill two rows.
        rvControl.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    @Override
    public void bindData() {
        rvControl.setVisibility(View.VISIBLE);
        // With an empty or null groupList no adapter is set, and a recycled holder keeps the
        // adapter it had before.
        if (!ListUtils.isEmpty(draftStore.groupList)) {
            TopicTagAdapter tagAdapter = new TopicTagAdapter(draftStore.groupList);
            rvControl.setAdapter(tagAdapter);
        }
    }

}

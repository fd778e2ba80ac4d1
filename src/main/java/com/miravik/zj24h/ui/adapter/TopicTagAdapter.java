/*
 * Shows topic groups as selectable tags, one selected at a time. selectTag clears the flag on the
 * item at selectedPosition, sets it on the new item and refreshes both rows. TagHolder draws the
 * shortened name and the selected state. On a click, it marks its own item and reports the
 * position and group name to a host that implements TagClickListener.
 */
package com.miravik.zj24h.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.DraftTopicBean;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.List;

public class TopicTagAdapter extends BaseRecyclerAdapter<DraftTopicBean.Group, BaseViewHolder<DraftTopicBean.Group>> {

    /**
     * Index of the item whose isSelected flag selectTag clears next. It starts at 0, so dataList
     * needs an item there before the first selectTag call.
     */
    private int selectedPosition = 0;

    public TopicTagAdapter(List<DraftTopicBean.Group> dataList) {
        super(dataList);
    }

    @Override
    public BaseViewHolder<DraftTopicBean.Group> onCreateItemViewHolder(ViewGroup parent,
            int viewType) {
        return new TagHolder(parent);
    }

    /**
     * Both positions must be valid in dataList or get throws. Passing the current position just
     * sets and redraws the same row.
     */
    public void selectTag(int position) {
        dataList.get(selectedPosition).isSelected = false;
        dataList.get(position).isSelected = true;
        notifyItemChanged(selectedPosition);
        notifyItemChanged(position);
        selectedPosition = position;
    }

    /**
     * Implemented by the holder's host to learn which tag was tapped.
     */
    public interface TagClickListener {
        void onTagClick(int position, String groupName);
    }

    static class TagHolder extends BaseViewHolder<DraftTopicBean.Group> {
        @BindView(R.id.tv_item_tag)
        TextView tvItemTag;

        public TagHolder(ViewGroup parent) {
            super(ViewUtils.inflate(R.layout.item_topic_tag, parent, false));
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData() {
            // A null or empty name clears the text.
            if (!TextUtils.isEmpty(data.groupName)) {
                String groupName = data.groupName;
                // Names over five characters keep the first four plus an ellipsis, so "abcdefg"
                // becomes "abcd..."; a name of exactly five stays whole.
                if (groupName.length() > 5) {
                    groupName = groupName.substring(0, 4) + "...";
                }
                tvItemTag.setText(groupName);
            } else {
                tvItemTag.setText("");
            }

            // The selected state comes from the item's flag, so redraws after selectTag show the
            // change.
            tvItemTag.setSelected(data.isSelected);
            if (data.isSelected) {
                tvItemTag.setTextColor(ViewUtils.getColor(R.color.tc_3b424c));
            } else {
                tvItemTag.setTextColor(ViewUtils.getColor(R.color.tc_3b424c));
            }
        }

        @OnClick(R.id.tv_item_tag)
        public void onClickTag() {
            // Marks only this item. The previous selection and selectedPosition stay as they are
            // unless the listener calls selectTag.
            if (!data.isSelected) {
                data.isSelected = true;
                tvItemTag.setSelected(true);
            }

            // If the host does not implement TagClickListener, the tap only changes this item's
            // own selection.
            if (getHost() instanceof TagClickListener) {
                TagClickListener listener = (TagClickListener) getHost();
                listener.onTagClick(getAdapterPosition(), data.groupName);
            }
        }
    }
}

/*
 * Lists topic groups as selectable tags. A tap marks the group selected and, when the host Context
 * implements TopicTagListener, reports the adapter position and the full group name. bindView
 * shows a shortened name and applies the stored selection flag.
 */
package app.detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemTopicTagBinding;
import com.drabetro.qjwb.domain.DraftTopicBean;

import java.util.List;

public class TopicTagAdapter extends RecyclerAdapter<DraftTopicBean.Group> {

    /**
     * Implemented by the host Context to receive tag taps. Nothing is reported when the Context
     * does not implement it.
     */
    public interface TopicTagListener {
        void onTagSelected(int position, String tagName);
    }

    public TopicTagAdapter(List<DraftTopicBean.Group> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder<DraftTopicBean.Group> onCreateHolder(ViewGroup parent, int viewType) {
        return new TopicTagHolder(parent);
    }


    static class TopicTagHolder extends BaseRecyclerViewHolder<DraftTopicBean.Group> {

        private ItemTopicTagBinding binding;

        public TopicTagHolder(ViewGroup parent) {
            super(parent, R.layout.item_topic_tag);
            this.binding = ItemTopicTagBinding.bind(itemView);
            binding.tvItemTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only turns selection on. A selected tag stays selected, and no other
                    // group's flag is changed here.
                    if (!mData.isSelected) {
                        mData.isSelected = true;
                        itemView.setSelected(true);
                    }
                    // Reports on every tap, even on an already selected tag, and passes the full
                    // name rather than the shortened text.
                    if (itemView.getContext() instanceof TopicTagListener) {
                        ((TopicTagListener) itemView.getContext()).onTagSelected(getAdapterPosition(), mData.groupName);
                    }
                }
            });
        }

        @Override
        public void bindView(DraftTopicBean.Group obj) {
            if (!TextUtils.isEmpty(mData.groupName)) {
                String groupName = mData.groupName;
                // Names longer than 5 characters keep the first 4 plus "...", e.g. "城市新闻动态"
                // becomes "城市新闻...". An empty name clears the text.
                groupName = groupName.length() > 5 ? (groupName.substring(0, 4) + "...") : groupName;
                binding.tvItemTag.setText(groupName);
            } else {
                binding.tvItemTag.setText("");
            }
            // Selection comes from the group's own flag, so it survives recycling.
            itemView.setSelected(mData.isSelected);
        }
    }

}

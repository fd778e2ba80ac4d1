/*
 * Holds the topic tag bar row. The constructor makes its RecyclerView visible, while bindView
 * reads nothing from the bean and changes no view, so no adapter or tag content is set in this
 * class.
 */
package app.detail.holder;

import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.TopicTagBinding;
import com.drabetro.qjwb.domain.DraftTopicBean;

/**
 * 分组名称holder
 *
 */
public class TopicTagBarHolder extends BaseRecyclerViewHolder<DraftTopicBean> {
    private TopicTagBinding binding;

    public TopicTagBarHolder(ViewGroup parent) {
        super(parent, R.layout.layout_topic_tag);
        binding = TopicTagBinding.bind(itemView);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindView(DraftTopicBean obj) {
    }
}

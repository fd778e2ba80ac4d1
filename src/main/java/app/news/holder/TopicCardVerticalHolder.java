/*
 * Shows a topic card as a vertical list: a TopicHeaderHolder bound to the topic article is added
 * as the header of a LoadMoreArticleAdapter built from the child articles, and that adapter is set
 * on the nested list on every bind.
 */
package app.news.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.DecorAdapter;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsTopicCardVerticalBinding;
import com.h24.common.bean.ArticleItemBean;

import app.news.header.TopicHeaderHolder;
import app.news.list.LoadMoreArticleAdapter;

public class TopicCardVerticalHolder extends BaseRecyclerViewHolder<ArticleItemBean> {
    private NewsTopicCardVerticalBinding binding;

    public TopicCardVerticalHolder(@NonNull ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(R.layout.news_topic_card_vertical_layout, parent, false));
        binding = NewsTopicCardVerticalBinding.bind(itemView);

        binding.recycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    public void bindView(ArticleItemBean data) {
        DecorAdapter adapter = new LoadMoreArticleAdapter(data.getChildArticleList());
        // The header takes the nested recycler as its parent and is bound before being added, so
        // it already shows the topic when the adapter is attached; a new header and adapter are
        // made on each bind.
        TopicHeaderHolder headerHolder = new TopicHeaderHolder(binding.recycler);
        headerHolder.bindArticle(data);
        adapter.addHeaderHolder(headerHolder);
        binding.recycler.setAdapter(adapter);
    }
}

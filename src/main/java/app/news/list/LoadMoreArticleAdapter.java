/*
 * Binds each article into a TopicCardVerticalItemHolder and, after the base bind, sets the cover
 * visibility from the position on every bind, so a recycled holder gets it reset each time.
 */
package app.news.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.h24.common.bean.ArticleItemBean;

import app.news.holder.TopicCardVerticalItemHolder;

import java.util.List;

/**
 * A list of vertical topic cards in which only the item at position getItemCount() - 1 has its
 * cover hidden.
 */
public class LoadMoreArticleAdapter extends RecyclerAdapter<ArticleItemBean> {
    public LoadMoreArticleAdapter(List<ArticleItemBean> t) {
        super(t);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Example: with getItemCount() of 5, positions 0 to 3 show the cover and 4 hides it; an
        // item that was last shows its cover again only once it is bound again.
        if (holder instanceof TopicCardVerticalItemHolder) {
            ((TopicCardVerticalItemHolder)holder).setCoverVisible(position != getItemCount() - 1);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopicCardVerticalItemHolder(parent);
    }
}

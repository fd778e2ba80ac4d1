/*
 * Binds an article row that shows a title, tag, column, read count, publish time and a
 * three-column grid of the article's images. The constructor sets up the grid once per holder. On
 * each bind, bindArticle swaps in a new MultiImageAdapter built from article.toImageList().
 * Touches on the grid are passed on as clicks on the whole row, so the handler a opens the article
 * whether the text or an image is tapped.
 */
package com.h24.news.holder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.a.a;
import com.obribex.adapter.f;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.RecyclerPools;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.ClickGuard;
import com.h24.common.DateUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.adapter.MultiImageAdapter;
import com.h24.news.util.TopicTagHelper;

public class MultiImageViewHolder extends f implements a {

    public MultiImageViewHolder(@NonNull ViewGroup parent) {
        super(a(R.layout.news_multi_image_holder_layout, parent, false));
        ButterKnife.bind(this, itemView);
        // With three columns, a six-image article lays out as two rows of three.
        recycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        recycler.addItemDecoration(new com.obribex.adapter.b.a(itemView.getContext()).a(3.0F).a());
        // The pool is requested under this class's name, the same key for every instance. Grids in
        // different rows can therefore share recycled image views whenever getPool returns one
        // pool for that key.
        recycler.setRecycledViewPool(RecyclerPools.getPool(MultiImageViewHolder.class.getName()));
        // Taps on the image grid open the article like taps on the item.
        recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    itemView.performClick();
                }
                // Returning false leaves the event unconsumed, so the grid still receives and
                // handles the touch itself.
                return false;
            }
        });
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_time)
    TextView tvTime;


    public void bindArticle(ArticleItemBean article) {
        String tag = article.getTag();
        // Reset before branching so that a reused row does not keep the previous article's tag.
        // Topic tags go into the title span, and other tags show in tvTag.
        tvTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tag)) {
            if(TopicTagHelper.isTopicTag(tag)){
                SpannableStringBuilder builder = new SpannableStringBuilder();
                int tagStart = builder.length();
                builder.append(tag);
                int tagEnd = builder.length();
                builder.append(article.getListTitle());
                Object topicSpan = TopicTagHelper.createTopicSpan(itemView.getContext(), tag);
                builder.setSpan(topicSpan, tagStart, tagEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(builder);
            }else{
                tvTag.setVisibility(View.VISIBLE);
                tvTitle.setText(article.getListTitle());
                tvTag.setText(tag);
            }

        } else {
            tvTitle.setText(article.getListTitle());
        }
        String columnName = article.getColumnName();
        tvColumn.setText(DateUtils.ellipsize(columnName, 8));
        tvRead.setText(String.format("%s阅读", article.getReadTotalNumStr()));
        tvTime.setText(TimeFormatUtils.formatPublishTime(article.getPublishTime()));
        // A new adapter is created on every bind instead of updating the old one, so the grid
        // holds only this article's images.
        recycler.setAdapter(new MultiImageAdapter(article.toImageList()));
    }

    @Override
    public void b(Object item) {
        bindArticle((ArticleItemBean) item);
    }

    @Override
    public void a(View view, int position) {
        if (ClickGuard.isFastClick()) return;
        ArticleJumper.openArticle(view.getContext(), (ArticleItemBean) a_4);
    }
}

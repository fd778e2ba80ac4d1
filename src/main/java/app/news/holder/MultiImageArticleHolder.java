/*
 * An article row with a title, an info bar, a three-column image grid and the audio button
 * inherited from AudioItemHolder. The grid uses a recycled view pool keyed by this class's name,
 * and a finger lifted on the grid is passed on as a click on the whole row. bindView runs the
 * audio binding first. It then sets the title, with an inline span for special tags, and gives the
 * grid a new TopicAdapter over the article's images.
 */
package app.news.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.GridDividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsMultiImageHolderBinding;
import com.drabetro.qjwb.utils.ViewPoolCache;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;

import app.news.list.TopicAdapter;

public class MultiImageArticleHolder extends AudioItemHolder implements OnItemClickListener {
    private NewsMultiImageHolderBinding binding = NewsMultiImageHolderBinding.bind(itemView);

    public MultiImageArticleHolder(@NonNull ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(R.layout.news_multi_image_holder_layout, parent, false));

        binding.recycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        binding.recycler.addItemDecoration(new com.obribex.adapter.divider.GridDividerBuilder(itemView.getContext()).setSpace(3f).build());
        // Grids in every holder of this class share one pool, so image cells can be reused across
        // rows.
        binding.recycler.setRecycledViewPool(ViewPoolCache.getViewPool(MultiImageArticleHolder.class.getName()));

        // On ACTION_UP the row's own click fires. Returning false still lets the grid handle the
        // touch, and the click also fires when a gesture ends after a drag.
        binding.recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    itemView.performClick();
                }
                return false;
            }
        });
    }

    @Override
    public void onItemClick(View v, int pos) {
        // Taps that RateLimiter reports as rapid are ignored.
        if (RateLimiter.isRapidClick())
            return;
        ContentRouter.openArticleItem(v.getContext(), mData);
    }

    @Override
    public void bindView(ArticleItemBean data) {
        // Sets the audio icon's visibility, selected state and attach listener before the row
        // content is bound.
        super.bindView(data);
        String tag = data.getTag();
        if (TextUtils.isEmpty(tag)) {
            binding.tvTitle.setText(data.getListTitle());
        } else {
            // A tag that is not special is not shown at all here; the title appears plain.
            if (SpanUtils.isSpecialTag(tag)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                int start = ssb.length();
                ssb.append(tag);
                int end = ssb.length();
                ssb.append(data.getListTitle());
                ssb.setSpan(
                        SpanUtils.createTagSpan(itemView.getContext(), tag),
                        start, end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
                binding.tvTitle.setText(ssb);
            } else {
                binding.tvTitle.setText(data.getListTitle());
            }
        }
        binding.tvInfo.bindArticle(data);

        // Each bind creates a new adapter for the grid over this article's image list.
        binding.recycler.setAdapter(new TopicAdapter(data.toImageList()));
    }

    @Override
    public ImageView getImageView() {
        return binding.ivAudio;
    }
}

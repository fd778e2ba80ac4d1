/*
 * Renders a photo-gallery article as a row with a tagged title, an info line, an image-count badge
 * and a three-column grid of its images. The nested grid shares a recycled view pool keyed by this
 * class name, so grid cells are reused across rows of this type. Touches on the grid are forwarded
 * so that lifting a finger there clicks the whole row, and the row click opens the article through
 * ContentRouter after a rapid-click check.
 */
package app.news.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.GridDividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsAtlasMultiHolderBinding;
import com.drabetro.qjwb.utils.ViewPoolCache;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;

import app.news.list.KeywordAdapter;

public class AtlasMultiHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements com.obribex.adapter.click.OnItemClickListener {
    private NewsAtlasMultiHolderBinding binding;

    public AtlasMultiHolder(@NonNull ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(R.layout.news_atlas_multi_holder_layout, parent, false));
        binding = NewsAtlasMultiHolderBinding.bind(itemView);

        // Three columns; a gallery with more than three images wraps onto further grid rows.
        binding.recycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));

        binding.recycler.addItemDecoration(
                new GridDividerBuilder(itemView.getContext())
                        .setSpace(3f)
                        .build()
        );
        // All rows of this type get the same pool, looked up by the class name, so inner image
        // views are reused between rows instead of inflated per row.
        binding.recycler.setRecycledViewPool(ViewPoolCache.getViewPool(AtlasMultiHolder.class.getName()));
        // 图片网格不消费点击，抬起时转交给整个条目
        binding.recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP clicks the row; returning false leaves every event to the grid as
                // well.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    itemView.performClick();
                }
                return false;
            }
        });
    }

    @Override
    public void bindView(ArticleItemBean data) {
        if (!TextUtils.isEmpty("图集")) {
            if (SpanUtils.isSpecialTag("图集")) {
                // For a special tag the span covers only the tag text at the start, e.g. start 0
                // and end 2 for a two-character tag, and the list title follows unstyled.
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
                int start = spannableBuilder.length();
                spannableBuilder.append("图集");
                int end = spannableBuilder.length();
                spannableBuilder.append(data.getListTitle());
                spannableBuilder.setSpan(SpanUtils.createTagSpan(itemView.getContext(), "图集"), start, end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvTitle.setText(spannableBuilder);
            } else {
                binding.tvTitle.setText(data.getListTitle());
            }
        } else {
            binding.tvTitle.setText(data.getListTitle());
        }
        binding.tvInfo.bindArticle(data);
        // A count of zero or less hides the badge; a count of 12 shows 12 through the %d format,
        // and GONE here clears a badge left by an earlier bind.
        if (data.getAttachImageNum() > 0) {
            binding.llNum.setVisibility(View.VISIBLE);
            binding.tvImgNum.setText(String.format("%d图", data.getAttachImageNum()));
        } else {
            binding.llNum.setVisibility(View.GONE);
        }

        // A new adapter is built from the item's image list on every bind, replacing whatever the
        // recycled row showed before.
        binding.recycler.setAdapter(new KeywordAdapter(data.toImageList()));
    }

    @Override
    public void onItemClick(View view, int position) {
        if (RateLimiter.isRapidClick()) {
            return;
        }
        ContentRouter.openArticleItem(view.getContext(), mData);
    }
}

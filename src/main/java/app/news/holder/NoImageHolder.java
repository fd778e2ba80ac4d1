/*
 * Binds a text-only article row: the title, plus an info bar filled by bindArticle. The title gets
 * a styled tag span in front when the article's tag is one SpanUtils treats as special. The row
 * extends AudioItemHolder: bindView first runs the base bindView, and getImageView gives the base
 * the audio icon view. A tap opens the last bound article through ContentRouter, unless
 * RateLimiter reports a rapid click.
 */
package app.news.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsNoImageHolderBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;

/**
 * 无图
 */
public class NoImageHolder extends AudioItemHolder implements OnItemClickListener {

    private NewsNoImageHolderBinding binding;

    public NoImageHolder(@NonNull ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(R.layout.news_no_image_holder_layout, parent, false));
        binding = NewsNoImageHolderBinding.bind(itemView);
    }


    @Override
    public void bindView(ArticleItemBean data) {
        super.bindView(data);
        // A tag is drawn only when it is non-empty and SpanUtils.isSpecialTag accepts it. Any
        // other tag is left out and the plain list title is shown, the same as with no tag.
        String tag = data.getTag();
        if (!TextUtils.isEmpty(tag)) {
            if (SpanUtils.isSpecialTag(tag)){
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The span covers exactly the tag, [0, tag length), with the title appended
                // unstyled after it.
                int start = builder.length();
                builder.append(tag);
                int end = builder.length();
                builder.append(data.getListTitle());
                builder.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tag), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.title.setText(builder);
            }else {
                binding.title.setText(data.getListTitle());
            }
        } else {
            binding.title.setText(data.getListTitle());
        }
        binding.info.bindArticle(data);
    }

    /**
     * The base AudioItemHolder gets its audio icon through this method, so this row's audio
     * ImageView is the one it uses.
     */
    @Override
    public ImageView getImageView() {
        return binding.audio;
    }


    @Override
    public void onItemClick(View v, int pos) {
        if (RateLimiter.isRapidClick()) {
            return;
        }
        ContentRouter.openArticleItem(v.getContext(), mData);
    }
}

/*
 * Binds a single-image article row: the title with an optional tag span, the info bar, and the
 * picture loaded by Glide. The tag rule is the same as for the text-only row. After the title is
 * set, the info bar is moved depending on how many lines the title takes. The row extends
 * AudioItemHolder, giving it the audio icon view. A tap opens the article unless RateLimiter
 * reports a rapid click.
 */
package app.news.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsSingleImageHolderBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;
import com.h24.news.util.TextLayoutMeasurer;

/**
 * 单图
 */
public class SingleImageHolder extends AudioItemHolder implements OnItemClickListener {

    private NewsSingleImageHolderBinding binding;

    public SingleImageHolder(@NonNull ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(R.layout.news_single_image_holder_layout, parent, false));
        binding = NewsSingleImageHolderBinding.bind(itemView);
    }

    @Override
    public void bindView(ArticleItemBean data) {
        super.bindView(data);
        String tag = data.getTag();
        // Only a non-empty tag accepted by isSpecialTag is drawn, as a span over [0, tag length)
        // in front of the title; any other tag is dropped.
        if (!TextUtils.isEmpty(tag)) {
            if (SpanUtils.isSpecialTag(tag)) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                int start = builder.length();
                builder.append(tag);
                int end = builder.length();
                builder.append(data.getListTitle());
                builder.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tag), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.title.setText(builder);
            } else {
                binding.title.setText(data.getListTitle());
            }
        } else {
            binding.title.setText(data.getListTitle());
        }
        binding.info.bindArticle(data);
        // Must run after the title text is set, because it measures the title's current text.
        adjustTitleLayout();
        Glide.with(itemView.getContext()).load(data.toSinglePic()).placeholder(R.drawable.ic_load_error).error(R.drawable.ic_load_error).into(binding.image);
    }

    /**
     * 根据标题行数调整底部信息栏的位置
     */
    private void adjustTitleLayout() {
        // The line count comes from TextLayoutMeasurer, using the title's text and paint.
        int lines = TextLayoutMeasurer.measureTextLines(binding.title.getText(), binding.title.getPaint());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.info.getLayoutParams();
        // With 2 lines, the info bar aligns to the image's bottom; with 3 or more, it sits below
        // the title. Each branch passes 0 to remove the other rule, which matters because a
        // recycled row still holds the rule from its last bind, and both rules together would
        // conflict.
        if (lines < 3) {
            //如果标题小于3行，底部标签跟随图片底部
            layoutParams.addRule(RelativeLayout.BELOW, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv);
        } else {
            //否则跟随标题下方
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_title);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,0);
        }
        // Setting the params again applies the changed rules and requests a new layout.
        binding.info.setLayoutParams(layoutParams);
    }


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

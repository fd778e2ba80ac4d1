/*
 * Binds a single large-image news row on top of AudioItemHolder. super.bindView runs first; then
 * this class sets the title, with a styled tag prefix when SpanUtils marks the tag special, along
 * with the info row and the big picture. getImageView hands the parent class the ivAudio view. A
 * tap opens the item through ContentRouter unless it comes too soon after the last one.
 */
package app.news.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsBigImageHolderBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;

/**
 * desc   : 新闻类型中的单只大图
 */
public class BigImageHolder extends AudioItemHolder implements OnItemClickListener {
    final NewsBigImageHolderBinding binding;

    public BigImageHolder(@NonNull ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(R.layout.news_big_image_holder_layout, parent, false));

        binding = NewsBigImageHolderBinding.bind(itemView);
    }

    @Override
    public void onItemClick(View view, int position) {

        if (RateLimiter.isRapidClick()) return;

        ContentRouter.openArticleItem(view.getContext(), mData);
    }

    @Override
    public void bindView(ArticleItemBean data) {
        super.bindView(data);
        // A list picture type of 5 hides the title and every other type shows it. Both branches
        // set visibility, so a recycled view doesn't keep the old state.
        if (5 == data.getListPicsType()) {
            binding.tvTitle.setVisibility(View.GONE);

        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
        }

        String tag = data.getTag();
        if (!TextUtils.isEmpty(tag)) {
            if (SpanUtils.isSpecialTag(tag)) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                // The tag span covers [0, tag length), and the title follows it unstyled.
                int start = spannableString.length();
                spannableString.append(tag);
                int end = spannableString.length();
                spannableString.append(data.getListTitle());
                spannableString.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tag), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvTitle.setText(spannableString);
            } else {
                binding.tvTitle.setText(data.getListTitle());
            }
        } else {
            binding.tvTitle.setText(data.getListTitle());
        }

        binding.tvInfo.bindArticle(data);

        // Glide.with(View) ties the request to the view's lifecycle; the placeholder and the error
        // drawable are the same.
        Glide.with(binding.iv)
                .load(data.getListPicsBig())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error).into(binding.iv);
    }

    @Override
    public ImageView getImageView() {
        return binding.ivAudio;
    }
}

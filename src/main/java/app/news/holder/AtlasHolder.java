/*
 * Binds one photo-gallery article row in a RecyclerView list. bindView writes the title, with the
 * fixed tag 图集 as a styled prefix when SpanUtils treats it as special, then fills the info row,
 * the image-count badge and the cover image. After the title text is set, adjustLayoutParams
 * counts its lines and moves the info row between two RelativeLayout anchors. A tap opens the item
 * through ContentRouter unless RateLimiter reports a rapid repeat.
 */
package app.news.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsAtlasSingleHolderLayoutBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;
import com.h24.news.util.TextLayoutMeasurer;

/**
 * desc   : 图集
 */
public class AtlasHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements OnItemClickListener {

    /**
     * Created once in the constructor from the inflated itemView and reused each time the recycled
     * holder is bound again.
     */
    private NewsAtlasSingleHolderLayoutBinding binding;

    public AtlasHolder(@NonNull ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(R.layout.news_atlas_single_holder_layout, parent, false));
        binding = NewsAtlasSingleHolderLayoutBinding.bind(itemView);
    }


    /**
     * 调整布局参数
     */
    private void adjustLayoutParams() {
        // Measures the title as currently set, so this must run after tvTitle.setText in bindView.
        int lines = TextLayoutMeasurer.measureTextLines(binding.tvTitle.getText(), binding.tvTitle.getPaint());
        RelativeLayout.LayoutParams llInfo = (RelativeLayout.LayoutParams) binding.tvInfo.getLayoutParams();
        // One or two title lines leave room beside the image, so tvInfo drops the BELOW rule and
        // lines up with the bottom of frame_iv. Three or more lines put it under tv_title instead.
        // Passing 0 as the anchor clears the other rule, so the two rules are never set together.
        if (lines < 3) {
            llInfo.addRule(RelativeLayout.BELOW, 0);
            llInfo.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.frame_iv);
        } else {
            llInfo.addRule(RelativeLayout.BELOW, R.id.tv_title);
            llInfo.addRule(RelativeLayout.ALIGN_BOTTOM, 0);

        }
        binding.tvInfo.setLayoutParams(llInfo);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (RateLimiter.isRapidClick()) return;

        ContentRouter.openArticleItem(view.getContext(), mData);
    }

    @Override
    public void bindView(ArticleItemBean data) {

        String tag = "图集";
        if (!TextUtils.isEmpty(tag)) {
            if (SpanUtils.isSpecialTag(tag)) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                // start is 0 and end is the tag length, 2 for 图集. The tag span covers only [0, 2),
                // and the title appended next stays unstyled.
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
        adjustLayoutParams();

        // A count of 5 shows as 5图, and zero or less hides the whole llNum badge. Both branches
        // set visibility, so a recycled row never keeps the old state.
        if (data.getAttachImageNum() > 0) {
            binding.llNum.setVisibility(View.VISIBLE);
            binding.tvImgNum.setText(String.format("%d图", data.getAttachImageNum()));
        } else {
            binding.llNum.setVisibility(View.GONE);
        }

        Glide.with(itemView.getContext())
                .load(data.toSinglePic())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error).into(binding.iv);
    }
}

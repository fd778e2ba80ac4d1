/*
 * Binds one child article of a vertical topic card in one of two forms chosen by the holder's
 * layout position. A holder at position 1 or lower gets a cover image with badges for image count,
 * video duration, live or activity status picked by doc type. Later positions get a compact title
 * led by a small type icon drawn over two placeholder characters. setCoverVisible lets callers
 * toggle the divider, and clicks open the article through ContentRouter after a rapid-click check.
 */
package app.news.holder;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsTopicItemCardVerticalBinding;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.FormatUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.span.DrawableSpan;

import java.util.Date;

public class TopicCardVerticalItemHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements com.obribex.adapter.click.OnItemClickListener {
    NewsTopicItemCardVerticalBinding binding;

    public TopicCardVerticalItemHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.news_topic_item_card_vertical_layout);
        binding = NewsTopicItemCardVerticalBinding.bind(itemView);
    }

    @Override
    public void bindView(ArticleItemBean data) {
        if (data == null) {
            return;
        }
        // getLayoutPosition() - 1 at 1 or more picks the compact row. Position 1 gives 0 and the
        // image row; position 2 gives 1 and the compact row.
        int position = getLayoutPosition() - 1;
        // The doc type chooses the icon in the compact form and the badges in the cover form.
        int type = data.getDocType();
        if (position >= 1) {
            // Compact form: the title is prefixed with two placeholder characters and a space, and
            // the DrawableSpan over indices 0 to 2 draws the type icon in place of those two
            // characters, with the space keeping a gap before the title.
            Drawable drawable = getTypeIcon(type);
            SpannableString span = new SpannableString("占位 " + data.getListTitle());
            // A drawable's bounds start empty, so they must be set before it goes into a span;
            // here they take the drawable's minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            DrawableSpan imageSpan = new DrawableSpan(drawable);
            span.setSpan(imageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvTitle.setText(span);
            // GONE removes the whole cover frame so the compact row collapses to its title.
            binding.frame.setVisibility(View.GONE);
        } else {
            // Cover form: the frame is shown again because a recycled holder may have hidden it in
            // the compact form.
            binding.frame.setVisibility(View.VISIBLE);
            // The cover uses the subject card image, with the hour-load mipmap as placeholder and
            // error image.
            Glide.with(itemView.getContext()).load(data.getSubjectCardImage()).placeholder(R.mipmap.ic_load_hour).error(R.mipmap.ic_load_hour).into(binding.ivCover);

            updateTypeViews(data, type);
            binding.tvTitle.setText(data.getListTitle());
        }
    }

    /**
     * Toggles the divider view: true shows it, false makes it INVISIBLE so it keeps its space.
     */
    public void setCoverVisible(boolean visible) {
        binding.divider.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private Drawable getTypeIcon(int type) {
        Drawable drawable;
        // Types 7, 8 and 999 share the video icon, type 2 gets the picture icon, and every other
        // type, 5 included, falls back to the news icon.
        switch (type) {
            case 2: //图集
                drawable = ContextCompat.getDrawable(itemView.getContext(), R.mipmap.ic_topic_pic);
                break;
            case 999:
            case 7: //视频
            case 8: //直播
                drawable = ContextCompat.getDrawable(itemView.getContext(), R.mipmap.ic_topic_video);
                break;
            default:
                drawable = ContextCompat.getDrawable(itemView.getContext(), R.mipmap.ic_topic_news);
                break;
        }
        return drawable;
    }

    private void updateTypeViews(ArticleItemBean data, int type) {
        if (data == null) {
            return;
        }
        // Every case sets the visibility of all four badge views, so a recycled holder never keeps
        // a badge left from an earlier type.
        switch (type) {
            case 2://图集
                if (data.getAttachImageNum() > 0) {
                    binding.llAtlasNum.setVisibility(View.VISIBLE);
                    binding.tvImgNum.setText(String.format("%d图", data.getAttachImageNum()));
                } else {
                    binding.llAtlasNum.setVisibility(View.GONE);
                }
                binding.flVideo.setVisibility(View.GONE);
                binding.ivLive.setVisibility(View.GONE);
                binding.tvActivityStatus.setVisibility(View.GONE);
                break;
            case 999:
            case 7://视频
                binding.llAtlasNum.setVisibility(View.GONE);
                binding.flVideo.setVisibility(View.VISIBLE);
                binding.ivLive.setVisibility(View.GONE);
                binding.tvActivityStatus.setVisibility(View.GONE);
                // The duration is multiplied by 1000 before formatting; a duration of 75 is passed
                // as 75000.
                binding.tvDuration.setText(FormatUtils.formatDuration(data.getVideoDuration() * 1000));
                break;
            case 8://直播
                binding.llAtlasNum.setVisibility(View.GONE);
                binding.flVideo.setVisibility(View.GONE);
                binding.ivLive.setVisibility(View.VISIBLE);
                binding.tvActivityStatus.setVisibility(View.GONE);
                break;
            case 5://活动
                long now = new Date().getTime();
                // Running means an end time of 0 or now still before the end; a past end time
                // picks the finished text and clears the selected state.
                boolean isRunning = data.getEndTime() == 0 || now < data.getEndTime();
                binding.tvActivityStatus.setVisibility((data.getStartTime() == 0 || now < data.getStartTime()) ? View.INVISIBLE : View.VISIBLE);
                binding.tvActivityStatus.setSelected(isRunning);
                binding.tvActivityStatus.setText(AppUtils.getString(isRunning ? R.string.news_activity_status_going : R.string.news_activity_status_finished));
                binding.llAtlasNum.setVisibility(View.GONE);
                binding.flVideo.setVisibility(View.GONE);
                binding.ivLive.setVisibility(View.GONE);
                binding.tvActivityStatus.setVisibility(View.VISIBLE);
                break;
            default:
                binding.llAtlasNum.setVisibility(View.GONE);
                binding.flVideo.setVisibility(View.GONE);
                binding.ivLive.setVisibility(View.GONE);
                binding.tvActivityStatus.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Returns early on a rapid repeat click so the article is not opened twice.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        ContentRouter.openArticleItem(view.getContext(), mData);
    }
}

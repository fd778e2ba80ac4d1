/*
 * Binds one child article as a card in a horizontal topic strip: a picture, a title and badges
 * chosen by doc type for image count, video duration, live or activity status. updateTypeViews
 * runs before the image load and the title, and each of its cases sets the badges it owns so
 * recycled cards do not keep stale ones. A click opens the bound article through ContentRouter.
 */
package app.news.holder;

import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsTopicItemHorizonLayoutBinding;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.common.FormatUtils;
import com.h24.common.bean.ArticleItemBean;

import java.util.Date;

public class TopicItemHorizonHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements com.obribex.adapter.click.OnItemClickListener {
    NewsTopicItemHorizonLayoutBinding binding;

    public TopicItemHorizonHolder(ViewGroup parent) {
        super(parent, R.layout.news_topic_item_horizon_layout);
        binding = NewsTopicItemHorizonLayoutBinding.bind(itemView);
    }

    @Override
    public void bindView(ArticleItemBean data) {
        // A null item returns before any view is touched, so the card keeps its previous content.
        if (data == null) {
            return;
        }
        updateTypeViews(data, data.getDocType());
        // The picture comes from toSinglePic, with the hour-load mipmap as both placeholder and
        // error image.
        Glide.with(itemView.getContext()).load(data.toSinglePic()).placeholder(R.mipmap.ic_load_hour).error(R.mipmap.ic_load_hour).into(binding.ivPicture);
        binding.tvTitle.setText(data.getListTitle());
    }

    private void updateTypeViews(ArticleItemBean data, int type) {
        if (data == null) {
            return;
        }
        // Type 2 shows the image-count badge when its count is positive, 7 and 999 show the video
        // frame with its duration, 8 shows the live icon, 5 shows an activity status, and any
        // other type hides every badge.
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
                // The video duration is multiplied by 1000 before formatting; a duration of 75 is
                // passed as 75000.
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
                // The status stays INVISIBLE, keeping its space, while the start time is 0 or
                // still ahead, and its text reads going when there is no end time or the end is
                // still ahead; a past start with an end of 0 shows the going text.
                boolean isRunning = data.getEndTime() == 0 || now < data.getEndTime();
                binding.tvActivityStatus.setVisibility((data.getStartTime() == 0 || now < data.getStartTime()) ? View.INVISIBLE : View.VISIBLE);
                binding.tvActivityStatus.setSelected(isRunning);
                binding.tvActivityStatus.setText(AppUtils.getString(isRunning ? R.string.news_activity_status_going : R.string.news_activity_status_finished));
                binding.llAtlasNum.setVisibility(View.GONE);
                binding.flVideo.setVisibility(View.GONE);
                binding.ivLive.setVisibility(View.GONE);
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
        ContentRouter.openArticleItem(view.getContext(), mData);
    }
}

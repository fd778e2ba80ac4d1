/*
 * Shows a post's video as a cover image whose height follows the video's aspect ratio, and starts
 * playback when tapped. The bound value pairs the video info (first) with the post (second).
 * bindView uses the first to size and load the cover. onItemClick plays the video's URL and
 * reports the tap with details taken from the second.
 */
package com.h24.melrotix.post.detail;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.bean.VideoInfoBean;
import com.h24.melrotix.media.VideoPlaybackLauncher;

import com.h24.common.holder.TaggedValueHolder;

/**
 * Description: 帖子视频
 */
public class VideoViewHolder  extends BaseRecyclerViewHolder<TaggedValueHolder<VideoInfoBean, DataPostDetail>> implements OnItemClickListener {
    @BindView(R.id.iv_image)
    ImageView mImageView;
    public VideoViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.melrotix_post_detail_video_layout);
        ButterKnife.bind(this, rootView);
    }


    @Override
    public void bindView(TaggedValueHolder<VideoInfoBean, DataPostDetail> data) {
        // Without video info, the cover is neither resized nor loaded.
        VideoInfoBean videoData = data.getFirst();
        if (videoData == null) {
            return;
        }

        // The height is set before the image load starts.
        adjustCoverHeight(videoData.videoUrl);

        // The same error drawable serves as the placeholder while loading and as the fallback when
        // the load fails.
        Glide.with(rootView.getContext())
                .load(videoData.videoCover)
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(mImageView);
    }

    // 按地址中的宽高比例设置封面高度
    private void adjustCoverHeight(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }

        // Width and height come from query parameters. If either is missing or is not a number,
        // parseInt throws, the catch ignores it, and the cover height stays as it was.
        Uri uri = Uri.parse(videoUrl);
        try {
            int width = Integer.parseInt(uri.getQueryParameter("width"));
            int height = Integer.parseInt(uri.getQueryParameter("height"));
            if (width > 0 && height > 0) {
                ViewGroup.LayoutParams params = mImageView.getLayoutParams();
                // The target width is the screen's short side less 15 dp on each side, divided by
                // the aspect ratio. For example, a 1080 px short side with 15 dp = 45 px gives 990
                // px, and width=1920, height=1080 gives 990 / 1.778 ≈ 556 px.
                params.height = (int) ((AppUtils.getScreenShortSide() - AppUtils.dpToPx(15.0F) * 2) * 1.0f / ((width * 1.0f) / height));
                mImageView.setLayoutParams(params);
            }
        } catch (Exception e) {}
    }

    @Override
    public void onItemClick(View view, int pos) {
        // A tap does nothing without video info; otherwise playback starts before the event is
        // built.
        VideoInfoBean videoData = data.getFirst();
        if (videoData == null) {
            return;
        }
        VideoPlaybackLauncher.play(view.getContext(), videoData.videoUrl);

        DataPostDetail postData = data.getSecond();
        // Every event field comes from the post, not from the video.
        Analytics.create(view.getContext(), "A0041", "帖子详情页", false)
                .setEventName("点击视频播放")
                .setObjectId((Object) String.valueOf(postData.getId()))
                .setObjectName(postData.getTitle())
                .setGroupId((Object) String.valueOf(postData.getGroupId()))
                .setGroupName(postData.getGroupName())
                .setAuthorId((Object) String.valueOf(postData.getCreateBy()))
                .setAuthorName(postData.getUserNickname())
                .setPageCode("C21").build().send();
    }
}

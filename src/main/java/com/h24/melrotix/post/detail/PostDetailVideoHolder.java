/*
 * Row for a post's video, whose data is a VideoInfoBean tagged with the whole post. Binding sizes
 * the cover from "width" and "height" query parameters in the video URL and loads the cover image
 * with Glide. A tap plays the video URL through VideoUtils and then sends an analytics event for
 * the post. With a null bean, both binding and clicking do nothing.
 */
package com.h24.melrotix.post.detail;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.PostDetailVideoBinding;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.bean.VideoInfoBean;
import com.h24.common.holder.TaggedValueHolder;

import app.video.util.VideoUtils;

public class PostDetailVideoHolder extends BaseRecyclerViewHolder<TaggedValueHolder<VideoInfoBean, DataPostDetail>> implements OnItemClickListener {

    private PostDetailVideoBinding binding;

    public PostDetailVideoHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.melrotix_post_detail_video_layout);
        binding = PostDetailVideoBinding.bind(itemView);
    }

    @Override
    public void bindView(TaggedValueHolder<VideoInfoBean, DataPostDetail> object) {
        VideoInfoBean dataItem = object.getData();
        // A null bean leaves the row's previous cover and height in place.
        if (dataItem == null) {
            return;
        }
        adjustVideoHeight(dataItem.videoUrl);
        Glide.with(itemView.getContext()).load(dataItem.videoCover)
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.ivImage);
    }

    @Override
    public void onItemClick(View v, int position) {
        VideoInfoBean videoInfoBean = mData.getData();
        if (videoInfoBean == null) {
            return;
        }
        VideoUtils.playVideoUrl(v.getContext(), videoInfoBean.videoUrl);
        DataPostDetail item = mData.getTag();
        Analytics.create(v.getContext(), "A0041", "帖子详情页", false).setEventName("点击视频播放").setObjectIDString(String.valueOf(item.getId())).setObjectName(item.getTitle()).setColumnIdText(String.valueOf(item.getGroupId())).setColumnName(item.getGroupName()).setCreatorID(String.valueOf(item.getCreateBy())).setCreatorName(
                item.getUserNickname()).setObjectType("C21").build().send();
    }

    private void adjustVideoHeight(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri parse = Uri.parse(url);
        try {
            // Size parameters here are named "width" and "height", not the "w" and "h" the image
            // row reads.
            int imageWidth = Integer.parseInt(parse.getQueryParameter("width"));
            int imageHeight = Integer.parseInt(parse.getQueryParameter("height"));
            if (imageWidth > 0 && imageHeight > 0) {
                ViewGroup.LayoutParams layoutParams = binding.ivImage.getLayoutParams();
                // Same sizing as the image row, e.g. 1080px short side, 45px margins, 1280x720
                // gives 990 / 1.778 = 556px.
                layoutParams.height = (int) ((AppUtils.getScreenShortSide() - AppUtils.dpToPx(15.0F) * 2) * 1f /
                        ((imageWidth * 1f) / imageHeight));
                binding.ivImage.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
        }
    }
}

package com.h24.melrotix.post.detail;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.f_2;
import com.obribex.adapter.g.a;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.PostDetailVideoBinding;
import com.drabetro.qjwb.utils.biz.DisplayUtils;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.bean.VideoInfoBean;
import com.h24.common.holder.TaggedValueHolder;

import app.video.util.VideoUtils;

public class PostDetailVideoHolder extends f_2<TaggedValueHolder<VideoInfoBean, DataPostDetail>> implements a {

    private PostDetailVideoBinding binding;

    public PostDetailVideoHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.melrotix_post_detail_video_layout);
        binding = PostDetailVideoBinding.bind(a_4);
    }

    @Override
    public void g0(TaggedValueHolder<VideoInfoBean, DataPostDetail> object) {
        VideoInfoBean dataItem = object.getData();
        // Without video info nothing is bound, and the click handler also returns early in that
        // case.
        if (dataItem == null) {
            return;
        }
        adjustVideoHeight(dataItem.videoUrl);
        Glide.with(a_4.getContext()).load(dataItem.videoCover)
                .x0(R.drawable.ic_load_error)
                .y(R.drawable.ic_load_error)
                .into(binding.ivImage);
    }

    @Override
    public void b(View v, int position) {
        VideoInfoBean videoInfoBean = B1.getData();
        if (videoInfoBean == null) {
            return;
        }
        VideoUtils.playVideoUrl(v.getContext(), videoInfoBean.videoUrl);
        DataPostDetail item = B1.getTag();
        Analytics.a(v.getContext(), "A0041", "帖子详情页", false).c0("点击视频播放").m0(String.valueOf(item.getId())).n0(item.getTitle()).K(String.valueOf(item.getGroupId())).L(item.getGroupName()).n(String.valueOf(item.getCreateBy())).o(
                item.getUserNickname()).o0("C21").w().g();
    }

    private void adjustVideoHeight(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri parse = Uri.parse(url);
        try {
            // The dimensions come from the "width" and "height" parameters of the video URL, not
            // the cover URL. Missing or non-numeric values throw, and the catch leaves the height
            // unchanged.
            int imageWidth = Integer.parseInt(parse.getQueryParameter("width"));
            int imageHeight = Integer.parseInt(parse.getQueryParameter("height"));
            if (imageWidth > 0 && imageHeight > 0) {
                ViewGroup.LayoutParams layoutParams = binding.ivImage.getLayoutParams();
                // Uses the same sizing as images: the short side minus a 15dp margin on each side,
                // divided by the aspect ratio. With 990px of width and 1280x720, the height is
                // 556px.
                layoutParams.height = (int) ((DisplayUtils.getScreenShortSide() - DisplayUtils.dpToPx(15.0F) * 2) * 1f /
                        ((imageWidth * 1f) / imageHeight));
                binding.ivImage.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
        }
    }
}

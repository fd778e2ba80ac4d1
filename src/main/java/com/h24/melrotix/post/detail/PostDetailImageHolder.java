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
import com.drabetro.qjwb.binding.MelrotixPostDetailImageLayoutBinding;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.drabetro.qjwb.utils.biz.DisplayUtils;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.common.holder.TaggedValueHolder;

import java.util.List;

public class PostDetailImageHolder extends f_2<TaggedValueHolder<String, DataPostDetail>> implements a {

    private MelrotixPostDetailImageLayoutBinding binding;

    public PostDetailImageHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.melrotix_post_detail_image_layout);
        binding = MelrotixPostDetailImageLayoutBinding.bind(a_4);
    }

    @Override
    public void g0(TaggedValueHolder<String, DataPostDetail> object) {
        String url = object.getData();
        adjustImageHeight(url);
        Glide.with(binding.imageView.getContext()).load(url)
                .x0(R.drawable.ic_load_error)
                .y(R.drawable.ic_load_error)
                .into(binding.imageView);
    }

    @Override
    public void b(View v, int position) {
        List<String> images = B1.getTag().toImageList();
        String url = B1.getData();
        // The position is looked up in the thumbnail list but used to open the full image list, so
        // both lists must keep the same order. A URL not found among the thumbnails opens nothing.
        int index = B1.getTag().toThumbnailList().indexOf(url);
        if (index >= 0) {
            v.getContext().startActivity(
                    ImageBrowseActivity.newIntent(v.getContext(), (String[]) images.toArray(), index));
        }

        DataPostDetail item = B1.getTag();
        Analytics.a(v.getContext(), "9012", "帖子详情页", false).c0("社区帖子详情页-点击图片浏览").m0(String.valueOf(item.getId())).n0(item.getTitle()).K(String.valueOf(item.getGroupId())).L(item.getGroupName()).n(
                String.valueOf(item.getCreateBy())).o(item.getUserNickname()).o0("C11").w().g();
    }

    private void adjustImageHeight(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri parse = Uri.parse(url);
        try {
            // A missing or non-numeric "w" or "h" query parameter makes parseInt throw, and the
            // catch leaves the current height unchanged.
            int imageWidth = Integer.parseInt(parse.getQueryParameter("w"));
            int imageHeight = Integer.parseInt(parse.getQueryParameter("h"));
            if (imageWidth > 0 && imageHeight > 0) {
                ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();
                // Fits the image to the screen's short side minus a 15dp margin on each side. With
                // 990px of width and w=800, h=600, the height is 990 / 1.333 = 742px.
                layoutParams.height = (int) ((DisplayUtils.getScreenShortSide() - DisplayUtils.dpToPx(15.0F) * 2) * 1f /
                        ((imageWidth * 1f) / imageHeight));
                binding.imageView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
        }
    }
}

/*
 * Shows one image of a post in a recycler row, where the row's data is an image URL tagged with
 * the whole post. Binding sizes the ImageView from "w" and "h" query parameters in the URL, then
 * loads the URL into it with Glide. A click finds the URL's position in the post's thumbnail list
 * and opens the image browser at that index over the post's full image list. It then sends an
 * analytics event describing the post.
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
import com.drabetro.qjwb.binding.MelrotixPostDetailImageLayoutBinding;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.common.holder.TaggedValueHolder;

import java.util.List;

public class PostDetailImageHolder extends BaseRecyclerViewHolder<TaggedValueHolder<String, DataPostDetail>> implements OnItemClickListener {

    private MelrotixPostDetailImageLayoutBinding binding;
    /**
     * Height from the inflated layout, kept so adjustImageHeight can put it back when the URL's
     * size parameters fail to parse.
     */
    private final int defaultImageHeight;

    public PostDetailImageHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.melrotix_post_detail_image_layout);
        binding = MelrotixPostDetailImageLayoutBinding.bind(itemView);
        defaultImageHeight = binding.imageView.getLayoutParams().height;
    }

    @Override
    public void bindView(TaggedValueHolder<String, DataPostDetail> object) {
        String url = object.getData();
        adjustImageHeight(url);
        Glide.with(binding.imageView.getContext()).load(url)
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.imageView);
    }

    @Override
    public void onItemClick(View v, int position) {
        // The bound URL is looked up in the thumbnail list but the index is used against the image
        // list, so both lists must share the same order.
        List<String> images = mData.getTag().toImageList();
        String url = mData.getData();
        int index = mData.getTag().toThumbnailList().indexOf(url);
        // A URL not in the thumbnail list gives -1, so no browser opens, but the analytics event
        // below is still sent.
        if (index >= 0) {
            v.getContext().startActivity(
                    ImageBrowseActivity.newIntent(v.getContext(), images.toArray(new String[0]), index));
        }

        DataPostDetail item = mData.getTag();
        Analytics.create(v.getContext(), "9012", "帖子详情页", false).setEventName("社区帖子详情页-点击图片浏览").setObjectIDString(String.valueOf(item.getId())).setObjectName(item.getTitle()).setColumnIdText(String.valueOf(item.getGroupId())).setColumnName(item.getGroupName()).setCreatorID(
                String.valueOf(item.getCreateBy())).setCreatorName(item.getUserNickname()).setObjectType("C11").build().send();
    }

    private void adjustImageHeight(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri parse = Uri.parse(url);
        try {
            // A missing or non-numeric "w" or "h" query parameter makes parseInt throw, and the
            // catch restores the layout's original height.
            int imageWidth = Integer.parseInt(parse.getQueryParameter("w"));
            int imageHeight = Integer.parseInt(parse.getQueryParameter("h"));
            // If either size is zero or negative, the height is left as it is, which may be a
            // height set for an earlier bound URL.
            if (imageWidth > 0 && imageHeight > 0) {
                ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();
                // Width fills the screen's short side minus 15dp on each side, and height keeps
                // the image's aspect ratio; e.g. short side 1080px, 15dp = 45px, w=800, h=600
                // gives 990 / 1.333 = 742px.
                layoutParams.height = (int) ((AppUtils.getScreenShortSide() - AppUtils.dpToPx(15.0F) * 2) * 1f /
                        ((imageWidth * 1f) / imageHeight));
                binding.imageView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();
            layoutParams.height = defaultImageHeight;
            binding.imageView.setLayoutParams(layoutParams);
        }
    }
}

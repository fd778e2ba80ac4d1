/*
 * Shows one image of a post detail and opens an image browser when the image is tapped. Each bound
 * item pairs an image URL (the data) with the whole post (the extra). bindView passes the item to
 * loadImage, which fills the ImageView through Glide. onItemClick rebuilds the post's image list,
 * finds the tapped URL in it, starts the browser at that position, and then reports the click to
 * two statistics services.
 */
package com.h24.melrotix.post.detail;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.h24.melrotix.StatisticsConstants;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.constants.PostConstants;
import com.h24.common.holder.TaggedValueHolder;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;

import java.util.List;

/**
 * 帖子详情图片 ViewHolder
 *
 */
public class ImageViewHolder extends BaseRecyclerViewHolder<TaggedValueHolder<String, DataPostDetail>>
    implements com.obribex.adapter.click.OnItemClickListener {

  @BindView(R.id.iv_image)
  ImageView mIvImage;


  /**
   * The holder inflates its own row layout into the parent and binds the iv_image field right
   * away, so mIvImage is ready before the first bind.
   */
  public ImageViewHolder(@NonNull ViewGroup parent) {
    super(parent, R.layout.melrotix_post_detail_image_layout);
    ButterKnife.bind(this,itemView);
  }

  /**
   * The same drawable is shown while loading and on failure, so a broken URL looks like an image
   * that is still loading.
   */
  public void loadImage(TaggedValueHolder<String, DataPostDetail> pair) {
    String image = pair.getData();
    Glide.with(mIvImage.getContext())
        .load(image)
        .placeholder(R.drawable.ic_load_error)
        .error(R.drawable.ic_load_error)
        .into(mIvImage);
  }

  @Override
  public void onItemClick(View view, int i) {
    // The browser receives the full image list, not just this image, so the user can swipe through
    // the post's other images from the tapped one.
    List<String> images = ((DataPostDetail) mData.getExtra()).toImageList();
    // indexOf matches on equal strings. For example, with images [a, b, c] and bound URL b, the
    // index is 1 and the browser opens on the second image. If the URL is not in the list, the
    // index is -1 and no browser starts.
    int index = images.indexOf(mData.getData());
    if (index >= 0) {
      Context context = view.getContext();
      Intent pickIntent = ImageBrowseActivity
          .newIntent(context, images.toArray(new String[] {}), index);
      context.startActivity(pickIntent);
    }
    // Both statistics events are sent even when the browser was not opened.
    DataPostDetail postDetail = mData.getExtra();
       // 事件统计
    ScStatistics.onEvent(
        ScEventBuilder.create("AppContentClick")
            .setObjectId(postDetail.getId()).setObjectName(postDetail.getTitle())
            .setAuthorId(postDetail.getCreateBy())
            .setAuthorName(postDetail.getUserNickname())
            .setPageType(PostConstants.PAGE_POST_DETAIL)
            .setActionName("帖子详情点图片")
    );
    WmStatistics.onEvent(new WmEvent()
        .setEventCode("9012")
        .setEventName("帮帮团帖子详情页-点击图片浏览")
        .setObjectId(postDetail.getId())
        .setPageCode("C61")
        .setObjectTitle(postDetail.getTitle())
        .setAuthorId(postDetail.getCreateBy())
        .setAuthorName(postDetail.getUserNickname())
        .setPageType(StatisticsConstants.Page.POST_DETAIL));
  }


  /**
   * The raw item is cast without a check. An item whose data is not a String fails with a
   * ClassCastException inside loadImage.
   */
  @Override
  public void bindView(TaggedValueHolder data) {
    loadImage((TaggedValueHolder<String, DataPostDetail>) data);
  }


}

/*
 * Shows the main block of a post detail: title, content, author name and avatar, and creation
 * time. It also shows the post's status only to the author of the post. bindView casts the adapter
 * item and hands it to bindDetail, which fills every view on each bind.
 */
package com.h24.melrotix.post.detail;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.utils.ImageUtils;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.common.FormatUtils;

/**
 * 帖子详情主体数据 ViewHolder
 */
public class TopViewHolder extends BaseRecyclerViewHolder<com.h24.common.adapter.bean.ItemBean<DataPostDetail>> {

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_oneself_visible)
  TextView mTvOneselfVisible;
  @BindView(R.id.iv_event_status)
  ImageView mIvEventStatus;
  @BindView(R.id.iv_user_icon)
  ImageView mIvUserIcon;
  @BindView(R.id.tv_name)
  TextView mTvName;
  @BindView(R.id.tv_time)
  TextView mTvTime;
  @BindView(R.id.tv_content)
  TextView mTvContent;

  public TopViewHolder(@NonNull ViewGroup parent) {
    super(parent, R.layout.melrotix_post_detail_top_layout);
    ButterKnife.bind(this,itemView);
  }

  /**
   * Every view is set on every call, including the visibility of both status views in each branch,
   * because the holder is reused for other posts and would otherwise keep the previous state.
   */
  public void bindDetail(com.h24.common.adapter.bean.ItemBean<DataPostDetail> pair) {
    DataPostDetail detail =pair.getData();
    mTvTitle.setText(detail.getTitle());
    mTvContent.setText(detail.getContent());
    mTvName.setText(detail.getUserNickname());
    mTvTime.setText(FormatUtils.formatFullDate(detail.getCreateAt()));
    ImageUtils.loadAvatar(mIvUserIcon,detail.getUserIconUrL());

    // 当前用户为发帖人时显示帖子状态
    if (UserBiz.getInstance().getUserId()==detail.getCreateBy()){
      // The "only visible to oneself" label appears only for status values 0, 2 and 3. Any other
      // status hides it.
      if (detail.getEventStatus()==0||detail.getEventStatus()==2||detail.getEventStatus()==3){
        mTvOneselfVisible.setVisibility(View.VISIBLE);
      } else {
        mTvOneselfVisible.setVisibility(View.GONE);
      }
      // The status value is used directly as the drawable level, so the image's drawable must map
      // each status value to a level it defines.
      mIvEventStatus.getDrawable().setLevel(detail.getEventStatus());
      mIvEventStatus.setVisibility(View.VISIBLE);
    }else {
      // If the current user id differs from the post's creator id, both status views are hidden.
      mIvEventStatus.setVisibility(View.GONE);
      mTvOneselfVisible.setVisibility(View.GONE);
    }
  }

  /**
   * The cast is unchecked, so an item that does not hold a DataPostDetail fails later, inside
   * bindDetail.
   */
  @Override
  public void bindView(com.h24.common.adapter.bean.ItemBean data) {
    bindDetail((com.h24.common.adapter.bean.ItemBean<DataPostDetail>) data);
  }


}

/*
 * Shows one group in a list row (icon, name with search keywords highlighted, post count,
 * description and a follow button) and handles row taps and follow taps. Binding data ends with
 * updateAttentionButton, and the button's selected state later gates onViewClicked. A follow tap
 * sends FollowGroupAction. On success it sets the follow flag to 1, refreshes the button, fetches
 * follow data with FollowGroupRequest and posts a GroupFocusRefreshEvent on the default EventBus.
 * The optional source label decides which analytics event, if any, a follow tap reports.
 */
package com.h24.melrotix.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.eventbus.GroupFocusRefreshEvent;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.check.LoginChecker;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.melrotix.activity.GroupMainPageActivity;
import com.h24.melrotix.bean.GroupBean;
import com.h24.melrotix.request.FollowGroupAction;
import com.h24.melrotix.group.follow.DataFollowGroup;
import com.h24.melrotix.group.follow.FollowGroupRequest;
import com.h24.common.api.base.BaseApiCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupItemViewHolder extends BaseRecyclerViewHolder<GroupBean>
    implements com.obribex.adapter.click.OnItemClickListener {


  @BindView(R.id.iv_icon)
  ImageView mIvIcon;
  @BindView(R.id.tv_name)
  TextView mTvName;
  @BindView(R.id.tv_count)
  TextView mTvCount;
  @BindView(R.id.tv_attention)
  TextView mTvAttention;
  @BindView(R.id.tv_desc)
  TextView mTvDesc;
  @BindView(R.id.view_red_dot)
  View mViewRedDot;
  @BindView(com.huawei.hms.R.id.divider)
  View mDivider;
  /**
   * Page label set only by the two-argument constructor. With the one-argument constructor it
   * stays null, and follow taps then send no analytics.
   */
  private String source;

  public GroupItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.item_group_content);
    ButterKnife.bind(this, itemView);
    mDivider.setVisibility(View.GONE);
  }

  public GroupItemViewHolder(ViewGroup parent, String source) {
    this(parent);
    this.source = source;
  }

  @Override
  public void a(View itemView, int position) {
    // Taps are ignored while LoginChecker.needsLogin() returns true.
    if (LoginChecker.needsLogin()) {
      return;
    }
    // 点击进入群组详情
    Context context = itemView.getContext();
    Intent intent = GroupMainPageActivity.newIntent(String.valueOf(a_4.getId()));
    context.startActivity(intent);
  }

  @Override
  public void a(GroupBean mData) {
    Glide.with(itemView.getContext())
        .load(mData.getIcon())
        .placeholder(R.mipmap.ic_avatar_user_default)
        .error(R.mipmap.ic_avatar_user_default)
        .into(mIvIcon);
    List<String> keywords = mData.getKeywords();
    // Highlighting runs only with a non-empty keyword list. A null or empty list shows the plain
    // name.
    if (keywords != null && !keywords.isEmpty()) {
      CharSequence ssb = HighlightUtils
          .highlightKeywords(a_4.getName(), keywords, R.color.color_search_highlight);
      mTvName.setText(ssb);
    } else {
      mTvName.setText(mData.getName());
    }
    if (TextUtils.isEmpty(mData.getTopicNumStr())) {
      // 隐藏但保留占位
      mTvCount.setVisibility(View.INVISIBLE);
    } else {
      mTvCount.setVisibility(View.VISIBLE);
      // Example: a count string of "12" is shown as "12 帖子".
      mTvCount.setText(mData.getTopicNumStr() + " 帖子");
    }
    if (TextUtils.isEmpty(mData.getDescribtion())) {
      mTvDesc.setText(R.string.community_group_empty_desc);
    } else {
      mTvDesc.setText(mData.getDescribtion());
    }
    updateAttentionButton();
  }

  /**
   * A follow flag of 1 selects the button and shows the followed text. Any other value, such as 0,
   * unselects it and shows the follow prompt.
   */
  public void updateAttentionButton() {
    // 关注状态
    if (a_4.getIsFollow() == 1) {
      mTvAttention.setSelected(true);
      mTvAttention.setText(R.string.person_followed);
    } else {
      mTvAttention.setSelected(false);
      mTvAttention.setText(R.string.person_to_follow);
    }
  }

  @OnClick(R.id.tv_attention)
  public void onViewClicked() {
    // A selected button means the group is already followed, so the tap does nothing.
    if (mTvAttention.isSelected()) {
      return;
    }
    // 关注群组
    FollowGroupAction followGroupAction = new FollowGroupAction(new BaseApiCallback<Void>() {
      @Override
      public void onSuccess(Void aVoid) {
        // The flag is set before requestFollowGroup so that its updateAttentionButton call and the
        // posted event both see the followed state.
        a_4.setIsFollow(1);
        requestFollowGroup();
      }

      @Override
      public void onError(String error, int nsError) {
        ToastUtils.showShortToast(itemView.getContext(), error);
      }
    });
    followGroupAction.setTag(itemView).execute(a_4.getId());

    // Analytics go out right after the request is sent, without waiting for its result. Only the
    // two known source labels map to an event name; any other label sends nothing.
    if (source != null) {
      String eventId = null;
      switch (source) {
        case "社区":
          eventId = "点击关注群组";
          break;
        case "帖子搜索":
          eventId = "群组-关注群组";
          break;
      }
      if (eventId != null) {
        Analytics.create(itemView.getContext(), "A0036", source, false)
            .setEventName(eventId)
            .setObjectID((Object) String.valueOf(a_4.getId()))
            .setObjectName(a_4.getName())
            .build()
            .send();
      }
    }
  }

  private void requestFollowGroup() {
    // Refreshes the button at once, before the follow data request returns.
    updateAttentionButton();

    // The event carries the returned follow count and update-remind value along with the group id
    // and follow flag.
    new FollowGroupRequest(new BaseApiCallback<DataFollowGroup>() {
      @Override
      public void onSuccess(DataFollowGroup group) {
        // 通知刷新关注群组
        EventBus.getDefault().post(new GroupFocusRefreshEvent(group, a_4.getId(),
            a_4.getIsFollow(), group.getFollowCount(), group.getFollowUpdateRemind()));
      }
    }).setTag(this).execute();
  }
}

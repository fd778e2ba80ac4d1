/*
 * Renders the header of a group page and handles its follow button. bindView stores the group
 * detail and fills in the icon, name, post count and description, and the button's selected state
 * mirrors the detail's follow flag. A click sends a follow or unfollow action. On success it flips
 * the flag, notifies search listeners, redraws the button and refetches the followed groups to
 * post a GroupFocusRefreshEvent, which GroupFragment uses to update its tab header and list.
 * bindView must have run with a non-null detail before any click.
 */
package com.h24.melrotix.group;

import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daily.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.eventbus.GroupFocusRefreshEvent;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.melrotix.api.FollowGroupAction;
import com.h24.melrotix.api.UnfollowGroupAction;
import com.h24.melrotix.bean.GroupDetailBean;
import com.h24.melrotix.group.follow.DataFollowGroup;
import com.h24.melrotix.group.follow.FollowGroupRequest;
import com.h24.melrotix.search.event.SearchFollowEvent;
import com.h24.melrotix.search.event.SearchFollowNotifier;
import com.h24.common.api.base.BaseApiCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 群组头部
 */

public class GroupMainHeader extends com.obribex.adapter.page.PageItem {

    @BindView(R.id.iv_group_icon)
    ImageView mIvGroupIcon;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_attention)
    TextView mTvAttention;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_group_desc)
    TextView mTvGroupDesc;

    /**
     * Set by bindView and changed in place by a successful follow or unfollow; null until bound.
     */
    private GroupDetailBean detail;
    /**
     * 标记从哪个界面进入
     */
    private int tabPosition;

    /**
     * tabPosition is stored only so it can be passed into the GroupFocusRefreshEvent after a
     * follow change.
     */
    public GroupMainHeader(@NonNull ViewGroup holderView, int tabPosition) {
        super(holderView, R.layout.group_main_header_layout);
        this.tabPosition = tabPosition;
    }

    @Override
    public void a(View holderView) {
        // Binds the annotated views from the inflated header view; bindView depends on them being
        // set.
        ButterKnife.bind(this, holderView);
    }

    @OnClick(R.id.tv_attention)
    public void onViewClick() {
        // The selected state set by updateFollowButton decides the action, so a selected button
        // unfollows.
        if (mTvAttention.isSelected()) {
            //取消关注
            new UnfollowGroupAction(new BaseApiCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    detail.setIsFollow(0);
                    refreshFollowState();
                }

                // On failure only a toast shows the server message; detail and the button keep
                // their old state.
                @Override
                public void onError(String errorMsg, int errorCode) {
                    ToastUtils.showShortToast(GroupMainHeader.this.a_4.getContext(), errorMsg);
                }
            }).setTag(a_4).execute(detail.getGroupId());

            // Sent as soon as the request starts, so it records the tap whether or not the
            // unfollow succeeds.
            Analytics.create(a_4.getContext(), "A0136", "群组首页", false).setEventName("取消关注群组").setColumnId((Object) String.valueOf(detail
                    .getGroupId())).setColumnName(detail.getGroupName())
                    .build().send();
        } else {
            //关注
            new FollowGroupAction(new BaseApiCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    detail.setIsFollow(1);
                    refreshFollowState();
                }

                @Override
                public void onError(String errorMsg, int errorCode) {
                    ToastUtils.showShortToast(GroupMainHeader.this.a_4.getContext(), errorMsg);
                }
            }).setTag(a_4).execute(detail.getGroupId());

            Analytics.create(a_4.getContext(), "A0036", "群组首页", false).setEventName("关注群组").setColumnId((Object) String.valueOf(detail
                    .getGroupId())).setColumnName(detail.getGroupName())
                    .build().send();
        }
    }

    /**
     * 同步关注状态，并刷新关注群组列表
     */
    private void refreshFollowState() {
        // The search event goes out first and the button redraws right away. The follow-list event
        // waits for the extra request and is posted only from its onSuccess.
        SearchFollowNotifier.getInstance().post(new SearchFollowEvent(detail.getGroupId(), detail
                .getIsFollow()));
        updateFollowButton();
        new FollowGroupRequest(new BaseApiCallback<DataFollowGroup>() {
            @Override
            public void onSuccess(DataFollowGroup dataFollowGroup) {
                EventBus.getDefault().post(new GroupFocusRefreshEvent(dataFollowGroup,
                        tabPosition, detail.getIsFollow(), dataFollowGroup
                        .getFollowCount(), dataFollowGroup.getFollowUpdateRemind()));
            }
        }).setTag(this).execute();
    }

    public void bindView(GroupDetailBean bean, com.obribex.adapter.RecyclerAdapter adapter) {
        detail = bean;
        // A null bean is stored and leaves the views as they were; adapter.b(this) runs only when
        // an adapter is given.
        if (bean != null) {
            if (adapter != null) {
                adapter.b(this);
            }
            Glide.with(a_4.getContext()).load(bean.getIcon())
                    .placeholder(R.mipmap.ic_avatar_user_default)
                    .error(R.mipmap.ic_avatar_user_default)
                    .into(mIvGroupIcon);
            mTvGroupName.setText(bean.getGroupName());
            // For example, a topicNum of 12 shows as "12 帖子".
            mTvCount.setText(bean.getTopicNum() + " 帖子");
            // A null or empty description falls back to the community_group_empty_desc string.
            if (TextUtils.isEmpty(bean.getDescribtion())) {
                mTvGroupDesc.setText(R.string.community_group_empty_desc);
            } else {
                mTvGroupDesc.setText(bean.getDescribtion());
            }
            updateFollowButton();
        }
    }

    /**
     * 更新按钮状态
     */
    private void updateFollowButton() {
        //更新关注状态，1为已关注，0为未关注
        if (detail.getIsFollow() == 1) {
            //已关注
            mTvAttention.setSelected(true);
            mTvAttention.setText(R.string.person_followed);
        } else {
            // Any value other than 1, not only 0, gives the unselected state, so the next click
            // follows.
            mTvAttention.setSelected(false);
            mTvAttention.setText(R.string.person_to_follow);
        }
    }
}

/*
 * Draws the header of a group's detail page and lets the user follow or unfollow that group. bind
 * stores the detail and fills in the icon (a default avatar while loading or on error), the name,
 * the post count, the description and the follow button. A tap on the button sends a follow or
 * unfollow request, chosen by the stored isFollow flag, and sends an analytics event right away.
 * On success the flag is updated, the button is redrawn, a FollowState is posted on LiveDataBus,
 * and the followed-group list is reloaded and broadcast on EventBus. onViewCreated must run before
 * bind, because it creates the binding.
 */
package app.melrotix.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.GroupMainHeaderLayoutBinding;
import com.drabetro.qjwb.domain.eventbus.GroupFocusRefreshEvent;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.melrotix.bean.DataGroupDetail;
import com.h24.melrotix.group.follow.DataFollowGroup;
import com.h24.melrotix.group.follow.FollowGroupListRequest;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.rxbus.LiveDataBus;
import com.h24.search.follow.FollowState;

import app.help.api.GroupFollowRequest;
import app.help.api.GroupUnfollowRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 圈子详情header
 */
public class GroupHeaderHolder extends PageItem {
    GroupMainHeaderLayoutBinding binding;

    /**
     * Null until bind. It is shared by the tap handler and both request callbacks, which read it
     * when they run.
     */
    private DataGroupDetail groupDetail;

    public GroupHeaderHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.group_main_header_layout);
    }

    @Override
    public void onViewCreated(View view) {
        binding = GroupMainHeaderLayoutBinding.bind(view);
        binding.tvAttention.setOnClickListener(v -> {
            // The toggle reads the follow flag at tap time, so it acts on the latest value set by
            // bind or by a successful request. A tap before bind has stored a non-null detail
            // does nothing.
            if (groupDetail == null) {
                return;
            }
            if (groupDetail.getIsFollow() == 1) {
                unfollowGroup();
            } else {
                followGroup();
            }
        });
    }

    public void bind(DataGroupDetail groupDetail) {
        this.groupDetail = groupDetail;
        // A null detail clears the stored field, so later taps do nothing, but the views keep
        // their previous content.
        if (groupDetail != null) {
            com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(groupDetail.getIcon())
                    .placeholder(R.mipmap.ic_avatar_user_default)
                    .error(R.mipmap.ic_avatar_user_default)
                    .into(binding.ivGroupIcon);

            binding.tvGroupName.setText(groupDetail.getGroupName());
            binding.tvCount.setText(groupDetail.getTopicNumStr());
            if (TextUtils.isEmpty(groupDetail.getDescribtion())) {
                binding.tvGroupDesc.setText(R.string.community_group_empty_desc);
            } else {
                binding.tvGroupDesc.setText(groupDetail.getDescribtion());
            }
            refreshFollowState();
        }
    }

    private void followGroup() {
        new GroupFollowRequest(new SimpleApiCallback<Void>() {
            @Override
            public void onSuccess(Void dataGroupFollow) {
                // The callback reads the field when the response arrives, so it updates whatever
                // detail is bound at that moment.
                groupDetail.setIsFollow(1);
                refreshFollowState();
                // Posts the group id with the new flag, here 1, for LiveDataBus observers.
                LiveDataBus.getInstance().postEvent(new FollowState(groupDetail.getGroupId(),
                        groupDetail.getIsFollow()));
                refreshFollowGroup();
            }

            @Override
            public void onError(String message, int code) {
                ToastUtils.showShortToast(getAppContext(), message);
            }
        }).setTag(this)
                .execute(groupDetail.getGroupId());
        // Sent as soon as the request is queued, before its outcome; follow uses code A0036 and
        // the numeric column id.
        Analytics.create(getAppContext(), "A0036", "群组首页", false)
                .setEventName("关注群组")
                .setColumnId(groupDetail.getGroupId())
                .setColumnName(groupDetail.getGroupName())
                .build()
                .send();
    }

    private Context getAppContext() {
        return itemView.getContext();
    }

    private void unfollowGroup() {
        new GroupUnfollowRequest(new SimpleApiCallback<Void>() {
            @Override
            public void onSuccess(Void dataSearchFollowData) {
                groupDetail.setIsFollow(0);
                refreshFollowState();
                LiveDataBus.getInstance().postEvent(new FollowState(groupDetail.getGroupId(),
                        groupDetail.getIsFollow()));
                refreshFollowGroup();
            }

            @Override
            public void onError(String message, int code) {
                ToastUtils.showShortToast(getAppContext(), message);
            }
        }).setTag(this)
                .execute(groupDetail.getGroupId());
        // Unfollow uses code A0136 and passes the group id as text.
        Analytics.create(getAppContext(), "A0136", "群组首页", false)
                .setEventName("取消关注群组")
                .setColumnIdText(String.valueOf(groupDetail.getGroupId()))
                .setColumnName(groupDetail.getGroupName())
                .build()
                .send();
    }


    /**
     * Needs a non-null groupDetail. bind calls it only after its null check, and the callbacks run
     * only after a tap that passed the handler's null check.
     */
    public void refreshFollowState() {
        if (groupDetail.getIsFollow() == 1) {
            binding.tvAttention.setSelected(true);
            binding.tvAttention.setText(R.string.person_followed);
        } else {
            binding.tvAttention.setSelected(false);
            binding.tvAttention.setText(R.string.person_to_follow);
        }
    }

    /**
     * Reloads the followed groups after a change and broadcasts them with this group's id and
     * current flag, so other screens can refresh their counts and red dot.
     */
    private void refreshFollowGroup() {
        new FollowGroupListRequest(new SimpleApiCallback<DataFollowGroup>() {
            @Override
            public void onSuccess(DataFollowGroup dataFollowGroup) {
                EventBus.getDefault().post(
                        new GroupFocusRefreshEvent(dataFollowGroup,
                                groupDetail.getGroupId(), groupDetail.getIsFollow(),
                                dataFollowGroup.getFollowCount(),
                                dataFollowGroup.getFollowUpdateRemind()));
            }
        }).setTag(this).execute();
    }
}

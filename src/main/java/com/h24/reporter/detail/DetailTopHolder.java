/*
 * Fills the author header of a post detail page (avatar, certification badge, name, summary,
 * creation date) and drives its follow button. A click on the avatar or the name opens the
 * author's home page. A click on the follow button goes through toggleAttention, which sends a
 * follow request or, when the button is already selected, opens the author's home page. A
 * successful request writes the new state back into the bound post, redraws the button through
 * refreshAttentionState and notifies other screens through a local broadcast and ItemDispatcher.
 * attentionRequest is the one piece of state carried between calls.
 */
package com.h24.reporter.detail;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BaoliaoDetailTopBinding;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.domain.DataUserAttention;
import com.drabetro.qjwb.net.request.FollowedUsersRequest;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.post.detail.PostDetailViewModel;
import com.h24.common.FormatUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.compat.ActivityUtils;
import com.h24.common.compat.ViewRoundHelper;
import com.h24.common.holder.ValueHolder;
import com.h24.me.listener.ItemDispatcher;
import com.h24.userhome.UserHomeActivity;

public class DetailTopHolder extends BaseRecyclerViewHolder<ValueHolder<DataPostDetail>> implements View.OnClickListener {
    final BaoliaoDetailTopBinding binding;
    PostDetailViewModel viewModel;
    /**
     * Follow request still in flight; toggleAttention sets it and the request's onFinish resets it
     * to null.
     */
    private com.core.network.api.ApiRequest attentionRequest;

    public DetailTopHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.baoliao_detail_top_layout);
        binding = BaoliaoDetailTopBinding.bind(itemView);
        binding.ivUserIcon.setOnClickListener(this);
        binding.tvName.setOnClickListener(this);
        binding.tvAttention.setOnClickListener(this);
        ViewRoundHelper.setRoundBackground(binding.tvAttention);
        // The view model is scoped to the hosting activity, so this is the same
        // PostDetailViewModel instance that activity hands out elsewhere; the cast requires that
        // activity to be a FragmentActivity.
        viewModel = ViewModelProviders.of((FragmentActivity) ActivityUtils.getActivity(itemView.getContext())).get(PostDetailViewModel.class);
    }

    /**
     * Compares the hosting activity's "id" extra with the author id and starts nothing when they
     * are equal. With no resolvable activity the id falls back to 0, so for example an author id
     * of 15 still opens the page.
     */
    private void openUserHome() {
        int userId;
        Activity activity = ActivityUtils.getActivity(itemView.getContext());
        if (activity != null) {
            userId = activity.getIntent().getIntExtra("id", 0);
        } else {
            userId = 0;
        }

        if (userId != mData.getData().getCreateBy()) {
            itemView.getContext().startActivity(UserHomeActivity.newIntent(mData.getData().getCreateBy(), mData.getData().flag));
        }
    }

    private void toggleAttention() {
        // Every later step reads mData.getData(), so nothing runs while mData is null.
        if (mData == null) {
            return;
        }
        // onFinish clears this field, so a non-null value means an earlier request has not
        // finished; that request gets cancel() before a new one is made.
        if (attentionRequest != null) {
            attentionRequest.cancel();
        }
        // The event id and name depend on the state before the request: getIsSubscribed() == 0
        // logs the follow click, and any other value logs the unfollow click.
        Analytics.create(itemView.getContext(), mData.getData().getIsSubscribed() == 0 ? "A0036" : "A0136", "报料详情页", false)
                .setEventName(mData.getData().getIsSubscribed() == 0 ? "点击关注" : "点击取消关注")
                .setColumnIdText(String.valueOf(mData.getData().getCreateBy()))
                .setColumnName(mData.getData().getUserNickname())
                .build()
                .send();
        // refreshAttentionState sets the selected flag from isSubscribed(), so it reflects the
        // last state written into mData.
        if (!binding.tvAttention.isSelected()) {
            // The third execute argument is the requested state: 1 when getIsSubscribed() is 0,
            // otherwise 0.
            attentionRequest = new FollowedUsersRequest(new BaseApiCallback<DataUserAttention>() {
                @Override
                public void onSuccess(DataUserAttention dataUserAttention) {
                    // The toast follows the state the server returned, not the one that was
                    // requested.
                    if (dataUserAttention.isSubscribed == 0) {
                        ToastUtils.showShortToast(itemView.getContext(), "取消关注成功");
                    } else {
                        ToastUtils.showShortToast(itemView.getContext(), "关注成功");
                    }
                    // mData is updated first because refreshAttentionState reads the state from
                    // mData.
                    mData.getData().setIsSubscribed(dataUserAttention.isSubscribed);
                    refreshAttentionState();
                    // Two notifications follow: a local broadcast with action update_user_info,
                    // and ItemDispatcher with the author id and new state, which listeners such as
                    // ForumListAdapter.onItemChanged use to update rows by the same author.
                    LocalBroadcastManager.getInstance(AppUtils.getContext()).sendBroadcast(new Intent("update_user_info"));
                    ItemDispatcher.getInstance().notifyChanged(mData.getData().getCreateBy(), dataUserAttention.isSubscribed);
                }

                @Override
                public void onFinish() {
                    attentionRequest = null;
                }
            }).setTag(this)
                    .execute(mData.getData().getCreateBy(), mData.getData().flag, mData.getData().getIsSubscribed() == 0 ? 1 : 0);
        } else {
            // Already followed: open the user's home page instead
            openUserHome();
        }
    }

    /**
     * Redraws the follow button from mData. It is hidden when the author is the signed-in user.
     * Otherwise it is selected with "互相关注" for state 2 or "已关注" for other subscribed states, and
     * unselected with "+关注" when not subscribed. mData must be set before this is called.
     */
    public void refreshAttentionState() {
        if (mData.getData().getCreateBy() == UserBiz.getInstance().getUserId()) {
            binding.tvAttention.setVisibility(View.GONE);
        } else {
            binding.tvAttention.setVisibility(View.VISIBLE);
            if (mData.getData().isSubscribed()) {
                binding.tvAttention.setSelected(true);
                if (mData.getData().getIsSubscribed() == 2) {
                    binding.tvAttention.setText("互相关注");
                } else {
                    binding.tvAttention.setText("已关注");
                }
            } else {
                binding.tvAttention.setSelected(false);
                binding.tvAttention.setText("+关注");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the avatar click is logged. Both the avatar and the name open the author's home
        // page directly, without the id check that openUserHome makes.
        switch (view.getId()) {
            case R.id.iv_user_icon:
                Analytics.create(itemView.getContext(), "90001", "报料详情页", false)
                        .setEventName("点击用户头像")
                        .setColumnId(mData.getData().getCreateBy())
                        .setColumnName(mData.getData().getUserNickname())
                        .build()
                        .send();
                itemView.getContext().startActivity(UserHomeActivity.newIntent(mData.getData().getCreateBy(), mData.getData().flag));
                break;
            case R.id.tv_name:
                itemView.getContext().startActivity(UserHomeActivity.newIntent(mData.getData().getCreateBy(), mData.getData().flag));
                break;
            case R.id.tv_attention:
                toggleAttention();
                break;
        }
    }

    @Override
    public void bindView(ValueHolder<DataPostDetail> item) {
        // Every field except the follow button is taken from the item argument.
        DataPostDetail detail = item.getData();
        // refreshAttentionState reads mData, not the item argument.
        refreshAttentionState();
        ImageUtils.loadNewAvatar(binding.ivUserIcon, detail.getUserIconUrL());
        ImageUtils.setCertIcon(binding.ivCert, detail.identity);
        binding.tvName.setText(detail.getUserNickname());
        // TextUtils.isEmpty covers null as well, so a missing summary also collapses the row with
        // GONE.
        if (!TextUtils.isEmpty(detail.getSummary())) {
            binding.tvIdentity.setText(detail.getSummary());
            binding.tvIdentity.setVisibility(View.VISIBLE);
        } else {
            binding.tvIdentity.setVisibility(View.GONE);
        }
        binding.tvTime.setText(FormatUtils.formatShortDate(detail.getCreateAt()));
    }

}

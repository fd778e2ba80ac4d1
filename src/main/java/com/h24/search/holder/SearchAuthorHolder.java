/*
 * Shows one author search result with an avatar, a highlighted name, fan and article counts, and a
 * follow button that stays in step with follow changes. Tapping the button sends a follow or
 * unfollow request chosen from the bean's current state. On success, the bean is updated, the
 * button is refreshed if the row still shows that bean, and an analytics event is sent. The holder
 * is registered with EventBus only while its view is attached, so PersonAttentionEvent reaches
 * only attached rows. A row click opens the author's home page.
 */
package com.h24.search.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.SearchAuthorHolderBinding;
import com.drabetro.qjwb.domain.eventbus.PersonAttentionEvent;
import com.drabetro.qjwb.net.request.CancelFollowReporterRequest;
import com.drabetro.qjwb.net.request.FollowReporterRequest;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.FormatUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.search.bean.SearchAuthorBean;
import com.h24.userhome.UserHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchAuthorHolder extends BaseRecyclerViewHolder<SearchAuthorBean> implements OnItemClickListener, View.OnAttachStateChangeListener {


    final SearchAuthorHolderBinding binding = SearchAuthorHolderBinding.bind(itemView);

    public SearchAuthorHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.search_author_holder_layout);
        // Attach and detach callbacks drive EventBus registration, so a detached row is not
        // subscribed.
        itemView.addOnAttachStateChangeListener(this);
        binding.tvAttention.setOnClickListener(v -> {
            // The request direction is chosen from the bean's state at the moment of the tap.
            if (mData.isSubscribe()) {
                unsubscribeAuthor();
            } else {
                subscribeAuthor();
            }
        });
    }

    private void subscribeAuthor() {
        // The bean is captured now because the holder may be rebound to another item before the
        // response arrives. The callback then changes this bean, and it touches the button only if
        // mData is still the same object.
        final SearchAuthorBean bean = mData;
        new FollowReporterRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                // Result code 10011 takes the same path as success: toast, state set to 1, button
                // refresh and analytics.
                if (data.isSucceed() || data.getResultCode() == 10011) {
                    ToastUtils.showShortToast(itemView.getContext(), "关注成功");
                    bean.setIsSubscribed(1);
                    if (mData == bean) {
                        updateSubscribeState(binding.tvAttention, bean.isSubscribe());
                    }
                    Analytics.create( itemView.getContext(),
                            "A0036", "搜索", false)
                            .setEventName("搜索作者列表-关注作者").setObjectId(bean.getId())
                            .setAuthorId(bean.getId()).setAuthorName(bean.getTrueName()).build().send();
                } else {
                    ToastUtils.showShortToast(itemView.getContext(), data.getResultMsg());
                }
            }

            @Override
            public void onError(String resultMSg, int resultCode) {
                ToastUtils.showShortToast(itemView.getContext(), resultMSg);
            }
        }).setTag(this).execute(mData.getId());
    }

    private void unsubscribeAuthor() {
        final SearchAuthorBean bean = mData;
        new CancelFollowReporterRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                // Follows the same pattern as following, with 10013 also counted as success and
                // the state set to 0.
                if (data.isSucceed() || data.getResultCode() == 10013) {
                    ToastUtils.showShortToast(itemView.getContext(), "取消关注成功");
                    bean.setIsSubscribed(0);
                    if (mData == bean) {
                        updateSubscribeState(binding.tvAttention, bean.isSubscribe());
                    }
                    Analytics.create( itemView.getContext(),
                            "A0136", "搜索", false)
                            .setEventName("搜索作者列表-取消关注作者").setObjectId(bean.getId())
                            .setAuthorId(bean.getId()).setAuthorName(bean.getTrueName()).build().send();
                } else {
                    ToastUtils.showShortToast(itemView.getContext(), data.getResultMsg());
                }
            }

            @Override
            public void onError(String resultMSg, int resultCode) {
                ToastUtils.showShortToast(itemView.getContext(), resultMSg);
            }
        }).setTag(this).execute(mData.getId());
    }

    /**
     * The text switches to the unsubscribe string when followed and to the subscribe string
     * otherwise. The selected flag mirrors the same value.
     */
    private void updateSubscribeState(TextView subscribe, boolean sub) {
        subscribe.setText(sub ? R.string.search_author_unsubscribe : R.string.search_author_subscribe);
        subscribe.setSelected(sub);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Opens the author's home with mData's id and 0 as the second argument, then sends an
        // analytics event with the author's id and name.
        v.getContext().startActivity(UserHomeActivity.newIntent(mData.getId(), 0));
        Analytics.create( v.getContext(),
                "10004", "搜索", false)
                .setEventName("搜索作者列表-进入作者页").setAuthorId(mData.getId()).setAuthorName(mData.getTrueName()).build().send();
    }

    @Subscribe
    public void onAttentionChange(PersonAttentionEvent event) {
        // Only the row whose author id matches is updated; its bean and button are refreshed here.
        if (mData.getId() == event.getId()) {
            mData.setIsSubscribed(event.getAttentionState() ? 1 : 0);
            updateSubscribeState(binding.tvAttention, event.getAttentionState());
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Registered on each attach and removed on each detach, so only attached rows receive
        // PersonAttentionEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void bindView(SearchAuthorBean item) {
        // Every view, including the button state, is set from item, so a reused row fully reflects
        // the new author.
        ImageUtils.loadNewAvatar(binding.ivIcon, item.getIconUrl());
        binding.tvName.setText(HighlightUtils.highlightKeywords(item.getTrueName(), item.getKeywords(), R.color.color_search_highlight));
        // The fan count arrives as a preformatted string and the article count as a number.
        // joinNonEmptyArray joins the two parts with three spaces.
        binding.tvInfo.setText(FormatUtils.joinNonEmptyArray("   ",
                String.format("粉丝：%s", item.getFunsNumStr()), String.format("文章：%d", item.getArticleNum())));
        updateSubscribeState(binding.tvAttention, item.isSubscribe());
    }
}

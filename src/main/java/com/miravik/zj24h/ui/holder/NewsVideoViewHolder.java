/*
 * Shows a news list item that plays a video inline and offers share, praise, collect and award
 * actions from a bottom bar. bindData fills the card and passes this holder to VideoLauncher as
 * the attach-state listener and player listener of the video container. While the container is
 * attached to a window, the bottom bar replaces the list-style text views and the holder is
 * registered with EventBus. On detach it swaps them back, unregisters and releases its
 * ObserverRegistry entry. A click on the container starts playback and a click on the more button
 * opens a share panel; the panel's praise, collect and award choices come back as events that
 * onEvent routes to the matching request.
 */
package com.miravik.zj24h.ui.holder;

import android.content.Context;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.miravik.zj24h.R;
import com.miravik.zj24h.api.ApiUrls;
import com.miravik.zj24h.api.callback.RequestCallback;
import com.miravik.zj24h.api.callback.ApiCallback;
import com.miravik.zj24h.api.task.PraiseRequest;
import com.miravik.zj24h.api.task.AwardRequest;
import com.miravik.zj24h.api.task.CollectRequest;
import com.miravik.zj24h.api.task.CancelCollectRequest;
import com.miravik.zj24h.common.base.PermissionSource;
import com.miravik.zj24h.common.manager.ObserverRegistry;
import com.miravik.zj24h.common.manager.VideoLauncher;
import com.miravik.zj24h.domain.AwardBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.UmengShareEventBean;
import com.miravik.zj24h.ui.widget.dialog.AwardDialog;
import com.miravik.zj24h.ui.widget.dialog.LoadingIndicatorDialog;
import com.miravik.zj24h.ui.widget.video.VideoPlayerView;
import com.miravik.zj24h.ui.widget.video.model.VideoInfoBuilder;
import com.miravik.zj24h.utils.UmengUtils.ShareBuilder;
import com.miravik.zj24h.utils.UmengUtils.ShareHelper;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.NetworkUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.DurationUtils;
import com.miravik.zj24h.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsVideoViewHolder extends ArticleNewsViewHolder implements View.OnAttachStateChangeListener, VideoPlayerView.VideoPlayerListener {
    @BindView(R.id.video_parent)
    RelativeLayout mVideoParent;
    @BindView(R.id.tv_bottom_title)
    TextView mTvBottomTitle;
    /**
     * Hidden by bindData and shown only while the video container is attached.
     */
    @BindView(R.id.ll_bottom)
    FrameLayout mLlBottom;
    @BindView(R.id.tv_bottom_draft_other)
    TextView mTvBottomDraftOther;
    /**
     * Created on the first more-button click and reused for later shares from this holder.
     */
    private ShareHelper shareHelper;

    public NewsVideoViewHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.item_news_video, parent, false));
        // Fills the @BindView fields and click handlers; this runs after super, which sets
        // itemView.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Scrolls the list by the item's top offset so the item lines up with the list's top edge; for
     * example, a top of 240 px scrolls by 240. Nothing happens if the parent is not a
     * RecyclerView.
     */
    private void scrollParentToItem() {
        if (itemView.getParent() instanceof RecyclerView) {
            ((RecyclerView) itemView.getParent()).smoothScrollBy(0, itemView.getTop());
        }
    }

    /**
     * Sends the chosen award count for the current article. The error path passes a null message
     * so the default failure text is shown.
     */
    private void requestAward(int selectedAwardCount) {
        new AwardRequest(new RequestCallback<AwardBean>() {
            @Override
            public void onSuccess(AwardBean awardBean) {
                showAwardResult(awardBean.isSucceed(), awardBean.getResultMsg());
            }

            @Override
            public void onError(String msg, int code) {
                showAwardResult(false, null);
            }
        }).setTag(this).execute(article.getId(), selectedAwardCount);
    }

    /**
     * On success the server message is replaced by the fixed success string. On failure the server
     * message is kept unless it is empty; for example (false, "") shows award_failure.
     */
    private void showAwardResult(boolean success, String msg) {
        Context context = itemView.getContext();
        LoadingIndicatorDialog dialog = new LoadingIndicatorDialog(context);
        dialog.show();
        int icon = success ? R.mipmap.day_reward_icon : R.mipmap.day_fail_icon;
        if (success) {
            msg = context.getString(R.string.award_success);
        } else if (TextUtils.isEmpty(msg)) {
            msg = context.getString(R.string.award_failure);
        }
        dialog.showResult(icon, msg);
    }

    /**
     * Picks cancel or collect from the current isKeeped flag. The flag changes only after the
     * server answers: cancel clears it on result 0 or 10025, collect sets it on 0 or 10024. Result
     * 1 and errors leave it as it was with a failure toast. Any other code is ignored without a
     * toast.
     */
    private void toggleCollect() {
        if (article.isKeeped()) {
            new CancelCollectRequest(new ApiCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData baseInnerData) {
                    switch (baseInnerData.getResultCode()) {
                        case 1:
                            ToastUtils.show(itemView.getContext(), "取消收藏失败");
                            break;
                        case 0:
                            article.setIsKeeped(0);
                            ToastUtils.show(itemView.getContext(), "取消收藏成功");
                            break;
                        case 10025:
                            article.setIsKeeped(0);
                            ToastUtils.show(itemView.getContext(), "您已取消收藏");
                            break;
                    }
                }

                @Override
                public void onError(String msg, int code) {
                    ToastUtils.show(itemView.getContext(), "取消收藏失败");
                }
            }).setTag(this).execute(new Object[]{article.getId()});
        } else {
            new CollectRequest(new ApiCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData baseInnerData) {
                    switch (baseInnerData.getResultCode()) {
                        case 1:
                            ToastUtils.show(itemView.getContext(), "收藏失败");
                            break;
                        case 0:
                            article.setIsKeeped(1);
                            ToastUtils.show(itemView.getContext(), "收藏成功");
                            break;
                        case 10024:
                            article.setIsKeeped(1);
                            ToastUtils.show(itemView.getContext(), "您已收藏");
                            break;
                    }
                }

                @Override
                public void onError(String msg, int code) {
                    ToastUtils.show(itemView.getContext(), "收藏失败");
                }
            }).setTag(this).execute(new Object[]{article.getId()});
        }
    }

    private void togglePraise() {
        // When already praised, only a toast is shown and no request is sent.
        if (article.isPraised()) {
            ToastUtils.show(itemView.getContext(), "您已点赞");
        } else {
            // The flag is set before the request, so a second tap during the request takes the
            // branch above. It is reset to 0 on result 1, 10004, error or cancel.
            article.setPraised(1);
            new PraiseRequest(new RequestCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData baseInnerData) {
                    switch (baseInnerData.getResultCode()) {
                        case 1:
                            ToastUtils.show(itemView.getContext(), "点赞失败");
                            article.setPraised(0);
                            break;
                        case 0:
                            ToastUtils.show(itemView.getContext(), "点赞成功");
                            if (article != null)
                                article.setPraised(1);
                            break;
                        case 10004:
                            if (article != null)
                                article.setPraised(0);
                            ToastUtils.show(itemView.getContext(), "您已点赞");
                            break;
                    }
                }

                @Override
                public void onError(String msg, int code) {
                    article.setPraised(0);
                }

                @Override
                public void onCancel() {
                    article.setPraised(0);
                }
            }).setTag(this).execute(new Object[]{article.getId()});
        }
    }

    /**
     * The count chosen in the dialog is passed straight to requestAward.
     */
    private void showAwardDialog() {
        AwardDialog dialog = new AwardDialog(itemView.getContext());
        dialog.setOnAwardSelectListener(new AwardDialog.OnAwardSelectListener() {
            @Override
            public void onAwardSelect(int selectedAwardCount) {
                requestAward(selectedAwardCount);
            }
        });
        dialog.show();
    }

    public void setViewsVisibility(int visibility, View... views) {
        if (views != null)
            for (View view : views) {
                // Only views whose visibility differs are changed; a null array is skipped.
                if (view.getVisibility() != visibility) {
                    view.setVisibility(visibility);
                }
            }
    }

    @Override
    public void bindData() {
        // Runs first because the bottom draft label copies mTvDraftOther's text, which the parent
        // sets.
        super.bindData();
        mTvBottomDraftOther.setText(mTvDraftOther.getText());
        mTvBottomTitle.setText(article.getListTitle());
        mLlBottom.setVisibility(View.GONE);
        // The attach-state and player callbacks are registered on the container each time the
        // holder is bound.
        VideoLauncher.addAttachListener((ViewGroup) mVideoParent, (View.OnAttachStateChangeListener) this);
        VideoLauncher.setPlayerListener((ViewGroup) mVideoParent, (VideoPlayerView.VideoPlayerListener) this);
        mTvVideoDuration.setText(DurationUtils.format(article.getVideoDuration()));
    }

    @Override
    public void recycle() {

    }

    @OnClick({R.id.video_parent, R.id.iv_bottom_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_parent:
                // Without a network only a toast is shown and playback does not start.
                if (!NetworkUtils.isAvailable()) {
                    ToastUtils.show(ViewUtils.getContext(), "网络不可用");
                    return;
                }
                // Plays the article's link URL in the container, with the title, duration, size,
                // share URL, id and summary passed on to the player.
                VideoLauncher.getInstance().play(mVideoParent, article.getLinkUrl(), VideoInfoBuilder.newBuilder().setTitle(article.getListTitle()).setDuration(article.getVideoDuration()).setSize(article.getVideoSize())
                        .setShareUrl(article.getShareUrl()).setArticleId(article.getId()).setSummary(article.getSummary()).build());
                break;
            case R.id.iv_bottom_more:
                scrollParentToItem();
                // Scrolling first brings the item to the top of the list before the share panel
                // opens.
                if (shareHelper == null) {
                    shareHelper = new ShareHelper();
                }
                String title = article.getListTitle();
                // The text falls back to a fixed slogan when the summary is empty.
                String text = TextUtils.isEmpty(article.getSummary()) ? "大新闻，小日子。24小时在身边" : article.getSummary();
                // The image falls back to the share content's imageUrl when the article has no
                // focus image.
                String imgUrl = TextUtils.isEmpty(article.getFocusImage()) ? ((ApiUrls.ShareContent) null).imageUrl : article.getFocusImage();
                String targetUrl = article.getShareUrl();
                // The panel receives the current collect and praise state and is marked as opened
                // from the list, which onEvent checks. The item's context must implement
                // PermissionSource, or the cast fails.
                shareHelper.share(ShareBuilder.create().setArticleId(article.getId()).setTitle(title).setTextContent(text).setImgUri(imgUrl).setTargetUrl(targetUrl)
                        .setPlatform((SHARE_MEDIA) null).setShareType(3).setCollected(article.isKeeped()).setPraised(article.isPraised()).setFromList(true).setShowMoreOptions(true).setShowPraise(true).setShowCollect(true).setShowAward(true),
                        (PermissionSource) itemView.getContext());
                break;
            default:
        }
    }

    @Subscribe
    public void onEvent(UmengShareEventBean eventBean) {
        // Every attached holder is registered with EventBus, so the list flag and article id pick
        // out the holder whose panel raised the event. Praise is checked first, then collect or
        // uncollect, then award.
        if (eventBean.isFromList() && eventBean.getmArticleID() == article.getId()) {
            if (eventBean.isClickUpvot()) {
                togglePraise();
            } else if (eventBean.isClickCollect() || eventBean.isClickUNCollect()) {
                toggleCollect();
            } else if (eventBean.isClickMoney()) {
                showAwardDialog();
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (Build.VERSION.SDK_INT >= 19) {

        }
        setViewsVisibility(View.VISIBLE, mLlBottom);
        setViewsVisibility(View.GONE, mTvContent, mTvDraftOther, mTvTag, mTvVideoDuration, mIvTypeVideo);
        // Registration lasts until detach, so only attached holders receive share events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (Build.VERSION.SDK_INT >= 19) {

        }
        // This reverses the attach swap; mTvTag is not simply made visible but is rebuilt by
        // bindTag from the doc type and tag.
        setViewsVisibility(View.GONE, mLlBottom);
        setViewsVisibility(View.VISIBLE, mTvContent, mTvDraftOther, mTvVideoDuration, mIvTypeVideo);
        ArticleNavigator.bindTag(article.getDocType(), mTvTag, article.getTag());
        EventBus.getDefault().unregister(this);
        // Also drops this holder from ObserverRegistry when the item leaves the window.
        ObserverRegistry.getInstance().release(this);
    }
}

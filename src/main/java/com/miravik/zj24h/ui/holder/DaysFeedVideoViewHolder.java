/*
 * Shows one video or live entry in the days home feed and handles its actions: opening the column,
 * subscribing, praise, comment, share, the more dialog with collect, uncollect and dislike, and
 * playing the video inside the item. bindData fills the views from the inherited article, and
 * every click handler and event handler reads that same article, so it must be set first. Network
 * requests report through callbacks that update article and the views, and some of them post
 * EventBus events that other registered holders for the same article or column apply in their
 * @Subscribe methods. EventBus registration follows the item's attachment to the window, so only
 * attached holders react to those events.
 */
package com.miravik.zj24h.ui.holder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.net.request.ArticleRemoveRequest;
import com.miravik.zj24h.net.request.PraiseRequest;
import com.miravik.zj24h.net.request.AudioMetaRequest;
import com.miravik.zj24h.net.request.CollectRequest;
import com.miravik.zj24h.net.request.CancelCollectRequest;
import com.miravik.zj24h.net.request.SubscribeRequest;
import com.miravik.zj24h.net.callback.ActionCallback;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.common.listener.ShareHost;
import com.miravik.zj24h.common.listener.ArticleAdapter;
import com.miravik.zj24h.common.manager.AttachStateHelper;
import com.miravik.zj24h.common.manager.EventRegistry;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.MediaMeta;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.domain.eventbus.DraftCollectionEvent;
import com.miravik.zj24h.domain.eventbus.DraftPraiseEvent;
import com.miravik.zj24h.domain.eventbus.UmengShareEventBean;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.activity.CommentActivity;
import com.miravik.zj24h.ui.activity.LinkDraftActivity;
import com.miravik.zj24h.ui.widget.dialog.ManuscriptMoreDialog;
import com.miravik.zj24h.ui.widget.dialog.PushNoticeDialog;
import com.miravik.zj24h.ui.widget.video.VideoPlayerView;
import com.miravik.zj24h.ui.widget.video.VideoPlayerListener;
import com.miravik.zj24h.ui.widget.video.model.VideoExtraParams;
import com.miravik.zj24h.utils.click.ClickGuard;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.NetworkUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.umeng.ShareActionListener;
import com.miravik.zj24h.utils.umeng.ShareBuilder;
import com.miravik.zj24h.utils.umeng.ShareHelper;
import com.miravik.zj24h.utils.umeng.ShareStyle;
import com.miravik.zj24h.net.ApiConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description 日子首页视频类型Item
 */
public class DaysFeedVideoViewHolder extends BaseViewHolder<ArticleItemBean>
        implements View.OnAttachStateChangeListener, VideoPlayerListener, ShareActionListener {

    @BindView(R.id.iv_item_feed_avatar)
    ImageView ivItemFeedAvatar;           //头像
    @BindView(R.id.tv_item_feed_column_name)
    TextView tvItemFeedColumnName;        //订阅号名
    @BindView(R.id.tv_item_feed_other)
    TextView tvItemFeedOther;             //额外信息
    @BindView(R.id.iv_item_feed_more)
    ImageView ivItemFeedMore;             //更多操作按钮
    @BindView(R.id.iv_item_feed_pic)
    ImageView ivItemFeedPic;              //视频封面图
    @BindView(R.id.tv_item_feed_content)
    TextView tvItemFeedContent;           //视频描述
    @BindView(R.id.layout_item_feed_top)
    RelativeLayout layoutItemFeedTop;     //头布局

    @BindView(R.id.video_parent)
    FrameLayout videoParent;              //视频布局
    @BindView(R.id.iv_item_feed_video_play)
    ImageView ivItemFeedVideoPlay;        //视频播放按钮
    @BindView(R.id.iv_item_feed_live)
    ImageView ivItemFeedLive;             //直播播放按钮

    @BindView(R.id.tv_tag)
    TextView tvTag;                       //标签

    @BindView(R.id.btn_item_feed_like)
    TextView btnItemFeedLike;            // 点赞
    @BindView(R.id.btn_item_feed_comment)
    TextView btnItemFeedComment;         // 评论
    @BindView(R.id.btn_item_feed_forward)
    TextView btnItemFeedForward;         // 分享

    @BindView(R.id.tv_item_feed_subscribe)
    TextView tvItemFeedSubscribe;        //订阅按钮

    /**
     * Created on the first subscribe attempt and reused afterwards. showPushNotice sets its title
     * again each time because the holder may have been rebound to another article.
     */
    private PushNoticeDialog pushNoticeDialog;
    /**
     * Taken from itemView. It is used for toasts, Glide and launching screens, and shareArticle
     * casts it to ShareHost, so the hosting context must implement that interface.
     */
    private final Context context;

    public DaysFeedVideoViewHolder(ViewGroup parent) {
        // Inflated without attaching to parent, since the RecyclerView attaches the item itself.
        super(ViewUtils.inflate(R.layout.item_days_feed_video_layout, parent, false));
        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
        // itemView's attach and detach drive EventBus register and unregister in the callbacks at
        // the end of the class.
        itemView.addOnAttachStateChangeListener(this);
        // This holder is also attached through AttachStateHelper for videoParent. Calls for any
        // view other than itemView take the else branches in the attach and detach callbacks.
        AttachStateHelper.attachListener(videoParent, this);

        // Clicks on the item body open the article. Child views that have their own listeners take
        // their clicks first, and the fast-click check drops rapid repeats.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ViewUtils.isFastClick()) {
                    StatisticsUtils.trackArticleClick(article);
                    ArticleNavigator.openArticle(context, article);
                }
            }
        });
    }

    @Override
    public void bindData() {
        // Every view is set on each bind, including the hide or show branches, because a recycled
        // holder still shows its previous article.
        ImageLoader.loadImage(ivItemFeedAvatar, article.getColumnIconUrl());
        // A null or empty column name is shown as an empty string.
        String columnName = TextUtils.isEmpty(article.getColumnName()) ? "" : article.getColumnName();
        tvItemFeedColumnName.setText(columnName);
        // The read count string gets a fixed suffix, e.g. "12" becomes "12观看".
        String other = article.getReadTotalNumStr() + "观看";
        tvItemFeedOther.setText(other);
        tvItemFeedContent.setText(article.getListTitle());
        // docType 3 hides the comment button. Any other type shows it again, which undoes the
        // hiding left over from an earlier bind.
        if (3 == article.getDocType()) {
            btnItemFeedComment.setVisibility(View.GONE);
        } else {
            btnItemFeedComment.setVisibility(View.VISIBLE);
        }
        String tag = article.getTag();
        if (!TextUtils.isEmpty(tag)) {
            tvTag.setVisibility(View.VISIBLE);
            // Only the first comma-separated tag is shown, e.g. "a,b,c" shows "a".
            tag = tag.split(",")[0];
            tvTag.setText(tag);
        } else {
            tvTag.setVisibility(View.GONE);
        }

        // The same drawable is shown while the cover loads and when it fails.
        Glide.with(context)
                .load(article.getListPics())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(ivItemFeedPic);

        // Both badges are hidden first. Then docType 7, or docType 4 with type 5, shows the play
        // badge, and docType 8 shows the live badge. These are the same rules onClick uses for
        // video_parent.
        ivItemFeedVideoPlay.setVisibility(View.GONE);
        ivItemFeedLive.setVisibility(View.GONE);
        int docType = article.getDocType();
        if (docType == 7 || (docType == 4 && article.getType() == 5)) {
            ivItemFeedVideoPlay.setVisibility(View.VISIBLE);
        } else if (docType == 8) {
            ivItemFeedLive.setVisibility(View.VISIBLE);
        }

        // The subscribe text and the like button's selected state mirror the article's flags. The
        // event handlers below keep them in sync later.
        ArticleNavigator.bindSubscribeText(tvItemFeedSubscribe, article.isSubscried());
        btnItemFeedLike.setSelected(article.isPraised());
    }

    @Override
    public void onFeedPause() {

    }

    @Override
    public void onFeedResume() {

    }

    @Override
    public void onFeedDestroy() {

    }

    /**
     * These three hooks, from the more dialog that receives this holder as its listener, reach the
     * same request methods that onEvent reaches from share events.
     */
    @Override
    public void onCollectClick() {
        collectArticle();
    }

    @Override
    public void onDislikeClick() {
        dislikeArticle();
    }

    @Override
    public void onCancelCollectClick() {
        cancelCollectArticle();
    }

    @Override
    public void onVideoStop() {

    }

    @Override
    public void prepareVideo(final VideoPlayerView playerView) {
        new AudioMetaRequest(new ActionCallback<MediaMeta>() {

            @Override
            public void onSuccess(MediaMeta response) {
                // The parent check drops the response if the player is no longer inside this
                // item's videoParent, so a late reply cannot load this article into a player that
                // has moved elsewhere.
                if (playerView.getParent() == videoParent) {
                    VideoExtraParams extraParams = playerView.getExtra();
                    // A player without extras gets an empty set first, so the header and duration
                    // have somewhere to go.
                    if (extraParams == null) {
                        extraParams = VideoExtraParams.builder().build();
                        playerView.setExtra(extraParams);
                    }
                    extraParams.setHeader(response.getHeader());
                    extraParams.setDuration(response.getVideoDuration());
                    playerView.setVideoPath(response.getMediaUrl());
                    playerView.setVideoPath(response.getMediaUrl());
                }
            }

            @Override
            public void onFailure(String error, int code) {
                // A failed lookup is passed to the player as an error with no detail and zero
                // codes.
                playerView.onError(null, 0, 0);
            }
        }).attach(this)
                .execute(article.getId(), article.getLinkUrl());
    }

    @OnClick({R.id.tv_item_feed_column_name, R.id.iv_item_feed_avatar, R.id.tv_item_feed_other, R.id.tv_item_feed_subscribe, R.id.btn_item_feed_like,
            R.id.btn_item_feed_comment, R.id.btn_item_feed_forward, R.id.iv_item_feed_more, R.id.video_parent})
    public void onClick(View v) {
        if (ClickGuard.isBlocked()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_item_feed_column_name:
            case R.id.iv_item_feed_avatar:
                ColumnDetailActivity.start(context, article.getColumnId());
                break;
            case R.id.tv_item_feed_subscribe:
                // For a subscribed column, the button opens the column page. Otherwise the
                // push-notice dialog comes first, and both of its choices go on to subscribe.
                if (article.isSubscried()) {
                    ColumnDetailActivity.start(context, article.getColumnId());
                } else {//弹框询问
                    showPushNotice();
                }
                break;
            case R.id.btn_item_feed_like:
                //点赞
                praiseArticle();
                break;
            case R.id.btn_item_feed_comment:
                //评论
                CommentActivity.launchFromArticle(context, article);
                break;
            case R.id.btn_item_feed_forward:
                //分享
                shareArticle();
                break;
            case R.id.iv_item_feed_more:
                //更多操作
                showMoreDialog();
                break;
            case R.id.video_parent:
                // Follows the badge rules in bindData: 7, and 4 with type 5, play inside the item,
                // and 8 opens the live page. Any other type ignores the click.
                int docType = article.getDocType();
                if (docType == 7) {
                    //播放视频
                    playVideo(article.getLinkUrl(), article.getHeader());
                } else if (docType == 4 && article.getType() == 5) {
                    playVideo(article.getLinkUrl(), article.getHeader());
                } else if (docType == 8) {
                    //直播
                    startActivity(LinkDraftActivity.newIntent(article.getId(), article.getLinkUrl(), article.getListTitle()));
                }
                break;
        }
    }

    @Subscribe
    public void onColumnSubscribeStateChange(ColumnChangeEvent event) {
        // subscribeColumn posts this same event, so the holder that subscribed also receives it
        // and applies the state it already has.
        if (article.getColumnId() == event.getColumnId()) {
            article.setIsSubscribed(event.getSubscribedState());
            ArticleNavigator.bindSubscribeText(tvItemFeedSubscribe, article.isSubscried());
        }
    }

    @Subscribe
    public void onDraftCollectionChange(DraftCollectionEvent event) {
        if (article.getId() == event.getArticleId()) {
            // Only the flag changes. This layout has no collect button to refresh.
            article.setIsKeeped(event.getIsCollected());
            StatisticsUtils.trackDraftSync("稿件收藏状态发生变化，通知日子列表同步");
        }
    }

    @Subscribe
    public void onDraftPraiseChange(DraftPraiseEvent event) {
        if (article.getId() == event.getArticleId()) {
            // Keeps the like button in step when the same article is praised somewhere else, or by
            // this holder's own post.
            article.setPraised(event.getIsPraised());
            btnItemFeedLike.setSelected(article.isPraised());
            StatisticsUtils.trackDraftSync("稿件点赞状态发生变化，通知日子列表同步");
        }
    }

    //订阅栏目
    private void subscribeColumn(final int type) {
        new SubscribeRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data.isSubscribeSucceed()) {
                    // When points is above 0, the toast shows the server's alert text, or "" if it
                    // is empty; otherwise it shows the local success string. For example, points 5
                    // with alert "x" shows "x", and points 0 shows the local string.
                    String desc = data.getPoints() > 0 ? (TextUtils.isEmpty(data.getAlertDescription()) ? "" : data.getAlertDescription()) : getContext().getString(R.string.column_detail_subscribe_success);
                    ToastUtils.showToast(context, desc);
                    // Local state changes only when the server reports success. Any other response
                    // leaves the button as it was and shows no message.
                    article.setIsSubscribed(1);
                    ArticleNavigator.bindSubscribeText(tvItemFeedSubscribe, article.isSubscried());
                    StatisticsUtils.trackSubscribe(article, getPageName());
                    EventBus.getDefault().post(new ColumnChangeEvent(article.getColumnId(), 1, type));
                }
            }
        }).attach(this)
                .execute(article.getColumnId(), type);
    }

    private void playVideo(String videoUrl, String cover) {
        // Without a network connection, playback does not start and only a toast appears, shown on
        // the top activity.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(ViewUtils.getTopActivity(), context.getString(R.string.error_network));
        } else {
            // Only types other than 7, which in practice means docType 4 with type 5, register
            // this holder as the VideoPlayerListener; docType 7 registers none.
            VideoPlayerListener playerListener = article.getDocType() == 7 ? null : this;
            AttachStateHelper.setPlayerListener(videoParent, playerListener);
            // Playback goes through the shared AttachStateHelper instance inside videoParent, and
            // the article's metadata travels in the extras.
            AttachStateHelper.getInstance().play(videoParent, videoUrl,
                    VideoExtraParams.builder()
                            .title(article.getListTitle())
                            .duration(article.getVideoDuration())
                            .size(article.getVideoSize())
                            .shareUrl(article.getShareUrl())
                            .articleId(article.getId())
                            .summary(article.getSummary())
                            .pics(article.getListPics())
                            .metaDataId(article.getMetaDataId())
                            .cover(cover)
                            .build()
            );
        }
    }

    private void shareArticle() {
        // Nothing happens when the article has no share URL.
        if (!TextUtils.isEmpty(article.getShareUrl())) {
            String title = article.getListTitle();
            // An empty summary falls back to a fixed slogan.
            String summary = TextUtils.isEmpty(article.getSummary()) ? "大新闻，小日子。24小时在身边" : article.getSummary();
            String pics = article.getListPics();
            // The image is the first ';'-separated picture, e.g. "a.jpg;b.jpg" gives "a.jpg", or
            // the default share icon when there are no pictures.
            String image = TextUtils.isEmpty(pics) ? ApiConfig.DefaultShareIcon.url : pics.split(";")[0];
            ShareHelper.share((ShareHost) context,
                    ShareBuilder.create()
                            .style(ShareStyle.GRID)
                            .page(getPageName())
                            .title(title)
                            .image(image).summary(summary).article(article));
        }
    }

    private void showMoreDialog() {
        // This holder is the dialog's listener.
        new ManuscriptMoreDialog(getContext(), article, this).show();
    }

    private void collectArticle() {
        // 收藏
        new CollectRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                // Tracking runs for every response code, before the switch.
                StatisticsUtils.trackCollect(article, getPageName());
                // 更显示状态
                switch (data.getResultCode()) {
                    // Code 0 sets the flag and posts a DraftCollectionEvent so other holders sync.
                    // Code 1 only shows a toast. Code 10024 sets the flag without posting. Any
                    // other code changes nothing.
                    case 0:
                        article.setIsKeeped(1);
                        ToastUtils.showToast(context, "收藏成功");
                        EventBus.getDefault().post(new DraftCollectionEvent(article.getId(), 1));
                        break;
                    case 1:
                        ToastUtils.showToast(context, "收藏失败");
                        break;
                    case 10024://已经收藏该文章
                        article.setIsKeeped(1);
                        ToastUtils.showToast(context, "您已收藏");
                        break;
                }
            }

            @Override
            public void onFailure(String error, int code) {
                ToastUtils.showToast(context, "收藏失败");
            }
        }).attach(this)
                .execute(article.getId());
    }

    /**
     * 取消收藏
     */
    private void cancelCollectArticle() {
        new CancelCollectRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                // Tracking runs for every response code, before the switch.
                StatisticsUtils.trackCancelCollect(article, getPageName());
                switch (data.getResultCode()) {
                    // Code 0 clears the flag and posts the event. Code 1 only shows a toast. Code
                    // 10025 clears the flag without posting. Other codes change nothing.
                    case 0:
                        //更显示状态
                        article.setIsKeeped(0);
                        ToastUtils.showToast(context, "取消收藏成功");
                        EventBus.getDefault().post(new DraftCollectionEvent(article.getId(), 0));
                        break;
                    case 1:
                        ToastUtils.showToast(context, "取消收藏失败");
                        break;
                    case 10025:// 用户暂未收藏该文章
                        article.setIsKeeped(0);
                        ToastUtils.showToast(context, "您已取消收藏");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(String error, int code) {
                ToastUtils.showToast(context, "取消收藏失败");
            }
        }).attach(this)
                .execute(article.getId());
    }

    private void praiseArticle() {
        // 点赞
        if (article.isPraised()) {
            // An already praised article sends no request, and this also covers praise that
            // arrives from the share panel through onEvent.
            ToastUtils.showToast(context, "您已点赞");
        } else {
            // Optimistic update: the flag and button change before the request. Code 1, cancel or
            // failure revert both.
            article.setPraised(1);
            btnItemFeedLike.setSelected(true);
            new PraiseRequest(new ActionCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData data) {
                    // Tracking runs for every response code, before the switch.
                    StatisticsUtils.trackPraise(article, getPageName());
                    switch (data.getResultCode()) {
                        case 0:
                            ToastUtils.showToast(context, "点赞成功");
                            // Only a new praise posts DraftPraiseEvent. This holder receives it as
                            // well and sets the same state again.
                            EventBus.getDefault().post(new DraftPraiseEvent(article.getId(), 1));
                            break;
                        case 1:
                            ToastUtils.showToast(context, "点赞失败");
                            article.setPraised(0);
                            btnItemFeedLike.setSelected(false);
                            break;
                        // Code 10004 keeps the optimistic state. Any code not listed also leaves
                        // it in place.
                        case 10004://已经点赞
                            article.setPraised(1);
                            btnItemFeedLike.setSelected(true);
                            ToastUtils.showToast(context, "您已点赞");
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    article.setPraised(0);
                    btnItemFeedLike.setSelected(false);
                }

                @Override
                public void onFailure(String error, int code) {
                    article.setPraised(0);
                    btnItemFeedLike.setSelected(false);
                }
            }).attach(this)
                    .execute(article.getId());
        }
    }

    private void dislikeArticle() {
        // On success, removes this row through the list's adapter, but only when the parent is a
        // RecyclerView whose adapter is an ArticleAdapter; otherwise the row stays.
        new ArticleRemoveRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data.isSucceed()) {
                    ViewParent parent = itemView.getParent();
                    if (parent != null && parent instanceof RecyclerView) {
                        RecyclerView.Adapter adapter = ((RecyclerView) parent).getAdapter();
                        if (adapter instanceof ArticleAdapter) {
                            ArticleAdapter articleAdapter = (ArticleAdapter) adapter;
                            StatisticsUtils.trackDislike(article, getPageName());
                            // The position is read when the response arrives, so it reflects any
                            // moves made since the request was sent.
                            articleAdapter.removeItem(article, getAdapterPosition());
                        }
                    }
                }
            }
        }).execute(article.getId());
    }

    private String getPageName() {
        // One fixed page name, used for every tracking call and for the share page.
        return "日子首页";
    }

    @Subscribe
    public void onEvent(UmengShareEventBean event) {
        // Acts only on share-panel events from list pages that carry this article's id. Only the
        // first true flag counts, checked in the order upvote, collect, uncollect, dislike.
        if (event.isFromList() && event.getmArticleID() == article.getId()) {
            if (event.isClickUpvot()) {
                praiseArticle();
            } else if (event.isClickCollect()) {
                collectArticle();
            } else if (event.isClickUNCollect()) {
                cancelCollectArticle();
            } else if (event.isClickUnlike()) {
                dislikeArticle();
            }
        }
    }

    /**
     * 设置是否隐藏订阅按钮
     */
    public void setSubscribeVisible(boolean hideSubscribe){
        // The argument means hide: true hides the button and false shows it. A null field is
        // skipped, as it is after unbind.
        if (tvItemFeedSubscribe != null) {
            if (hideSubscribe) {
                tvItemFeedSubscribe.setVisibility(View.GONE);
            } else {
                tvItemFeedSubscribe.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showPushNotice() {
        if (pushNoticeDialog == null) {
            // Confirm subscribes with push type 1 and skip subscribes with type 0, so both choices
            // end in a subscribe request.
            pushNoticeDialog = new PushNoticeDialog(itemView.getContext(), new PushNoticeDialog.PushNoticeListener() {
                @Override
                public void onConfirm() {
                    subscribeColumn(1);
                }

                @Override
                public void onSkip() {
                    subscribeColumn(0);
                }
            });
        }
        // The title is set on every show because the reused dialog may last have shown another
        // column.
        pushNoticeDialog.setSubscriptionTitle(article.getColumnName());
        pushNoticeDialog.show();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // itemView's attach registers for EventBus. Any other view given to this callback instead
        // hides the play badge.
        if (v == itemView) {
            // Must stay paired with the unregister on detach, because EventBus throws when the
            // same subscriber registers twice.
            EventBus.getDefault().register(this);
        } else {
            ivItemFeedVideoPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (v == itemView) {
            EventBus.getDefault().unregister(this);
        } else {
            // A non-itemView detach shows the play badge that was hidden on attach.
            ivItemFeedVideoPlay.setVisibility(View.VISIBLE);
        }
        // Runs on every detach, whether the view is itemView or not.
        EventRegistry.getInstance().unregister(this);
    }
}

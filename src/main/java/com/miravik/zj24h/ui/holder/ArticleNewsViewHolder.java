/*
 * Shows one article in a news list and handles the actions the row offers. The constructor
 * inflates the row, binds its views, opens the article on a row tap, and ties EventBus
 * registration to the row's window attach and detach. As a result, the subscription, collection
 * and praise handlers only run while the row is in a window. bindData fills the row from the
 * current item; the header clicks open the column page, subscribe through a push-notice dialog, or
 * open a share panel that uses this holder as its listener. The collect, cancel-collect, praise
 * and remove requests have callbacks that update the shared item, show toasts, and post events
 * that other attached rows pick up.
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
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.common.interfaces.ArticleAdapter;
import com.miravik.zj24h.common.interfaces.ShareHost;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.domain.eventbus.DraftCollectionEvent;
import com.miravik.zj24h.domain.eventbus.DraftPraiseEvent;
import com.miravik.zj24h.net.ApiConfig;
import com.miravik.zj24h.net.callback.ActionCallback;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.request.ArticleRemoveRequest;
import com.miravik.zj24h.net.request.CancelCollectRequest;
import com.miravik.zj24h.net.request.CollectRequest;
import com.miravik.zj24h.net.request.PraiseRequest;
import com.miravik.zj24h.net.request.SubscribeRequest;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.activity.CommentActivity;
import com.miravik.zj24h.ui.widget.CircleTransform;
import com.miravik.zj24h.ui.widget.dialog.PushNoticeDialog;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.umeng.ShareActionListener;
import com.miravik.zj24h.utils.umeng.ShareBuilder;
import com.miravik.zj24h.utils.umeng.ShareHelper;
import com.miravik.zj24h.utils.umeng.ShareStyle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every callback reads the item field at the moment it runs, so a response arriving after a rebind
 * acts on whatever item the holder shows then.
 */
public class ArticleNewsViewHolder extends BaseViewHolder<ArticleItemBean> implements
        View.OnAttachStateChangeListener, ShareActionListener {

    @BindView(R.id.iv_item_avatar)
    ImageView ivItemAvatar;
    @BindView(R.id.tv_item_column_name)
    TextView tvItemColumnName;
    @BindView(R.id.tv_item_subscribe)
    TextView tvItemSubscribe;
    @BindView(R.id.iv_item_single_pic)
    ImageView ivItemSinglePic;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_atlas_num)
    TextView tvAtlasNum;
    @BindView(R.id.layout_single_picture)
    FrameLayout layoutSinglePicture;
    @BindView(R.id.tv_item_content)
    TextView tvItemContent;
    @BindView(R.id.tv_item_read_num)
    TextView tvItemReadNum;
    @BindView(R.id.tv_tag_under_content)
    TextView tvTagUnderContent;
    @BindView(R.id.layout_other_info)
    RelativeLayout layoutOtherInfo;

    /**
     * Created on first use by showPushNoticeDialog and reused for later items bound to this
     * holder.
     */
    private PushNoticeDialog dialog;
    /**
     * Taken from the item view at construction; used for toasts, image loading and starting
     * activities.
     */
    private final Context context;

    public ArticleNewsViewHolder(ViewGroup container) {
        super(ViewUtils.inflate(R.layout.item_news_normal_layout, container, false));
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        // Registering on attach and unregistering on detach keeps the holder subscribed to events
        // only while its row is in a window.
        itemView.addOnAttachStateChangeListener(this);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fast repeated taps are ignored; item is read at tap time, so a recycled holder
                // opens whichever article it is bound to now.
                if (!ViewUtils.isFastClick()) {
                    StatisticsUtils.trackClick(item);
                    ArticleNavigator.openArticle(getContext(), item);
                }
            }
        });
    }

    /**
     * subscribedState is passed unchanged to the request and to the posted event; the dialog sends
     * 1 on confirm and 0 on skip.
     */
    private void subscribeColumn(final int subscribedState) {
        new SubscribeRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData result) {
                if (result.isSubscribeSucceed()) {
                    // When points are earned, the server's alert text is shown, or an empty string
                    // if that text is blank; otherwise the fixed column_detail_subscribe_success
                    // text is shown. For example, points 0 gives the fixed text.
                    String toastMessage = result.getPoints() > 0
                            ? (TextUtils.isEmpty(result.getAlertDescription()) ? "" : result.getAlertDescription())
                            : context.getString(R.string.column_detail_subscribe_success);
                    ToastUtils.showToast(context, toastMessage);
                    // A failed subscription changes nothing, because the flag and the button text
                    // are only updated inside this branch.
                    item.setIsSubscribed(1);
                    ArticleNavigator.setSubscribeText(tvItemSubscribe, item.isSubscried());
                    // Each attached row showing the same column, this one included, receives this
                    // event in onColumnSubscribeStateChange.
                    EventBus.getDefault().post(new ColumnChangeEvent(item.getColumnId(),
                            1, subscribedState));
                }
            }
        }).execute(item.getColumnId(), subscribedState);
    }

    private void updateAtlasNum() {
        // The view is reset first because holders are reused; only doc type 2 shows the count,
        // e.g. 5 attached images give "5图".
        tvAtlasNum.setVisibility(View.GONE);
        if (2 == item.getDocType()) {
            tvAtlasNum.setVisibility(View.VISIBLE);
            tvAtlasNum.setText(String.format("%s图", item.getAttachImageNum()));
        }
    }

    private void updatePictures() {
        // All three optional views are hidden first, so nothing from the previously bound item
        // survives recycling.
        layoutSinglePicture.setVisibility(View.GONE);
        tvTag.setVisibility(View.GONE);
        tvTagUnderContent.setVisibility(View.GONE);
        String listPics = item.getListPics();
        // The cast requires layoutOtherInfo to sit in a RelativeLayout; its BELOW rule is switched
        // in the branches below.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutOtherInfo
                .getLayoutParams();
        if (!TextUtils.isEmpty(listPics)) {
            // listPics holds paths separated by ';' and only the first one is shown, e.g.
            // "a.jpg;b.jpg" loads a.jpg.
            String[] actualPicturePath = listPics.split(";");
            layoutSinglePicture.setVisibility(View.VISIBLE);
            String imageUrl = actualPicturePath[0];
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(ivItemSinglePic);
            // With a picture, the tag goes on the picture's tv_tag and the info row drops its
            // BELOW rule; without one, the tag moves under the text and the info row is placed
            // below it.
            ArticleNavigator.setTagText(tvTag, item.getTag());
            layoutParams.removeRule(RelativeLayout.BELOW);
        } else {
            ArticleNavigator.setTagText(tvTagUnderContent, item.getTag());
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_tag_under_content);
        }
        // Setting the params back is what applies the changed rule to the layout.
        layoutOtherInfo.setLayoutParams(layoutParams);
    }

    private void showPushNoticeDialog() {
        if (dialog == null) {
            dialog = new PushNoticeDialog(itemView.getContext(), new PushNoticeDialog.PushNoticeListener() {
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
        dialog.setSubscriptionTitle(item.getColumnName());
        dialog.show();
    }

    // Once the server accepts, the item is dropped from the list it is shown in
    private void removeArticle() {
        new ArticleRemoveRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData result) {
                if (result.isSucceed()) {
                    // The row is removed only when it is still inside a RecyclerView whose adapter
                    // is an ArticleAdapter; a row that is no longer attached is left alone.
                    ViewParent parent = itemView.getParent();
                    if (parent != null && parent instanceof RecyclerView) {
                        RecyclerView.Adapter adapter = ((RecyclerView) parent).getAdapter();
                        if (adapter instanceof ArticleAdapter) {
                            ArticleAdapter articleAdapter = (ArticleAdapter) adapter;
                            StatisticsUtils.trackDislike(item, getPageName());
                            // The position is read when the response arrives, not when the request
                            // was sent.
                            articleAdapter.removeItem(item, getAdapterPosition());
                        }
                    }
                }
            }
        }).execute(item.getId());
    }

    /**
     * Fixed page label passed to the dislike statistics.
     */
    private String getPageName() {
        return "新闻首页";
    }

    @Override
    public void dislike() {
        removeArticle();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // EventBus starts delivering to the @Subscribe methods below from here on.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onColumnSubscribeStateChange(ColumnChangeEvent event) {
        // Only rows bound to the changed column react, and the subscribe button text follows the
        // new state.
        if (item.getColumnId() == event.getColumnId()) {
            item.setIsSubscribed(event.getSubscribedState());
            ArticleNavigator.setSubscribeText(tvItemSubscribe, item.isSubscried());
        }
    }

    @Subscribe
    public void onDraftCollectionChange(DraftCollectionEvent event) {
        // Only the stored collection flag is updated; this row displays nothing that depends on
        // it.
        if (item.getId() == event.getArticleId()) {
            item.setIsKeeped(event.getIsCollected());
            StatisticsUtils.logDraftSync("稿件收藏状态发生变化，通知日子列表同步");
        }
    }

    @Subscribe
    public void onDraftPraiseChange(DraftPraiseEvent event) {
        // Only the stored praise flag changes; the row shows no praise state, so no view is
        // refreshed.
        if (item.getId() == event.getArticleId()) {
            item.setPraised(event.getIsPraised());
            StatisticsUtils.logDraftSync("稿件点赞状态发生变化，通知日子列表同步");
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Matches the register in onViewAttachedToWindow; events posted while the row is detached
        // never reach it.
        EventBus.getDefault().unregister(this);
    }

    public void setSubscribeVisible(boolean calledBySubscribedFragment) {
        // Nothing happens when the field is null, as after unbinding; true hides the subscribe
        // button and false shows it.
        if (tvItemSubscribe != null) {
            if (calledBySubscribedFragment) {
                tvItemSubscribe.setVisibility(View.GONE);
            } else {
                tvItemSubscribe.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void bindData() {
        // The column icon is cropped by CircleTransform, and the default column avatar is shown
        // while loading and on error.
        Glide.with(context)
                .load(item.getColumnIconUrl())
                .transform(new CircleTransform(context))
                .placeholder(R.mipmap.ic_avatar_column_default)
                .error(R.mipmap.ic_avatar_column_default)
                .into(new DrawableImageViewTarget(ivItemAvatar));

        // A null or empty column name shows as empty text.
        tvItemColumnName.setText(TextUtils.isEmpty(item.getColumnName()) ? "" : item.getColumnName());
        // The read count string gets a fixed suffix, e.g. "120" becomes "120阅读".
        tvItemReadNum.setText(item.getReadTotalNumStr() + "阅读");
        tvItemContent.setText(item.getListTitle());
        // Every view this row varies by item is set again here, since the holder may have shown
        // another article before.
        ArticleNavigator.setSubscribeText(tvItemSubscribe, item.isSubscried());
        updatePictures();
        updateAtlasNum();
    }

    @Override
    public void comment() {
        // 评论
        CommentActivity.launchFromArticle(getContext(), item);
    }

    private void collectArticle() {
        new CollectRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData result) {
                // Statistics are recorded for any success response, before the result code is
                // checked.
                StatisticsUtils.trackCollect(item, "新闻页");
                switch (result.getResultCode()) {
                    // Code 0 marks the article collected and posts DraftCollectionEvent for other
                    // rows; code 1 only shows a failure toast; code 10024 marks it collected
                    // without posting an event; any other code changes nothing.
                    case 0:
                        item.setIsKeeped(1);
                        ToastUtils.showToast(context, "收藏成功");
                        EventBus.getDefault().post(new DraftCollectionEvent(item.getId(), 1));
                        break;
                    case 1:
                        ToastUtils.showToast(context, "收藏失败");
                        break;
                    case 10024:
                        item.setIsKeeped(1);
                        ToastUtils.showToast(context, "您已收藏");
                        break;
                }

            }

            @Override
            public void onFailure(String message, int status) {
                // A request failure leaves the collected flag as it was.
                ToastUtils.showToast(context, "收藏失败");
            }
        }).setTag(this).execute(item.getId());
    }

    private void cancelCollectArticle() {
        new CancelCollectRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData result) {
                StatisticsUtils.trackCancelCollect(item, "新闻页");
                switch (result.getResultCode()) {
                    // Code 0 clears the flag and posts the event; code 1 only shows a toast; code
                    // 10025 clears the flag without an event; any other code changes nothing.
                    case 0:
                        item.setIsKeeped(0);
                        ToastUtils.showToast(context, "取消收藏成功");
                        EventBus.getDefault().post(new DraftCollectionEvent(item.getId(), 0));
                        break;
                    case 1:
                        ToastUtils.showToast(context, "取消收藏失败");
                        break;
                    case 10025:
                        item.setIsKeeped(0);
                        ToastUtils.showToast(context, "您已取消收藏");
                        break;
                }
            }

            @Override
            public void onFailure(String message, int status) {
                ToastUtils.showToast(context, "取消收藏失败");
            }
        }).setTag(this).execute(item.getId());
    }

    @Override
    public void collect() {
        collectArticle();
    }

    @Override
    public void cancelCollect() {
        cancelCollectArticle();
    }

    @Override
    public void onDislike() {
    }

    @Override
    public void onReport() {
    }

    private void praiseArticle() {
        // An item already marked praised never sends a request.
        if (item.isPraised()) {
            ToastUtils.showToast(context, "您已点赞");
        } else {
            // The flag is set before the request, so further taps during the request take the
            // branch above; code 1, onFailure and onCancel set it back to 0.
            item.setPraised(1);
            new PraiseRequest(new ActionCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData result) {
                    StatisticsUtils.trackPraise(item, "新闻页");
                    switch (result.getResultCode()) {
                        // Only code 0 posts the praise event; code 10004 keeps the flag at 1, and
                        // other codes leave the early 1 in place.
                        case 0:
                            ToastUtils.showToast(context, "点赞成功");
                            EventBus.getDefault().post(new DraftPraiseEvent(item.getId(), 1));
                            break;
                        case 1:
                            ToastUtils.showToast(context, "点赞失败");
                            item.setPraised(0);
                            break;
                        case 10004:
                            item.setPraised(1);
                            ToastUtils.showToast(context, "您已点赞");
                            break;
                    }
                }

                @Override
                public void onFailure(String message, int status) {
                    item.setPraised(0);
                }

                @Override
                public void onCancel() {
                    item.setPraised(0);
                }
            }).setTag(this).execute(item.getId());
        }
    }

    @Override
    public void praise() {
        praiseArticle();
    }

    @OnClick({R.id.iv_item_avatar, R.id.tv_item_column_name,
            R.id.tv_item_subscribe, R.id.iv_item_more})
    public void onViewClicked(View view) {
        // The avatar and column name open the column page; the subscribe button also opens it when
        // the column is already subscribed, and otherwise asks through the push-notice dialog.
        switch (view.getId()) {
            case R.id.iv_item_avatar:
            case R.id.tv_item_column_name:
                ColumnDetailActivity.start(context, item.getColumnId());
                break;
            case R.id.tv_item_subscribe:
                if (item.isSubscried()) {
                    ColumnDetailActivity.start(context, item.getColumnId());
                } else {
                    showPushNoticeDialog();
                }
                break;
            case R.id.iv_item_more:
                // The share title puts a fixed label before the list title, and a missing icon
                // falls back to the default share icon.
                String title = "新闻客户端 | " + item.getListTitle();
                String slogan = ViewUtils.getString(R.string.tip_share_slogan);
                String icon = item.getIconUrl();
                String iconUrl = TextUtils.isEmpty(icon) ? ApiConfig.DefaultShareIcon.DEFAULT_ICON_URL : icon;
                // The host activity must implement ShareHost, or this cast throws
                // ClassCastException; this holder is passed in to receive the panel's action
                // callbacks.
                ShareHelper.share((ShareHost) this.itemView.getContext(),
                        ShareBuilder.create().setStyle(ShareStyle.MULTI)
                                .setTitle(title).setDescription(slogan).setIconUrl(iconUrl)
                                .setItem(item), ArticleNewsViewHolder.this);
                break;
        }
    }
}

/*
 * Shows a bottom sheet that shares an article link to five platforms and offers follow, upvote,
 * collect, reward, subscribe and unlike actions. A caller gets the shared instance from
 * getInstance and calls show with a ShareBuilder and a PermissionSource; show stores them and adds
 * the fragment. onCreateDialog then inflates the layout, sets each action row from the
 * ShareBuilder flags and fills the platform list. A platform tap goes through onItemClick, an
 * optional storage permission request and shareToPlatform, and shareListener handles the result.
 * An action tap posts sticky EventBus events, flips the row's label and icon, and closes the
 * sheet.
 */
package com.miravik.zj24h.utils.UmengUtils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.RequestCallback;
import com.miravik.zj24h.api.task.ArticleShareRequest;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.common.listener.PermissionCallback;
import com.miravik.zj24h.common.listener.PermissionSource;
import com.miravik.zj24h.common.permission.PermissionHelper;
import com.miravik.zj24h.domain.ArticShareBean;
import com.miravik.zj24h.domain.enums.Permission;
import com.miravik.zj24h.domain.eventbus.UmengShareEventBean;
import com.miravik.zj24h.ui.theme.ThemeManager;
import com.miravik.zj24h.ui.widget.decoration.GridSpaceDecoration;
import com.miravik.zj24h.ui.widget.decoration.HorizontalSpaceDecoration;
import com.miravik.zj24h.ui.widget.dialog.LoadingIndicatorDialog;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the share sheet and receives clicks on its platform items. Its state (shareInfo,
 * permissionSource, shareItems) lives on whichever object show is called on. So show must be
 * called on the object getInstance returned, or the fragment that gets added will not see what
 * show stored.
 */
public final class BottomDialogFragment extends BaseFragment implements OnItemClickListener<ShareItem> {

    /**
     * Platform list. setupRecyclerView picks its layout manager and spacing each time the dialog
     * is built, based on ShareBuilder.isHorizontal.
     */
    @BindView(R.id.gridlist)
    RecyclerView mRecyleView;
    /**
     * Divider that is visible only in the horizontal layout.
     */
    @BindView(R.id.iv_line)
    View ivLine;

    /**
     * Each action below is a row layout plus an icon and a label. updateViewState sets the row's
     * visibility. For subscribe, collect and follow, the label text also holds the toggle state
     * that handleActionClick compares against.
     */
    @BindView(R.id.ly_dingyue)
    LinearLayout lyDingyue;
    @BindView(R.id.iv_subscribe)
    TextView ivSubscribe;
    @BindView(R.id.img_subscrib)
    ImageView imgSubscrib;

    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.iv_collect)
    TextView ivCollect;
    @BindView(R.id.ly_collect)
    LinearLayout lyCollect;

    @BindView(R.id.img_upvote)
    ImageView imgUpvote;
    @BindView(R.id.iv_upvote)
    TextView ivUpvote;
    @BindView(R.id.ly_upvote)
    LinearLayout lyUpvote;

    @BindView(R.id.img_money)
    ImageView imgMoney;
    @BindView(R.id.iv_money)
    TextView ivMoney;
    @BindView(R.id.ly_money)
    LinearLayout lyMoney;

    @BindView(R.id.img_follow)
    ImageView imgFollow;
    @BindView(R.id.iv_follow)
    TextView ivFollow;
    @BindView(R.id.ly_follow)
    LinearLayout lyFollow;

    @BindView(R.id.img_unlike)
    ImageView imgUnlike;
    @BindView(R.id.iv_unlike)
    TextView ivUnlike;
    @BindView(R.id.ly_unlike)
    LinearLayout lyUnlike;

    /**
     * Shared instance, created lazily and cleared on destroy. The share item list built in setupRecyclerView lives
     * on it, so it carries over from one show to the next.
     */
    private static BottomDialogFragment sInstance = null;

    /**
     * The AlertDialog built in onCreateDialog. dismissDialog closes it, and that is how each
     * action and each share outcome closes the sheet.
     */
    protected Dialog dialog;
    /**
     * Each showLoading call replaces this with a new indicator, so hideLoading only ever closes
     * the most recent one.
     */
    private LoadingIndicatorDialog loadingDialog;
    /**
     * Set by show and handed to PermissionHelper when QQ or QZone sharing needs storage access.
     */
    private PermissionSource permissionSource;
    private ShareItemAdapter shareAdapter;
    /**
     * The article and display flags for the current show. It is read when the dialog is built, in
     * handleActionClick, and again when a share result arrives.
     */
    private ShareBuilder shareInfo;
    private List<ShareItem> shareItems;

    /**
     * Callback for each platform share. Cancel, error and result all call dismissAll to close the
     * sheet and the loading indicator; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismissAll();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable t) {
            dismissAll();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            dismissAll();

            // channel code reported to the server
            String shareType = "";
            // For example, sharing to QQ sends "5". A platform not listed here leaves the code as
            // the empty string.
            if (share_media == SHARE_MEDIA.WEIXIN) {
                shareType = "2";
            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                shareType = "1";
            } else if (share_media == SHARE_MEDIA.QQ) {
                shareType = "5";
            } else if (share_media == SHARE_MEDIA.QZONE) {
                shareType = "4";
            } else if (share_media == SHARE_MEDIA.SINA) {
                shareType = "3";
            }

            // A negative article id means nothing is reported, so the success toast shows at once.
            // Otherwise the toast waits for ArticleShareRequest to succeed. A failed request shows
            // nothing, since dismissAll has already run above.
            if (shareInfo.getArticleId() < 0) {
                ToastUtils.show(ViewUtils.getAppContext(), "分享成功");
            } else {
                new ArticleShareRequest(new RequestCallback<ArticShareBean>() {
                    @Override
                    public void onSuccess(ArticShareBean bean) {
                        ToastUtils.show(ViewUtils.getAppContext(), "分享成功");
                        dismissAll();
                    }

                    @Override
                    public void onError(String errorMsg, int errorNo) {

                    }
                }).attach(this).shareArticle(shareInfo.getArticleId(), shareType);
            }

        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Creates the instance on the first call and returns that same object until onDestroy clears
     * it. The null check is repeated inside the lock so two callers racing the first call do not
     * both construct one.
     */
    public static BottomDialogFragment getInstance(){
        if(sInstance == null){
            synchronized (BottomDialogFragment.class){
                if(sInstance == null){
                    sInstance = new BottomDialogFragment();
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds a web link card from the ShareBuilder's URL, title, thumbnail and description, then
     * shares it through the top activity. The card is attached only when the thumbnail URL is
     * non-empty. The description is added as text only when it is non-empty. The loading indicator
     * shown just before share() stays up until shareListener calls dismissAll.
     */
    private void shareToPlatform(SHARE_MEDIA share_media, @NonNull ShareBuilder shareInfo){
        UMWeb web = new UMWeb(shareInfo.getUrl());
        web.setTitle(shareInfo.getTitle());
        web.setThumb(new UMImage(ViewUtils.getAppContext(), shareInfo.getThumbUrl()));
        web.setDescription(shareInfo.getDescription());

        ShareAction action = new ShareAction(ViewUtils.getTopActivity());
        if(shareInfo.getThumbUrl() != null && !shareInfo.getThumbUrl().equals("")){
            action.withMedia(web);
        }
        if(shareInfo.getDescription() != null && !shareInfo.getDescription().equals("")) {
            action.withText(shareInfo.getDescription());
        }
        if(shareListener != null) {
            showLoading();
            action.setPlatform(share_media).setCallback(shareListener).share();
        }
    }

    /**
     * Handles a tap on one of the six action rows and drops fast repeat taps before anything is
     * posted. Each case posts its events, then rewrites the tapped row's label and icon for the
     * current day or night theme. The passed-in loading dialog is null until a first share has
     * created one, so nothing is shown before that.
     */
    private void handleActionClick(LoadingIndicatorDialog dialog, View view){
        if(ClickUtils.isFastDoubleClick()){
            return;
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

        // postSticky keeps the latest event of its type on the bus, so a subscriber that registers
        // after the sheet is gone still receives it.
        switch (view.getId()) {
            case R.id.ly_follow:
                // The branch is chosen from the label text, not from ShareBuilder.isFollowed. A
                // label reading "关注" posts the un-follow constant and switches to "取消关注"; the
                // other branch does the reverse.
                if (ivFollow.getText().equals("关注")) {
                    EventBus.getDefault().postSticky(UmengShareEventBean.UMENG_SHARE_UN_FOLLOW_EVENT);
                    ivFollow.setText("取消关注");

                    if(ThemeManager.getInstance().isNightMode())
                        imgFollow.setImageResource(R.mipmap.ic_followed_btn_night);
                    else
                        imgFollow.setImageResource(R.mipmap.ic_followed_btn);
                } else {
                    EventBus.getDefault().postSticky(UmengShareEventBean.UMENG_SHARE_FOLLOW_EVENT);
                     ivFollow.setText("关注");

                    if(ThemeManager.getInstance().isNightMode())
                        imgFollow.setImageResource(R.mipmap.ic_follow_btn_night);
                    else
                        imgFollow.setImageResource(R.mipmap.ic_follow_btn);
                }
                break;
            case R.id.ly_upvote:
                // An article that is already upvoted only gets a toast. Otherwise the event
                // carries the article id, or -1 when there is no ShareBuilder. The icon switches
                // to its upvoted form while the label stays "点赞".
                if(shareInfo != null && shareInfo.isUpvoted()){
                    ToastUtils.show(ViewUtils.getAppContext(), "已点赞");
                }else {
                    EventBus.getDefault().postSticky(new UmengShareEventBean().setFromList(shareInfo != null ? shareInfo.isFromList() : false).setClickUpvot(true).setmArticleID(shareInfo != null ? shareInfo.getArticleId() : -1));
                     ivUpvote.setText("点赞");

                    if(ThemeManager.getInstance().isNightMode())
                        imgUpvote.setImageResource(R.mipmap.ic_fabuloued_btn_night);
                    else
                        imgUpvote.setImageResource(R.mipmap.ic_fabuloued_btn);
                }
                break;
            case R.id.ly_collect:
                // As with follow, the label text decides the direction. The event bean sets either
                // the collect flag or the un-collect flag, with the same article id and list
                // origin.
                if (ivCollect.getText().equals("收藏")) {
                    //创建一个绑定文章ID发送事件的event
                    EventBus.getDefault().postSticky(new UmengShareEventBean().setFromList(shareInfo != null ? shareInfo.isFromList() : false).setClickCollect(true).setmArticleID(shareInfo != null ? shareInfo.getArticleId() : -1));
                     ivCollect.setText("取消收藏");

                    if(ThemeManager.getInstance().isNightMode())
                        imgCollect.setImageResource(R.mipmap.ic_collection_cancel_btn_night);
                    else
                        imgCollect.setImageResource(R.mipmap.ic_collection_cancel_btn);
                } else {
                    EventBus.getDefault().postSticky(new UmengShareEventBean().setFromList(shareInfo != null ? shareInfo.isFromList() : false).setClickUNCollect(true).setmArticleID(shareInfo != null ? shareInfo.getArticleId() : -1));
                    ivCollect.setText("收藏");

                    if(ThemeManager.getInstance().isNightMode())
                        imgCollect.setImageResource(R.mipmap.ic_collection_btn_night);
                    else
                        imgCollect.setImageResource(R.mipmap.ic_collection_btn);
                }
                break;
            // Reward and unlike are one-way. Each tap posts the event again and resets the row to
            // its only label and icon.
            case R.id.ly_money:
                EventBus.getDefault().postSticky(new UmengShareEventBean().setFromList(shareInfo != null ? shareInfo.isFromList() : false).setClickMoney(true).setmArticleID(shareInfo != null ? shareInfo.getArticleId() : -1));
                ivMoney.setText("打赏");

                if(ThemeManager.getInstance().isNightMode())
                    imgMoney.setImageResource(R.mipmap.ic_reward_btn_night);
                else
                    imgMoney.setImageResource(R.mipmap.ic_reward_btn);
                break;
            case R.id.ly_dingyue:
                // Subscribe posts two events per tap, first a constant event and then a bean
                // carrying the article id, before flipping the label.
                if (ivSubscribe.getText().equals("订阅")) {
                    EventBus.getDefault().postSticky(UmengShareEventBean.UMENG_SHARE_WDY_EVENT);
                    EventBus.getDefault().postSticky(new UmengShareEventBean().setFromList(shareInfo != null ? shareInfo.isFromList() : false).setClickSubribe(true).setmArticleID(shareInfo != null ? shareInfo.getArticleId() : -1));
                     ivSubscribe.setText("取消订阅");

                    if(ThemeManager.getInstance().isNightMode())
                        imgSubscrib.setImageResource(R.mipmap.ic_cancel_subscribe_btn_night);
                    else
                        imgSubscrib.setImageResource(R.mipmap.ic_cancel_subscribe_btn);
                } else {
                    EventBus.getDefault().postSticky(UmengShareEventBean.UMENG_SHARE_DY_EVENT);
                    EventBus.getDefault().postSticky(new UmengShareEventBean().setFromList(shareInfo != null ? shareInfo.isFromList() : false).setClickUnSubribe(true).setmArticleID(shareInfo != null ? shareInfo.getArticleId() : -1));
                    ivSubscribe.setText("订阅");

                    if(ThemeManager.getInstance().isNightMode())
                        imgSubscrib.setImageResource(R.mipmap.ic_subscribe_btn_night);
                    else
                        imgSubscrib.setImageResource(R.mipmap.ic_subscribe_btn);
                }
                break;
            case R.id.ly_unlike:
                EventBus.getDefault().postSticky(new UmengShareEventBean().setFromList(shareInfo != null ? shareInfo.isFromList() : false).setClickUnlike(true).setmArticleID(shareInfo != null ? shareInfo.getArticleId() : -1));
                ivUnlike.setText("不喜欢");

                if(ThemeManager.getInstance().isNightMode())
                    imgUnlike.setImageResource(R.mipmap.ic_unlike_btn_night);
                else
                    imgUnlike.setImageResource(R.mipmap.ic_unlike_btn);
                break;
        }
        // Runs after every case, including ids not matched above, so any click through onClick
        // ends with the sheet and the loading indicator closed.
        dismissAll();
    }

    /**
     * Sets one action row from a state flag, keyed by the row's label id. Subscribe, collect,
     * upvote and follow rows are shown only when the matching ShareBuilder "Shown" flag is true,
     * and shouldUpdate picks the active or inactive label and icon. With no ShareBuilder these
     * rows are hidden. For reward and unlike, shouldUpdate alone decides visibility. Any other id
     * does nothing.
     */
    private void updateViewState(boolean shouldUpdate, int viewId){
        switch (viewId) {
            case R.id.iv_subscribe:
                if(shareInfo != null && shareInfo.isSubscribeShown()) {
                    lyDingyue.setVisibility(View.VISIBLE);
                    if (shouldUpdate) {
                        ivSubscribe.setText("取消订阅");
                        if(ThemeManager.getInstance().isNightMode())
                            imgSubscrib.setImageResource(R.mipmap.ic_cancel_subscribe_btn_night);
                        else
                            imgSubscrib.setImageResource(R.mipmap.ic_cancel_subscribe_btn);
                    } else {
                        ivSubscribe.setText("订阅");
                        if(ThemeManager.getInstance().isNightMode())
                            imgSubscrib.setImageResource(R.mipmap.ic_subscribe_btn_night);
                        else
                            imgSubscrib.setImageResource(R.mipmap.ic_subscribe_btn);
                    }
                }else{
                    lyDingyue.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_collect:
                if(shareInfo != null && shareInfo.isCollectShown()) {
                    lyCollect.setVisibility(View.VISIBLE);
                    if (shouldUpdate) {
                        ivCollect.setText("取消收藏");
                        if(ThemeManager.getInstance().isNightMode())
                            imgCollect.setImageResource(R.mipmap.ic_collection_cancel_btn_night);
                        else
                            imgCollect.setImageResource(R.mipmap.ic_collection_cancel_btn);
                    } else {
                        ivCollect.setText("收藏");
                        if(ThemeManager.getInstance().isNightMode())
                            imgCollect.setImageResource(R.mipmap.ic_collection_btn_night);
                        else
                            imgCollect.setImageResource(R.mipmap.ic_collection_btn);
                    }
                }else{
                    lyCollect.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_upvote:
                if(shareInfo != null && shareInfo.isUpvoteShown()) {
                    lyUpvote.setVisibility(View.VISIBLE);
                    // Upvote keeps the same label in both states; only the icon differs.
                    ivUpvote.setText("点赞");
                    if (shouldUpdate) {
                        if(ThemeManager.getInstance().isNightMode())
                            imgUpvote.setImageResource(R.mipmap.ic_fabuloued_btn_night);
                        else
                            imgUpvote.setImageResource(R.mipmap.ic_fabuloued_btn);
                    } else {
                        if(ThemeManager.getInstance().isNightMode())
                            imgUpvote.setImageResource(R.mipmap.ic_fabulous_btn_night);
                        else
                            imgUpvote.setImageResource(R.mipmap.ic_fabulous_btn);
                    }
                }else{
                    lyUpvote.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_money:
                // initViewStates passes isMoneyShown here, so a false value hides the reward row
                // entirely.
                if(shouldUpdate) {
                    lyMoney.setVisibility(View.VISIBLE);
                    ivMoney.setText("打赏");

                    if(ThemeManager.getInstance().isNightMode())
                        imgMoney.setImageResource(R.mipmap.ic_reward_btn_night);
                    else
                        imgMoney.setImageResource(R.mipmap.ic_reward_btn);
                } else {
                    lyMoney.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_follow:
                if(shareInfo != null && shareInfo.isFollowShown()) {
                    lyFollow.setVisibility(View.VISIBLE);
                    if (shouldUpdate) {
                        ivFollow.setText("取消关注");

                        if(ThemeManager.getInstance().isNightMode())
                            imgFollow.setImageResource(R.mipmap.ic_followed_btn_night);
                        else
                            imgFollow.setImageResource(R.mipmap.ic_followed_btn);
                    } else {
                        ivFollow.setText("关注");

                        if(ThemeManager.getInstance().isNightMode())
                            imgFollow.setImageResource(R.mipmap.ic_follow_btn_night);
                        else
                            imgFollow.setImageResource(R.mipmap.ic_follow_btn);
                    }
                }else{
                    lyFollow.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_unlike:

                if(shouldUpdate) {
                    lyUnlike.setVisibility(View.VISIBLE);
                    ivUnlike.setText("不喜欢");

                    if(ThemeManager.getInstance().isNightMode())
                        imgUnlike.setImageResource(R.mipmap.ic_unlike_btn_night);
                    else
                        imgUnlike.setImageResource(R.mipmap.ic_unlike_btn);
                }else{
                    lyUnlike.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Configures the platform list for the current ShareBuilder and does nothing without one. It
     * runs only from onCreateDialog, right after a fresh inflate, so the decoration added here
     * does not pile up across shows.
     */
    private void setupRecyclerView(){
        if(shareInfo == null){
            return;
        }
        if(shareInfo.isHorizontal()) {
            mRecyleView.addItemDecoration(new HorizontalSpaceDecoration(32.0, 0, false));
            mRecyleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }else {
            mRecyleView.addItemDecoration(new GridSpaceDecoration(0.0F));
            // The number of grid columns comes from ShareBuilder.getSpanCount. For example, a span
            // count of 3 lays the five platforms out in rows of 3 and 2.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), shareInfo.getSpanCount());
            mRecyleView.setLayoutManager(layoutManager);
        }
        // The list is built only once per instance, in a fixed order. Each item carries the
        // SHARE_MEDIA that onItemClick shares to.
        if(shareItems == null) {
            shareItems = new ArrayList<>();
            shareItems.add(new ShareItem(R.mipmap.me_wechat_btn, "微信好友", SHARE_MEDIA.WEIXIN));
            shareItems.add(new ShareItem(R.mipmap.me_friend_btn, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE));
            shareItems.add(new ShareItem(R.mipmap.me_qq_btn, "QQ好友", SHARE_MEDIA.QQ));
            shareItems.add(new ShareItem(R.mipmap.me_space_btn, "QQ空间", SHARE_MEDIA.QZONE));
            shareItems.add(new ShareItem(R.mipmap.me_sina_btn, "新浪微博", SHARE_MEDIA.SINA));
        }
        if(shareInfo.isHorizontal())
            shareAdapter = new ShareItemAdapter(shareItems, true);
        else
            shareAdapter = new ShareItemAdapter(shareItems, false);

        mRecyleView.setAdapter(shareAdapter);
        // Item taps on the list come back to this fragment's onItemClick.
        shareAdapter.setOnItemClickListener(this);
    }

    /**
     * Sets the divider and all six action rows from the ShareBuilder; without one, the views keep
     * the values from the inflated layout. It writes to the bound views, so it has to run after
     * ButterKnife.bind.
     */
    private void initViewStates(){
        if(shareInfo == null){
            return;
        }
        if(shareInfo.isHorizontal()) {
            ivLine.setVisibility(View.VISIBLE);
        }else{
            ivLine.setVisibility(View.GONE);
        }
        updateViewState(shareInfo.isSubscribed(), R.id.iv_subscribe);
        updateViewState(shareInfo.isCollected(), R.id.iv_collect);
        updateViewState(shareInfo.isUpvoted(), R.id.iv_upvote);
        updateViewState(shareInfo.isMoneyShown(), R.id.iv_money);
        updateViewState(shareInfo.isFollowed(), R.id.iv_follow);
        updateViewState(shareInfo.isUnlikeShown(), R.id.iv_unlike);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Creates a new indicator on the top activity every time, but shows it only when that activity
     * is not destroyed.
     */
    private void showLoading() {

        Activity atopActivity = ViewUtils.getTopActivity();
        loadingDialog = new LoadingIndicatorDialog(atopActivity);
        if (!atopActivity.isDestroyed()) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Closes the sheet first, then the loading indicator. Both steps check isShowing, so repeated
     * calls from the listener, handleActionClick and onStop do nothing after the first.
     */
    private void dismissAll() {
        dismissDialog();
        hideLoading();
    }

    /**
     * Stores the ShareBuilder and PermissionSource on this object, then adds the shared instance
     * under the tag "BottomDialogFragment". The add is skipped if the activity is finishing or the
     * instance is already added; in that case the values are stored, but the views change only the
     * next time onCreateDialog runs. commitAllowingStateLoss lets the add go through even after
     * the activity has saved its state. Returns the shared instance, which is null if onDestroy
     * has cleared it since getInstance.
     */
    public BottomDialogFragment show(AppCompatActivity activity, ShareBuilder shareInfo, PermissionSource permissionSource){
        FragmentManager manager = activity.getSupportFragmentManager();

        this.shareInfo = shareInfo;
        this.permissionSource = permissionSource;
        // add the shared instance only if it is not attached yet
        if (!activity.isFinishing() && sInstance != null && !sInstance.isAdded()) {
            // add dialog fragment
            manager.beginTransaction().add(sInstance, "BottomDialogFragment").commitAllowingStateLoss();
        }
        return sInstance;
    }

    /**
     * Drops fast repeat taps, then shares to the tapped item's platform. QQ and QZone first
     * request both storage permissions through PermissionHelper and share only from onGranted; a
     * denial shows a toast and no share starts. Other platforms share at once.
     */
    @Override
    public void onItemClick(View view, int position, ShareItem item) {
        if(ClickUtils.isFastDoubleClick()){
            return;
        }

        if(item.getMedia() == SHARE_MEDIA.QZONE || item.getMedia() == SHARE_MEDIA.QQ){
            PermissionHelper.getInstance().request(permissionSource, new PermissionCallback() {
                @Override
                public void onResult(List<String> granted, List<String> denied) {

                }

                @Override
                public void onGranted(boolean isAllGranted) {
                    // shareInfo is read when the grant arrives, not when the item was tapped.
                    shareToPlatform(item.getMedia(), shareInfo);
                }

                @Override
                public void onDenied(List<String> denied) {
                    ToastUtils.show(getContext(), getString(R.string.tip_permission_denied));
                }
            }, Permission.STORAGE_READE, Permission.STORAGE_WRITE);
        }else {
            shareToPlatform(item.getMedia(), shareInfo);
        }
    }

    /**
     * Builds the sheet as an AlertDialog in the BottomDialog style. The layout is inflated and
     * bound first, then the rows and the platform list are set from shareInfo, which show stored
     * before adding the fragment. Touching outside the sheet closes it.
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BottomDialog);
        View dialog = View.inflate(getContext(), R.layout.dialog_bottom_layout, null);
        ButterKnife.bind(this, dialog);
        initViewStates();
        setupRecyclerView();

        builder.setView(dialog);
        this.dialog = builder.create();
        this.dialog.setCanceledOnTouchOutside(true);

        return this.dialog;
    }

    /**
     * All six action rows route here, passing along the current loading dialog reference.
     */
    @OnClick({R.id.ly_follow, R.id.ly_upvote, R.id.ly_collect, R.id.ly_money, R.id.ly_dingyue,
            R.id.ly_unlike})
    public void onClick(View view) {
        handleActionClick(loadingDialog, view);
    }

    /**
     * Closes the sheet and any loading indicator whenever the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        dismissAll();
    }

    /**
     * Clears the shared reference only when it points to this object, so destroying an older
     * instance leaves a newer one in place. After that, getInstance builds a fresh object whose
     * share item list has not been built yet.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sInstance == this) {
            sInstance = null;
        }
    }

}

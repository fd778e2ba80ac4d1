/*
 * Drives the bottom bar of a post detail screen. bindPost stores the post and renders the comment
 * count, the watch label and its selected state, and whether the share icon shows. Clicks arrive
 * through onViewClicked and lead to one of four actions: opening the comment dialog, flagging a
 * comment tap on the activity's PostViewModel, toggling watch status through add or cancel
 * requests, or sharing through UmengShare. The stored post is shared state that the watch
 * callbacks change in place before re-rendering, so bindPost must run before any click handler
 * that reads it. Text typed into the dialog comes back through onComment, which posts it and
 * dismisses the dialog this holder opened.
 */
package com.h24.melrotix.post.detail;

import android.app.Activity;
import androidx.lifecycle.ViewModelProviders;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.api.AppUrls;
import com.drabetro.qjwb.common.listener.ShareListener;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.compat.ActivityUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.umeng.ShareBuilder;
import com.drabetro.qjwb.utils.umeng.UmengShare;
import network.callback.DetailedCallback;
import com.h24.melrotix.api.AddWatchRequest;
import com.h24.melrotix.api.CancelWatchRequest;
import com.h24.melrotix.api.CommentPostRequest;
import com.h24.melrotix.api.SharePostRequest;
import community.ui.PostTextFormatter;
import com.h24.melrotix.constant.PostConstants;
import com.h24.melrotix.StatisticsConstants;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.comment.CommentDialogFragment;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * Serves as the comment dialog's listener, so text typed in the dialog opened from the hint view
 * is sent by onComment below.
 */
public class BottomBarViewHolder implements CommentDialogFragment.OnCommentListener {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_watch)
    TextView mTvWatch;
    @BindView(R.id.nav_iv_share)
    ImageView mNavIvShare;

    /**
     * Root of the bar; it supplies the context, the request tag, the popup's anchor and inflation
     * parent, and the width used to place the guide arrow.
     */
    View rootView;
    /**
     * Post from the last bindPost call, null before it; the watch callbacks and sharePost read and
     * change this same instance.
     */
    DataPostDetail post;
    /**
     * Dialog opened from the hint view, kept so a successful comment can dismiss it; it is set
     * back to null after that.
     */
    DialogFragment commentDialog;

    /**
     * Binds the annotated fields and the click handler to children of view; the generated binding
     * looks each id up as a required view, so view must contain all of them.
     */
    public BottomBarViewHolder(View view) {
        rootView = view;
        ButterKnife.bind(this, view);
    }

    public void bindPost(DataPostDetail post) {
        this.post = post;

        // Watch label and share visibility are derived from the post on every bind, so binding a
        // new post refreshes both.
        updateWatchState(post);
        updateShareVisibility(post);

        mTvComment.setText(post.getCommentNumStr());
    }

    /**
     * Hides the share icon for event status 0, 2 and 3 and shows it for every other value; for
     * example, status 1 or 4 leaves it visible.
     */
    private void updateShareVisibility(DataPostDetail post) {
        switch (post.getEventStatus()) {
            case 0:
            case 2:
            case 3:
                mNavIvShare.setVisibility(View.GONE);
                break;
            default:
                mNavIvShare.setVisibility(View.VISIBLE);
        }
    }

    private void updateWatchState(DataPostDetail post) {
        // The text comes from the formatter, while the selected state mirrors isOnlookers so the
        // view can style the watched and unwatched looks.
        mTvWatch.setText(PostTextFormatter.getWatchText(post));
        mTvWatch.setSelected(post.isOnlookers());
    }

    @OnClick({R.id.tv_comment_hint, R.id.tv_comment, R.id.tv_watch, R.id.nav_iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment_hint://评论框
                // Null args and this holder as listener; the returned fragment is stored so
                // onComment can dismiss it.
                commentDialog = CommentDialogFragment.show(null, this);
                break;
            case R.id.tv_comment: {
                // Opens nothing itself: it sets commentClicked on the activity-scoped
                // PostViewModel for observers to act on, and does nothing if the context does not
                // resolve to a FragmentActivity.
                Activity activity = ActivityUtils.findActivity(rootView.getContext());
                if (activity instanceof FragmentActivity) {
                    ViewModelProviders.of((FragmentActivity) activity).get(PostViewModel.class).setCommentClicked(true);
                }
            }
            break;
            case R.id.tv_watch: //关注/取关
                toggleWatch();
                break;
            case R.id.nav_iv_share:
                sharePost();
                break;
        }
    }

    private void toggleWatch() {
        // Local reference so the requests and tracking below act on the post bound at click time,
        // even if bindPost replaces the field before a response returns.
        DataPostDetail post = this.post;
        if (post.isOnlookers()) {
            unwatchPost(post);
        } else {
            // On the watch path, the one-time guide popup is tried before the request is sent.
            showWatchGuide();
            watchPost(post);
        }

        // isOnlookers is changed only inside the request callbacks, so unless one has already run
        // it still holds the pre-click value, and these two events are tracked for watch taps but
        // not for unwatch taps.
        if (!post.isOnlookers()) {
            ScStatistics.track(ScEventBuilder.create("SubPost")
                    .setClassifyId(PostConstants.STAT_CLASSIFY_ID)
                    .setObjectId(post.getId())
                    .setObjectName(post.getTitle())
                    .setAuthorId(post.getCreateBy())
                    .setAuthorName(post.getUserNickname())
                    .setActionName("帖子详情围观"));

            WmStatistics.track(new WmEvent().setEventCode("9010")
                    .setEventName("帮帮团帖子详情页-点击围观")
                    .setObjectId(post.getId())
                    .setPageCode("C61")
                    .setObjectName(post.getTitle())
                    .setAuthorId(post.getCreateBy())
                    .setAuthorName(post.getUserNickname())
                    .setSource(StatisticsConstants.Source.MELROTIX));
        }
    }

    /**
     * Cancels watching on the server. On success it clears the flag, lowers the count by one and
     * rebuilds its text (e.g. 10 becomes 9), then re-renders the label. A null body is ignored
     * silently, and a failed result is passed to onError, which toasts its resultMsg.
     */
    private void unwatchPost(final DataPostDetail post) {
        new CancelWatchRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData baseInnerData) {
                if (baseInnerData == null) return;

                if (baseInnerData.isSucceed()) {
                    post.setIsOnlookers(0);
                    post.setOnlookersNum(post.getOnlookersNum() - 1);
                    post.setOnlookersNumStr(PostTextFormatter.formatCount(post.getOnlookersNum()));

                    updateWatchState(post);
                } else {
                    onError(baseInnerData.getResultMsg(), baseInnerData.getResultCode());
                }
            }

            @Override
            public void onError(String msg, int code) {
                ToastUtils.showShortToast(rootView.getContext(), msg);
            }
        }).setTag(rootView).execute(post.getId());
    }

    /**
     * Counterpart of unwatchPost: on success it sets the flag to 1 and raises the count by one
     * (e.g. 9 becomes 10); a null body is ignored and a failure shows a toast.
     */
    private void watchPost(final DataPostDetail post) {
        new AddWatchRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData baseInnerData) {
                if (baseInnerData == null) return;

                if (baseInnerData.isSucceed()) {
                    post.setIsOnlookers(1);
                    post.setOnlookersNum(post.getOnlookersNum() + 1);
                    post.setOnlookersNumStr(PostTextFormatter.formatCount(post.getOnlookersNum()));
                    updateWatchState(post);
                } else {
                    onError(baseInnerData.getResultMsg(), baseInnerData.getResultCode());
                }
            }

            @Override
            public void onError(String msg, int code) {
                ToastUtils.showShortToast(rootView.getContext(), msg);
            }
        }).setTag(rootView).execute(post.getId());
    }

    private void showWatchGuide() {
        // Shows the guide only while the preference is unset or true; it is written false and
        // committed before the popup appears, so later taps skip it.
        if (PreferencesHelper.getInstance().getBoolean("is_show_watch", true)) {
            PreferencesHelper.getInstance().put("is_show_watch", false).commit();

            View popView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.melrotix_layout_popup_watch_guide, (ViewGroup) rootView, false);
            // Focusable popup that also closes on a touch outside it.
            PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);

            int[] location = new int[2];
            mTvWatch.getLocationOnScreen(location);

            // Puts the popup's top-left at the label's screen x and 45dp above its top; for
            // example, a label at (600, 1800) on a 3x-density screen gives (600, 1665).
            popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, location[0], location[1] - AppUtils.dpToPx(45f));

            View ivArrow = popView.findViewById(R.id.iv_arrow);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ivArrow.getLayoutParams();
            // Right margin is the root width minus (label x + 22dp), which places the arrow near
            // the label's left edge; for example, width 1080, x 600 and 22dp = 66px give 414.
            lp.rightMargin = rootView.getWidth() - (location[0] + AppUtils.dpToPx(22f));
        }
    }

    private void sharePost() {
        // Returns silently when no post is bound or it has no share URL.
        if (null == post || TextUtils.isEmpty(post.getShareUrl())) {
            return;
        }
        String title = post.getTitle();
        String content = rootView.getResources().getString(R.string.tip_share_slogan);
        String imageUrl = null;

        // The post's first image becomes the share image; an empty list or an empty first URL
        // falls back to the default share image.
        List<String> urls = post.toImageList();
        if (urls.size() > 0) {
            imageUrl = urls.get(0);
        }
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = AppUrls.DefaultAvatar.SHARE_IMAGE_URL;
        }

        ShareBuilder builder = ShareBuilder.create()
                .setShareType(ShareType.GRID_WITHOUT_CARD)
                .setColumnName("帮帮团")
                .setTitle(title)
                .setTextContent(content)
                .setImageUrl(imageUrl)
                .setObjectId(post.getId())
                .setObjectName(post.getTitle())
                .setAuthorId(post.getCreateBy())
                .setAuthorName(post.getUserNickname())
                .setClassifyName("帖子")
                .setClassifyId(PostConstants.SHARE_CLASSIFY_ID)
                .setTargetUrl(post.getShareUrl());

        // When the share listener reports a result, the share is recorded on the server with the
        // post id as a string; the request has a null callback, so its outcome is not handled.
        UmengShare.share(builder, new ShareListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                new SharePostRequest(null).setTag(mNavIvShare).execute(String.valueOf(post.getId()));
            }
        });
    }

    /**
     * Called by the dialog with the typed text; posts it against the bound post and relays cancel,
     * error and success to the dialog's callback.
     */
    @Override
    public void onComment(String content, final CommentDialogFragment.CommentCallback callback) {
        new CommentPostRequest(new DetailedCallback<BaseInnerData>() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String msg, int code) {
                callback.onError(msg, code);
            }

            @Override
            public void onSuccess(BaseInnerData baseInnerData) {
                callback.onSuccess(baseInnerData);
                // Dismissal allows state loss, so it does not fail after the activity has saved
                // its state; the reference is cleared so a later success does not dismiss the
                // dialog again.
                if (null != commentDialog) {
                    commentDialog.dismissAllowingStateLoss();
                    commentDialog = null;
                }
            }
        }).setTag(rootView)
                .execute(post.getId(), content);
    }

}

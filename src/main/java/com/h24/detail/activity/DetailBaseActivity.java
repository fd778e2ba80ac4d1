/*
 * Base screen for an article detail page: it loads the article by articleId, keeps the result in
 * detail, and drives every reader action on it (collect, praise, reward, comment, share,
 * subscribe, ads, read reporting). Most actions are no-ops until loadDetail succeeds and sets
 * detail. Each action sends a request tagged with this activity; the callback updates detail,
 * shows a toast, posts an EventBus event and sends an Analytics event, then calls an abstract or
 * empty hook so a subclass can refresh its views. A floating points banner is added straight to
 * the WindowManager after loading and is removed when its animation ends, on finish and on
 * destroy. Stay time is measured between onResume and onPause.
 */
package com.h24.detail.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.SimpleAnimatorListener;
import com.drabetro.qjwb.common.listener.TabActionListener;
import com.drabetro.qjwb.common.listener.t.CommentListener;
import com.drabetro.qjwb.common.listener.v.PlayStateListener;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.domain.AwardBean;
import com.drabetro.qjwb.domain.CommentDetailBean;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.domain.eventbus.ColumnChangeEvent;
import com.drabetro.qjwb.domain.eventbus.DraftCollectionEvent;
import com.drabetro.qjwb.domain.eventbus.DraftPraiseEvent;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.net.request.ArticleCancelKeepRequest;
import com.drabetro.qjwb.net.request.ArticleCommentRequest;
import com.drabetro.qjwb.net.request.ArticleFinishReadRequest;
import com.drabetro.qjwb.net.request.ArticleKeepRequest;
import com.drabetro.qjwb.net.request.ArticlePraiseRequest;
import com.drabetro.qjwb.net.request.ArticleTipRequest;
import com.drabetro.qjwb.net.request.ColumnSubscribeRequest;
import com.drabetro.qjwb.net.request.CommentRefreshRequest;
import com.drabetro.qjwb.net.request.DraftDetailRequest;
import com.drabetro.qjwb.ui.widget.dialog.AwardDialog;
import com.drabetro.qjwb.ui.widget.dialog.LoadingDialog;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.column.activity.ColumnDetailActivity;
import com.h24.comment.CommentDialogFragment;
import com.h24.comment.activity.CommentActivity;
import com.h24.comment.bean.CommentInfo;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.BaseInnerData;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.me.activity.SettingActivity;
import com.miravik.zj24h.domain.ADBean;
import network.callback.DetailedCallback;
import app.channel.request.AdRequest;
import analytics.util.ArticleUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses render the article and implement updateCollectState, onPraiseFinished,
 * onSubscribeFinished and onDetailLoaded. The TabActionListener and CommentListener callbacks
 * below only forward to the public actions of this class.
 */
public abstract class DetailBaseActivity extends BaseActivity implements TabActionListener, CommentListener {
    /**
     * Compared with the position passed to onColumnClick: TYPE_VIEW_LIST sends event 4003, and any
     * other value sends event 4004.
     */
    public static final int TYPE_VIEW_LIST = 1;
    public static final int TYPE_VIEW_GRID = 2;
    //文稿详情参数相关
    public int articleId = -1;
    //文稿详情相关
    public DraftDetailBean detail;
    /**
     * Sent as the "percentage" field of the stay-time event in onPause. It stays 0.0 unless a
     * subclass updates it.
     */
    public float readProgress = 0.0f;
    /**
     * Created lazily once and then reused, so onDestroy can cancel a pending delayed load by
     * passing this same instance to removeMainCallbacks.
     */
    private Runnable commentLoadTask;
    /**
     * The comment dialog shown most recently. A successful submit dismisses it and sets it to
     * null.
     */
    private DialogFragment commentDialog;
    /**
     * 停留时间统计
     */
    private Analytics.AnalyticsBuilder stayTimeAnalyticsBuilder;
    /**
     * Built from stayTimeAnalyticsBuilder in onResume and sent with its duration in onPause, so
     * each resume/pause pair yields one event.
     */
    private Analytics stayTimeAnalytics;
    /**
     * Non-null only while the points banner is attached to the WindowManager. removeFloatView
     * clears it after a successful removal.
     */
    private TextView floatView;

    private void showAwardResult(boolean isSuccess, String msg) {
        // The request callback can arrive after the activity has been destroyed, and showing a
        // dialog on a destroyed activity would fail.
        if (isDestroyed()) {
            return;
        }
        LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.show();
        int iconRes = isSuccess ? R.mipmap.day_reward_icon : R.mipmap.day_fail_icon;
        // On success the server message is always replaced by the local success text. On failure
        // the server text is kept unless it is empty; for example, onError passes null, so
        // award_failure is shown.
        if (isSuccess) {
            msg = getString(R.string.award_success);
        } else if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.award_failure);
        }
        dialog.showIconAndDismiss(iconRes, msg);
    }

    /**
     * 加载文稿的评论
     */
    private void scheduleCommentLoad() {
        // Builds the runnable only on the first call, so onReply and onActivityResult both
        // schedule the same instance.
        if (commentLoadTask == null) {
            commentLoadTask = new Runnable() {
                @Override
                public void run() {
                    loadComments();
                }
            };
        }
        // The 500 ms delay defers the reload instead of running it at once.
        AppUtils.postDelayedToMainThread(commentLoadTask, 500);
    }

    private void removeFloatView() {
        if (floatView != null) {
            // The view is attached through the WindowManager, so removeView can throw if it is
            // already detached. The exception is caught, and floatView is nulled only when removal
            // succeeds.
            try {
                floatView.setVisibility(View.GONE);
                getWindowManager().removeView(floatView);
                floatView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void animateFloatView() {
        // removeFloatView may already have run from finish or onDestroy before this posted call
        // executes.
        if (floatView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The reveal is centred on the top middle of the banner and grows from radius 0 to
            // half the width; for a banner 1080 px wide, the final radius is 540 px.
            final int finalRadius = floatView.getWidth() / 2;
            final int delay = 3000;
            final int dur = 300;
            Animator startAnimation = ViewAnimationUtils.createCircularReveal(floatView,
                    floatView.getWidth() / 2,
                    0, 0, finalRadius).
                    setDuration(dur);
            Animator endAnimation = ViewAnimationUtils.createCircularReveal(floatView,
                    floatView.getWidth() / 2,
                    0, finalRadius, 0).
                    setDuration(dur);

            AnimatorSet animatorSet = new AnimatorSet();
            // In AnimatorSet.Builder, after(delay) counts from the start of the set, so the reveal
            // and the 3000 ms delay both begin at time 0. The conceal waits for both, starts at
            // about 3000 ms and ends at about 3300 ms.
            animatorSet.play(endAnimation).after(delay).after(startAnimation);
            // onAnimationEnd fires once the whole set has finished, meaning after the conceal, so
            // the banner is removed only after it has disappeared.
            animatorSet.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    removeFloatView();
                }
            });
            animatorSet.start();
        } else {
            // Older platforms have no circular reveal, so the banner slides instead. It first
            // moves down from -height to 0, then after the delay moves back up to -height, and it
            // is removed when the set ends.
            AnimatorSet animatorSet = new AnimatorSet();
            final int delay = 3000;
            final int dur = 300;
            animatorSet.play(ObjectAnimator.ofFloat(floatView, View.TRANSLATION_Y, 0f, -floatView.getHeight()).setDuration(dur)).
                    after(delay).after(ObjectAnimator.ofFloat(floatView, View.TRANSLATION_Y, -floatView.getHeight(), 0f).setDuration(dur));
            animatorSet.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    removeFloatView();
                }
            });
            animatorSet.start();
        }
    }

    /**
     * 打赏
     *
     * @param score
     */
    private void rewardPoints(final int score) {
        // Only the score is sent, together with the article id, and detail must be non-null. The
        // request is started from the AwardDialog listener, which showRewardDialog creates only
        // when detail exists.
        new ArticleTipRequest(new SimpleApiCallback<AwardBean>() {

            @Override
            public void onSuccess(AwardBean data) {
                // A response that arrives but is not successful shows only a toast with the server
                // message. No result dialog appears and no analytics event is sent.
                if (data.isSucceed()) {
                    showAwardResult(data.isSucceed(), data.getResultMsg());
                    Analytics.create(getActivity(), "A0047", getPageTitle(), false).setEventName("文章详情页-文章打赏成功").setObjectID(detail.metaDataId)
                            .setContentId(detail.getId()).setObjectName(detail.getTitle()).setAuthorId(ArticleUtils.getAuthorId(detail.getAuthorList())).
                            setAuthorName(ArticleUtils.getAuthorName(detail.getAuthorList())).setObjectType("C01").setColumnId(detail.getColumnId()).setColumnName(detail.getColumnName())
                            .put("x_rewardPoints", score + "积分").build().send();
                } else {
                    ToastUtils.showShortToast(getActivity(), data.getResultMsg());
                }
            }

            @Override
            public void onError(String message, int errorCode) {
                // Errors and cancellations both show the failure dialog with the default failure
                // text, because msg is null.
                showAwardResult(false, null);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                showAwardResult(false, null);
            }
        }).setTag(this).execute(detail.getId(), score);
    }

    /**
     * 取消收藏
     */
    private void cancelCollect() {
        new ArticleCancelKeepRequest(new BaseApiCallback<BaseInnerData>() {

            @Override
            public void onSuccess(BaseInnerData data) {
                // Besides success, result code 10024 here and 10025 in collect() are treated as
                // though the change succeeded. The local flag, the subclass view and the other
                // screens are updated the same way.
                if (data.isSucceed() || data.getResultCode() == 10025) {
                    detail.setCollected(0);
                    showToast(getString(R.string.common_collect_cancel_success));
                    updateCollectState(false);
                    // The DraftCollectionEvent broadcasts the new collected state (0 here, 1 in
                    // collect) with the article id, so other EventBus subscribers can sync.
                    EventBus.getDefault().post(new DraftCollectionEvent(detail.getId(), 0));
                    Analytics.create(getActivity(), "A0124", getPageTitle(), false).setEventName("文章详情页-文章取消收藏").setObjectID(detail.metaDataId)
                            .setContentId(detail.getId()).setObjectName(detail.getTitle()).
                            setAuthorId(ArticleUtils.getAuthorId(detail.getAuthorList())).
                            setAuthorName(ArticleUtils.getAuthorName(detail.getAuthorList())).setObjectType("C01").setColumnId(detail.getColumnId()).setColumnName(detail.getColumnName())
                            .build().send();
                } else {
                    showToast(getString(R.string.common_collect_cancel_failed));
                }
            }

            @Override
            public void onError(String message, int errorCode) {
                showToast(getString(R.string.common_collect_cancel_failed));
            }
        }).setTag(this).execute(detail.getId());
    }

    /**
     * 收藏
     */
    private void collect() {
        new ArticleKeepRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data.isSucceed() || data.getResultCode() == 10024) {
                    detail.setCollected(1);
                    showToast(getString(R.string.common_collect_success));
                    updateCollectState(true);
                    EventBus.getDefault().post(new DraftCollectionEvent(detail.getId(), 1));
                    Analytics.create(getActivity(), "A0024", getPageTitle(), false).setEventName("文章详情页-文章收藏成功").setObjectID(detail.metaDataId).setContentId(detail.getId()).setObjectName(detail.getTitle()).
                            setAuthorId(ArticleUtils.getAuthorId(detail.getAuthorList())).
                            setAuthorName(ArticleUtils.getAuthorName(detail.getAuthorList())).setObjectType("C01").setColumnId(detail.getColumnId()).setColumnName(detail.getColumnName()).build().send();
                } else {
                    showToast(getString(R.string.common_collect_failed));
                }
            }

            @Override
            public void onError(String message, int errorCode) {
                showToast(getString(R.string.common_collect_failed));
            }

        }).setTag(this).execute(detail.getId());
    }

    private void loadComments() {
        if (detail == null) {
            return;
        }
        new CommentRefreshRequest(new BaseApiCallback<CommentDetailBean>() {
            @Override
            public void onSuccess(CommentDetailBean data) {
                // The cached comments are replaced only when the response succeeds and its id list
                // is non-empty. An empty result keeps whatever detail.getNewComments() already
                // held.
                if (data.isSucceed() && ListUtils.isNotEmpty(data.getIds())) {
                    // Comments go into the shared CommentCache before detail is updated, then the
                    // onCommentsLoaded hook tells the subclass to redraw.
                    CommentCache.getInstance().putAll(data.getComments());
                    detail.getNewComments().setComments(data.getComments());
                    detail.getNewComments().setIds(data.getIds());
                    onCommentsLoaded();
                }
            }
        }).setTag(this).execute(detail.getId());

    }

    /**
     * 点赞
     */
    private void praise() {
        new ArticlePraiseRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                // The outcome is chosen by result code: 0 marks the article praised and broadcasts
                // a DraftPraiseEvent, 1 shows the failure toast, and 10004 marks it praised and
                // shows the already-praised text. Any other code shows nothing.
                switch (data.getResultCode()) {
                    case 0:
                        showToast(getString(R.string.common_praise_success));
                        if (detail != null) {
                            detail.setPraised(1);
                            EventBus.getDefault().post(new DraftPraiseEvent(detail.getId(), 1));
                            Analytics.create(getActivity(), "A0021", getPageTitle(), false).setEventName("文章详情页-点赞").setObjectID(detail.metaDataId).setContentId(detail.getId()).setObjectName(detail.getTitle())
                                    .setAuthorId(ArticleUtils.getAuthorId(detail.getAuthorList()))
                                    .setAuthorName(ArticleUtils.getAuthorName(detail.getAuthorList())).setObjectType("C01")
                                    .setColumnId(detail.getColumnId()).setColumnName(detail.getColumnName()).setUrl(detail.getLinkUrl()).setPraiseObjectType("稿件").build().send();
                        }
                        break;
                    case 1:
                        showToast(getString(R.string.common_praise_failed));
                        break;
                    case 10004:
                        detail.setPraised(1);
                        showToast(getString(R.string.common_praise_had));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(String message, int errorCode) {
                showToast(getString(R.string.common_praise_failed));
            }

            @Override
            public void onFinish() {
                // onPraiseFinished is reached from onFinish rather than from onSuccess, so
                // subclasses reset their praise UI there.
                onPraiseFinished();
            }
        }).setTag(this).execute(articleId);
    }

    /**
     * 订阅
     */
    private void subscribeColumn() {
        new ColumnSubscribeRequest(new BaseApiCallback<BaseInnerData>() {

            @Override
            public void onSuccess(BaseInnerData data) {
                if (data == null) {
                    return;
                }
                if (data.isSubscribeSucceed()) {
                    // The success toast appears only when the response carries zero points.
                    if (data.getPoints() == 0) {
                        showToast(getString(R.string.common_subscribed_success));
                    }
                    detail.setSubscribed(1);
                    Analytics.create(getActivity(), "A0014", getPageTitle(), false).setEventName("文章详情页-栏目订阅")
                            .setColumnId(detail.getColumnId()).setColumnName(detail.getColumnName()).setObjectType("C90").build().send();
                    // The ColumnChangeEvent with state 1 tells EventBus subscribers that this
                    // column is now subscribed.
                    EventBus.getDefault().post(new ColumnChangeEvent(detail.getColumnId(), 1));
                } else {
                    showToast(getString(R.string.common_subscribed_failed));
                }
            }

            @Override
            public void onFinish() {
                onSubscribeFinished();
            }

        }).setTag(this).execute(detail.getColumnId());
    }

    private void showAlert(BaseInnerData data) {
        ToastUtils.showShortToast(getActivity(), data.getAlertDescription());
    }

    @Override
    public void onSelect(int position) {
        onColumnClick(position);
    }

    @Override
    public void onComment(CommentInfo commentInfo) {
        // Returns without opening a reply box when the comment was written by the current user.
        if (CommentCache.isCurrentUser(commentInfo.getCommentUserId())) {
            return;
        }
        // checkCommentAllowed receives the activity and the article's comment setting. The reply
        // dialog opens only when it returns true.
        if (ContentRouter.checkCommentAllowed(this, detail.getCommentSet())) {
            commentDialog = CommentDialogFragment.show(
                    new CommentDialogFragment.Args().setReplyReporter(ContentRouter.isTypeTwo(commentInfo.
                            getCommentUserType())).setToNickName(commentInfo.getCommentUserNickName()),
                    new CommentDialogFragment.CommentSubmitListener() {
                        @Override
                        public void onSubmit(String content, final CommentDialogFragment.CommentCallback callback) {
                            new ArticleCommentRequest(new DetailedCallback<BaseInnerData>() {

                                @Override
                                public void onSuccess(BaseInnerData data) {
                                    // The dialog's own callback is notified first, and then the
                                    // dialog is dismissed with dismissAllowingStateLoss. The plain
                                    // dismiss call can throw if the response arrives after the
                                    // activity has saved its state.
                                    callback.onSuccess(data);
                                    if (commentDialog != null) {
                                        commentDialog.dismissAllowingStateLoss();
                                        commentDialog = null;
                                    }
                                }

                                @Override
                                public void onError(String message, int errorCode) {
                                    callback.onError(message, errorCode);
                                }

                                @Override
                                public void onCancel() {
                                    callback.onCancel();
                                }

                            }).setTag(getActivity()).execute(detail.getId(), content, commentInfo.getId());
                        }
                    }
            );
        }
    }

    @Override
    public void onEdit() {
        share();
    }

    @Override
    public void onMore() {
        showRewardDialog();
    }

    /**
     * 显示打赏dialog
     */
    public void showRewardDialog() {
        // Besides needing detail, the isDestroyed check keeps a late call, such as one from the
        // share panel, from showing a dialog on a dead activity.
        if (detail != null && !isDestroyed()) {
            AwardDialog dialog = new AwardDialog(DetailBaseActivity.this);
            dialog.setListener(new AwardDialog.AwardListener() {
                @Override
                public void onSelected(int point) {
                    rewardPoints(point);
                }
            });
            dialog.show();
            Analytics.create(getActivity(), "4015", getPageTitle(), false).setEventName("文章详情页-文章打赏点击")
                    .setObjectID(detail.metaDataId).setContentId(detail.getId()).setObjectName(detail.getTitle())
                    .setAuthorId(ArticleUtils.getAuthorId(detail.getAuthorList()))
                    .setAuthorName(ArticleUtils.getAuthorName(detail.getAuthorList())).setObjectType("C01")
                    .setColumnId(detail.getColumnId())
                    .setColumnName(detail.getColumnName()).build().send();
        }
    }

    /**
     * 收藏
     */
    public void toggleCollect() {
        if (detail == null) {
            return;
        }
        // Chooses the request from the locally cached flag. Both requests update that flag only
        // after the server answers, so two quick taps can both send the same request.
        if (detail.isCollected()) {
            cancelCollect();
        } else {
            collect();
        }
    }

    /**
     * 栏目点击
     *
     * @param position 第几个item
     */
    public void onColumnClick(int position) {
        if (detail == null) {
            return;
        }
        // The column screen opens for either position value. The position only selects which
        // analytics event is sent.
        ColumnDetailActivity.start(getActivity(), detail.getColumnId());
        if (position == TYPE_VIEW_LIST) {
            Analytics.create(getActivity(), "4003", getPageTitle(), false).setEventName("文章详情页-点击栏目")
                    .setObjectID(detail.metaDataId).setContentId(detail.getId()).setObjectName(detail.getTitle()).
                    setObjectType("C90").setAuthorId(ArticleUtils.getAuthorId(detail.getAuthorList())).
                    setAuthorName(ArticleUtils.getAuthorName(detail.getAuthorList())).
                    setColumnId(detail.getColumnId())
                    .setColumnName(detail.getColumnName()).build().send();
        } else {
            Analytics.create(getActivity(), "4004", getPageTitle(), false).setEventName("文章详情页-点击查看").setObjectID(detail.metaDataId).setContentId(detail.getId()).setObjectName(detail.getTitle())
                    .setObjectType("C90").setAuthorId(ArticleUtils.getAuthorId(detail.getAuthorList())).
                    setAuthorName(ArticleUtils.getAuthorName(detail.getAuthorList())).
                    setColumnId(detail.getColumnId())
                    .setColumnName(detail.getColumnName()).build().send();
        }
    }

    /***
     * 弹出评论框
     */
    public void showCommentDialog() {
        if (detail == null) {
            return;
        }
        //检查是否允许评论
        if (!ContentRouter.checkCommentAllowed(this, detail.getCommentSet())) {
            return;
        }

        // Passing null arguments opens a plain comment box on the article rather than a reply to a
        // comment.
        commentDialog = CommentDialogFragment.show(null, new CommentDialogFragment.CommentSubmitListener() {
            @Override
            public void onSubmit(String content, final CommentDialogFragment.CommentCallback callback) {
                new ArticleCommentRequest(new DetailedCallback<BaseInnerData>() {
                    @Override
                    public void onSuccess(BaseInnerData data) {
                        callback.onSuccess(data);
                        if (commentDialog != null) {
                            commentDialog.dismissAllowingStateLoss();
                            commentDialog = null;
                        }
                    }

                    @Override
                    public void onError(String message, int errorCode) {
                        callback.onError(message, errorCode);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }

                }).setTag(getActivity()).execute(detail.getId(), content);
            }
        });
    }

    /**
     * 打开评论列表
     */
    public void openCommentList() {
        if (detail == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), CommentActivity.class);
        intent.putExtra(ExtraKeys.draftDetailBean, detail);
        // Request code 3 is matched in onActivityResult. Result code 2 coming back from this
        // screen schedules a comment reload.
        startActivityForResult(intent, 3);
        Analytics.create(getActivity(), "A1123", getPageTitle(), false).setEventName("文章详情页-评论列表页").setObjectID(detail.metaDataId)
                .setContentId(detail.getId()).setObjectName(detail.getTitle()).
                setAuthorId(ArticleUtils.getAuthorId(detail.getAuthorList())).
                setAuthorName(ArticleUtils.getAuthorName(detail.getAuthorList())).
                setColumnId(detail.getColumnId())
                .setColumnName(detail.getColumnName()).setUrl(detail.getLinkUrl()).build().send();
    }

    /**
     * 上报已读
     */
    public void reportFinishedReading() {
        // detail must be non-null, since there is no guard here. The local finished flag is set
        // before the request, whatever the outcome.
        detail.setFinished(1);
        final long startTime = System.currentTimeMillis();
        new ArticleFinishReadRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(final BaseInnerData data) {
                // The points alert is shown no earlier than 600 ms after the request started. For
                // example, a response after 250 ms is posted with a delay of 350 ms, and a
                // response after 900 ms shows it immediately.
                if (data.getPoints() > 0) {
                    long diff = System.currentTimeMillis() - startTime;
                    if (diff >= 600) {
                        showAlert(data);
                    } else {
                        AppUtils.postDelayedToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                showAlert(data);
                            }
                        }, 600 - diff);
                    }
                }
            }
        }).setTag(this).execute(detail.getId());
    }

    /**
     * 判断是否能够点赞
     */
    public void praiseIfAllowed() {
        if (detail == null) {
            return;
        }
        // Already-praised articles only show a toast, so praise() runs only when the local flag
        // says the article has not been praised.
        if (detail.isPraised()) {
            ToastUtils.showResourceToast(this, R.string.common_praise_had);
        } else {
            praise();
        }
    }

    /**
     * 文章详情分享
     */
    public void share() {
        if (detail == null) {
            return;
        }
        // Document type 4 shares the list title instead of the article title.
        String title = 4 == detail.getDocType() ? detail.getListTitle() : detail.getTitle();
        // An empty summary falls back to a fixed share text, and an empty title background image
        // falls back to the server logo URL.
        String text = TextUtils.isEmpty(detail.getSummary()) ? "来自星海日报·星海资讯客户端" : detail.getSummary();
        String logo = TextUtils.isEmpty(detail.getTitleBackgroundImage()) ? ServerUrls.ApiPaths.LOGO_URL : detail
                .getTitleBackgroundImage();
        // The share link is passed through HighlightUtils.normalizeUrl before use.
        String url = HighlightUtils.normalizeUrl(detail.getShareUrl());
        //点击转发埋点
        Analytics.create(getActivity(), "16016", getPageName(), false).setEventName("详情页点击转发")
                .setObjectID(detail.metaDataId).setContentId(detail.getId()).setObjectName(detail.getListTitle()).
                setColumnId(detail.getColumnId()).setColumnName(detail.getColumnName()).setUrl(detail.getLinkUrl()).build().send();
        ShareDialogFragment.showShareWithActions(
                UmengShareBean.get()
                        .setShareType(detail.getDocType() != 4 && detail.getDocType() != 8 ? ShareType.MULTI : ShareType.GRID)
                        .setTitle(title)
                        .setTargetUrl(url)
                        .setImgUri(logo)
                        .setTextContent(text)
                        .setDocType(detail.getDocType())
                        .setWmObjectType("C01")
                        .setMetaDataId(detail.metaDataId)
                        .setArticleId(articleId)
                        .setArticleName(detail.getTitle())
                        .setIsCollect(detail.isCollected())
                        .setIsSubscribe(detail.isSubscribed())
                        .setIsPraised(detail.isPraised())
                        .setColumnId(detail.getColumnId())
                        .setColumnName(detail.getColumnName())
                        .setAuthorId(ArticleUtils.getAuthorId(detail.getAuthorList()))
                        .setAuthorName(ArticleUtils.getAuthorName(detail.getAuthorList()))
                        .setPageType("稿件详情页"),
                new PlayStateListener() {
                    // The three PlayStateListener callbacks serve as share-panel actions:
                    // onPrepared opens the reward dialog, onPlaying opens the settings screen, and
                    // onCompleted praises the article.
                    @Override
                    public void onPrepared() {
                        showRewardDialog();
                    }

                    @Override
                    public void onPlaying() {
                        startActivity(new Intent(getActivity(), SettingActivity.class));
                    }

                    @Override
                    public void onCompleted() {
                        praiseIfAllowed();
                    }
                });
    }

    /**
     * 订阅
     */
    public void subscribe() {
        if (detail == null) {
            return;
        }
        subscribeColumn();
    }

    @Override
    public void onRefresh() {
        finish();
    }

    @Override
    public void onReply(String content) {
        // After a comment is sent, a delayed comment refresh is scheduled and the comment list is
        // opened with request code 3 and a "count" extra of 1.
        scheduleCommentLoad();
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra(ExtraKeys.draftDetailBean, detail);
        intent.putExtra("count", 1);
        startActivityForResult(intent, 3);
        Analytics.create(getActivity(), "A0023", getPageTitle(), false).setEventName("评论-文章评论发送成功")
                .setObjectID(detail.metaDataId).setContentId(detail.getId()).setObjectName(detail.getTitle()).
                setObjectType("C01").setAuthorId(ArticleUtils.getAuthorId(detail.getAuthorList())).
                setAuthorName(ArticleUtils.getAuthorName(detail.getAuthorList())).
                setColumnId(detail.getColumnId())
                .setColumnName(detail.getColumnName()).setUrl(detail.getLinkUrl()).setCommentObjectType("稿件").build().send();

    }

    public abstract void updateCollectState(boolean isCollect);

    public abstract void onPraiseFinished();

    public abstract void onSubscribeFinished();

    @Override
    protected boolean isAnalyticsEnabled() {
        // Returning false opts out of the base class tracking. Page stay time here comes from the
        // APS0010 event built in onResume and sent in onPause.
        return false;
    }

    public String getPageName() {
        return getPageTitle();
    }

    @Override
    public void finish() {
        super.finish();
        // The banner belongs to the WindowManager, not to the content view, so finishing the
        // activity does not remove it by itself.
        removeFloatView();
    }

    @Override
    public void onScrollTop() {
        showCommentDialog();
    }

    public boolean shouldShowIntegral() {
        // The points banner is shown only for a loaded article that is unread (getReaded() == 0)
        // and that awards more than 0 points.
        return detail != null && detail.getReaded() == 0 && detail.getPoints() > 0;
    }

    @Override
    public void onLoadMore() {
        openCommentList();
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        // The first argument, 3, and the article id identify the ad request. Only the first
        // non-null advertisement of a successful, non-empty response is passed to showAd.
        new AdRequest(new BaseApiCallback<ADBean>() {
            @Override
            public void onSuccess(ADBean data) {
                if (data == null || !data.isSucceed()) {
                    return;
                }
                List<ADBean.AdvertisementsBean> advertisements = data.getAdvertisements();
                if (ListUtils.isNotEmpty(advertisements)) {
                    ADBean.AdvertisementsBean bean = advertisements.get(0);
                    if (bean != null) {
                        showAd(bean);
                    }
                }
            }

        }).setTag(this).execute(3, articleId);
    }

    /**
     * Empty by default; subclasses that show ads override it.
     */
    public void showAd(ADBean.AdvertisementsBean bean) {

    }

    /**
     * Hook called after loadComments has stored fresh comments in detail. It is empty by default.
     */
    protected void onCommentsLoaded() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share dialog gets every activity result first, before the comment-list result is
        // checked.
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == 3) {
            scheduleCommentLoad();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a comment reload that may still be waiting, so it cannot run against a destroyed
        // activity. The banner is also detached here in case finish() was not the route taken.
        AppUtils.removeMainCallbacks(commentLoadTask);
        removeFloatView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The event is filled from detail at pause time and sent only when the article has loaded.
        // onResume always runs before onPause in the activity lifecycle, so the builder is set by
        // then.
        if (detail != null) {
            stayTimeAnalyticsBuilder.setObjectID(detail.metaDataId).setContentId(detail.getId()).
                    setObjectName(detail.getListTitle()).
                    setUrl(detail.getLinkUrl()).setColumnId(detail.getColumnId()).setColumnName(detail.getColumnName())
                    .setObjectType("C01").put("percentage", readProgress);
            stayTimeAnalytics.sendWithDuration();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 详情页停留时间埋点
         * */
        stayTimeAnalyticsBuilder = Analytics.create(getActivity(), "APS0010", "稿件详情页", true).setDurationEventCode("A0010").setEventName("稿件详情页停留时长");
        stayTimeAnalytics = stayTimeAnalyticsBuilder.build();
    }

    @Override
    public void onShow() {
        praiseIfAllowed();
    }

    /**
     * 加载文稿详情
     */
    public void loadDetail() {
        // -1 is the initial value of articleId and means no article id has been set, so no request
        // is made.
        if (articleId == -1) {
            return;
        }
        new DraftDetailRequest(new SimpleApiCallback<DraftDetailBean>() {

            @Override
            public void onSuccess(DraftDetailBean data) {
                if (data != null && data.isSucceed()) {
                    // detail is replaced only on a successful response. Before onDetailLoaded
                    // runs, the banner is shown when shouldShowIntegral allows it.
                    detail = data;
                    if (shouldShowIntegral()) {
                        showFloatView();
                    }
                    onDetailLoaded();
                }
            }

        }).setTag(this).setListener(createLoadLayout()).execute(articleId);
    }

    /**
     * 浮动积分视图
     */
    protected void showFloatView() {
        // Reached from an asynchronous load callback, so the activity may already be gone. Adding
        // a window to a destroyed activity would fail.
        if (isDestroyed()) {
            return;
        }
        // The flags make the banner neither focusable nor touchable, so input keeps going to the
        // activity beneath it. It spans the full width, is 42 dp tall and sits 45 dp below the
        // top.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSPARENT);
        WindowManager windowManager = getWindowManager();
        layoutParams.gravity = Gravity.TOP;
        layoutParams.y = AppUtils.dpToPx(45.0F);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = AppUtils.dpToPx(42.0F);
        floatView = (TextView) getLayoutInflater().inflate(R.layout.layout_news_integral_float, null);
        windowManager.addView(floatView, layoutParams);
        floatView.setText(TextUtils.isEmpty(detail.getAlertDescription()) ? "" : detail.getAlertDescription());
        // Posted rather than called directly, because animateFloatView reads the banner's width
        // and height, which stay 0 until the newly added view has been laid out.
        AppUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                animateFloatView();
            }
        });
    }

    /**
     * Called after a successful loadDetail has set detail, so implementations can rely on it being
     * non-null.
     */
    public abstract void onDetailLoaded();
}

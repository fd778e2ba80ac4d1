/*
 * Base class for article detail screens. It holds the article id and the loaded DraftDetailBean,
 * and turns each DetailActionListener callback into a request or a dialog: subscribe, collect,
 * praise, award, comment and share. Subclasses set draftId, call loadDraft, and implement the
 * hooks for loaded and not-found articles, subscription and praise follow-ups and the collect
 * state. Most public actions do nothing until draft is loaded. Successful state changes update
 * draft and post EventBus events so other screens can sync. onResume builds operationInfo, and
 * onPause reports the page end with it and readDuration.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.calbedor.tasdk.entity.TRSOperationInfo;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.listener.DetailActionListener;
import com.miravik.zj24h.common.listener.ShareHost;
import com.miravik.zj24h.domain.ADBean;
import com.miravik.zj24h.domain.AwardBean;
import com.miravik.zj24h.domain.DraftDetailBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.domain.eventbus.DraftCollectionEvent;
import com.miravik.zj24h.domain.eventbus.DraftPraiseEvent;
import com.miravik.zj24h.domain.wm.WmBuilder;
import com.miravik.zj24h.net.ApiConfig;
import com.miravik.zj24h.net.callback.ActionCallback;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.request.AdRequest;
import com.miravik.zj24h.net.request.AwardRequest;
import com.miravik.zj24h.net.request.CancelCollectRequest;
import com.miravik.zj24h.net.request.CollectRequest;
import com.miravik.zj24h.net.request.DraftDetailRequest;
import com.miravik.zj24h.net.request.PraiseRequest;
import com.miravik.zj24h.net.request.SubscribeRequest;
import com.miravik.zj24h.ui.fragment.CommentDialogFragment;
import com.miravik.zj24h.ui.widget.dialog.AwardDialog;
import com.miravik.zj24h.ui.widget.dialog.LoadingIndicatorDialog;
import com.miravik.zj24h.ui.widget.dialog.PushNoticeDialog;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ListUtils;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.UrlUtils;
import com.miravik.zj24h.utils.umeng.ShareBuilder;
import com.miravik.zj24h.utils.umeng.ShareHelper;
import com.miravik.zj24h.utils.umeng.ShareStyle;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文章详情页基类
 */
public abstract class BaseDetailActivity extends BaseActivity implements DetailActionListener {

    /**
     * -1 means no article id has been set, and loadDraft then sends no request.
     */
    public int draftId = -1;
    public DraftDetailBean draft;
    public TRSOperationInfo operationInfo;
    /**
     * Stays -1 unless something assigns it, and onPause passes it to the page-end report as is.
     */
    public float readDuration = -1;

    public void loadDraft() {
        if (draftId != -1) {
            new DraftDetailRequest(new ActionCallback<DraftDetailBean>() {
                @Override
                public void onSuccess(DraftDetailBean data) {
                    if (data != null) {
                        // Only a succeeded response is stored in draft and reported through
                        // onDraftLoaded. Result code 10014 goes to onDraftNotFound. A null
                        // response or any other failure changes nothing.
                        if (data.isSucceed()) {
                            draft = data;
                            onDraftLoaded();
                        } else if (data.getResultCode() == 10014) {
                            onDraftNotFound();
                        }
                    }
                }
            }).setContext(this).setLoadViewHolder(getContentLoadViewHolder()).execute(draftId);
        }
    }

    public abstract void onDraftLoaded();

    public abstract void onDraftNotFound();

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onSubscribe() {
        showPushNotice();
    }

    /**
     * Without a loaded draft no dialog appears, so the subscribe request further on always has a
     * draft to read the column id from.
     */
    public void showPushNotice() {
        if (draft != null) {
            PushNoticeDialog dialog = new PushNoticeDialog(getActivity(), new PushNoticeDialog.PushNoticeListener() {
                @Override
                public void onConfirm() {
                    // Confirming subscribes with push flag 1 and skipping with 0; both paths
                    // subscribe, and the flag only decides push.
                    requestSubscribe(1);
                }

                @Override
                public void onSkip() {
                    requestSubscribe(0);
                }
            });
            dialog.setSubscriptionTitle(draft.getColumnName());
            dialog.show();
        }
    }


    /**
     * A ColumnChangeEvent is posted only when the subscription succeeded. onSubscribeClick runs
     * from onComplete.
     */
    private void requestSubscribe(final int pushEnabled) {
        new SubscribeRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                if (data != null) {
                    if (data.isSubscribeSucceed()) {
                        String msg;
                        // When the response carries points, the server's alert text is shown, or
                        // an empty toast if it has none. With 0 or fewer points the fixed
                        // subscribed-success string is used.
                        if (data.getPoints() > 0) {
                            msg = TextUtils.isEmpty(data.getAlertDescription()) ? "" : data.getAlertDescription();
                        } else {
                            msg = getString(R.string.common_subscribed_success);
                        }
                        showToast(msg);
                        StatisticsUtils.onSubscribe(draft);
                        // The local draft is marked subscribed before the event is posted, so this
                        // screen and listeners of ColumnChangeEvent see the same state.
                        draft.setSubscribed(1);
                        EventBus.getDefault().post(new ColumnChangeEvent(draft.getColumnId(), 1, pushEnabled));
                    } else {
                        showToast(getString(R.string.common_subscribed_failed));
                    }
                }
            }

            @Override
            public void onComplete() {
                onSubscribeClick();
            }
        }).setContext(this).execute(draft.getColumnId(), pushEnabled);
    }

    public abstract void onSubscribeClick();

    @Override
    public void onColumnClick() {
        openColumn();
    }

    @Override
    public void onCommentListClick() {
        openComment();
    }

    public void openColumn() {
        if (draft != null) {
            StatisticsUtils.onColumnClick(draft);
            ColumnDetailActivity.start(getActivity(), draft.getColumnId());
        }
    }

    public void openComment() {
        if (draft != null) {
            StatisticsUtils.onCommentClick(draft);
            CommentActivity.launch(getActivity(), draft, 0);
        }
    }

    @Override
    public void onCommentDialogClick() {
        showCommentDialog();
    }

    public void showCommentDialog() {
        // A comment dialog opens only when the draft is loaded and ArticleNavigator.canComment
        // accepts the draft's comment setting.
        if (draft != null && ArticleNavigator.canComment(this, draft.getCommentSet())) {
            CommentDialogFragment.show(false, draft, null);
        }
    }

    @Override
    public void onAwardClick() {
        showAward();
    }

    public void showAward() {
        if (draft != null) {
            StatisticsUtils.onAwardClick(draft);

            // The chosen points come back through the listener, and awardPoints sends them for the
            // current draft.
            AwardDialog dialog = new AwardDialog(this);
            dialog.setOnAwardSelectedListener(new AwardDialog.OnAwardSelectedListener() {
                @Override
                public void onAwardSelected(int points) {
                    awardPoints(points);
                }
            });
            dialog.show();
        }
    }

    /**
     * A successful award shows the success dialog and records the points. An unsuccessful response
     * shows the failure dialog with the server's message. Cancel and error show the generic failure dialog.
     */
    private void awardPoints(final int points) {
        new AwardRequest(new ActionCallback<AwardBean>() {
            @Override
            public void onSuccess(AwardBean data) {
                if (data != null) {
                    if (data.isSucceed()) {
                        showAwardResult(data.isSucceed(), data.getResultMsg());
                        StatisticsUtils.onAward(draft, points);
                    } else {
                        showAwardResult(false, data.getResultMsg());
                    }
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
                showAwardResult(false, null);
            }

            @Override
            public void onError(String error, int errorCode) {
                showAwardResult(false, null);
            }
        }).setContext(this).execute(draft.getId(), points);
    }

    /**
     * Reuses LoadingIndicatorDialog to show an outcome icon and message. For example,
     * success=false with failMsg null gives the fail icon and the award_failure string, while
     * success=false with a server message shows that message instead.
     */
    private void showAwardResult(boolean success, String failMsg) {
        LoadingIndicatorDialog dialog = new LoadingIndicatorDialog(getActivity());
        dialog.show();
        int icon = success ? R.mipmap.day_reward_icon : R.mipmap.day_fail_icon;
        String msg;
        if (success) {
            msg = getString(R.string.award_success);
        } else {
            if (TextUtils.isEmpty(failMsg)) {
                msg = getString(R.string.award_failure);
            } else {
                msg = failMsg;
            }
        }
        dialog.showResult(icon, msg);
    }

    @Override
    public void onCollectClick() {
        toggleCollect();
    }

    private void collectDraft() {
        new CollectRequest(new ActionCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                // Result code 10024 is handled exactly like success: the draft is marked collected
                // and the success toast and event follow.
                if (data.isSucceed() || data.getResultCode() == 10024) {
                    draft.setCollected(1);
                    showToast(getString(R.string.common_collect_success));
                    StatisticsUtils.onCollect(draft);
                    // Subclasses get the new collected state, true here, so they can update their
                    // own views after the server confirms.
                    setNightModeListener(true);
                    EventBus.getDefault().post(new DraftCollectionEvent(draft.getId(), 1));
                } else {
                    showToast(getString(R.string.common_collect_failed));
                }
            }

            @Override
            public void onError(String error, int errorCode) {
                showToast(getString(R.string.common_collect_failed));
            }
        }).setContext(this).execute(draft.getId());
    }

    private void cancelCollectDraft() {
        new CancelCollectRequest(new ActionCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                // Result code 10025 is treated like a successful cancel, setting collected to 0
                // and posting the matching event.
                if (data.isSucceed() || data.getResultCode() == 10025) {
                    draft.setCollected(0);
                    showToast(getString(R.string.common_collect_cancel_success));
                    StatisticsUtils.onCancelCollect(draft);
                    setNightModeListener(false);
                    EventBus.getDefault().post(new DraftCollectionEvent(draft.getId(), 0));
                } else {
                    showToast(getString(R.string.common_collect_cancel_failed));
                }
            }

            @Override
            public void onError(String error, int errorCode) {
                showToast(getString(R.string.common_collect_cancel_failed));
            }
        }).setContext(this).execute(draft.getId());
    }

    public void toggleCollect() {
        if (draft != null) {
            // The request is chosen from the draft's current flag. The flag flips only after a
            // successful reply, so a failed request leaves it as it was.
            if (draft.isCollected()) {
                cancelCollectDraft();
            } else {
                collectDraft();
            }
        }
    }

    public abstract void setNightModeListener(boolean isCollected);

    @Override
    public void onPraiseClick() {
        togglePraise();
    }

    public void togglePraise() {
        if (draft != null) {
            // An article already praised only shows a toast, and no request is sent.
            if (draft.isPraised()) {
                ToastUtils.showWithDuration(this, getString(R.string.common_praise_had), 0);
            } else {
                praiseDraft();
            }
        }
    }

    private void praiseDraft() {
        new PraiseRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                // Code 0 records the praise and posts an event. Code 1 shows the failure toast.
                // Code 10004 only corrects the local flag. Any other code does nothing.
                switch (data.getResultCode()) {
                    case 0:
                        showToast(getString(R.string.common_praise_success));
                        if (draft != null) {
                            StatisticsUtils.onPraise(draft);
                            draft.setPraised(1);
                            EventBus.getDefault().post(new DraftPraiseEvent(draft.getId(), 1));
                        }
                        break;
                    case 1:
                        showToast(getString(R.string.common_praise_failed));
                        break;
                    case 10004:
                        // 状态修正
                        draft.setPraised(1);
                        showToast(getString(R.string.common_praise_had));
                        break;
                }
            }

            @Override
            public void onError(String error, int errorCode) {
                showToast(getString(R.string.common_praise_failed));
            }

            @Override
            public void onComplete() {
                // subscribeColumn is called from onComplete, not from one particular onSuccess
                // branch.
                subscribeColumn();
            }

        }).setContext(this).execute(draftId);
    }

    public abstract void subscribeColumn();

    @Override
    public void onShareClick() {
        shareDraft();
    }

    public void shareDraft() {
        if (draft != null) {
            final String title = draft.getTitle();
            // An empty summary falls back to a fixed slogan, and an empty title image falls back
            // to the default share icon URL from ApiConfig.
            final String summary = TextUtils.isEmpty(draft.getSummary()) ? "大新闻，小日子。24小时在身边" : draft.getSummary();
            final String imageUrl = TextUtils.isEmpty(draft.getTitleBackgroundImage()) ?
                    ApiConfig.DefaultShareIcon.URL : draft.getTitleBackgroundImage();
            final String targetUrl = UrlUtils.format(draft.getShareUrl());
            // getActivity() is cast to ShareHost, so a subclass that uses sharing must implement
            // that interface or this cast fails.
            ShareHelper.share((ShareHost) getActivity(),
                    ShareBuilder.builder()
                            .setStyle(ShareStyle.GRID)
                            .setPageName(initToolbar())
                            .setTitle(title)
                            .setImageUrl(imageUrl)
                            .setDescription(summary)
                            .setMetaDataId(draft.metaDataId)
                            .setContent(draft.getTitle())
                            .setTargetUrl(targetUrl)
                            .setDraftId(draftId)
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from share flows started by ShareHelper are passed back to it here, after the
        // normal activity handling.
        ShareHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    public void loadAdvertisement() {
        new AdRequest(new ResponseCallback<ADBean>() {
            @Override
            public void onSuccess(ADBean data) {
                // Only the first advertisement of a successful, non-empty list reaches
                // onAdvertisementLoaded. A null first entry is ignored.
                if (data != null && data.isSucceed()) {
                    List<ADBean.AdvertisementsBean> adList = data.getAdvertisements();
                    if (ListUtils.isNotEmpty(adList)) {
                        ADBean.AdvertisementsBean ad = adList.get(0);
                        if (ad != null) {
                            onAdvertisementLoaded(ad);
                        }
                    }
                }
            }
        }).setContext(this).execute(3);
    }

    /**
     * Empty by default; subclasses that show ads override it.
     */
    public void onAdvertisementLoaded(ADBean.AdvertisementsBean ad) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // operationInfo comes from the WmBuilder built in onResume, so each resume and pause pair
        // reports with the info built for that visit.
        StatisticsUtils.onPageEnd(operationInfo, draft, readDuration, initToolbar());
    }

    @Override
    protected void onResume() {
        super.onResume();
        operationInfo = new WmBuilder().build();
    }
}

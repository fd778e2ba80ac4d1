/*
 * Shows the detail page of one draft. parseIntent takes the article id from the "article_id" extra
 * or from the "id" query parameter of the launching URI, along with an optional weekly red-packet
 * reading task. initViews then builds the toolbar strip, the bottom bar and the list, and calls
 * loadDetail and loadAd. onDetailLoaded creates a DraftDetailAdapter over the shared detail bean
 * and binds both holders. Later ad, comment, subscription, login and font-size changes are written
 * into that same bean and passed to the adapter through its notify methods. EventBus registration
 * in onCreate is paired with unregistration in onDestroy.
 */
package com.h24.detail.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.binding.ActivityDetailBinding;
import com.drabetro.qjwb.common.listener.u.PlayerControlListener;
import com.drabetro.qjwb.common.webjs.UrlCallback;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.domain.eventbus.ColumnChangeEvent;
import com.drabetro.qjwb.domain.eventbus.LoginStateEvent;
import com.drabetro.qjwb.domain.eventbus.base.EventBase;
import com.drabetro.qjwb.net.request.DraftDetailRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.compat.CompatLinearLayoutManager;
import com.h24.common.rxbus.LiveDataBus;
import com.h24.common.rxbus.Placeholder;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.detail.bean.DraftHolder;
import com.miravik.zj24h.domain.ADBean;

import app.detail.adapter.DraftDetailAdapter;
import app.detail.holder.AudioFmStripHolder;
import app.detail.holder.BottomBarHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailActiveActivity extends DetailBaseActivity implements PlayerControlListener, UrlCallback {

    /**
     * View binding inflated in onCreate; every view access goes through it, so nothing may touch
     * it before onCreate has run.
     */
    private ActivityDetailBinding binding;
    AudioFmStripHolder audioStripHolder;
    BottomBarHolder bottomBarHolder;

    /**
     * Becomes true on the first drag or fling of the list, so the reading-task timer is started at
     * most once per activity instance.
     */
    private boolean loaded;

    private DraftDetailAdapter adapter;
    /**
     * Null when the activity was started without the task extra; every tip-view call in this class
     * is guarded by a null check on it.
     */
    private WeekRedPacketListBean.TaskListEntity taskEntity;

    @Override
    public int getContentMode() {
        return 2;
    }


    /**
     * The "article_id" key must match the key that parseIntent reads.
     */
    public static Intent newIntent(int articleId) {
        return ActivityIntentBuilder.of(DetailActiveActivity.class).putExtra("article_id", articleId).build();
    }

    public static Intent newIntentWithTask(int articleId, WeekRedPacketListBean.TaskListEntity entity) {
        return ActivityIntentBuilder.of(DetailActiveActivity.class).putExtra("article_id", articleId).putExtra(ExtraKeys.weekRedpacketData, entity).build();
    }

    /**
     * Holds the latest ad because it may arrive before or after the detail; whichever comes second
     * copies it into detail.adItemBean.
     */
    private ADBean.AdvertisementsBean adBean;

    /**
     * Must run after parseIntent, because it reads taskEntity and loadDetail depends on articleId.
     */
    private void initViews() {
        audioStripHolder = new AudioFmStripHolder(binding.toolbar.getRoot());
        bottomBarHolder = new BottomBarHolder(binding.navbar.getRoot());
        audioStripHolder.setExpanded(true);
        audioStripHolder.setListener(this);
        bottomBarHolder.setListener(this);

        // The tip view is shown only when a reading task was passed in.
        binding.tipView.setVisibility(taskEntity == null ? View.GONE : View.VISIBLE);
        if (taskEntity != null) {
            binding.tipView.setEntity(taskEntity);
            binding.tipView.showSlideProgress(taskEntity.getTimeLength());
        }
        binding.rvContent.setLayoutManager(new CompatLinearLayoutManager(this));
        if (taskEntity != null) {
            // The listener is added only for task launches and reacts only to DRAGGING or
            // SETTLING, so an idle state or a layout change without user scrolling starts nothing.
            binding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                            || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        //如果滚动了，开始阅读任务计时
                        if (!loaded) {
                            // The timer runs from 0 up to the task's time length, and the loaded
                            // flag keeps later scrolls from restarting it.
                            binding.tipView.startTimer(0, taskEntity.getTimeLength());
                        }
                        loaded = true;
                    }
                }
            });
        }
        // The detail and the ad are requested together; the order of their responses does not
        // matter because showAd and onDetailLoaded each attach the cached ad.
        loadDetail();
        loadAd();

    }


    @Override
    public void onHide() {
        // The holder's hide callback is routed to toggleCollect.
        toggleCollect();
    }

    @Override
    protected void onCommentsLoaded() {
        // The count is raised locally by one rather than fetched again, so 12 becomes 13 and the
        // bottom bar shows 13. This needs detail to be loaded.
        detail.setCommentNum(detail.getCommentNum() + 1);
        bottomBarHolder.setCommentCount(detail.getCommentNum());
        if (adapter != null) adapter.notifyCommentAdded();

    }

    @Override
    protected String getPageTitle() {
        return "稿件详情页";
    }

    /**
     * The extra wins over the URI; a link ending in ?id=57 gives articleId 57 only when the intent
     * has no "article_id" extra.
     */
    private void parseIntent(Bundle bundle) {
        Intent intent = getIntent();
        if (intent.hasExtra("article_id")) {
            // Returns -1 only when the extra exists but holds a value that is not an int.
            articleId = intent.getIntExtra("article_id", -1);
        } else {
            //处理url跳转
            Uri data = intent.getData();
            if (data != null) {
                try {
                    articleId = Integer.parseInt(data.getQueryParameter("id"));
                } catch (NumberFormatException e) {
                    // missing or malformed id: articleId stays unchanged
                }
            }
        }
        //领取红包需要的信息
        taskEntity = (WeekRedPacketListBean.TaskListEntity) intent.getSerializableExtra(ExtraKeys.weekRedpacketData);

    }

    /**
     * The ad is copied onto detail before the adapter is built, so the first render can include
     * it; each call replaces any previous adapter.
     */
    @Override
    public void onDetailLoaded() {
        detail.adItemBean = adBean;
        adapter = new DraftDetailAdapter(detail);
        binding.rvContent.setAdapter(adapter);
        audioStripHolder.bind(detail);
        bottomBarHolder.bind(detail);
    }

    /**
     * Fetches the draft again for the same articleId and pushes the new bean into each existing
     * holder instead of building a new adapter.
     */
    private void loadDraft() {
        new DraftDetailRequest(new SimpleApiCallback<DraftDetailBean>() {
            @Override
            public void onSuccess(DraftDetailBean draftDetailBean) {
                // A null or unsuccessful response is ignored, and the previous detail stays in
                // place.
                if (draftDetailBean == null) return;
                if (draftDetailBean.isSucceed()) {
                    detail = draftDetailBean;
                    if (adapter != null && adapter.getData() != null) {
                        for (DraftHolder draftHolder : adapter.getData()) {
                            if (draftHolder != null) {
                                draftHolder.setDraft(detail);
                            }
                        }
                    }
                    if (shouldShowIntegral()) {
                        showFloatView();
                    }
                    // The new bean replaces detail, so the cached ad has to be copied onto it
                    // again before the holders bind.
                    detail.adItemBean = adBean;
                    audioStripHolder.bind(detail);
                    bottomBarHolder.bind(detail);
                    adapter.notifySubscribeChanged();
                }

            }
        }).setTag(this).execute(articleId);
    }

    /**
     * The ad is cached before the null check, so an ad that arrives before the detail is not lost;
     * onDetailLoaded picks it up later.
     */
    @Override
    public void showAd(ADBean.AdvertisementsBean bean) {
        super.showAd(bean);
        adBean = bean;
        if (detail == null) return;
        detail.adItemBean = bean;
        if (adapter != null)
            adapter.notifyAdShown();
    }

    /**
     * The order matters: the binding must exist before initViews, and parseIntent must fill
     * articleId and taskEntity before initViews starts loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        parseIntent(savedInstanceState);

        initViews();
        // Placeholder events carry no data; any event on this subscription makes the adapter run
        // notifyFontSizeChanged.
        LiveDataBus.getInstance().subscribe(this, new LiveDataBus.Subscriber<Placeholder>() {
            @Override
            public void onEvent(Placeholder o) {
                if (adapter != null)
                    adapter.notifyFontSizeChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. A column change is applied only when its id matches the loaded
     * draft's column. A login event resets a finished prepare state through onStopPlay and then
     * reloads the draft, which may now differ for the signed-in user. Logout events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBase eventBase) {
        if (eventBase instanceof ColumnChangeEvent) {
            ColumnChangeEvent event = (ColumnChangeEvent) eventBase;
            if (detail != null && event.getColumnId() == detail.getColumnId()) {
                detail.setSubscribed(event.getSubscribedState());
                adapter.notifySubscribeChanged();
            }
        } else if (eventBase instanceof LoginStateEvent && ((LoginStateEvent) eventBase).isLogin()) {
            if (adapter != null) adapter.notifyLoginChanged();
            if (detail != null) {
                if (detail.isPrepareFinished()) {
                    detail.setPrepareFinished(false);
                    onStopPlay();
                }
                loadDraft();
            }
        }
    }

    /**
     * Pauses the task timer and the adapter together with the activity; onResume resumes them in
     * the same way.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (taskEntity != null)
            binding.tipView.pause();
        if (adapter != null)
            adapter.notifyPaused();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (taskEntity != null)
            binding.tipView.resume();
        if (adapter != null)
            adapter.notifyResumed();
    }

    /**
     * Each listener callback here forwards to one action whatever its name: onStartPlay
     * subscribes, onPausePlay appends detail sections, onSeek opens a column and onUpdate shares.
     */
    @Override
    public void onStartPlay() {
        subscribe();
    }

    @Override
    public void onPausePlay() {
        adapter.appendDetailSections();
    }

    @Override
    public void onSeek(int columnId) {
        onColumnClick(columnId);
    }

    @Override
    public void onUpdate() {
        share();
    }

    @Override
    public void onResult(String columnId) {
        // Passes the string from the web bridge to the adapter; the result is dropped if the
        // detail has not built an adapter yet.
        if (adapter != null) adapter.postJsCallback(columnId);
    }

    @Override
    public void onStopPlay() {
        praiseIfAllowed();
    }

    @Override
    public void updateCollectState(boolean isCollected) {
        bottomBarHolder.setCollected(isCollected);
    }


    @Override
    public void onPraiseFinished() {
        // Reads the praised state from detail, so the praise action is expected to have updated
        // the bean before this callback runs.
        bottomBarHolder.setPraised(detail.isPraised());
    }

    @Override
    public void onSubscribeFinished() {
        adapter.notifySubscribeChanged();

    }

    @Override
    public void onVolumeChange(float percent) {
        // Stores the reported fraction unchanged into readProgress.
        readProgress = percent;
    }
}

/*
 * Shows an article detail page that may include a video or VR player. The page comes from the
 * intent, or from savedInstanceState after recreation, and can carry a video path so playback
 * starts before the detail loads. Once the detail is loaded, onDetailLoaded sets isVr, starts or
 * completes the player according to the document type, and then builds the adapter and binds the
 * toolbar and bottom-bar holders. Ad, comment, subscription, login and font-size updates reach the
 * adapter through the shared detail bean. Rotation hides the list in landscape and, for VR drafts,
 * switches the window between fullscreen and the system UI flags saved at startup.
 */
package com.h24.detail.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.player.PlayerManager;
import com.obribex.player.ViewExtra;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityDetailNewsBinding;
import com.drabetro.qjwb.common.listener.RefreshScrollListener;
import com.drabetro.qjwb.common.listener.u.PlayerControlListener;
import com.drabetro.qjwb.common.webjs.UrlCallback;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.domain.eventbus.ColumnChangeEvent;
import com.drabetro.qjwb.domain.eventbus.LoginStateEvent;
import com.drabetro.qjwb.domain.eventbus.base.EventBase;
import com.drabetro.qjwb.model.options.MediaOptions;
import com.drabetro.qjwb.net.request.DraftDetailRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.NetworkUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.compat.CompatLinearLayoutManager;
import com.h24.common.rxbus.LiveDataBus;
import com.h24.common.rxbus.Placeholder;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.detail.bean.DraftHolder;
import com.miravik.zj24h.domain.ADBean;
import com.h24.vr.player.DailyVRManager;

import app.detail.adapter.DraftDetailAdapter;
import app.detail.fragment.VrPlayerFragment;
import app.detail.holder.AudioFmStripHolder;
import app.detail.holder.BottomBarHolder;
import app.detail.holder.VideoCardBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailArticleActivity extends DetailBaseActivity implements PlayerControlListener, UrlCallback {

    /**
     * View binding inflated in onCreate; every container and list view is reached through it.
     */
    protected ActivityDetailNewsBinding newsBinding;
    private DraftDetailAdapter adapter;
    /**
     * Video card for non-VR playback. It is created in initPlayer or in onDetailLoaded and stays
     * null for VR drafts and for launches that are offline without a video.
     */
    private VideoCardBinder player;

    /**
     * Despite its name, this is the toolbar strip holder; the real view binding is newsBinding.
     */
    protected AudioFmStripHolder binding;
    /**
     * Bottom navigation bar holder, which shows the comment count, collect state and praise state.
     */
    protected BottomBarHolder articleContent;

    /**
     * Null or empty when there is no early playback; initContent and createLoadLayout both branch
     * on it.
     */
    protected String videoPath;
    /**
     * Stays false until onDetailLoaded reads detail.isVR(), so a player started earlier from
     * initContent always takes the non-VR path.
     */
    private boolean isVr;

    protected ADBean.AdvertisementsBean adBean;

    /**
     * With a video path, the loading layout wraps only the list instead of the default layout, so
     * the video container stays outside the loading overlay.
     */
    @Override
    public LoadLayout createLoadLayout() {
        if (TextUtils.isEmpty(videoPath))
            return super.createLoadLayout();
        return createLoadLayoutForView(newsBinding.rvContent);
    }

    public static Intent newIntent(int articleId) {
        return ActivityIntentBuilder.of(DetailArticleActivity.class).putExtra("article_id", articleId).build();
    }

    private WeekRedPacketListBean.TaskListEntity taskEntity;

    public static Intent newIntentWithTask(int articleId, WeekRedPacketListBean.TaskListEntity entity) {
        return ActivityIntentBuilder.of(DetailArticleActivity.class).putExtra("article_id", articleId).putExtra(ExtraKeys.weekRedpacketData, entity).build();
    }

    public static Intent newIntentWithVideo(int articleId, String videoPath) {
        return ActivityIntentBuilder.of(DetailArticleActivity.class).putExtra("article_id", articleId).putExtra("video_path", videoPath).build();
    }

    public static Intent newIntentWithVideoAndTask(int articleId, String videoPath, WeekRedPacketListBean.TaskListEntity entity) {
        return ActivityIntentBuilder.of(DetailArticleActivity.class).putExtra("article_id", articleId).putExtra("video_path", videoPath).putExtra(ExtraKeys.weekRedpacketData, entity).build();
    }

    /**
     * A fresh launch reads the intent; a recreated activity reads the same three keys from the
     * bundle. Only the extra branch sets videoPath, so URI launches never start playback early.
     */
    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent.hasExtra("article_id")) {
                articleId = intent.getIntExtra("article_id", -1);
                videoPath = intent.getStringExtra("video_path");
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
        } else {
            // Bundle.getInt returns 0 when the key is absent.
            articleId = savedInstanceState.getInt("article_id");
            videoPath = savedInstanceState.getString("video_path");
            taskEntity = (WeekRedPacketListBean.TaskListEntity) savedInstanceState.getSerializable(ExtraKeys.weekRedpacketData);
        }

    }

    /**
     * systemUiFlags is captured before any fullscreen change, so the portrait branch of
     * onConfigurationChanged can restore exactly these flags.
     */
    private void initViews() {
        systemUiFlags = getWindow().getDecorView().getSystemUiVisibility();
        binding = new AudioFmStripHolder(newsBinding.llDetailToolbar.getRoot());
        articleContent = new BottomBarHolder(newsBinding.rlDetailNavbar.getRoot());
        binding.setExpanded(false);
        binding.setListener(this);
        articleContent.setListener(this);

        newsBinding.tipView.setVisibility(taskEntity == null ? View.GONE : View.VISIBLE);
        if (taskEntity != null) {
            newsBinding.tipView.setEntity(taskEntity);
            newsBinding.tipView.showSlideProgress(taskEntity.getTimeLength());
        }
        newsBinding.rvContent.setLayoutManager(new CompatLinearLayoutManager(this));
        // List scrolling is also reported to a RefreshScrollListener that holds the toolbar strip
        // holder.
        newsBinding.rvContent.addOnScrollListener(new RefreshScrollListener(binding));
        if (taskEntity != null) {
            // Added only for task launches. The first drag or fling starts the timer from 0 to the
            // task length, and taskReported blocks any restart.
            newsBinding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                            || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        //如果滚动了，开始阅读任务计时
                        if (!taskReported) {
                            newsBinding.tipView.startTimer(0, taskEntity.getTimeLength());
                        }
                        taskReported = true;
                    }
                }
            });
        }
        // Must run last, after the holders and list exist, because it may start the player and
        // always begins loading.
        initContent();
    }

    private boolean taskReported;

    /**
     * Reloads the draft for articleId and pushes the new bean into every existing holder. The
     * float view, the ad copy and the holder binding all run only when an adapter with data is
     * present.
     */
    private void loadDraft() {
        new DraftDetailRequest(new SimpleApiCallback<DraftDetailBean>() {
            @Override
            public void onSuccess(DraftDetailBean draftDetailBean) {
                if (draftDetailBean == null) return;
                if (draftDetailBean.isSucceed()) {
                    detail = draftDetailBean;
                    if (adapter != null && adapter.getData() != null) {
                        for (DraftHolder draftHolder : adapter.getData()) {
                            if (draftHolder != null) {
                                draftHolder.setDraft(detail);
                            }
                        }
                        if (shouldShowIntegral()) {
                            showFloatView();
                        }
                        detail.adItemBean = adBean;
                        binding.bind(detail);
                        articleContent.bind(detail);
                        adapter.notifySubscribeChanged();
                    }

                }

            }
        }).setTag(this).execute(articleId);
    }


    /**
     * The ad is cached before the null check so that onDetailLoaded can attach it when the detail
     * arrives later.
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
     * Shows exactly one of the two containers according to isVr. When offline it only shows a
     * toast and starts nothing. Otherwise it creates a new VideoCardBinder on each non-VR call and
     * then starts playback.
     */
    protected void initPlayer() {
        newsBinding.videoContainer.setVisibility(isVr ? View.GONE : View.VISIBLE);
        newsBinding.videoVrContainer.setVisibility(isVr ? View.VISIBLE : View.GONE);
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShortToast(AppUtils.getContext(), "网络不可用");
        } else {
            if (!isVr)
                player = new VideoCardBinder(newsBinding.videoContainer, newsBinding);
            startPlayer();
        }
    }


    /**
     * With a video path, initPlayer runs before loadDetail, so startPlayer still sees a null
     * detail and plays the raw path.
     */
    protected void initContent() {
        if (!TextUtils.isEmpty(videoPath)) {
            initPlayer();
        }
        loadDetail();
        loadAd();

    }

    @Override
    public void onHide() {
        toggleCollect();
    }

    /**
     * Raises the local count by one, so 4 becomes 5 on the bottom bar. This needs detail to be
     * loaded.
     */
    @Override
    protected void onCommentsLoaded() {
        detail.setCommentNum(detail.getCommentNum() + 1);
        articleContent.setCommentCount(detail.getCommentNum());
        if (adapter != null) adapter.notifyCommentAdded();
    }

    /**
     * Window system UI flags recorded in initViews and restored on return to portrait.
     */
    protected int systemUiFlags;

    @Override
    public int getContentMode() {
        return 2;
    }

    @Override
    protected String getPageTitle() {
        return "稿件详情页";
    }

    @Override
    public void onStartPlay() {
        subscribe();
    }

    /**
     * Sends the whole detail bean to the fragment under "VR_DATA", so it needs a loaded detail.
     * Each call adds another fragment to the VR container.
     */
    protected void initVrPlayer() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("VR_DATA", detail);
        VrPlayerFragment fragment = VrPlayerFragment.newInstance(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.video_vr_container, fragment).commit();
    }

    /**
     * There are three cases: non-VR without detail plays the path directly; non-VR with detail
     * plays the link URL with options; VR adds the fragment. The builder setters take the detail
     * values exactly as listed, and the ViewExtra call in onDetailLoaded fills the same options,
     * so changes should be kept aligned in both places.
     */
    protected void startPlayer() {
        if (!isVr) {
            if (detail == null) {
                PlayerManager.getInstance().play(newsBinding.videoContainer, videoPath);
            } else {
                PlayerManager.getInstance().playWithData(newsBinding.videoContainer, detail.getLinkUrl(), MediaOptions.newBuilder()
                        .setIdentifier(detail.getTitle())
                        .setMinSize(detail.getVideoDuration())
                        .setMaxSize(detail.getVideoSize())
                        .setExtension(detail.getShareUrl())
                        .setMinDuration(articleId)
                        .setDescription("稿件详情页")
                        .setPath(detail.getSummary())
                        .setMimeType(detail.getTitleBackgroundImage())
                        .setMaxDuration(detail.metaDataId)
                        .setUrl(detail.getTitleBackgroundImage())
                        .build());
            }
        } else {
            initVrPlayer();
        }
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
        if (adapter != null) adapter.postJsCallback(columnId);
    }

    @Override
    public void onStopPlay() {
        praiseIfAllowed();
    }

    @Override
    public void updateCollectState(boolean isCollected) {
        articleContent.setCollected(isCollected);
    }

    @Override
    public void onPraiseFinished() {
        articleContent.setPraised(detail.isPraised());
    }

    @Override
    public void onSubscribeFinished() {
        adapter.notifySubscribeChanged();
    }

    @Override
    public void onVolumeChange(float percent) {
        readProgress = percent;
    }

    /**
     * Landscape hides the list before super runs, and portrait shows it again after super. The VR
     * branch changes window flags only when isVr is true.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            newsBinding.rvContent.setVisibility(View.GONE);
        }
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            newsBinding.rvContent.setVisibility(View.VISIBLE);
        }
        if (isVr) {
            // Landscape VR switches to sticky immersive fullscreen, keeps the screen on and
            // stretches the VR container to fill its parent.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横竖屏判断
                newsBinding.llDetailToolbar.getRoot().setVisibility(View.GONE);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                newsBinding.videoVrContainer.setLayoutParams(layoutParams);
            }
            // Portrait restores the flags saved in initViews and shows the toolbar. It gives the
            // container, and the VR manager's play container when one exists, a height of 211 dp
            // converted by AppUtils.dpToPx.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                newsBinding.llDetailToolbar.getRoot().setVisibility(View.VISIBLE);
                newsBinding.videoVrContainer.getLayoutParams().height = AppUtils.dpToPx(211.0F);

                if (DailyVRManager.getInstance().getBuilder().getPlayContainer() != null) {
                    DailyVRManager.getInstance().getBuilder().getPlayContainer().getLayoutParams().height = AppUtils.dpToPx(211.0F);
                }
            }
        }
    }

    /**
     * The binding must be inflated before parseIntent and initViews, because initViews reads
     * taskEntity and videoPath and may start playback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newsBinding = ActivityDetailNewsBinding.inflate(getLayoutInflater());
        setContentView(newsBinding.getRoot());
        EventBus.getDefault().register(this);
        parseIntent(savedInstanceState);
        initViews();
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
     * Runs on the main thread. A column change updates subscription only for the draft's own
     * column. Any LoginStateEvent reloads the draft, while the adapter notice and the
     * prepare-state reset happen only on login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBase eventBase) {
        if (eventBase instanceof ColumnChangeEvent) {
            ColumnChangeEvent event = (ColumnChangeEvent) eventBase;
            if (detail != null && event.getColumnId() == detail.getColumnId()) {
                detail.setSubscribed(event.getSubscribedState());
                adapter.notifySubscribeChanged();
            }
        } else if (eventBase instanceof LoginStateEvent) {
            if (((LoginStateEvent) eventBase).isLogin()) {
                if (adapter != null) adapter.notifyLoginChanged();
                if (detail != null) {
                    if (detail.isPrepareFinished()) {
                        detail.setPrepareFinished(false);
                        onStopPlay();
                    }
                }
            }
            loadDraft();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (taskEntity != null)
            newsBinding.tipView.pause();
        if (adapter != null)
            adapter.notifyPaused();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (taskEntity != null)
            newsBinding.tipView.resume();
        if (adapter != null)
            adapter.notifyResumed();
    }

    /**
     * isVr is set first because initPlayer and startPlayer branch on it. For type 7 without a
     * path, playback starts now with the full options. With a path, playback is already running,
     * so the options are attached to the active view instead. In both cases a card is ensured and
     * given the background.
     */
    @Override
    public void onDetailLoaded() {
        isVr = detail.isVR();
        detail.adItemBean = adBean;
        // 7: video draft, 999: VR draft
        if (detail.getDocType() == 7) {
            if (TextUtils.isEmpty(videoPath))
                initPlayer();
            else {
                ViewExtra.putExtra(PlayerManager.getInstance().getActiveView(), detail.getLinkUrl(), MediaOptions.newBuilder()
                        .setIdentifier(detail.getTitle())
                        .setMinSize(detail.getVideoDuration())
                        .setMaxSize(detail.getVideoSize())
                        .setExtension(detail.getShareUrl())
                        .setMinDuration(detail.getId())
                        .setDescription("稿件详情页")
                        .setPath(detail.getSummary())
                        .setMimeType(detail.getTitleBackgroundImage())
                        .setMaxDuration(detail.metaDataId)
                        .setUrl(detail.getTitleBackgroundImage())
                        .build());
            }
            if (player == null)
                player = new VideoCardBinder(newsBinding.videoContainer, newsBinding);
            player.bindBackground(detail);
        } else if (detail.getDocType() == 999) {
            // Type 999 goes through initPlayer, which chooses the VR container and fragment when
            // isVr is true. Other types start no player.
            initPlayer();
        }
        // The adapter is built after the player setup and after the cached ad has been copied onto
        // detail.
        adapter = new DraftDetailAdapter(detail);
        newsBinding.rvContent.setAdapter(adapter);
        binding.bind(detail);
        articleContent.bind(detail);
    }
}

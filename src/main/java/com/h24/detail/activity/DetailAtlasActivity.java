/*
 * Shows an image-gallery article. After the base class loads the article, onDetailLoaded fills a
 * ViewPager with one page per attachment image and shows each image's description below it. Page
 * changes update the 1-based counter, the description and readProgress, which page changes only
 * ever raise. Tapping an image fades the toolbar and the bottom container in or out together. When
 * a task entity is passed in, a tip view shows its progress, starts its timer at the first swipe,
 * and pauses and resumes with the activity, while EventBus events update the loaded detail between
 * onCreate and onDestroy.
 */
package com.h24.detail.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.adapter.preview.ImagePagerAdapter;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.binding.ActivityDetailAtlasBinding;
import com.drabetro.qjwb.common.listener.ImageTapListener;
import com.drabetro.qjwb.common.listener.SimpleAnimatorListener;
import com.drabetro.qjwb.domain.WeekRedPacketListBean.TaskListEntity;
import com.drabetro.qjwb.domain.eventbus.ColumnChangeEvent;
import com.drabetro.qjwb.domain.eventbus.LoginStateEvent;
import com.drabetro.qjwb.domain.eventbus.base.EventBase;
import com.drabetro.qjwb.net.request.DraftDetailRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.ListUtils;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.transform.FadeScaleTransformer;
import com.h24.detail.bean.AtlasEntity;
import com.h24.detail.bean.DraftDetailBean;

import app.detail.holder.AudioFmHolder;
import app.detail.holder.DetailActionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图集类型稿件
 */
public class DetailAtlasActivity extends DetailBaseActivity implements ImageTapListener, ViewPager.OnPageChangeListener, View.OnTouchListener{

    AudioFmHolder headerPresenter;
    DetailActionBar interactionPresenter;

    /**
     * Zero-based index of the page on screen. onDetailLoaded reads it for the first counter value
     * and description, and onPageSelected updates it.
     */
    private int currentPosition;
    /** 组图数据 */
    private List<AtlasEntity> atlasEntities;
    private ActivityDetailAtlasBinding viewBinding;
    /**
     * Set from createIntentWithTask or from saved state. It is null when the article was opened
     * without a task, which hides the tip view and skips every timer call.
     */
    private TaskListEntity taskEntity;
    /**
     * Set at the first drag or settle, so the task timer starts only once per activity instance.
     */
    private boolean readTimeReported;

    /**
     * Carries only the article id, which readArguments reads back under the same "article_id" key.
     */
    public static Intent createIntent(int articleId) {
        return ActivityIntentBuilder.of(DetailAtlasActivity.class)
                .putExtra("article_id", articleId)
                .build();
    }

    /**
     * Adds the task entity under ExtraKeys.weekRedpacketData, which turns on the tip view and its
     * timer.
     */
    public static Intent createIntentWithTask(int articleId, TaskListEntity taskEntity) {
        return ActivityIntentBuilder.of(DetailAtlasActivity.class)
                .putExtra("article_id", articleId)
                .putExtra(ExtraKeys.weekRedpacketData, taskEntity)
                .build();
    }

    /**
     * Needs viewBinding inflated and taskEntity already read, so onCreate calls it last. It wires
     * both holders to this activity, shows the tip view's progress only for a task, and then
     * starts the detail request whose result arrives in onDetailLoaded.
     */
    private void initViews() {
        headerPresenter = new AudioFmHolder(viewBinding.toolbar.getRoot());
        interactionPresenter = new DetailActionBar(viewBinding.navbar.getRoot());

        headerPresenter.showFullBar();

        headerPresenter.setListener(this);
        interactionPresenter.setActionListener(this);

        viewBinding.tipView.setVisibility(taskEntity == null ? View.GONE : View.VISIBLE);
        if (taskEntity != null) {
            viewBinding.tipView.setEntity(taskEntity);
            viewBinding.tipView.showSlideProgress(taskEntity.getTimeLength());
        }

        // Lets a description longer than the text view scroll inside it.
        viewBinding.content.setMovementMethod(ScrollingMovementMethod.getInstance());
        loadDetail();
    }

    /**
     * A fresh start takes the id from the "article_id" extra, or else from the "id" query
     * parameter of the intent's data URI. A recreated activity reads the id and the task from the
     * saved bundle.
     */
    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent.hasExtra("article_id")) {
                articleId = intent.getIntExtra("article_id", -1);
            } else {
                Uri uri = intent.getData();
                if (uri != null) {
                    try {
                        // Integer.parseInt also throws NumberFormatException on null, so a missing
                        // or non-numeric id leaves articleId unchanged.
                        articleId = Integer.parseInt(uri.getQueryParameter("id"));
                    } catch (NumberFormatException e) {
                        // Do nothing.
                    }
                }
            }
            taskEntity = (TaskListEntity) intent.getSerializableExtra(ExtraKeys.weekRedpacketData);
        } else {
            articleId = savedInstanceState.getInt("article_id");
            taskEntity = (TaskListEntity) savedInstanceState.getSerializable(ExtraKeys.weekRedpacketData);
        }
    }

    /**
     * Re-fetches the article. A null or unsuccessful response keeps the old detail; otherwise the
     * new one replaces it and both holders are rebound.
     */
    private void loadDraft() {
        DraftDetailRequest request = new DraftDetailRequest(new SimpleApiCallback<DraftDetailBean>() {
            @Override
            public void onSuccess(DraftDetailBean draftBean) {

                if (draftBean == null) {
                    return;
                }

                if (draftBean.isSucceed()) {
                    detail = draftBean;
                    if (shouldShowIntegral()) {
                        showFloatView();
                    }

                    headerPresenter.bind(detail);
                    interactionPresenter.bind(detail);
                }
            }
        });
        request.setTag(this).execute(articleId);
    }

    /**
     * The int bounds are widened to floats for the view's alpha property; callers pass only 0 and
     * 1.
     */
    private ObjectAnimator createAlphaAnimator(View view, int from, int to){
        return ObjectAnimator.ofFloat(view, "alpha", from, to);
    }

    @Override
    public void onUpdate() {
        share();
    }

    @Override
    public void updateCollectState(boolean collectState) {
        interactionPresenter.setCollected(collectState);
    }

    @Override
    public void onSubscribeFinished() {
    }

    @Override
    public void onPraiseFinished() {
        // Reads the flag from detail, so detail must already be loaded when a praise finishes.
        interactionPresenter.setPraised(detail.isPraised());
    }

    @Override
    public void onDetailLoaded() {
        headerPresenter.bind(detail);
        interactionPresenter.bind(detail);

        atlasEntities = detail.getAttachInfo();
        viewBinding.tagOriginal.setVisibility(detail.isOriginal() ? View.VISIBLE : View.GONE);

        // With no attachments, the pager, counter, title and description stay unset.
        if (ListUtils.isNotEmpty(atlasEntities)) {
            List<String> imageUrlList = new ArrayList<>(atlasEntities.size());
            for (AtlasEntity attachBean : atlasEntities) {
                imageUrlList.add(attachBean.getFilePath());
            }
            viewBinding.viewPager.addOnPageChangeListener(this);
            viewBinding.viewPager.setPageTransformer(true, new FadeScaleTransformer());
            viewBinding.viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), imageUrlList));
            // The counter is 1-based: at currentPosition 0 it shows 1 next to the list size.
            viewBinding.indexView.setIndexNum(String.valueOf(currentPosition + 1));
            viewBinding.indexView.setTotalNum(String.valueOf(atlasEntities.size()));
            viewBinding.title.setText(detail.getTitle());

            AtlasEntity attachBean = atlasEntities.get(currentPosition);
            viewBinding.content.setText(attachBean.getDescription());
            // Counts one image as seen, for example 0.25 for four images. onPageSelected raises it
            // as later pages are reached.
            readProgress = 1f / atlasEntities.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before initViews, so taskEntity is known when the tip view is set up.
        readArguments(savedInstanceState);
        viewBinding = ActivityDetailAtlasBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        setStatusBarEnabled(false);

        // Registered here and unregistered in onDestroy, so onEvent receives events only during
        // that span.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. A column change updates the subscription flag only when it names
     * this article's column. A login change reloads the draft only if a detail is already loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBase event) {
        if (event instanceof ColumnChangeEvent) {
            ColumnChangeEvent eventColumn = (ColumnChangeEvent) event;
            if (detail != null && eventColumn.getColumnId() == detail.getColumnId()) {
                detail.setSubscribed(eventColumn.getSubscribedState());
            }
        }else if (event instanceof LoginStateEvent) {
            // 登陆状态改变之后重新请求草稿
            if(detail != null) {
                loadDraft();
            }
        }
    }

    /**
     * The bottom container's alpha picks the direction: exactly 0 fades both bars in, and any
     * other value fades both out, over 100 ms. At the end, both bars become GONE if faded out or
     * VISIBLE otherwise.
     */
    @Override
    public void onImageTap(View view) {
        // Clears view animations still attached to the bars before the new set is built.
        viewBinding.containerBottom.clearAnimation();
        viewBinding.toolbar.getRoot().clearAnimation();
        AnimatorSet animatorSet = new AnimatorSet();

        if (viewBinding.containerBottom.getAlpha() == 0) {
            animatorSet.playTogether(createAlphaAnimator(viewBinding.containerBottom, 0, 1),
                    createAlphaAnimator(viewBinding.toolbar.getRoot(), 0, 1));
        } else {
            animatorSet.playTogether(createAlphaAnimator(viewBinding.containerBottom, 1, 0),
                    createAlphaAnimator(viewBinding.toolbar.getRoot(), 1, 0));
        }

        animatorSet.setDuration(100);
        animatorSet.start();
        animatorSet.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewBinding.containerBottom.getAlpha() == 0) {
                    viewBinding.containerBottom.setVisibility(View.GONE);
                    viewBinding.toolbar.getRoot().setVisibility(View.GONE);
                } else {
                    viewBinding.containerBottom.setVisibility(View.VISIBLE);
                    viewBinding.toolbar.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    @Override
    protected String getPageTitle() {
        return "稿件详情页";
    }

    @Override
    public boolean shouldShowIntegral() {
        return false;
    }

    /**
     * Returning true consumes every event this listener receives, so the view it is set on does
     * not handle those touches itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Has an effect only when a task was passed in. The first drag or settle starts the tip timer
     * at 0 with the task's time length, and readTimeReported blocks any later start.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (taskEntity == null) {
            return;
        }

        if (state == ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_SETTLING) {
            if (!readTimeReported) {
                viewBinding.tipView.startTimer(0, taskEntity.getTimeLength());
            }
            readTimeReported = true;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the counter, description and readProgress in step with the pager. Example with five
     * images: selecting index 2 raises readProgress from 0.2 to 3/5 = 0.6, and returning to index
     * 0 leaves it at 0.6.
     */
    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        viewBinding.indexView.setIndexNum(String.valueOf(currentPosition + 1));
        // The swipe gesture is enabled only while the first image is shown.
        setSwipeGestureEnabled(position == 0);
        AtlasEntity attachBean = atlasEntities.get(currentPosition);
        viewBinding.content.setText(attachBean.getDescription());
        // 返回到顶部
        viewBinding.content.scrollTo(0, 0);
        float realProgress = 1f * (currentPosition + 1) / atlasEntities.size();
        if (realProgress > readProgress)
            readProgress = realProgress;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The task timer is paused while the activity is in the background and resumed in
        // onResume.
        if (taskEntity != null) {
            viewBinding.tipView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (taskEntity != null) {
            viewBinding.tipView.resume();
        }
    }

    @Override
    public void onHide() {
        toggleCollect();
    }
}

/*
 * Shows a photo gallery article. onCreate reads the article id, registers with EventBus, binds the
 * views and calls collectDraft, which creates the toolbar and nav-bar holders and starts
 * loadDraft. When the draft arrives, onDraftLoaded fills a pager with each attachment's file path
 * and shows the current attachment's description. From then on, onPageSelected keeps the index
 * label and description in step with the pager. EventBus events update the loaded draft's
 * subscribed state and comment count, image taps fade the caption area and toolbar in or out, and
 * onPause records how far through the gallery the reader got.
 */
package com.miravik.zj24h.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.callback.AnimationEndListener;
import com.miravik.zj24h.common.callback.DraftView;
import com.miravik.zj24h.db.IntentBuilder;
import com.miravik.zj24h.domain.AtlasEntity;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.domain.eventbus.CommentResultEvent;
import com.miravik.zj24h.domain.eventbus.base.EventBase;
import com.miravik.zj24h.ui.adapter.MediaPagerAdapter;
import com.miravik.zj24h.ui.anim.transformer.DepthPageTransformer;
import com.miravik.zj24h.ui.holder.DetailNavBarHolder;
import com.miravik.zj24h.ui.holder.DetailToolBarHolder;
import com.miravik.zj24h.ui.widget.AtlasIndexView;
import com.miravik.zj24h.ui.widget.photoview.HackyViewPager;
import com.miravik.zj24h.utils.ListUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AtlasDetailActivity extends BaseDetailActivity implements
        ViewPager.OnPageChangeListener, View.OnTouchListener, DraftView {
    /**
     * Zero-based position of the visible image, shared by the index label, the description lookup
     * and the progress value in onPause.
     */
    private int currentIndex;
    @BindView(R.id.view_pager)
    HackyViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.index_view)
    AtlasIndexView mIndexView;

    @BindView(R.id.container_bottom)
    LinearLayout mContainerBottom;
    @BindView(R.id.tv_tag_original)
    TextView tvTagOriginal;

    @BindView(R.id.ll_detail_toolbar)
    LinearLayout llDetailToolbar;
    @BindView(R.id.rl_detail_navbar)
    RelativeLayout rlDetailNavbar;

    // 附件列表
    private List<AtlasEntity> attachInfo;

    /**
     * Both holders are created in collectDraft, so every method that uses them relies on onCreate
     * having run.
     */
    DetailToolBarHolder toolbarHolder;
    DetailNavBarHolder navBarHolder;

    /**
     * Puts the given id under "article_id", the key readArguments reads when there is no saved
     * state.
     */
    public static Intent subscribeColumn(int draftId) {
        return IntentBuilder.newIntent(AtlasDetailActivity.class)
                .putExtra("article_id", draftId)
                .build();
    }

    @Override
    protected String initToolbar() {
        return "图集稿页";
    }

    @Override
    public void setNightModeListener(boolean state) {
        navBarHolder.setCollected(state);
    }

    private ObjectAnimator createAlphaAnimator(View target, int from, int to) {
        // The int bounds become floats for the alpha property; callers pass only 0 and 1.
        return ObjectAnimator.ofFloat(target, "alpha", new float[]{from, to});
    }

    private void collectDraft() {
        // The holders wrap bound views, so this must run after ButterKnife.bind.
        toolbarHolder = new DetailToolBarHolder(llDetailToolbar);
        navBarHolder = new DetailNavBarHolder(rlDetailNavbar);

        toolbarHolder.showAllItems();
        toolbarHolder.setListener(this);
        navBarHolder.setListener(this);


        // Lets a long description scroll inside its text view; onPageSelected resets that scroll.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        loadDraft();
    }

    private void readArguments(Bundle bundle) {
        if (bundle == null) {
            // A missing extra leaves draftId at -1.
            draftId = getIntent().getIntExtra("article_id", -1);
        } else {
            draftId = bundle.getInt("article_id");
        }
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read first, so draftId is set by the time collectDraft calls loadDraft.
        readArguments(savedInstanceState);
        setContentView(R.layout.activity_atlas_detail);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        collectDraft();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBase eventBase) {
        if (eventBase instanceof ColumnChangeEvent) {
            // Only a change for this draft's column is applied, and the toolbar then shows the new
            // subscribed state.
            if (((ColumnChangeEvent) eventBase).getColumnId() == draft.getColumnId()) {
                draft.setSubscribed(((ColumnChangeEvent) eventBase).getSubscribedState());
                toolbarHolder.setSubscribed(draft.isSubscribed());
            }
        } else if (eventBase instanceof CommentResultEvent) {
            CommentResultEvent commentResultEvent = (CommentResultEvent) eventBase;
            if (commentResultEvent.articleId != draft.getId()) {
                return;
            }
            int growthNum = commentResultEvent.growthNum;
            // Only positive growth counts: a count of 12 with growthNum 3 becomes 15, while 0 or a
            // negative value changes nothing.
            if (growthNum > 0) {
                draft.setCommentNum(draft.getCommentNum() + growthNum);
                navBarHolder.setCommentCount(draft.getCommentNum());
            }

        }
    }

    @Override
    public void onImageTap(View view) {
        mContainerBottom.clearAnimation();
        llDetailToolbar.clearAnimation();
        AnimatorSet set = new AnimatorSet();
        // An alpha of exactly 0 means hidden, so both views fade in from 0 to 1 over 100 ms; any
        // other alpha, even partway through a fade, starts a fade out from 1.
        if (mContainerBottom.getAlpha() == 0.0f) {
            set.playTogether(createAlphaAnimator(mContainerBottom, 0, 1),
                    createAlphaAnimator(llDetailToolbar, 0, 1));
        } else {
            set.playTogether(createAlphaAnimator(mContainerBottom, 1, 0),
                    createAlphaAnimator(llDetailToolbar, 1, 0));
        }
        set.setDuration(100);
        set.start();
        // Once the fade ends, visibility follows the final alpha, so faded-out views are also
        // taken out of layout and no longer receive touches.
        set.addListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mContainerBottom.getAlpha() == 0.0f) {
                    mContainerBottom.setVisibility(View.GONE);
                    llDetailToolbar.setVisibility(View.GONE);
                } else {
                    mContainerBottom.setVisibility(View.VISIBLE);
                    llDetailToolbar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes every touch event it receives.
        return true;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        // The label is one-based: position 0 shows "1".
        mIndexView.setIndexNum(String.valueOf(currentIndex + 1));
        setFirstPage(position == 0);

        // Pager positions match attachInfo indexes because the pager's image list is built from
        // attachInfo in the same order.
        AtlasEntity showAttachInfo = attachInfo.get(position);
        mTvContent.setText(showAttachInfo.getDescription());
        mTvContent.scrollTo(0, 0);

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    protected void onPause() {
        if (ListUtils.isNotEmpty(attachInfo)) {
            // The float cast avoids integer division: on image index 2 of 5 the value is 0.4 where
            // int division gives 0, and on the last of 5 it is 0.8.
            readDuration = (float) currentIndex / attachInfo.size();
        }
        super.onPause();
    }

    @Override
    public void onDraftLoaded() {
        ViewUtils.showView(llDetailToolbar);

        toolbarHolder.bindDetail(draft);
        navBarHolder.bindDetail(draft);

        attachInfo = draft.getAttachInfo();
        tvTagOriginal.setVisibility(draft.isOriginal() ? View.VISIBLE : View.GONE);

        // With no attachments, the pager gets no adapter and the title and caption are left unset.
        if (ListUtils.isNotEmpty(attachInfo)) {
            List<String> images = new ArrayList<String>(attachInfo.size());
            for (AtlasEntity item : attachInfo) {
                images.add(item.getFilePath());
            }
            mViewPager.addOnPageChangeListener(this);
            mViewPager.setPageTransformer(true, new DepthPageTransformer());
            mViewPager.setAdapter(new MediaPagerAdapter(getSupportFragmentManager(), images));
            // currentIndex is still 0 on first load, so the first image's number and description
            // are shown.
            mIndexView.setIndexNum(String.valueOf(currentIndex + 1));
            mIndexView.setTotalNum(String.valueOf(attachInfo.size()));
            mTvTitle.setText(draft.getTitle());
            AtlasEntity showAttachInfo = attachInfo.get(currentIndex);
            mTvContent.setText(showAttachInfo.getDescription());
        }
    }


    @Override
    public void onDraftNotFound() {
        // The toolbar is shown even when the draft is not found.
        ViewUtils.showView(llDetailToolbar);
    }

    @Override
    public void refreshSubscribeState() {
        toolbarHolder.setSubscribed(draft.isSubscribed());
    }

    @Override
    public void refreshPraiseState() {
        navBarHolder.setPraised(draft.isPraised());
    }
}

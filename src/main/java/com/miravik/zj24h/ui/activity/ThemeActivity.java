/*
 * Topic page that loads one theme by id and shows its image, a header with title and description,
 * and its list of columns in a RecyclerView. onCreate reads the id, builds the list and the
 * animators, attaches the app bar listener and then requests the theme. The response fills
 * themeBean, which controls the collapsed-bar fade-in, sharing and event handling. The page is
 * registered on EventBus from onCreate to onDestroy, and it updates a matching column's row in
 * place when that column's subscription changes.
 */
package com.miravik.zj24h.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.api.ApiConfig;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.api.task.ThemeRequest;
import com.miravik.zj24h.common.constant.IntentKeys;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.listener.AppBarOffsetListener;
import com.miravik.zj24h.common.listener.AppBarOffsetListener.AppBarState;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.common.listener.ShareHost;
import com.miravik.zj24h.db.IntentBuilder;
import com.miravik.zj24h.domain.FindColumnItemBean;
import com.miravik.zj24h.domain.ThemeBean;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.ui.adapter.ColumnAdapter;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.umeng.ShareBuilder;
import com.miravik.zj24h.utils.umeng.ShareHelper;
import com.miravik.zj24h.utils.umeng.ShareStyle;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专题页
 */
public class ThemeActivity extends BaseActivity implements OnItemClickListener<FindColumnItemBean> {

    @BindView(R.id.bg_img)
    ImageView bgImg;
    @BindView(R.id.rv_theme)
    RecyclerView rvTheme;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.iv_nav_back)
    ImageButton ivNavBack;
    @BindView(R.id.iv_share)
    ImageButton ivShare;
    @BindView(R.id.iv_nav_share)
    ImageButton ivNavShare;
    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.app_bar_theme)
    AppBarLayout appBarTheme;


    /**
     * Is -1 when the launching intent has no ID extra. It is saved in onSaveInstanceState and read
     * back on recreation.
     */
    private int themeId;
    private ColumnAdapter columnAdapter;
    private HeaderViewholder headerViewholder;
    /**
     * Stays null until a successful response arrives. While it is null, shareTheme, the collapse
     * fade-in and subscribeEvent all do nothing.
     */
    private ThemeBean themeBean;
    private int scrollOffset;
    private int headerHeight;
    private ObjectAnimator titleAnimator;
    private ObjectAnimator backgroundAnimator;
    /**
     * True while titleAnimator runs. It is set by animatorListener, which is attached to
     * titleAnimator only, so backgroundAnimator never changes it.
     */
    private boolean animating;

    /**
     * Puts themeId under IntentKeys.ID, the same key readArguments reads back.
     */
    public static void start(Context context, int themeId) {
        Intent intent = IntentBuilder.create(ThemeActivity.class)
                .put(IntentKeys.ID, themeId)
                .build();
        context.startActivity(intent);
    }

    /**
     * A fresh launch reads the intent, giving -1 if the extra is absent. A recreated activity
     * reads the value stored by onSaveInstanceState.
     */
    private void readArguments(Bundle state) {
        if (state == null) {
            themeId = getIntent().getIntExtra(IntentKeys.ID, -1);
        } else {
            themeId = state.getInt(IntentKeys.ID);
        }
    }

    /**
     * Must run after setupRecycler, which creates both animators; called earlier, addListener
     * would fail on a null titleAnimator.
     */
    private void setupListeners() {
        titleAnimator.addListener(animatorListener);
        appBarTheme.addOnOffsetChangedListener(new AppBarOffsetListener(new AppBarOffsetListener.OnStateChangedListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState appBarState) {
                // On collapse, the title and background fade in over 1000 ms unless the theme has
                // not loaded, the title animation is already running or the title is fully shown.
                // Any other state cancels both and hides them at once.
                if (appBarState == AppBarState.COLLAPSED) {
                    if (themeBean != null && !animating && tvTopTitle.getAlpha() != 1.0f) {
                        tvTopTitle.setText(themeBean.getTitle());
                        backgroundAnimator.setDuration(1000);
                        titleAnimator.setDuration(1000);
                        backgroundAnimator.start();
                        titleAnimator.start();
                    }
                } else {
                    // Cancelling titleAnimator triggers onAnimationCancel, which clears animating,
                    // so the next collapse can start the fade again.
                    backgroundAnimator.cancel();
                    bgView.setAlpha(0);
                    titleAnimator.cancel();
                    tvTopTitle.setAlpha(0f);
                }
            }
        }));
    }

    /**
     * The callback acts only on a bean that is non-null and successful. It stores the bean, loads
     * the image into bgImg with an error drawable, fills the header and replaces the adapter's
     * data.
     */
    private void loadTheme() {
        new ThemeRequest(new ResponseCallback<ThemeBean>() {
            @Override
            public void onSuccess(ThemeBean themeBean) {
                if (themeBean != null && themeBean.isSucceed()) {
                    ThemeActivity.this.themeBean = themeBean;
                    Glide.with(getActivity())
                            .load(themeBean.getImageUrl())
                            .error(R.drawable.ic_load_error)
                            .into(bgImg);
                    headerViewholder.bind(themeBean);
                    columnAdapter.setData(themeBean.getColumnList(), true);
                }
            }
        }).setTag(this).setLoadingPage(getLoadingPage()).execute(themeId);
    }

    private void setupRecycler() {
        rvTheme.setLayoutManager(new LinearLayoutManager(getActivity()));
        headerViewholder = new HeaderViewholder(R.layout.item_theme_content);
        columnAdapter = new ColumnAdapter(null);
        // The header is added before the adapter is attached, which places it above every column
        // row; subscribeEvent relies on this single header when it counts positions.
        columnAdapter.addHeaderView(headerViewholder.getView());
        columnAdapter.setOnItemClickListener(this);
        rvTheme.setAdapter(columnAdapter);
        // Both animators move alpha from 0f to 1f; the duration is set each time one is started.
        titleAnimator = ObjectAnimator.ofFloat(tvTopTitle, "alpha", 0f, 1f);
        backgroundAnimator = ObjectAnimator.ofFloat(bgView, "alpha", 0f, 1f);
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            scrollOffset += dy;
            if (scrollOffset < 0) scrollOffset = 0;
            if (scrollOffset >= headerHeight + ViewUtils.dp2px(14.0f)) {
                if (!animating && tvTopTitle.getAlpha() != 1f) {
                    tvTopTitle.setText(themeBean.getTitle());
                    titleAnimator.setDuration(1000);
                    titleAnimator.start();
                }

            } else if (scrollOffset < headerHeight + ViewUtils.dp2px(14.0f)) {
                //当scrollOffset小于header的高度时，立即隐藏
                titleAnimator.cancel();
                tvTopTitle.setAlpha(0);
            }
        }
    };

    /**
     * Both end and cancel clear the flag, so a fade that was interrupted cannot block later ones.
     */
    Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        public void onAnimationStart(Animator animator) {
            animating = true;
        }

        public void onAnimationEnd(Animator animator) {
            animating = false;
        }

        public void onAnimationCancel(Animator animator) {
            animating = false;
        }

        public void onAnimationRepeat(Animator animator) {

        }
    };

    class HeaderViewholder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        private View headerView;

        public HeaderViewholder(int layout) {
            // Inflated with the content view as parent, so it gets matching layout params, but it
            // is not attached; the adapter adds it to the list as its header.
            this.headerView = ViewUtils.inflate(layout, (ViewGroup) getContentView(), false);
            ButterKnife.bind(this, headerView);
        }

        public View getView() {
            return headerView;
        }

        /**
         * Called from loadTheme's callback with the theme's title and focus description.
         */
        public void bind(ThemeBean themeBean) {
            tvTitle.setText(themeBean.getTitle());
            tvContent.setText(themeBean.getFocusDescribe());
        }
    }

    @Override
    public void onItemClick(View view, int position, FindColumnItemBean data) {
        // Opens ColumnDetailActivity with the clicked item's id.
        ColumnDetailActivity.start(ViewUtils.getContext(), data.getId());
    }

    @Override
    protected String initToolbar() {
        // shareTheme passes this return value as the share page name.
        return null;
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to ShareHelper after the default handling.
        ShareHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Shares only after the theme has loaded. Title and url are used as they are. An empty focus
     * description is replaced by a fixed label, and an empty image URL by
     * ApiConfig.DefaultShareIcon.URL. The host activity is cast to ShareHost.
     */
    private void shareTheme() {
        if (themeBean != null) {
            String title = themeBean.getTitle();
            String content = TextUtils.isEmpty(themeBean.getFocusDescribe()) ? "精选栏目" : themeBean.getFocusDescribe();
            String url = themeBean.getShareUrl();
            String imgUrl = TextUtils.isEmpty(themeBean.getImageUrl()) ? ApiConfig.DefaultShareIcon.URL : themeBean.getImageUrl();
            ShareBuilder builder = ShareBuilder.create()
                    .setStyle(ShareStyle.GRID_WITHOUT_CARD)
                    .setPageName(initToolbar())
                    .setTitle(title)
                    .setContent(content)
                    .setImageUrl(imgUrl)
                    .setUrl(url);
            ShareHelper.share((ShareHost) getActivity(), builder);
        }
    }

    @OnClick({R.id.iv_nav_back, R.id.iv_nav_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.iv_nav_share:
                shareTheme();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_theme);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // readArguments must come before loadTheme so the request carries the id. setupRecycler
        // must come before setupListeners and loadTheme, which use the animators, header holder
        // and adapter it creates.
        readArguments(savedInstanceState);
        setupRecycler();
        setupListeners();
        loadTheme();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus keeps no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(IntentKeys.ID, themeId);
    }

    /**
     * Runs on the main thread. It finds the first column whose id matches and whose subscribed
     * state differs, updates that column and refreshes only its row. If the id is absent or the
     * state already matches, nothing is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(ColumnChangeEvent event) {
        if (themeBean == null) {
            return;
        }
        List<FindColumnItemBean> columnList = themeBean.getColumnList();
        int columnId = event.getColumnId();
        int isSubscribed = event.getSubscribedState();
        // Counting starts at 1 because the header view sits at adapter position 0. For example, a
        // match on the third column refreshes position 3.
        int posotion = 1;
        for (FindColumnItemBean item : columnList) {
            if (item.getId() == columnId && item.getIsSubscribed() != isSubscribed) {
                item.setIsSubscribed(isSubscribed);
                columnAdapter.notifyItemChanged(posotion);
                break;
            }
            posotion++;
        }
    }
}

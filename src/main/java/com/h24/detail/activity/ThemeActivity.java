/*
 * Shows a theme page with a background image, a header holding the theme's title and description,
 * and a list of its columns. The theme id comes from the launching intent or the saved state, and
 * it drives the load request, the share report and the ColumnChangeEvent lookup. onCreate must run
 * initRecyclerView before initAppBarListener, because the app-bar listener registers on
 * titleAlphaAnimator, which initRecyclerView creates. When the app bar collapses, the top title
 * and background fade in over one second, and any other app-bar state hides them again. A finished
 * share reports the theme id and a platform code to the server.
 */
package com.h24.detail.activity;

import android.animation.Animator;
import com.bumptech.glide.Glide;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityThemeBinding;
import com.drabetro.qjwb.binding.ThemeContentItemBinding;
import com.drabetro.qjwb.common.listener.AppBarStateChangeListener;
import com.drabetro.qjwb.common.listener.v.ShareEventListener;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.domain.FindColumnItemBean;
import com.miravik.zj24h.domain.ThemeBean;
import com.drabetro.qjwb.domain.ThemeIntegrationBean;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.domain.eventbus.ColumnChangeEvent;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.net.request.FocusImageColumnListRequest;
import com.drabetro.qjwb.net.request.FocusImageShareRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.google.android.material.appbar.AppBarLayout;
import com.h24.column.activity.ColumnDetailActivity;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.detail.adapter.FindColumnAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主题页
 *
 */
public class ThemeActivity extends BaseActivity {

    /**
     * The id is stored under ExtraKeys.objectId, which is the key readThemeId reads back in
     * onCreate.
     */
    public static void start(Context context, int id) {
        context.startActivity(ActivityIntentBuilder.of(ThemeActivity.class)
                .putExtra(ExtraKeys.objectId, id)
                .build());
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    @Override
    protected String getPageTitle() {
        return "主题页";
    }

    private int themeId;
    private FindColumnAdapter columnAdapter;

    /**
     * Maps the share platform to the numeric code sent with FocusImageShareRequest. For example,
     * WEIXIN_CIRCLE gives 1, QQ and QZONE both give 4, and any platform not listed gives 5.
     */
    private static int toShareCode(SHARE_MEDIA platform) {
        int shareCode;
        switch (platform) {
            case WEIXIN:
                shareCode = 2;
                break;
            case WEIXIN_CIRCLE:
                shareCode = 1;
                break;
            case SINA:
                shareCode = 3;
                break;
            case QZONE:
            case QQ:
                shareCode = 4;
                break;
            case DINGTALK:
                shareCode = 6;
                break;
            default:
                shareCode = 5;
        }
        return shareCode;
    }

    /**
     * A fresh launch takes the intent extra, which is -1 if it is absent. A recreated activity
     * takes the saved bundle instead, where Bundle.getInt returns 0 for a missing key.
     */
    private void readThemeId(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            themeId = getIntent().getIntExtra(ExtraKeys.objectId, -1);
        } else {
            themeId = savedInstanceState.getInt(ExtraKeys.objectId);
        }
    }

    /**
     * scrollOffset is the summed vertical scroll of the list, kept at zero or more. titleThreshold
     * is added to 14dp to get the offset at which the top title appears.
     */
    private int scrollOffset;
    private int titleThreshold;
    private ObjectAnimator titleAlphaAnimator;
    private ObjectAnimator backgroundAlphaAnimator;
    /**
     * Set only by animatorListener, which is attached to titleAlphaAnimator alone, so it tracks
     * the title fade and not the background fade.
     */
    private boolean isAnimating;

    /**
     * Must run after initRecyclerView, since titleAlphaAnimator is still null before that.
     */
    private void initAppBarListener() {
        titleAlphaAnimator.addListener(animatorListener);

        binding.appBarTheme.addOnOffsetChangedListener(new AppBarStateChangeListener(new AppBarStateChangeListener.StateChangeCallback() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    // The guard stops a fade from restarting while one is running or once the
                    // title is fully shown. It also needs themeBean, because the title text comes
                    // from the loaded theme.
                    if (!isAnimating && themeBean != null && binding.tvTopTitle.getAlpha() != 1) {
                        binding.tvTopTitle.setText(themeBean.getTitle());
                        backgroundAlphaAnimator.setDuration(1000L);
                        titleAlphaAnimator.setDuration(1000L);
                        backgroundAlphaAnimator.start();
                        titleAlphaAnimator.start();

                    }
                } else {
                    backgroundAlphaAnimator.cancel();
                    binding.bgView.setAlpha(0);

                    titleAlphaAnimator.cancel();
                    binding.tvTopTitle.setAlpha(0);
                }
            }
        }));
    }


    private HeaderHolder headerHolder;

    /**
     * The header is added before the adapter is set, so it takes position 0 and the column rows
     * follow it.
     */
    private void initRecyclerView() {
        binding.rvTheme.setLayoutManager(new LinearLayoutManager(getActivity()));

        headerHolder = new HeaderHolder(R.layout.item_theme_content);

        // Created with no data; loadTheme fills it later through setData.
        columnAdapter = new FindColumnAdapter(null);
        columnAdapter.addHeader(new com.obribex.adapter.page.PageItem(headerHolder.getView()));
        columnAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                FindColumnItemBean itemBean = columnAdapter.getData(position);
                // A position with no bean, such as the header, is ignored.
                if (itemBean == null) {
                    return;
                }
                ColumnDetailActivity.start(getActivity(), itemBean.getId());
            }
        });


        binding.rvTheme.setAdapter(columnAdapter);

        // Both animators take alpha from 0 to 1 and are reused for every fade. The collapse and
        // scroll handlers set their duration before each start.
        titleAlphaAnimator = ObjectAnimator.ofFloat(binding.tvTopTitle, "alpha", 0, 1);
        backgroundAlphaAnimator = ObjectAnimator.ofFloat(binding.bgView, "alpha", 0, 1);
    }

    private ThemeBean themeBean;

    /**
     * An empty or unsuccessful response returns early and leaves themeBean null, so sharing stays a
     * no-op until a theme has loaded.
     */
    private void loadTheme() {
        new FocusImageColumnListRequest(new BaseApiCallback<ThemeBean>() {
            @Override
            public void onSuccess(final ThemeBean theme) {
                if (theme == null || !theme.isSucceed()) {
                    return;
                }
                themeBean = theme;

                Glide.with(getActivity())
                        .load(theme.getImageUrl())
                        .placeholder(R.drawable.ic_load_error)
                        .into(binding.bgImg);

                headerHolder.bindTheme(theme);

                columnAdapter.setData(theme.getColumnList(), true);
            }
        }).setTag(this)
                .setListener(createLoadLayout())
                .execute(themeId);
    }

    /**
     * Accumulates dy because RecyclerView reports only deltas. Past the threshold, the title fades
     * in once; back below it, the fade is cancelled and the title is hidden.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            scrollOffset += dy;
            if (scrollOffset < 0) {
                scrollOffset = 0;
            }
            if (scrollOffset >= titleThreshold + AppUtils.dpToPx(14) && !isAnimating && binding.tvTopTitle.getAlpha() != 1) {
                binding.tvTopTitle.setText(themeBean.getTitle());
                titleAlphaAnimator.setDuration(1000L);
                titleAlphaAnimator.start();
            } else if (scrollOffset < titleThreshold + AppUtils.dpToPx(14)) {
                titleAlphaAnimator.cancel();
                binding.tvTopTitle.setAlpha(0);
            }
        }
    };

    /**
     * Keeps isAnimating true only while the title fade is running, whether the fade ends normally
     * or is cancelled.
     */
    Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            isAnimating = true;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            isAnimating = false;
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            isAnimating = false;
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    /**
     * Only a successful share result does any work. It reports the share with the current themeId
     * and the platform's code from toShareCode. A failed report shows the server message as a
     * toast.
     */
    ShareEventListener shareListener = new ShareEventListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            BaseApiCallback callback = new BaseApiCallback<ThemeIntegrationBean>() {
                @Override
                public void onSuccess(ThemeIntegrationBean integrationBean) {

                }

                @Override
                public void onError(String msg, int code) {
                    showToast(msg);
                }
            };
            new FocusImageShareRequest(callback).setTag(this).execute(themeId, toShareCode(platform));
        }

        @Override
        public void onError(SHARE_MEDIA platform, String errorMsg) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Does nothing before the theme loads. An empty description falls back to "精选栏目" and an empty
     * image falls back to ServerUrls.ApiPaths.LOGO_URL; the title and share URL pass through unchanged.
     */
    private void shareTheme() {
        if (themeBean == null) {
            return;
        }
        String title = themeBean.getTitle();
        String content = TextUtils.isEmpty(themeBean.getFocusDescribe()) ? "精选栏目" : themeBean.getFocusDescribe();
        String targetUrl = themeBean.getShareUrl();
        String image = TextUtils.isEmpty(themeBean.getImageUrl()) ? ServerUrls.ApiPaths.LOGO_URL : themeBean.getImageUrl();
        UmengShareBean shareBean = UmengShareBean.get()
                .setShareType(ShareType.GRID_WITHOUT_CARD)
                .setPageType(getPageTitle())
                .setTitle(title)
                .setTextContent(content)
                .setImgUri(image)
                .setTargetUrl(targetUrl);
        ShareDialogFragment.showShareWithResult(shareBean, shareListener);
    }

    /**
     * Passes activity results on to ShareDialogFragment so the share flow can finish its callback
     * into shareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
    }

    private ActivityThemeBinding binding;

    /**
     * Wired to the back and share icons in onCreate; any other view id is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;

            case R.id.iv_nav_share:
                shareTheme();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivNavShare.setOnClickListener(v -> onClick(v));
        binding.ivNavBack.setOnClickListener(v -> onClick(v));

        // Registered here and unregistered in onDestroy, so subscribeEvent receives events only
        // while this activity exists.
        EventBus.getDefault().register(this);
        readThemeId(savedInstanceState);
        initRecyclerView();
        initAppBarListener();
        loadTheme();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes the adapter. It updates the first column whose id
     * matches and whose subscription state differs, then refreshes only that row. For example,
     * with columns whose ids are 7 and 9, an event for id 9 with a new state changes the bean and
     * notifies position 2. Events that arrive before the theme loads are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeEvent(ColumnChangeEvent event) {
        if (themeBean == null) {
            return;
        }
        List<FindColumnItemBean> columns = themeBean.getColumnList();
        int columnId = event.getColumnId();
        int subscribedState = event.getSubscribedState();
        // starts at 1 because position 0 is the header view
        int index = 1;
        for (FindColumnItemBean columnItem : columns) {
            if (columnItem.getId() == columnId) {
                if (columnItem.getIsSubscribed() != subscribedState) {
                    columnItem.setIsSubscribed(subscribedState);
                    columnAdapter.notifyItemChanged(index);
                    break;
                }
            }
            index++;
        }
    }

    /**
     * Holds the list header view and binds the theme's title and description into it once
     * loadTheme succeeds.
     */
    class HeaderHolder {
        private View headerView;
        private ThemeContentItemBinding binding;

        /**
         * Inflates against the content view with attachToRoot false, so the view gets layout
         * params but stays detached until the adapter adds it as a header.
         */
        public HeaderHolder(int resId) {
            headerView = AppUtils.inflateLayoutInGroup(
                    resId, (ViewGroup) getContentView(), false);
            binding = ThemeContentItemBinding.bind(headerView);
        }

        public void bindTheme(ThemeBean bean) {
            binding.tvTitle.setText(bean.getTitle());
            binding.tvContent.setText(bean.getFocusDescribe());
        }

        public View getView() {
            return headerView;
        }

        public void setView(View view) {
            headerView = view;
        }
    }

}

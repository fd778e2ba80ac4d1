/*
 * Reporter profile screen: onCreate reads an int id from the intent (-1 when absent) and fetches
 * the reporter, and bindReporter fills the header and first page of articles both on that load and
 * on pull-to-refresh through dismiss. Pull-to-refresh is enabled only while the app bar is fully
 * expanded. Further article pages come from onLoadMore, keyed by the adapter's last sort number.
 * Follow and unfollow requests update the cached reporter, post a PersonAttentionEvent on EventBus
 * and re-enable the button when they finish. The reporter field stays null until the first load
 * succeeds, and the follow and share handlers check it before use.
 */
package com.h24.person.activity;

import com.obribex.adapter.page.LoadStateCallback;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.PersonalBinding;
import com.drabetro.qjwb.domain.ReporterMoreBean;
import com.drabetro.qjwb.domain.ReporterRefreshBean;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.domain.eventbus.PersonAttentionEvent;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.net.request.CancelFollowReporterRequest;
import com.drabetro.qjwb.net.request.FollowReporterRequest;
import com.drabetro.qjwb.net.request.ReporterLoadMoreRequest;
import com.drabetro.qjwb.net.request.ReporterRefreshRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.google.android.material.appbar.AppBarLayout;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.list.LoadMoreListener;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.welveria.refresh.callback.Dismissible;

import app.reporter.adapter.ReporterMoreAdapter;
import network.callback.DetailedCallback;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class PersonalActivity
		extends BaseActivity
		implements Dismissible,
		AppBarLayout.OnOffsetChangedListener,
		View.OnClickListener,
		OnItemClickListener,
		LoadMoreListener<ReporterMoreBean> {

    /**
     * Extra key written by createIntent and read in onCreate with -1 as default.
     */
    private static final String REPORT_ID = "report_id";

    private PersonalBinding binding;

    /**
     * -1 when the extra is missing; sent unchanged to every request.
     */
    private int reportId;
    /**
     * Created on the first bindReporter; later binds call resetData, so the header and click
     * listener are attached only once.
     */
    private ReporterMoreAdapter adapter;
    /**
     * Last loaded reporter; follow and unfollow change its subscribed flag in place, so the next
     * button click picks the opposite request.
     */
    private ReporterRefreshBean reporter;
    /**
     * Bound name, never null (empty string instead); passed as the share author name.
     */
    private String authorName;

    @Override
    protected String getPageTitle() {
        return "记者详情页";
    }


    @Override
    protected String getPageParams() {
        return "记者停留时长";
    }

    @Deprecated
    public static Intent createIntent(int reportId) {

        return ActivityIntentBuilder.of(PersonalActivity.class)
                .putExtra(REPORT_ID, reportId)
                .build();
    }

    private void initView() {
        binding.btnFollow.setOnClickListener(this);
        // Starts disabled; onOffsetChanged turns refresh on only at app bar offset 0.
        binding.refreshLayout.setRefreshEnable(false);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        binding.rvContent.addItemDecoration(new DividerBuilder(this)
                .setHeight(1F)
                .setColorRes(R.color.divider_f0f0f0)
                .setLeftMargin(15F)
                .build());
        binding.refreshLayout.setHeaderView(new CommonRefreshHeader(this));
        //设置下拉刷新监听事件
        binding.refreshLayout.setOnRefreshCallback(this);
        //设置Appbarlayout监听事件
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    private void loadReporter() {
        // Initial load shows progress and error state through createLoadLayout; unlike dismiss it
        // has no onFinish override.
        new ReporterRefreshRequest(new BaseApiCallback<ReporterRefreshBean>() {
            @Override
            public void onSuccess(ReporterRefreshBean data) {
                bindReporter(data);
            }
        })
                .setTag(this)
                .setListener(createLoadLayout())
                .execute(reportId, 0);
    }

    private void bindReporter(final ReporterRefreshBean data) {
        this.reporter = data;

        // Button label follows the server's follow state, so it is correct after every refresh
        // too.
        if (data.isFollow()) {
            binding.btnFollow.setText(getString(R.string.person_followed));
        } else {
            binding.btnFollow.setText(getString(R.string.person_to_follow));
        }

        String name;
        // A null or empty name becomes "", keeping authorName and the TextView non-null.
        if (TextUtils.isEmpty(data.getName())) {
            name = "";
        } else {
            name = data.getName();
        }
        authorName = name;
        binding.tvName.setText(name);
        binding.tvBio.setText(data.getPosition());
        binding.tvNumAttention.setText(data.getFunsNumStr());
        binding.tvNumArticle.setText(String.valueOf(data.getArticleNum()));
        binding.tvNumRead.setText(data.getTotalReadNum());

        // INVISIBLE keeps the button's space in the layout; shareReporter also returns early on an
        // empty share URL.
        if (TextUtils.isEmpty(data.getShareUrl())) {
            binding.btnShare.setVisibility(View.INVISIBLE);
        } else {
            binding.btnShare.setVisibility(View.VISIBLE);
        }

        final String iconUrl = data.getIconUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageUtils.loadAvatar(binding.ivAvatar, iconUrl);
        } else {
            Glide.with(getActivity())
                    .load(R.mipmap.ic_avatar_user_default)
                    .into(binding.ivAvatar);
        }
        // The preview opens only when an icon URL exists; otherwise the listener is cleared, so a
        // refresh that loses the icon also removes an earlier listener.
        if (!TextUtils.isEmpty(iconUrl)) {
            binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = AvatarPreviewActivity.createIntent(getActivity(), iconUrl);
                    startActivity(intent);
                    // The enter animation pairs with the exit animation AvatarPreviewActivity
                    // plays in onBackPressed.
                    overridePendingTransition(R.anim.anim_img_browse_in, 0);
                }
            });
        } else {
            binding.ivAvatar.setOnClickListener(null);
        }

        // First bind builds the adapter with a header row; later binds (refresh) only replace the
        // data so the header is not added twice.
        if (adapter == null) {
            adapter = new ReporterMoreAdapter(data.getArticleList(), this);
            adapter.addHeader(new com.obribex.adapter.page.PageItem(binding.rvContent, R.layout.personal_article_header_layout));
            binding.rvContent.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        } else {
            adapter.resetData(data.getArticleList());
        }
    }

    /**
     * 关注记者
     */
    private void followReporter() {
        if (reporter == null) return;
        // onFinish re-enables the follow button that onClick disabled before calling here.
        new FollowReporterRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {

                // Label and cached state change only when the server reports success; the event
                // carries the new subscribed value, 1.
                if (data.isAttentionSucceed()) {

                    binding.btnFollow.setText(getString(R.string.person_followed));
                    reporter.setIsSubscribed(1);
                    showToast("关注成功");
                    //发送关注和取消关注的消息

                    EventBus.getDefault().post(new PersonAttentionEvent(reportId, reporter.getIsSubscribed()));

                }
            }

            // On error only a toast shows; label and cached state stay unchanged, so the next
            // click retries the same action.
            @Override
            public void onError(String message, int statueCode) {
                showToast("关注失败");
            }

            @Override
            public void onFinish() {
                binding.btnFollow.setEnabled(true);
            }
        }).setTag(this).execute(reportId);
        // Analytics is sent as soon as the request starts, whatever its outcome.
        Analytics.create(this, "A0036", "记者详情页", false)
                .setEventDetail("记者主页点击关注")
                .setReporterId(reporter.getId())
                .setReporterName(reporter.getName())
                .build()
                .send();
    }

    /**
     * 取消关注记者
     */
    private void cancelFollowReporter() {
        if (reporter == null) return;
        // Mirror of followReporter: onFinish re-enables the button and only a reported success
        // changes state.
        new CancelFollowReporterRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {

                // On success the cached flag becomes 0 and the event carries 0.
                if (data.isCancelAttentionSucceed()) {
                    binding.btnFollow.setText(getString(R.string.person_to_follow));
                    reporter.setIsSubscribed(0);
                    showToast("取消关注成功");
                    //发送关注和取消关注的消息

                    EventBus.getDefault().post(new PersonAttentionEvent(reportId, reporter.getIsSubscribed()));

                }
            }

            @Override
            public void onError(String message, int statueCode) {
                showToast("取消关注失败");
            }

            @Override
            public void onFinish() {
                binding.btnFollow.setEnabled(true);
            }
        }).setTag(this).execute(reportId);
        Analytics.create(this, "A0136", "记者详情页", false)
                .setEventDetail("记者主页点取消关注")
                .setReporterId(reporter.getId())
                .setReporterName(reporter.getName())
                .build()
                .send();
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void dismiss() {
        // Same request as loadReporter but without the load layout; errors are ignored and the
        // current data stays, while onFinish stops the refresh animation either way.
        new ReporterRefreshRequest(new BaseApiCallback<ReporterRefreshBean>() {
            @Override
            public void onSuccess(ReporterRefreshBean data) {
                bindReporter(data);
            }

            @Override
            public void onError(String message, int statueCode) {
            }

            @Override
            public void onFinish() {
                binding.refreshLayout.stopRefresh();
            }
        })
                .setTag(this)
                .setMinDelay(1000L)
                .execute(reportId, 0);
    }


    /**
     * 监听上拉加载更多
     */
    @Override
    public void onLoadMore(DetailedCallback<ReporterMoreBean> detailedCallback) {
        // The adapter's last sort number is the paging cursor; results go back through
        // detailedCallback.
        new ReporterLoadMoreRequest(detailedCallback)
                .setTag(this).execute(reportId, adapter.getLastSortNum());
    }

    @Override
    public void onLoadSuccess(ReporterMoreBean data, LoadStateCallback detailedHolder) {
        // bindItem appends the page and takes the load-state holder; stopScroll then halts any
        // fling still in progress.
        adapter.bindItem(data, detailedHolder);

        binding.rvContent.stopScroll();
    }

    //RecyclerView 的点击事件处理
    @Override
    public void onItemClick(View view, int sourceIndex) {
        // Before the first load there is no adapter and clicks are ignored; getData may yield null
        // for an index, which also ends the method.
        if (adapter != null) {
            ArticleItemBean articleItemBean = adapter.getData(sourceIndex);

            if (articleItemBean == null) {
                return;
            }
            // 进入文章详情页
            ContentRouter.openArticleItem(getActivity(),articleItemBean);
            //事件统计
            Analytics.create(this, "6007", "记者详情页", false)
                    .setEventDetail("记者主页进入文章详情页")
                    .setMetaDataId(articleItemBean.getMetaDataId())
                    .setObjectId(articleItemBean.getId())
                    .setObjectName(articleItemBean.getListTitle())
                    .setObjectType("C01")
                    .setReporterId(reporter.getId())
                    .setReporterName(reporter.getName())
                    .setColumnId(articleItemBean.getColumnId())
                    .setColumnName(articleItemBean.getColumnName())
                    .setUrl(articleItemBean.getLinkUrl())
                    .build()
                    .send();
        }
    }

    //判断是否到顶端 只有到顶端才开启下拉刷新
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, so any
        // collapse disables the pull gesture.
        if (verticalOffset == 0) {
            binding.refreshLayout.setRefreshEnable(true);
        } else {
            binding.refreshLayout.setRefreshEnable(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on so the share flow opened by shareReporter can handle it.
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Applies to every button: clicks that RateLimiter treats as too fast are dropped.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ibtn_back: {
                finish();
                break;
            }

            case R.id.btn_follow: {
                // reporter data not loaded yet
                if (reporter == null) {
                    break;
                }
                // Disabled before the request and re-enabled only in its onFinish, so a second
                // toggle cannot start while one is pending.
                binding.btnFollow.setEnabled(false);

                // The cached follow state chooses the action: followed leads to cancel, otherwise
                // follow.
                if (reporter.isFollow()) {
                    cancelFollowReporter();
                } else {
                    followReporter();
                }
                break;
            }

            case R.id.ibtn_share: {
                // With no break this case runs on into default, which only breaks.
                shareReporter();
            }
            default:
                break;
        }
    }

    private void shareReporter() {
        if (reporter == null) {
            return;
        }

        // Fallbacks: "无" for an empty name, a default position string, and the app logo URL for a
        // missing icon.
        String title = TextUtils.isEmpty(reporter.getName()) ? "无" : reporter.getName();
        String content = TextUtils.isEmpty(reporter.getPosition()) ?
                getString(R.string.person_share_position_default) : reporter.getPosition();
        String iconUrl = TextUtils.isEmpty(reporter.getIconUrl()) ? ServerUrls.ApiPaths.LOGO_URL :
                reporter.getIconUrl();
        String url = reporter.getShareUrl();
        // An empty share URL ends here, before the dialog and the analytics event.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ShareDialogFragment.showShare(UmengShareBean.get()
                .setShareType(ShareType.GRID_WITHOUT_CARD)
                .setPageType(getPageTitle())
                .setWmObjectType("C81")
                .setTitle(title)
                .setImgUri(iconUrl)
                .setTextContent(content)
                .setAuthorId(String.valueOf(reportId))
                .setAuthorName(authorName)
                .setTargetUrl(url));

        Analytics.create(this, "6008", "记者详情页", false)
                .setEventDetail("记者主页点击分享")
                .setReporterId(reporter.getId())
                .setReporterName(reporter.getName())
                .build()
                .send();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 when the extra is missing.
        reportId = getIntent().getIntExtra(REPORT_ID, -1);
        binding = PersonalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setStatusBarEnabled(false);

        // initView later sets btnFollow's listener to this again; both paths reach onClick, so the
        // behaviour is the same.
        binding.btnFollow.setOnClickListener(v -> onClick(v));
        binding.btnBack.setOnClickListener(v -> onClick(v));
        binding.btnShare.setOnClickListener(v -> onClick(v));
        initView();
        loadReporter();
        // From Android P the avatar is clipped to a rounded rect with radius half its height; a
        // 96x96 view gets radius 48, a circle. Below P no clipping is set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.ivAvatar.setClipToOutline(true);
            binding.ivAvatar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(new Rect(0, 0, view.getWidth(),
                                    view.getHeight()),
                            view.getHeight() / 2f);
                }
            });
        }
    }
}

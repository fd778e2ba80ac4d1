/*
 * Shows one reporter's profile page. onCreate reads the reporter id from the intent, binds the
 * views and starts a fetch; bindReporter then writes the result into the header, follow button,
 * share button, avatar and article list. The fetched bean is kept in reporter and shared by the
 * click handlers: follow and unfollow flip its subscribed flag after a server call, and share
 * builds its card from it. Swipe-to-refresh fetches the same bean again, but the app bar listener
 * enables that gesture only while the bar is fully expanded.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.ApiConfig;
import com.miravik.zj24h.api.task.ReporterRefreshTask;
import com.miravik.zj24h.api.task.FollowReporterTask;
import com.miravik.zj24h.api.task.UnfollowReporterTask;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.common.listener.ShareHost;
import com.miravik.zj24h.db.IntentBuilder;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.ReporterRefreshBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.ui.adapter.PersonalArticleAdapter;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration2;
import com.miravik.zj24h.utils.click.ClickGuard;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.umeng.ShareHelper;
import com.miravik.zj24h.utils.umeng.ShareStyle;
import com.miravik.zj24h.utils.umeng.ShareBuilder;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.api.callback.ResponseCallback;

/**
 * 个人页
 */
public class PersonalActivity extends BaseActivity
        implements AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, OnItemClickListener<ArticleItemBean> {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;// 昵称
    @BindView(R.id.tv_article_num)
    TextView mTvArticleNum;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.btn_follow)
    TextView mBtnFollow;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.ibtn_share)
    ImageButton ibtnShare;

    /**
     * Comes from the "report_id" extra, which newIntent always puts; it is -1 when the extra is
     * missing and is passed unchanged to every server task.
     */
    private int reporterId;
    /**
     * Never null after bindReporter, because a null or empty name becomes an empty string; the
     * length check and follow tracking rely on that.
     */
    private String reporterName;
    /**
     * Created only on the first successful fetch; later fetches update it in place.
     */
    private PersonalArticleAdapter articleAdapter;
    /**
     * Null until the first fetch succeeds, which is why the follow and share paths check it before
     * use.
     */
    private ReporterRefreshBean reporter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reporterId = getIntent().getIntExtra("report_id", -1);
        setContentView(R.layout.activity_personal);
        // Binding must come before initViews, which dereferences the bound fields. It also
        // installs debounced click listeners on the back, share and follow buttons.
        ButterKnife.bind(this);

        initViews();
        loadReporter();
        ViewUtils.initRecyclerView(mRvContent);
        StatisticsUtils.trackPage("记者个人页");
    }

    /**
     * Only success is handled here, and the bean goes straight to bindReporter; unlike onRefresh,
     * this fetch is tied to the page's loading view.
     */
    private void loadReporter() {
        // 获取记者信息
        new ReporterRefreshTask(new ResponseCallback<ReporterRefreshBean>() {
            @Override
            public void onSuccess(ReporterRefreshBean refreshBean) {
                bindReporter(refreshBean);
            }
        }).setTag(this).bindLoadingPage(getLoadingPage()).exec(reporterId, 0);
    }

    private void initViews() {
        // This runs after binding, so it replaces the binder's listener on the follow button;
        // clicks still reach onClick, which throttles them with ClickGuard.
        mBtnFollow.setOnClickListener(this);
        // Refresh starts off and is switched on by onOffsetChanged once the app bar reports its
        // expanded position.
        mSrlRefresh.setEnabled(false);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.addItemDecoration(new DividerItemDecoration2(0.5, R.color.divider_f0f0f0));
        mSrlRefresh.setOnRefreshListener(this);
        mAppBar.addOnOffsetChangedListener(this);
    }

    /**
     * 展示记者信息
     */
    private void bindReporter(ReporterRefreshBean refreshBean) {
        // Stored first so that the adapter, follow and share paths all see the newest bean,
        // including after a refresh.
        this.reporter = refreshBean;
        if (refreshBean.isFollow()) {
            mBtnFollow.setText(getString(R.string.person_followed));
        } else {
            mBtnFollow.setText(getString(R.string.person_to_follow));
        }
        String name = refreshBean.getName();
        reporterName = TextUtils.isEmpty(name) ? "" : name;
        // Names longer than seven characters are cut: "abcdefghij" (10 characters) shows as
        // "abcdefg...", while a seven-character name shows whole.
        mTvName.setText(reporterName.length() > 7 ? reporterName.substring(0, 7) + "..." : reporterName);
        // The article-count view receives the reporter's position text, not a count.
        mTvArticleNum.setText(refreshBean.getPosition());

        // INVISIBLE keeps the button's space in the layout. share() also does nothing without a
        // URL, so both checks agree.
        if (TextUtils.isEmpty(refreshBean.getShareUrl())) {
            ibtnShare.setVisibility(View.INVISIBLE);
        } else {
            ibtnShare.setVisibility(View.VISIBLE);
        }
        final String iconUrl = refreshBean.getIconUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader.loadAvatar(mIvAvatar, iconUrl);
        } else {
            // Clearing the image here, and the listener below, matters on refresh: a bean without
            // an icon must not keep the previous avatar or its preview action.
            mIvAvatar.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // iconUrl is final, so the listener captures the URL of this fetch; a later
                    // refresh installs a new listener.
                    Intent intent=AvatarPreviewActivity.newIntent(getActivity(),iconUrl);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_img_browse_in, 0);
                }
            });
        } else {
            mIvAvatar.setOnClickListener(null);
        }
        // On the first fetch the adapter is created with the bean, attached, and asked to load
        // articles with this activity as argument. Later fetches only hand the new bean to the
        // existing adapter.
        if (articleAdapter == null) {
            articleAdapter = new PersonalArticleAdapter(reporterId, reporter);
            mRvContent.setAdapter(articleAdapter);
            articleAdapter.loadArticles(this);
        } else {
            articleAdapter.setData(reporter);
        }

    }

    /**
     * 获取一个本页面启动用的Intent
     * @param reportId reportId
     * @return Intent
     */
    public static Intent newIntent(int reportId) {
        // The extra key must match the one onCreate reads, or reporterId falls back to -1.
        return IntentBuilder.create(PersonalActivity.class).put("report_id", reportId).build();
    }

    @Override
    protected String initToolbar() {
        return "记者个人页";
    }


    @Override
    public int getContentMode() {
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @OnClick({R.id.ibtn_back, R.id.ibtn_share, R.id.btn_follow})
    @Override
    public void onClick(View v) {
        // The same throttle covers all three buttons, on top of the binder's debouncing for back
        // and share.
        if(ClickGuard.isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.ibtn_share:
                share();
                break;
            case R.id.btn_follow:
                // Before the first fetch succeeds there is no follow state, so the tap is ignored
                // and the button stays enabled.
                if (reporter == null) {
                    break;
                }
                // The button stays disabled until the task's onAfter re-enables it, so a second
                // tap cannot start a parallel follow or unfollow.
                mBtnFollow.setEnabled(false);
                if (reporter.isFollow()) {
                    unfollow();
                } else {
                    follow();
                }
                break;
        }
    }

    /**
     * 分享
     */
    private void share() {
        if (reporter != null) {
            String name = reporter.getName();
            // Each missing field gets a fallback: "无" for the name, a default string for the
            // position and the default share icon URL for the picture.
            String titleName = TextUtils.isEmpty(name) ? "无" : reporter.getName();
            String position = reporter.getPosition();
            String titleDescription = TextUtils.isEmpty(position) ? getString(R.string.person_share_position_default) : reporter.getPosition();
            String titleIconUrl = TextUtils.isEmpty(reporter.getIconUrl()) ? ApiConfig.DefaultShareIcon.URL : reporter.getIconUrl();
            String shareUrl = reporter.getShareUrl();
            if (!TextUtils.isEmpty(shareUrl)) {
                ShareHelper.share((ShareHost) getActivity(), ShareBuilder.create()
                        .setStyle(ShareStyle.GRID_WITHOUT_CARD)
                        .setPageName(initToolbar())
                        .setTitle(titleName)
                        .setImageUrl(titleIconUrl)
                        .setDescription(titleDescription)
                        .setTargetUrl(shareUrl));
            }
        }
    }

    /**
     * 关注
     */
    private void follow() {
        if (reporter != null) {
            new FollowReporterTask(new ResponseCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData result) {
                    // Tracked on every server response, before the result is checked.
                    StatisticsUtils.trackFollow(reporterId, reporterName);
                    if (result.isSucceed()) {
                        showToast("关注成功");
                        mBtnFollow.setText(getString(R.string.person_followed));
                        reporter.setIsSubscribed(1);
                    } else if (result.getResultCode() == 10011) {
                        showToast(result.getResultMsg());
                        mBtnFollow.setText(getString(R.string.person_followed));
                        reporter.setIsSubscribed(1);
                    }
                }

                @Override
                public void onError(String info, int status) {
                    showToast("关注失败");
                }

                @Override
                public void onAfter() {
                    // Runs after both success and error, undoing the disable done in onClick.
                    mBtnFollow.setEnabled(true);
                }
            }).setTag(this).exec(reporterId);
        }
    }

    /**
     * 取消关注
     */
    private void unfollow() {
        if (reporter != null) {
            new UnfollowReporterTask(new ResponseCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData result) {
                    if (result.isSucceed()) {
                        mBtnFollow.setText(getString(R.string.person_to_follow));
                        reporter.setIsSubscribed(0);
                        showToast("取消关注成功");
                    } else if (result.getResultCode() == 10013) {
                        mBtnFollow.setText(getString(R.string.person_to_follow));
                        reporter.setIsSubscribed(0);
                        showToast(result.getResultMsg());
                    }
                }

                @Override
                public void onError(String info, int status) {
                    showToast("取消关注失败");
                }

                @Override
                public void onAfter() {
                    mBtnFollow.setEnabled(true);
                }
            }).setTag(this).exec(reporterId);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // AppBarLayout reports offset 0 only when fully expanded; any collapse gives a nonzero
        // offset and turns refresh off, so pulling down starts a refresh only from the top of the
        // page.
        if (offset == 0) {
            if (!mSrlRefresh.isEnabled()) {
                mSrlRefresh.setEnabled(true);
            }
        } else {
            if (mSrlRefresh.isEnabled()) {
                mSrlRefresh.setEnabled(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Unlike loadReporter, this skips the loading page. Errors are ignored and the current
        // content stays, while onAfter always stops the spinner.
        new ReporterRefreshTask(new ResponseCallback<ReporterRefreshBean>() {
            @Override
            public void onSuccess(ReporterRefreshBean refreshBean) {
                bindReporter(refreshBean);
            }

            @Override
            public void onError(String info, int status) {

            }

            @Override
            public void onAfter() {
                ViewUtils.setRefreshing(mSrlRefresh, false);
            }
        }).setTag(this).exec(reporterId, 0);
    }

    /**
     * 处理文章点击
     *
     * @param view    view
     * @param position position
     * @param bean    bean
     */
    @Override
    public void onItemClick(View view, int position, ArticleItemBean bean) {
        if (articleAdapter != null) {
            // The item is looked up again by position in the adapter rather than taken from the
            // bean argument; a null result opens and tracks nothing.
            ArticleItemBean articleItem = articleAdapter.getArticle(position);
            if (articleItem != null) {
                ArticleNavigator.open(this.getActivity(), articleItem);
                StatisticsUtils.trackArticleClick(articleItem);
            }
        }
    }

}

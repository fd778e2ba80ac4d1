/*
 * Runs the "Mine" tab: a header with the user's avatar and stats, an ad banner and a grid menu,
 * with taps routed to other screens. onCreateView binds the layout and sends every header click to
 * onMenuClick; grid taps arrive through onItemClick. onViewCreated sets up the refresh layout and
 * grid, then calls refreshState, which pulls user info and ads. User info is copied into UserBiz
 * and PreferencesHelper, and the header is then redrawn from preferences. A return from any
 * activity started for a result, or a login or user-info local broadcast, runs refreshState again.
 * The binding field holds all views and is nulled in onDestroyView.
 */
package com.h24.me.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FragmentMeBinding;
import com.drabetro.qjwb.common.biz.ServerStatusBiz;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.domain.UserInfoBean;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.AnalyticsTracker;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.ViewVisibilityWatcher;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.melrotix.post.MyPostActivity;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.compat.ActivityUtils;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.h24.me.activity.AttentionActivity;
import com.h24.me.activity.EPaperActivity;
import com.h24.me.activity.FeedbackActivity;
import com.h24.me.activity.InvitationActivity;
import com.h24.me.activity.MineMsgActivity;
import com.h24.me.activity.MineScoreActivity;
import com.h24.me.activity.MyCollectActivity;
import com.h24.me.activity.MyFansActivity;
import com.h24.me.activity.MyFocusActivity;
import com.h24.me.activity.MyPraiseActivity;
import com.h24.me.activity.ProfileActivity;
import com.h24.me.activity.RedPacketActivity;
import com.h24.me.activity.SettingActivity;
import com.h24.me.activity.txz.ZBLoginActivity;
import com.h24.me.adapter.MenuAdapter;
import com.h24.me.bean.MenuItemBean;
import com.h24.me.relation.UserInfoRequest;
import com.miravik.zj24h.domain.ADBean;
import com.h24.userhome.UserHomeActivity;
import com.h24.userhome.widget.GuideView;
import com.welveria.refresh.callback.OnRefreshCallback;
import app.channel.request.AdRequest;

/**
 * Implements OnItemClickListener so that taps on the grid menu reach onItemClick; header views are
 * wired by hand in onCreateView.
 */
public class MineFragment extends BaseFragment implements OnItemClickListener {
    /**
     * Request code for almost every activity launched for a result. onActivityResult ignores it
     * and refreshes state on any return.
     */
    public static final int REQUEST_CODE_LOGIN = 1;
    public static final int REQUEST_CODE_SECOND = 2;
    private FragmentMeBinding binding;
    private MenuAdapter menuAdapter;
    private BroadcastReceiver userInfoReceiver;
    /**
     * Set true in onViewCreated and false on pull-to-refresh. While it is false, loadUserInfo
     * gives the request a minimum delay of 1000 ms.
     */
    private boolean isFirstLoad = false;

    /**
     * Redraws the avatar, nickname and unread badge from cached preference values rather than from
     * a server response, so it shows whatever loadUserInfo last stored (unread count) or what
     * preferences already hold.
     */
    private void refreshHeader() {
        String iconUrl = PreferencesHelper.getInstance().getString("user_avatar", "");
        String nickName = PreferencesHelper.getInstance().getString("user_nickname", "");
        int unreadMsg = PreferencesHelper.getInstance().getInt("user_unread_num", 0);

        ImageUtils.loadNewAvatar(binding.ivAvatar, iconUrl);
        binding.tvUsername.setText(TextUtils.isEmpty(nickName) ? "" : nickName);
        // When logged out, the badge is hidden no matter what unread count is cached.
        if (UserBiz.getInstance().isLoginSession()) {
            //消息数
            binding.tvMsgDotNum.setVisibility(unreadMsg > 0 ? View.VISIBLE : View.GONE);
            // Counts below 99 are shown as digits, and 99 or more becomes "99+". For example, 42
            // shows "42" and 99 shows "99+".
            binding.tvMsgDotNum.setText(unreadMsg < 99 ? String.valueOf(unreadMsg) : "99+");
        } else {
            binding.tvMsgDotNum.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the four counters and the points line from a non-null bean. loadUserInfo calls it only
     * after its null check. A null or empty count string shows "0", and points are formatted as an
     * integer through %d.
     */
    private void bindUserStats(UserInfoBean userInfoBean) {
        binding.tvNumberPost.setText(TextUtils.isEmpty(userInfoBean.getHelpNumStr()) ? "0" : userInfoBean.getHelpNumStr());
        binding.tvNumberPraise.setText(TextUtils.isEmpty(userInfoBean.getPraiseNumStr()) ? "0" : userInfoBean.getPraiseNumStr());
        binding.tvNumberFans.setText(TextUtils.isEmpty(userInfoBean.getFansNumStr()) ? "0" : userInfoBean.getFansNumStr());
        binding.tvNumberFocus.setText(TextUtils.isEmpty(userInfoBean.getFollowNumStr()) ? "0" : userInfoBean.getFollowNumStr());
        binding.tvScoreNumber.setText(String.format("我的积分: %d", userInfoBean.getPoints()));
        //设置认证图标
        if (userInfoBean.getIdentity() == 0) {
            binding.ivCert.setVisibility(View.GONE);
        } else if (userInfoBean.getIdentity() == 2) {
            binding.ivCert.setVisibility(View.VISIBLE);
            binding.ivCert.setBackgroundResource(R.mipmap.ic_cert_orange);
        } else if (userInfoBean.getIdentity() == 1) {
            binding.ivCert.setVisibility(View.VISIBLE);
            binding.ivCert.setBackgroundResource(R.mipmap.ic_cert_blue);
        }
    }

    /**
     * Builds a new receiver on each view creation and registers it with LocalBroadcastManager
     * using the application context. onDestroyView unregisters the same field, so registration and
     * removal stay paired per view.
     */
    private void registerUserReceiver() {
        userInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Either a login change or a user-info update triggers a full refreshState, which
                // includes reloading ads.
                if ("login_status_change".equals(intent.getAction()) || "update_user_info".equals(intent.getAction())) {
                    refreshState();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_user_info");
        filter.addAction("login_status_change");
        LocalBroadcastManager.getInstance(AppUtils.getContext()).registerReceiver(userInfoReceiver, filter);
    }


    /**
     * Created and attached in onViewCreated and detached in onDestroyView; it drives the
     * dwell-time analytics for this page.
     */
    ViewVisibilityWatcher pageTracker;


    /**
     * Used by pull-to-refresh and by onHiddenChanged. It issues both requests without waiting on
     * either, so their callbacks may land in any order.
     */
    private void reloadData() {
        loadUserInfo();
        loadAds();
    }

    /**
     * 加载广告
     */
    private void loadAds() {
        new AdRequest(new BaseApiCallback<ADBean>() {
            @Override
            public void onSuccess(ADBean adBean) {
                // A null bean leaves the banner and divider untouched.
                if (adBean != null) {
                    binding.bannerAdvertise.setData(adBean.getAdvertisements());
                    // The divider is shown only when there are no ads (a null or empty list) and
                    // is hidden while the banner has content.
                    if (adBean.getAdvertisements() == null || adBean.getAdvertisements().size() == 0) {
                        binding.dividerAd.setVisibility(View.VISIBLE);
                    } else {
                        binding.dividerAd.setVisibility(View.GONE);
                    }
                }
            }
        }).setTag(this).execute(15);
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        // The success callback hands the bean to UserBiz.setUserInfo before the null check, so a
        // null response still reaches UserBiz. Only a non-null one updates the individual fields,
        // the preferences and the stats views.
        UserInfoRequest request = new UserInfoRequest(new BaseApiCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                UserBiz userBiz = UserBiz.getInstance();
                userBiz.setUserInfo(userInfoBean);
                if (userInfoBean != null) {

                    userBiz.setUserId(userInfoBean.getUserId());
                    userBiz.setUserName(userInfoBean.getUserName());
                    userBiz.setNickname(userInfoBean.getNickName());
                    userBiz.setPhone(userInfoBean.getPhoneNo());
                    userBiz.setAvatar(userInfoBean.getIconUrl());
                    userBiz.setCertType(userInfoBean.getIdentity());

                    userBiz.setUserInfo(userInfoBean);

                    //更新个人数据
                    PreferencesHelper.getInstance()
                            .putValue("user_invited_code", userInfoBean.getBeInvitedCode())
                            .putValue("user_points", userInfoBean.getPoints())
                            .putValue("user_collect_num", userInfoBean.getKeepNum())
                            .putValue("user_unread_num", userInfoBean.getUnReadMsgNum())
                            .apply();

                    //绑定个人数据

                    bindUserStats(userInfoBean);
                }
            }

            @Override
            public void onFinish() {
                updateLoginState();
                refreshHeader();
                binding.refreshLayout.stopRefresh();
            }
        });
        // The first load after view creation skips the delay. Later loads, such as after
        // pull-to-refresh, pass a 1000 ms minimum delay to the request.
        if (!isFirstLoad) {
            request.setMinDelay(1000L);
        }
        request
                .setTag(this)
                .execute();
    }

    /**
     * The background image is 227 dp tall when logged in and 207 dp when logged out, leaving room
     * for the taller logged-in header. Null layout params skip the change entirely.
     */
    private void adjustHeaderHeight() {
        ViewGroup.LayoutParams params = binding.ivBackground.getLayoutParams();
        if (params != null) {
            if (UserBiz.getInstance().isLoginSession()) {
                params.height = AppUtils.dpToPx(227.0F);
            } else {
                params.height = AppUtils.dpToPx(207.0F);
            }
            binding.ivBackground.setLayoutParams(params);
        }
    }

    /**
     * The login layout is set first so the correct header group is visible. When logged in, the
     * header is drawn at once from cached preferences, then the server fetch updates it. When
     * logged out, only the badge is hidden and no user request is made.
     */
    private void refreshState() {
        updateLoginState();
        if (UserBiz.getInstance().isLoginSession()) {
            refreshHeader();
            loadUserInfo();
        } else {
            binding.tvMsgDotNum.setVisibility(View.GONE);
        }

        //获取广告
        loadAds();
        //周红包提示
        boolean isRedpackON = PreferencesHelper.getInstance().getBoolean("is_week_redpacket_on", true);
        if (isRedpackON) {
            binding.ivRed.setVisibility(View.VISIBLE);
            binding.tvRedTip.setVisibility(View.VISIBLE);
        } else {
            binding.ivRed.setVisibility(View.GONE);
            binding.tvRedTip.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a four-step overlay guide in reverse, so each builder can name the next. Step 1
     * targets llGroup, steps 2 and 3 target groupLogin, and step 4 targets the function grid. It
     * is called on every logged-in updateLoginState, so each such update schedules another attempt
     * to show step 1.
     */
    private void showGuide() {
        GuideView.GuideViewBuilder guideView4 = new GuideView.GuideViewBuilder(getActivity())
                .setGravity(Gravity.TOP).setTargetView(binding.recyclerFunction)
                .setOffset(0, 10, 0, 0).setGuideImage(R.mipmap.ic_me_guide_4).setGuideKey("step4").setStepListener(new GuideView.GuideStepListener() {
                    @Override
                    public void onStepDone() {

                    }
                });
        GuideView.GuideViewBuilder guideView3 = new GuideView.GuideViewBuilder(getActivity())
                .setGravity(Gravity.TOP).setTargetView(binding.groupLogin)
                .setOffset(0, 101, 0, 0).setGuideImage(R.mipmap.ic_me_guide_3)
                .setNextGuide(guideView4)
                .setGuideKey("step3");

        GuideView.GuideViewBuilder guideView2 = new GuideView.GuideViewBuilder(getActivity())
                .setGravity(Gravity.TOP).setOffset(0, 80, 0, 0)
                .setGuideImage(R.mipmap.ic_me_guide_2).setTargetView(binding.groupLogin)
                .setNextGuide(guideView3)
                .setGuideKey("step2");

        final GuideView.GuideViewBuilder guideView1 = new GuideView.GuideViewBuilder(getActivity()).setNextGuide(guideView2)
                .setOffset(0, 15, 0, 0)
                .setGravity(Gravity.TOP).setGuideImage(R.mipmap.ic_me_guide_1)
                .setTargetView(binding.llGroup)
                .setGuideKey("step1");

        // The 1000 ms delay lets layout finish. The check at run time shows the guide only if the
        // host is MainActivity, its current tab index is 5, and this fragment is visible.
        binding.groupLogout.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = ActivityUtils.getActivity(getContext());
                if (activity instanceof MainActivity && ((MainActivity) activity).getCurrentTabIndex() == 5 && isVisible()) {
                    guideView1.show();
                }
            }
        }, 1000);

    }

    /**
     * Pull-to-refresh is enabled only when logged in. Exactly one of the login and logout header
     * groups is visible at a time.
     */
    private void updateLoginState() {
        adjustHeaderHeight();
        if (UserBiz.getInstance().isLoginSession()) {
            showGuide();
            binding.refreshLayout.setRefreshEnable(true);
            binding.groupLogout.setVisibility(View.GONE);
            binding.groupLogin.setVisibility(View.VISIBLE);
        } else {
            binding.refreshLayout.setRefreshEnable(false);
            binding.groupLogout.setVisibility(View.VISIBLE);
            binding.groupLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the refresh header and callback, then a 4-column grid with a zero-height divider.
     * Nested scrolling is off so the grid scrolls with the outer layout instead of on its own.
     */
    private void initView() {
        binding.refreshLayout.setHeaderView(new CommonRefreshHeader(getContext()));
        binding.refreshLayout.setOnRefreshCallback(new OnRefreshCallback() {
            @Override
            public void onRefresh() {
                // Clearing the flag makes this and later user-info loads use the minimum request
                // delay.
                isFirstLoad = false;
                reloadData();
            }
        });
        binding.recyclerFunction.setLayoutManager(new GridLayoutManager(binding.recyclerFunction.getContext(), 4));
        binding.recyclerFunction.addItemDecoration(new DividerBuilder(binding.recyclerFunction.getContext()).setHeight(0.0F).build());
        binding.recyclerFunction.setNestedScrollingEnabled(false);
        menuAdapter = new MenuAdapter();
        menuAdapter.setOnItemClickListener(this);
        binding.recyclerFunction.setAdapter(menuAdapter);
    }

    /**
     * Handles every header click wired in onCreateView. Rapid repeat taps are dropped. Targets
     * that need an account fall back to ZBLoginActivity launched for a result, so returning from
     * login triggers refreshState through onActivityResult.
     */
    public void onMenuClick(View view) {
        if (RateLimiter.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login:
                startActivityForResult(new Intent(getContext(), ZBLoginActivity.class), REQUEST_CODE_LOGIN);
                Analytics.create(getContext(), "7007", "我的", false)
                        .setEventName("点击登录").build().send();
                break;
            case R.id.iv_avatar:
                Analytics.create(getContext(), "7019", "我的", false)
                        .setEventName("点击用户头像").build().send();
                startActivityForResult(new Intent(getContext(), ProfileActivity.class), REQUEST_CODE_LOGIN);
                break;
            case R.id.tv_username:
                startActivityForResult(new Intent(getContext(), ProfileActivity.class), REQUEST_CODE_LOGIN);
                break;
            case R.id.tv_mine_message:
                if (UserBiz.getInstance().isLoginSession()) {
                    startActivityForResult(new Intent(view.getContext(), MineMsgActivity.class), REQUEST_CODE_LOGIN);
                } else {
                    startActivityForResult(new Intent(getContext(), ZBLoginActivity.class), REQUEST_CODE_LOGIN);
                }
                Analytics.create(getContext(), "7014", "我的", false)
                        .setEventName("点击我的消息").build().send();
                break;
            case R.id.tv_mine_inviteFriends:
                startActivityForResult(new Intent(getContext(), InvitationActivity.class), REQUEST_CODE_LOGIN);
                Analytics.create(getContext(), "7009", "我的", false)
                        .setEventName("点击邀请好友").build().send();
                break;
            case R.id.tv_mine_setting:
                // Started without a result, so returning from settings does not call
                // onActivityResult or refresh this page.
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.tv_mine_feedback:
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                AnalyticsTracker.trackMyPage(getContext(), "意见反馈", "7024");
                break;
            case R.id.ll_score:
                if (UserBiz.getInstance().isLoginSession()) {
                    // Plain startActivity, so coming back from the score page does not refresh;
                    // only the login fallback below does.
                    startActivity(new Intent(getContext(), MineScoreActivity.class));
                } else {
                    startActivityForResult(new Intent(getContext(), ZBLoginActivity.class), REQUEST_CODE_LOGIN);
                }
                 Analytics.create(getContext(), "7012", "我的", false)
                        .setEventName("点击积分").build().send();
                break;
            case R.id.tv_red_bag:
                if (UserBiz.getInstance().isLoginSession()) {
                    startActivity(new Intent(getContext(), RedPacketActivity.class));
                } else {
                    startActivityForResult(new Intent(getContext(), ZBLoginActivity.class), REQUEST_CODE_LOGIN);
                }

                Analytics.create(getContext(), "7028", "我的", false)
                        .setEventName("点击我的红包").build().send();
                break;
            case R.id.ll_number_post:
                Analytics.create(getContext(), "7030", "我的", false)
                        .setEventName("点击我发布的").build().send();
                startActivity(new Intent(getContext(), MyPostActivity.class));
                break;
            case R.id.ll_number_praise:
                Analytics.create(getContext(), "7031", "我的", false)
                        .setEventName("点击获赞").build().send();
                startActivity(new Intent(getContext(), MyPraiseActivity.class));
                break;
            case R.id.ll_number_fans:
                Analytics.create(getContext(), "7032", "我的", false)
                        .setEventName("点击粉丝").build().send();
                startActivity(new Intent(getContext(), MyFansActivity.class));
                break;
            case R.id.ll_number_focus:
                Analytics.create(getContext(), "7016", "我的", false)
                        .setEventName("点击关注").build().send();
                startActivity(new Intent(getContext(), MyFocusActivity.class));
                break;
            case R.id.rl_userhome:
                //点击个人主页
                Analytics.create(getContext(), "7020", "我的", false)
                        .setEventName("点击个人主页").build().send();
                // Opens the current user's home page using the id held in UserBiz, with a second
                // argument of 1.
                startActivity(UserHomeActivity.newIntent(UserBiz.getInstance().getUserId(), 1));
                break;
            // Views whose ids are not listed above do nothing.
            default:
                return;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (menuAdapter == null) {
            return;
        }
        MenuItemBean data = menuAdapter.getData(position);
        int menuIndex = data.index;
        switch (menuIndex) {
            case 0:
                // The newspaper entry is open to everyone and does not check login.
                EPaperActivity.start(view.getContext());
                Analytics.create(getContext(), "7021", "我的", false)
                        .setEventName("点击读报").build().send();
                break;
            case 2:
                if (UserBiz.getInstance().isLoginSession()) {
                    // Opened without a result when logged in, so no refresh follows on return. The
                    // login fallback does use a result and triggers one.
                    startActivity(new Intent(view.getContext(), AttentionActivity.class));
                } else {
                    startActivityForResult(new Intent(view.getContext(), ZBLoginActivity.class), REQUEST_CODE_LOGIN);
                }
                break;
            case 3:
                if (UserBiz.getInstance().isLoginSession()) {
                    startActivityForResult(new Intent(view.getContext(), MyCollectActivity.class), REQUEST_CODE_LOGIN);
                } else {
                    startActivityForResult(new Intent(view.getContext(), ZBLoginActivity.class), REQUEST_CODE_LOGIN);
                }
                Analytics.create(getContext(), "7011", "我的", false)
                        .setEventName("点击收藏").build().send();
                break;
            case 6:
                if (UserBiz.getInstance().isLoginSession()) {
                    // When logged in, opens BrowserActivity for a result, with the mall URL from
                    // ServerUrls, an empty title and a "from" value of 1.
                    startActivityForResult(ActivityIntentBuilder.of(BrowserActivity.class)
                            .putExtra("html_url", ServerUrls.getDuibaHomeUrl())
                            .putExtra("title", "")
                            .putExtra("html_from", 1)
                            .build(), REQUEST_CODE_LOGIN);
                } else {
                    startActivityForResult(new Intent(view.getContext(), ZBLoginActivity.class), REQUEST_CODE_LOGIN);
                }
                Analytics.create(getContext(), "7022", "我的", false)
                        .setEventName("点击商城").build().send();
                break;
            case 7:
                // The quiz page opens only while ServerStatusBiz reports the service available;
                // otherwise a short toast explains it.
                if (ServerStatusBiz.getInstance().isAvailable()) {
                    //打开竞猜链接
                    String jcUrl = ServerUrls.getJcUrl();
                    startActivity(BrowserActivity.createIntent(jcUrl, "", 4));
                    Analytics.create(getContext(), "7023", "我的", false)
                            .setEventName("点击竞猜").build().send();
                } else {
                    ToastUtils.showShortToast(getContext(), "服务暂不可用");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        refreshState();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_me, container, false);
        binding = FragmentMeBinding.bind(inflate);
        binding.btnLogin.setOnClickListener(v -> onMenuClick(v));
        binding.ivAvatar.setOnClickListener(v -> onMenuClick(v));
        binding.tvUsername.setOnClickListener(v -> onMenuClick(v));
        binding.tvMineMessage.setOnClickListener(v -> onMenuClick(v));
        binding.tvMineInviteFriends.setOnClickListener(v -> onMenuClick(v));
        binding.tvMineSetting.setOnClickListener(v -> onMenuClick(v));
        binding.tvMineFeedback.setOnClickListener(v -> onMenuClick(v));
        binding.tvRedBag.setOnClickListener(v -> onMenuClick(v));
        binding.llScore.setOnClickListener(v -> onMenuClick(v));
        binding.rlUserhome.setOnClickListener(v -> onMenuClick(v));
        binding.llNumberPost.setOnClickListener(v -> onMenuClick(v));
        binding.llNumberPraise.setOnClickListener(v -> onMenuClick(v));
        binding.llNumberFans.setOnClickListener(v -> onMenuClick(v));
        binding.llNumberFocus.setOnClickListener(v -> onMenuClick(v));
        return inflate;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        pageTracker.detach();
        LocalBroadcastManager.getInstance(AppUtils.getContext()).unregisterReceiver(userInfoReceiver);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && UserBiz.getInstance().isLoginSession()) {
            updateLoginState();
            refreshHeader();
            reloadData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        isFirstLoad = true;
        refreshState();
        registerUserReceiver();
        // Each time the view becomes visible, a fresh duration event is created, replacing any
        // earlier unsent one. When the view is hidden, that event is sent with its measured
        // duration. A hide before the first show sends nothing because the field is still null.
        pageTracker = new ViewVisibilityWatcher(view, new ViewVisibilityWatcher.VisibilityListener() {
            cn.daily.news.analytics.Analytics analytics;

            @Override
            public void onVisibilityChanged(boolean isVisible) {
                if (isVisible) {
                    analytics = cn.daily.news.analytics.Analytics.create(getContext(), "APS0060", "我的", true)
                            .setDurationEventCode("A0010")
                            .setEventName("我的界面停留时长").build();
                } else {
                    if (analytics != null) {
                        analytics.sendWithDuration();
                    }
                }
            }
        });
        pageTracker.attach();
    }
}

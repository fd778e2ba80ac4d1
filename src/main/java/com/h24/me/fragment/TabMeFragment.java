/*
 * Shows the "me" tab, with one layout for logged-in users and another for logged-out users, taking
 * the login state from UserSession. refreshAll is the shared entry point: it switches the layout
 * and, if logged in, shows cached values from CacheDb and then requests fresh user info. The
 * request's success handler writes the result into UserSession and CacheDb. Its completion handler
 * runs updateLoginViews and bindCachedUserInfo again and stops the refresh indicator, so the views
 * are rebuilt from that stored state. The dataLoaded flag is shared by onViewCreated, the
 * pull-to-refresh callback and requestUserInfo, and decides whether a request gets a minimum
 * duration. Row clicks open other screens and most of them report a click event to two statistics
 * services.
 */
package com.h24.me.fragment;

import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.api.AppUrls;
import com.drabetro.qjwb.api.task.UserInfoRequest;
import com.drabetro.qjwb.common.biz.UserSession;
import com.drabetro.qjwb.db.CacheDb;
import com.drabetro.qjwb.db.IntentBuilder;
import com.drabetro.qjwb.domain.UserInfoBean;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.ui.widget.MineLineTextView;
import com.drabetro.qjwb.utils.AppHelper;
import com.drabetro.qjwb.utils.BindingPhoneHelper;
import com.drabetro.qjwb.utils.ImageLoader;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.h24.me.activity.AboutActivity;
import com.h24.me.activity.AttentionActivity;
import com.h24.me.activity.EPaperActivity;
import com.h24.me.activity.FeedbackActivity;
import com.h24.me.activity.InvitationActivity;
import com.h24.me.activity.MineMsgActivity;
import com.h24.me.activity.MineScoreActivity;
import com.h24.me.activity.MyCollectionActivity;
import com.h24.me.activity.MySubscriptionActivity;
import com.h24.me.activity.ProfileActivity;
import com.h24.me.activity.RedPacketActivity;
import com.h24.me.activity.SettingActivity;
import com.h24.me.activity.TaskCenterActivity;
import com.h24.me.activity.txz.ZBLoginActivity;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;
import com.welveria.refresh.RefreshLayout;
import com.welveria.refresh.a.b;

/**
 * 我的
 */

public class TabMeFragment extends BaseFragment {
    /**
     * Request code passed by every startActivityForResult call in this class. onActivityResult
     * refreshes for any request code, but it checks for this code before the phone-binding prompt.
     */
    public static final int REQUEST_CODE_ACTIVITY = 1;
    public static final int REQUEST_CODE_SECONDARY = 2;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_mine_score)
    MineLineTextView tvMineScore;
    @BindView(R.id.tv_mine_score_guess)
    MineLineTextView tvMineScoreGuess;
    @BindView(R.id.tv_red_bag)
    MineLineTextView tvRedBag;
    @BindView(R.id.tv_task_center)
    MineLineTextView tvTaskCenter;
    @BindView(R.id.tv_mine_message)
    MineLineTextView tvMineMessage;
    @BindView(R.id.tv_mine_focus)
    MineLineTextView tvMineFocus;
    @BindView(R.id.tv_mine_collect)
    MineLineTextView tvMineCollect;
    @BindView(R.id.tv_mine_inviteFriends)
    MineLineTextView tvMineInviteFriends;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    /**
     * True after the first load in onViewCreated, and false once a pull-to-refresh has started.
     * Only onViewCreated sets it back to true, so later requests from refreshAll also get the
     * minimum delay until the view is created again.
     */
    private boolean dataLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefresh();
        // 加载数据
        dataLoaded = true;
        refreshAll();
    }

    /**
     * When logged out, only the views are switched and no request is sent. When logged in, cached
     * values appear at once and are replaced when the request completes.
     */
    private void refreshAll() {
        updateLoginViews();
        if (UserSession.getInstance().isLogin()) {
            bindCachedUserInfo();
            requestUserInfo();
        }
    }

    /**
     * Installs the pull-to-refresh header and callback. Pulling clears dataLoaded and fetches user
     * info directly; the layout switch and binding happen in the request's onComplete.
     */
    private void initRefresh() {
        refreshLayout.setHeaderView(new CommonRefreshHeader(getContext()));
        refreshLayout.setOnRefreshCallback(new b() {
            @Override
            public void n_() {
                dataLoaded = false;
                requestUserInfo();
            }
        });
    }

    /**
     * Chooses the layout only. The avatar, name and counters are filled separately by
     * bindCachedUserInfo.
     */
    private void updateLoginViews() {
        if (UserSession.getInstance().isLogin()) {
            showLoggedInViews();
        } else {
            showLoggedOutViews();
        }
    }

    /**
     * Undoes every visibility, margin and divider change made in showLoggedOutViews, so the screen
     * can switch either way any number of times.
     */
    private void showLoggedInViews() {
        refreshLayout.setRefreshEnable(true); // 登录情况下才可以刷新
        btnLogin.setVisibility(View.GONE);
        tvTaskCenter.setVisibility(View.VISIBLE);
        tvRedBag.setVisibility(View.VISIBLE);
        ivAvatar.setVisibility(View.VISIBLE);
        tvUsername.setVisibility(View.VISIBLE);
        tvMineScore.setVisibility(View.VISIBLE);
        tvMineMessage.setVisibility(View.VISIBLE);
        tvMineFocus.setVisibility(View.VISIBLE);
        tvMineCollect.setVisibility(View.VISIBLE);
        // 稍微调整下间距
        tvMineMessage.setLineMargins(39, 0, 0, 0);
        tvMineInviteFriends.setLineMargins(39, 0, 0, 0);
        // 分割线
        tvMineScoreGuess.setShowBottomLine(false);
        // The default avatar is set here and bindCachedUserInfo then loads the cached one. If that
        // cache entry is empty, the default stays.
        ivAvatar.setImageResource(R.mipmap.ic_avatar_user_default); // 重置默认头像
    }

    /**
     * Hides the rows that need an account, shows the login button and clears the name. No cache
     * value is read, so stale user data cannot appear while logged out.
     */
    private void showLoggedOutViews() {
        refreshLayout.setRefreshEnable(false); // 未登录情况下不可刷新
        tvTaskCenter.setVisibility(View.GONE);
        tvRedBag.setVisibility(View.GONE);
        btnLogin.setVisibility(View.VISIBLE);
        ivAvatar.setVisibility(View.GONE);
        tvUsername.setVisibility(View.GONE);
        tvMineScore.setVisibility(View.GONE);
        tvMineMessage.setVisibility(View.GONE);
        tvMineFocus.setVisibility(View.GONE);
        tvMineCollect.setVisibility(View.GONE);
        // 稍微调整下间距
        tvMineMessage.setLineMargins(0, 0, 0, 0);
        tvMineInviteFriends.setLineMargins(0, 0, 0, 0);
        // 分割线
        tvMineScoreGuess.setShowBottomLine(true);
        ivAvatar.setImageResource(R.mipmap.ic_avatar_user_default); // 重置默认头像
        tvUsername.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        refreshAll();
        // Only a result code of 101 on REQUEST_CODE_ACTIVITY goes on to the phone-binding check.
        if (requestCode == REQUEST_CODE_ACTIVITY && resultCode == 101) {
            boolean hasBindingPhone = BindingPhoneHelper.getInstance(getContext()).isBound();
            if(!hasBindingPhone){
                // Used only when no phone is bound. It registers a listener on the
                // BindingPhoneHelper singleton: success does nothing, and failure shows a toast
                // suggesting to tap the avatar to bind a phone.
                BindingPhoneHelper.getInstance(getContext()).setTag(new BindingPhoneHelper.OnBindListener() {
                    @Override
                    public void onBindSuccess() {
                    }

                    @Override
                    public void onBindFailed() {
                        ToastUtils.showShortToast(getContext(), "点击头像绑定手机，可获得积分奖励哦！");
                    }
                });
            }
        }
    }

    @OnClick({R.id.iv_avatar, R.id.tv_username, R.id.btn_login, R.id.tv_mine_score, R.id.tv_mine_score_exchange,
            R.id.tv_mine_score_guess, R.id.tv_red_bag, R.id.tv_task_center, R.id.tv_mine_message,
            R.id.tv_mine_focus, R.id.tv_mine_collect, R.id.tv_mine_subscribe,R.id.tv_mine_inviteFriends,
            R.id.tv_mine_ePaper,
            R.id.tv_mine_feedback,R.id.tv_mine_about,R.id.tv_mine_setting,R.id.tv_mine_protocal})
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped before any screen is opened or any event is reported,
        // which avoids duplicate activities and double-counted events.
        if(RateLimiter.isRapidClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_avatar:
            // The avatar and the user name open the same profile screen.
            case R.id.tv_username:
                startActivityForResult(new Intent(getContext(), ProfileActivity.class), REQUEST_CODE_ACTIVITY);
                break;
            case R.id.btn_login:
                // Login opens for a result, so onActivityResult switches to the logged-in layout
                // and loads user info once it returns.
                startActivityForResult(new Intent(getContext(), ZBLoginActivity.class), REQUEST_CODE_ACTIVITY);
                WmStatistics.report(new WmEvent().setEventId("7007")
                        .setEventName("我的-登录")
                        .setPageType("我的"));
                ScStatistics.report(ScEventBuilder.create("PersonalTabClick").setPageType("我的").setClickName("登录"));
                break;
            case R.id.tv_mine_score:
                startActivity(new Intent(getContext(), MineScoreActivity.class));
                WmStatistics.report(new WmEvent().setEventId("7012")
                        .setEventName("我的积分")
                        .setPageType("我的"));
                ScStatistics.report(ScEventBuilder.create("PersonalTabClick").setPageType("我的").setClickName("我的积分"));
                break;
            case R.id.tv_mine_score_exchange:
                // Score exchange opens the in-app browser for a result, with an empty title and
                // html_from set to 1.
                startActivityForResult(IntentBuilder.create(BrowserActivity.class)
                        .put("html_url", AppUrls.getScoreExchangeUrl())
                        .put("title", "")
                        .put("html_from", 1) // 从积分处跳转的标识
                        .build(), REQUEST_CODE_ACTIVITY);
                WmStatistics.report(new WmEvent().setEventId("7022")
                        .setEventName("积分兑换入口")
                        .setPageType("我的"));
                ScStatistics.report(ScEventBuilder.create("PersonalTabClick").setPageType("我的").setClickName("积分兑换"));
                break;
            case R.id.tv_mine_score_guess:
                // Unlike score exchange, score guess uses BrowserActivity.createIntent with a mode
                // value of 4 and is not opened for a result.
                startActivity(BrowserActivity.createIntent(AppUrls.getScoreGuessUrl(), "", 4));
                WmStatistics.report(new WmEvent().setEventId("7023")
                        .setEventName("积分竞猜入口")
                        .setPageType("我的"));
                ScStatistics.report(ScEventBuilder.create("PersonalTabClick").setPageType("我的").setClickName("积分竞猜"));
                break;
            case R.id.tv_red_bag:
                startActivity(new Intent(getContext(), RedPacketActivity.class));
                WmStatistics.report(new WmEvent().setEventId("7028")
                        .setEventName("我的红包")
                        .setPageType("我的"));
                ScStatistics.report(ScEventBuilder.create("PersonalTabClick").setPageType("我的").setClickName("我的红包"));
                break;
            case R.id.tv_task_center:
                startActivity(new Intent(getContext(), TaskCenterActivity.class));
                WmStatistics.report(new WmEvent().setEventId("7025")
                        .setEventName("任务中心")
                        .setPageType("我的"));
                ScStatistics.report(ScEventBuilder.create("PersonalTabClick").setPageType("我的").setClickName("任务中心"));
                break;
            case R.id.tv_mine_message:
                startActivityForResult(new Intent(getContext(), MineMsgActivity.class), REQUEST_CODE_ACTIVITY);
                WmStatistics.report(new WmEvent().setEventId("7014")
                        .setEventName("我的消息")
                        .setPageType("我的"));
                ScStatistics.report(ScEventBuilder.create("PersonalTabClick").setPageType("我的").setClickName("我的消息"));
                break;
            case R.id.tv_mine_focus:
                startActivity(new Intent(getContext(), AttentionActivity.class));
                WmStatistics.report(new WmEvent().setEventId("7016")
                        .setEventName("我的关注")
                        .setPageType("我的"));
                ScStatistics.report(ScEventBuilder.create("PersonalTabClick").setPageType("我的").setClickName("我的关注"));
                break;
            case R.id.tv_mine_collect:
                startActivityForResult(new Intent(getContext(), MyCollectionActivity.class), REQUEST_CODE_ACTIVITY);
                WmStatistics.report(new WmEvent().setEventId("7011")
                        .setEventName("我的收藏")
                        .setPageType("我的"));
                ScStatistics.report(ScEventBuilder.create("PersonalTabClick").setPageType("我的").setClickName("我的收藏"));
                break;
            case R.id.tv_mine_subscribe:
                startActivity(new Intent(getContext(), MySubscriptionActivity.class));
                WmStatistics.report(new WmEvent().setEventId("7015")
                        .setEventName("我的订阅")
                        .setPageType("我的"));
                ScStatistics.report(ScEventBuilder.create("PersonalTabClick").setPageType("我的").setClickName("我的订阅"));
                break;
            case R.id.tv_mine_ePaper:
                // The e-paper screen is opened by EPaperActivity.start with the host activity, not
                // by an Intent built here.
                EPaperActivity.start(getActivity());
                WmStatistics.report(new WmEvent().setEventId("7021")
                        .setEventName("电子报")
                        .setPageType("我的"));
                ScStatistics.report(ScEventBuilder.create("PersonalTabClick").setPageType("我的").setClickName("电子报"));
                break;
            case R.id.tv_mine_inviteFriends:
                startActivityForResult(new Intent(getContext(), InvitationActivity.class), REQUEST_CODE_ACTIVITY);
                WmStatistics.report(new WmEvent().setEventId("7009")
                        .setEventName("我的-邀请好友")
                        .setPageType("我的"));
                ScStatistics.report(ScEventBuilder.create("PersonalTabClick").setPageType("我的").setClickName("邀请好友"));
                break;
            case R.id.tv_mine_feedback:
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                // Feedback reports its Wm event through AppHelper.trackClick, not with a WmEvent
                // built here.
                AppHelper.trackClick("意见反馈","7024");
                ScStatistics.report(ScEventBuilder.create("PersonalTabClick").setPageType("我的").setClickName("意见反馈"));
                break;
            // About, settings and the protocol link report no statistics events.
            case R.id.tv_mine_about:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.tv_mine_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.tv_mine_protocal:
                ArticleJumper.openProtocol(getActivity());
                break;
        }
    }

    /**
     * 请求用户信息
     */
    private void requestUserInfo() {
        // The callback writes only when data is non-null. A null body leaves the session and cache
        // as they were, and onComplete then re-shows the existing cached values.
        UserInfoRequest request = new UserInfoRequest(new BaseApiCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                if (data != null) {
                    UserSession session = UserSession.getInstance();
                    // Profile fields are stored in UserSession. bindCachedUserInfo reads the
                    // avatar and nickname from CacheDb keys, not from the session.
                    session.setUserId(data.getUserId());
                    session.setUserName(data.getUserName());
                    session.setNickName(data.getNickName());
                    session.setPhoneNo(data.getPhoneNo());
                    session.setIconUrl(data.getIconUrl());
                    // These counters are written to the same keys that bindCachedUserInfo reads,
                    // for example a keep count of 5 later shows as "5篇". The invited code is
                    // cached but is not shown by this screen.
                    CacheDb.getInstance().put("user_invited_code", data.getBeInvitedCode())
                            .put("user_collect_num", data.getKeepNum())
                            .put("user_points", data.getPoints())
                            .put("user_unread_num", data.getUnReadMsgNum()).commit();
                }
            }

            @Override
            public void onComplete() {
                // Login state is re-checked here, so a session that is no longer logged in
                // switches to the logged-out layout and disables pull-to-refresh.
                updateLoginViews(); // 更新登录状态
                bindCachedUserInfo(); // 绑定缓存数据
                // Stops the pull-to-refresh indicator at the end of the request's onComplete.
                refreshLayout.stopRefresh(); //关闭刷新
            }
        });
        // dataLoaded is false only after a pull-to-refresh. The first load from onViewCreated runs
        // without a minimum delay.
        if (!dataLoaded) {
            // 下拉刷新时保证最短请求时长
            request.setMinDelay(1000L);
        }
        request.setTag(this).execute();
    }

    /**
     * Each value has a default (empty string or 0), so a missing cache entry shows no avatar URL,
     * a blank name, "0篇", zero points and no unread count.
     */
    private void bindCachedUserInfo() {
        String avatar = CacheDb.getInstance().getString("user_avatar", "");
        String nickname = CacheDb.getInstance().getString("user_nickname", "");
        int collectNum = CacheDb.getInstance().getInt("user_collect_num", 0);
        int points = CacheDb.getInstance().getInt("user_points", 0);
        int unreadNum = CacheDb.getInstance().getInt("user_unread_num", 0);
        // 赋值
        ImageLoader.loadAvatar(ivAvatar, avatar);
        // A null or empty nickname is shown as an empty string.
        tvUsername.setText(TextUtils.isEmpty(nickname) ? "" : nickname);
        tvMineCollect.setTipText(collectNum + "篇");
        // The points value fills the format argument of the mine_item_score_tip string resource;
        // for example 120 points replaces its integer placeholder with 120.
        tvMineScore.setTipText(String.format(AppUtils.getString(R.string.mine_item_score_tip), points));
        // The unread count from the last successful request becomes the dot number on the message
        // row.
        tvMineMessage.setDotNum(unreadNum);
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This acts only when the tab becomes visible, and shows the views for the current login
        // state. Hiding the tab leaves the views as they were.
        if (!hidden) {
            // When logged in, every reveal of the tab also sends a new user-info request. It uses
            // the minimum delay if a pull-to-refresh has happened since the view was created.
            refreshAll();
        }
    }


}

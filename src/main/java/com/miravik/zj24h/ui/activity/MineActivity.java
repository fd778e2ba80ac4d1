/*
 * Shows the user's own page: login state, avatar and nickname, points, unread messages, collection
 * count, the chosen homepage, and entry rows to related screens. Data flows one way. loadUserInfo
 * fetches the profile and writes every field into PreferenceStore, then refreshLoginState,
 * bindUserInfo and refreshInviteButton redraw the views by reading those values back. initViews
 * runs on create and again whenever a screen started with request code 1 returns, so changes made
 * elsewhere appear here. The invite-code flow and the homepage radio buttons send requests whose
 * callbacks show dialogs, post a SwitchHomepageEvent and record statistics.
 */
package com.miravik.zj24h.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.MainActivity;
import com.miravik.zj24h.R;
import com.miravik.zj24h.net.ApiConfig;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.task.GetUserInfoTask;
import com.miravik.zj24h.net.task.HomeTabSwitchRequest;
import com.miravik.zj24h.net.task.SubmitInviteCodeTask;
import com.miravik.zj24h.common.user.UserManager;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.stack.ActivityStack;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.InvitationBean;
import com.miravik.zj24h.domain.UserInfoBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.SwitchHomepageEvent;
import com.miravik.zj24h.ui.activity.zbtxz.ZBLoginActivity;
import com.miravik.zj24h.ui.widget.MineLineTextView;
import com.miravik.zj24h.ui.widget.NoImageView;
import com.miravik.zj24h.ui.widget.dialog.ConfirmDialog;
import com.miravik.zj24h.ui.widget.dialog.InputDialog;
import com.miravik.zj24h.utils.BindPromptManager;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import org.greenrobot.eventbus.EventBus;

/**
 * Clicks arrive by two routes. The Butter Knife bindings call onViewClicked and OnHomePageChecked,
 * while ivBack and tvInvite are wired by hand in initViews to this class's onClick.
 */
public class MineActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    NoImageView ivBack;//返回
    @BindView(R.id.tv_invite)
    TextView tvInvite;//邀请码
    @BindView(R.id.swipe_mine)
    SwipeRefreshLayout swipeLayout;//刷新
    @BindView(R.id.btn_login)
    Button btnLogin;//登录
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;//头像
    @BindView(R.id.tv_username)
    TextView tvUsername;//用户名
    @BindView(R.id.tv_mine_score)
    MineLineTextView tvMineScore;//我的积分
    @BindView(R.id.tv_mine_score_exchange)
    MineLineTextView tvMineScoreExchange;//积分兑换
    @BindView(R.id.tv_mine_score_guess)
    MineLineTextView tvMineScoreGuess;//积分竞猜
    @BindView(R.id.tv_mine_message)
    MineLineTextView tvMineMessage;//我的消息
    @BindView(R.id.tv_mine_subscribe)
    MineLineTextView tvMineSubscribe;//我的订阅
    @BindView(R.id.tv_mine_focus)
    MineLineTextView tvMineFocus;//我的关注
    @BindView(R.id.tv_mine_collect)
    MineLineTextView tvMineCollect;//我的收藏
    @BindView(R.id.rl_mine_homePage)
    RelativeLayout rlMineHomePage;//我的主页
    @BindView(R.id.radio_mine_news)
    RadioButton radioMineNews;//新闻
    @BindView(R.id.radio_mine_rizi)
    RadioButton radioMineRizi;//日子
    @BindView(R.id.tv_mine_my24h)
    MineLineTextView tvMineMy24h;//我的24小时
    @BindView(R.id.tv_mine_inviteFriends)
    MineLineTextView tvMineInviteFriends;//邀请好友
    @BindView(R.id.tv_mine_setting)
    MineLineTextView tvMineSetting;//设置
    @BindView(R.id.tv_mine_ePaper)
    MineLineTextView tvMineEPaper;//电子报
    @BindView(R.id.tv_mine_feedback)
    MineLineTextView tvMineFeedback;//意见反馈

    /**
     * Both dialogs are rebuilt each time they are shown; the fields keep only the latest instance.
     */
    private InputDialog inputDialog;
    private ConfirmDialog confirmDialog;


    @Override
    protected String initToolbar() {
        return "我的";
    }

    @Override
    public int getContentMode() {
        return 2;
    }

    /**
     * Runs from onCreate and again from onActivityResult. setOnClickListener replaces any earlier
     * listener, so a second run does not stack handlers. User info is fetched only when logged in,
     * so a logged-out user sees no spinner.
     */
    private void initViews() {
        setupSwipeRefresh();
        ivBack.setOnClickListener(this);
        tvInvite.setOnClickListener(this);
        if (refreshLoginState()) {
            loadUserInfo();
        }
    }


    /**
     * homePage is 2 for news or 1 for rizi, as chosen in OnHomePageChecked. The stored my_homepage
     * and the checked radio are set before this request is sent.
     */
    private void switchHomePage(final int homePage) {
        new HomeTabSwitchRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData pojo) {
                // Only a successful response posts the event and the statistic; the earlier
                // preference write is not rolled back here.
                if (pojo.isSucceed()) {
                    //发送首页切换事件
                    EventBus.getDefault().post(new SwitchHomepageEvent(homePage));
                    StatisticsUtils.trackHomepageSwitch(homePage);
                }
            }
        }).bindLifecycle(this).exec(homePage);
    }


    /**
     * The code is sent exactly as the input dialog returned it. On success the outcome goes to the
     * confirm dialog; on failure the server message is shown as a toast.
     */
    private void submitInvitation(String invitationCode) {
        new SubmitInviteCodeTask(new ResponseCallback<InvitationBean>() {
            @Override
            public void onSuccess(InvitationBean pojo) {
                // The default text is the formatted success tip with the points. When no points
                // are awarded it is replaced by the server's alert description, or by "" if that is
                // empty. For example, 50 points gives the formatted tip, and 0 points gives the
                // description.
                if (pojo.isSucceed()) {
                    int points = pojo.getPoints();
                    String toast = String.format(getString(R.string.tip_invitate_success), points);
                    if (points <= 0) {
                        toast = TextUtils.isEmpty(pojo.getAlertDescription()) ? "" : pojo.getAlertDescription();
                    }
                    showInvitationResult(toast);
                    // The statistic records the awarded points even when they are zero or
                    // negative.
                    StatisticsUtils.trackInvitationPoints(points);
                } else {
                    showToast(pojo.getResultMsg());
                }
            }
        }).bindLifecycle(this).exec(invitationCode);
    }

    /**
     * Each call builds a new ConfirmDialog with an empty title. Both the invitation outcome and
     * the "already used" notice go through here, so both offer the same two buttons.
     */
    private void showInvitationResult(String msg) {
        confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setTitle("");
        confirmDialog.setMessage(msg);
        confirmDialog.setOkText("查看积分");
        confirmDialog.setCancelText("返回首页");
        confirmDialog.setCloseVisibility(View.VISIBLE);
        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Request code 1 makes onActivityResult run initViews when the score screen
                // returns, which refreshes the points shown.
                startActivityForResult(new Intent(getActivity(), MineScoreActivity.class), 1);
            }

            @Override
            public void onCancel() {
                // Finishes every activity stacked above the main activity, which returns the user
                // home and closes this screen too.
                Activity homeActivity = ActivityStack.getInstance().findActivity(MainActivity.class);
                ActivityStack.getInstance().finishAbove(homeActivity);
            }
        });
        confirmDialog.show();
    }

    /**
     * 设置刷新
     */
    private void setupSwipeRefresh() {

        // Pull-to-refresh only re-fetches user info. showLoggedOutState disables it while the user
        // is logged out.
        swipeLayout.setColorSchemeResources(R.color.color_bg_fdc247);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUserInfo();
            }
        });
    }

    /**
     * 更新登录状态
     *
     * @return 是否已登录
     */
    private boolean refreshLoginState() {
        // Login state comes from UserManager, not from the stored profile. The return value lets
        // initViews decide whether to fetch.
        boolean isLogin = UserManager.getInstance().isLogin();
        if (isLogin) {
            showLoggedInState();
            // The invite button is offered only to logged-in users.
            tvInvite.setVisibility(View.VISIBLE);
        } else {
            showLoggedOutState();
            tvInvite.setVisibility(View.GONE);
        }
        return isLogin;
    }

    /**
     * 显示已登录状态
     */
    private void showLoggedInState() {
        // showLoggedInState and showLoggedOutState set the same views to opposite values. A view
        // added to one must be added to the other, or it keeps whatever the previous state left.
        swipeLayout.setEnabled(true);
        btnLogin.setVisibility(View.GONE);
        ivAvatar.setVisibility(View.VISIBLE);
        tvUsername.setVisibility(View.VISIBLE);
        tvMineScore.setVisibility(View.VISIBLE);
        tvMineMessage.setVisibility(View.VISIBLE);
        tvMineFocus.setVisibility(View.VISIBLE);
        tvMineCollect.setVisibility(View.VISIBLE);
        rlMineHomePage.setVisibility(View.VISIBLE);
        tvMineSubscribe.setMargins(39, 0, 0, 0);
        tvMineInviteFriends.setMargins(39, 0, 0, 0);
        tvMineMy24h.setShowBottomLine(false);
        tvMineMy24h.setShowTopLine(true);
    }

    /**
     * 显示未登录状态
     */
    private void showLoggedOutState() {
        swipeLayout.setEnabled(false);
        btnLogin.setVisibility(View.VISIBLE);
        ivAvatar.setVisibility(View.GONE);
        tvUsername.setVisibility(View.GONE);
        tvMineScore.setVisibility(View.GONE);
        tvMineMessage.setVisibility(View.GONE);
        tvMineFocus.setVisibility(View.GONE);
        tvMineCollect.setVisibility(View.GONE);
        rlMineHomePage.setVisibility(View.GONE);
        tvMineSubscribe.setMargins(0, 0, 0, 0);
        tvMineInviteFriends.setMargins(0, 0, 0, 0);
        tvMineMy24h.setShowBottomLine(true);
        tvMineMy24h.setShowTopLine(false);
    }

    /**
     * 显示邀请码输入框，已使用过邀请码时给出提示
     */
    private void showInvitationInput() {
        // A non-empty user_invited_code, filled in by the profile fetch, means an invite code was
        // already applied, so the notice dialog replaces the input. Otherwise BindPromptManager
        // checks binding with the bind_invitation_msg tip, and the input dialog opens only from
        // onBound.
        if (!TextUtils.isEmpty(PreferenceStore.getInstance().getString("user_invited_code", ""))) {
            showInvitationResult("您已使用过邀请码");
        } else {
            BindPromptManager.getInstance().setTip(getString(R.string.bind_invitation_msg)).checkBind(new BindPromptManager.BindPromptListener() {
                @Override
                public void onBound() {
                    inputDialog = new InputDialog(getActivity());
                    inputDialog.setTitleText("输入邀请码");
                    inputDialog.setOkText("");
                    inputDialog.setCloseVisibility(View.VISIBLE);
                    inputDialog.setListener(new InputDialog.OnInputListener() {
                        @Override
                        public void onConfirm(String inputValue) {
                            // The typed value goes straight to submitInvitation, with no check
                            // here, even when it is empty.
                            submitInvitation(inputValue);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    inputDialog.show();
                }

                @Override
                public void onUnbound() {

                }
            });
        }
    }


    /**
     * 刷新邀请码按钮颜色
     */
    private void refreshInviteButton() {
        // Same test as showInvitationInput: the button turns grey once a code has been used, and
        // otherwise gets the highlight colour for both states of the list. onResume and every
        // profile load call this, so it follows the stored value.
        if (!TextUtils.isEmpty(PreferenceStore.getInstance().getString("user_invited_code", ""))) {
            tvInvite.setTextColor(ViewUtils.getColor(R.color.color_tv_disable));
        } else {
            tvInvite.setTextColor(ViewUtils.createColorStateList(R.color.color_fdc247, R.color.color_fdc247));
        }
    }

    /**
     * 请求用户信息
     */
    private void loadUserInfo() {
        // The spinner starts here and stops in onFinish.
        ViewUtils.setRefreshing(swipeLayout, true);
        new GetUserInfoTask(new ResponseCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean pojo) {
                if (pojo != null) {
                    // All profile fields are saved in one commit. They are the source that
                    // bindUserInfo and refreshInviteButton read.
                    PreferenceStore.getInstance()
                            .put("user_id", pojo.getUserId())
                            .put("user_name", pojo.getUserName())
                            .put("user_nickname", pojo.getNickName())
                            .put("user_phone", pojo.getPhoneNo())
                            .put("user_avatar", pojo.getIconUrl())
                            .put("user_invitation_code", pojo.getInvitationCode())
                            .put("user_invited_code", pojo.getBeInvitedCode())
                            .put("user_collect_num", pojo.getKeepNum())
                            .put("user_points", pojo.getPoints())
                            .put("user_unread_num", pojo.getUnReadMsgNum())
                            .put("my_homepage", pojo.getHomePage())
                            .commit();
                }
            }

            @Override
            public void onFinish() {
                // The screen is redrawn from PreferenceStore rather than from pojo, so a null
                // response leaves the previously stored values on screen.
                refreshLoginState();
                bindUserInfo();
                refreshInviteButton();
                ViewUtils.setRefreshing(swipeLayout, false);
            }
        }).bindLifecycle(this).exec();
    }

    /**
     * 刷新动态信息
     */
    private void bindUserInfo() {
        // Defaults apply when nothing is stored: an empty avatar and name, zero counts, and
        // homepage 1, which selects rizi.
        String avatar = PreferenceStore.getInstance().getString("user_avatar", "");
        String nickName = PreferenceStore.getInstance().getString("user_nickname", "");
        int collectNum = PreferenceStore.getInstance().getInt("user_collect_num", 0);
        int points = PreferenceStore.getInstance().getInt("user_points", 0);
        int unReadMsg = PreferenceStore.getInstance().getInt("user_unread_num", 0);
        int homepage = PreferenceStore.getInstance().getInt("my_homepage", 1);

        ImageLoader.loadAvatar(ivAvatar, avatar);
        tvUsername.setText(TextUtils.isEmpty(nickName) ? "" : nickName);

        // For example, collectNum 12 gives the tip "12篇", and points are filled into the
        // mine_item_score_tip format.
        tvMineCollect.setTipText(collectNum + "篇");
        tvMineScore.setTipText(String.format(getString(R.string.mine_item_score_tip), points));
        tvMineMessage.setDotNum(unReadMsg);
        // 1 为日子首页，其他为新闻首页
        if (homepage == 1) {
            radioMineRizi.setChecked(true);
        } else {
            radioMineNews.setChecked(true);
        }

    }


    @OnClick({R.id.radio_mine_news, R.id.radio_mine_rizi})
    public void OnHomePageChecked(View view) {
        // The event is recorded on every tap, even when the choice does not change.
        StatisticsUtils.trackEvent("我的-首页修改", "7020");
        switch (view.getId()) {
            case R.id.radio_mine_news:
                // A RadioButton is already checked by the time its click listener runs. This
                // branch therefore runs on each tap, including a tap on the option already
                // selected, which re-saves and re-sends the same value.
                if (radioMineNews.isChecked()) {
                    radioMineNews.setChecked(true);
                    PreferenceStore.getInstance().put("my_homepage", 2).commit();
                    switchHomePage(2);
                }
                break;
            case R.id.radio_mine_rizi:
                if (radioMineRizi.isChecked()) {
                    radioMineRizi.setChecked(true);
                    PreferenceStore.getInstance().put("my_homepage", 1).commit();
                    switchHomePage(1);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, used by the screens started from this activity, triggers a redraw;
        // initViews repeats the login check and the fetch. When the result code is 101 and no
        // phone is bound, the user is reminded, and a toast follows if they still do not bind.
        if (requestCode == 1) {
            initViews();
            if (resultCode == 101) {
                if (!BindPromptManager.getInstance().isPhoneBound()) {
                    BindPromptManager.getInstance().remindBind(new BindPromptManager.BindPromptListener() {
                        @Override
                        public void onBound() {

                        }

                        @Override
                        public void onUnbound() {
                            showInfoToast("点击头像绑定手机，可获得积分奖励哦！");
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Same fast-click filter as onViewClicked. These two views have no Butter Knife debouncing
        // because they were wired by hand.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invite:
                StatisticsUtils.trackEvent("填写邀请码", "7010");
                showInvitationInput();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before ButterKnife.bind looks up views, and
        // binding must finish before initViews touches the fields.
        setContentView(R.layout.activity_mine);
        ButterKnife.bind(this);

        setNightModeEnabled(true);
        initViews();
        StatisticsUtils.trackPage("我的");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume so the invite button reflects a code that was used on another
        // screen.
        refreshInviteButton();
    }


    /**
     * Every bound row goes through one id switch. Screens whose result may change profile data are
     * started with request code 1, so onActivityResult refreshes on return. Subscription, daily
     * review, settings, feedback and e-paper are started without a result and cause no refresh.
     * The avatar and the username both open the profile screen.
     */
    @OnClick({R.id.tv_mine_score, R.id.btn_login, R.id.iv_avatar, R.id.tv_username,
            R.id.tv_mine_message, R.id.tv_mine_subscribe, R.id.tv_mine_focus, R.id.tv_mine_collect, R.id.tv_mine_my24h,
            R.id.tv_mine_inviteFriends, R.id.tv_mine_setting, R.id.tv_mine_feedback, R.id.tv_mine_ePaper,
            R.id.tv_mine_score_exchange, R.id.tv_mine_score_guess})
    public void onViewClicked(View view) {

        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.tv_username:
                Intent intent = new Intent(MineActivity.this, ProfileActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_login:
                startActivityForResult(new Intent(this, ZBLoginActivity.class), 1);
                StatisticsUtils.trackClick("我的-登录");
                break;
            case R.id.tv_mine_score://我的积分
                startActivityForResult(new Intent(this, MineScoreActivity.class), 1);
                StatisticsUtils.trackEvent("我的积分", "7012");
                break;
            case R.id.tv_mine_score_exchange://积分兑换
                StatisticsUtils.trackEvent("积分兑换入口", "7022");
                BrowserActivity.start(getActivity(), ApiConfig.getScoreExchangeUrl());
                break;
            case R.id.tv_mine_score_guess://积分竞猜
                StatisticsUtils.trackEvent("积分竞猜入口", "7023");
                // Unlike the exchange row, the guess page is opened for a result, so points
                // changed there show up on return.
                startActivityForResult(BrowserActivity.createIntent(ApiConfig.getScoreGuessUrl(),
                        "浙江24小时积分竞猜", 4), 1);
                break;
            case R.id.tv_mine_message://我的消息
                startActivityForResult(new Intent(this, MineMsgActivity.class), 1);
                StatisticsUtils.trackEvent("我的消息", "7014");
                break;
            case R.id.tv_mine_subscribe://我的订阅
                startActivity(new Intent(this, MySubscriptionActivity.class));
                StatisticsUtils.trackEvent("我的栏目→我的订阅", "7015");
                break;
            case R.id.tv_mine_focus://我的关注
                startActivityForResult(new Intent(this, AttentionActivity.class), 1);
                StatisticsUtils.trackEvent("我的关注", "7016");
                break;
            case R.id.tv_mine_collect://我的收藏
                startActivityForResult(new Intent(this, MyCollectionActivity.class), 1);
                StatisticsUtils.trackEvent("我的收藏", "7011");
                break;
            case R.id.tv_mine_my24h://我的24小时
                startActivity(new Intent(this, DailyActivity.class));
                StatisticsUtils.trackEvent("我的24小时回顾", "7019");
                break;
            case R.id.tv_mine_inviteFriends://邀请好友
                startActivityForResult(new Intent(this, InvitationActivity.class), 1);
                StatisticsUtils.trackEvent("我的-邀请好友", "7009");
                break;
            case R.id.tv_mine_setting://设置
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.tv_mine_ePaper://电子报
                EPaperActivity.start(this);
                StatisticsUtils.trackEvent("电子报", "7021");
                break;
            case R.id.tv_mine_feedback://意见反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            default:
                break;
        }

    }
}

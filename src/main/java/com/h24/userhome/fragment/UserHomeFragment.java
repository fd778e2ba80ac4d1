/*
 * Shows one user's home page. On view creation it reads the account id and flag from the arguments
 * and requests the home data. The response is bound to the header (name, avatar, identity badge,
 * counters, and a follow or edit button) and builds the content tabs of the pager. Scrolling the
 * collapsing app bar fades the toolbar, switches the status bar mode and writes flags into an
 * activity-scoped UserHomeViewModel that the tab pages observe. Follow state is shared through the
 * ItemDispatcher singleton, and a local broadcast refreshes the owner's avatar, name and summary
 * from the logged-in account.
 */
package com.h24.userhome.fragment;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import cn.daily.android.statusbar.StatusBarHelper;
import cn.daily.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.domain.DataUserAttention;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.net.request.FollowedUsersRequest;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.widget.BlurTransformation;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.core.network.api.ApiRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseFragment;
import com.h24.common.compat.TabIndicatorHelper;
import com.h24.me.activity.ProfileActivity;
import com.h24.me.listener.ItemDispatcher;
import com.h24.news.util.TabSelectedAdapter;
import com.h24.userhome.adapter.UserHomePagerAdapter;
import com.h24.userhome.bean.UserHomeBean;
import com.h24.userhome.callback.UserHomeCallback;
import com.h24.userhome.dialog.AvatarDialogFragment;
import com.h24.userhome.dialog.UserInfoDialogFragment;
import com.h24.userhome.request.UserHomeRequest;
import com.h24.userhome.viewmodel.UserHomeViewModel;

/**
 * 用户中心
 */

public class UserHomeFragment extends BaseFragment implements View.OnClickListener, ItemDispatcher.OnItemChangeListener {
    /**
     * Kept after inflation because fetchUserHome builds its LoadLayout on this view.
     */
    private View rootView;
    /**
     * Starts as the "account_id" argument; bindUserHome replaces it with the id in the response,
     * and onItemChanged and toggleFollow use that value.
     */
    private int userId;
    private int accountFlag;

    /**
     * 签约号
     */
    private static final int IDENTITY_CONTRACT = 2;

    /**
     * 认证号
     */
    private static final int IDENTITY_VALIDATION = 1;
    /**
     * 普通用户
     */
    private static final int IDENTITY_NORMAL = 0;
    /**
     * Stays IDENTITY_VALIDATION until bindUserHome stores the server value, which then chooses the
     * description text, the badge and what refreshUserInfo may rewrite.
     */
    private int identity = IDENTITY_VALIDATION;

    /**
     * 用户简介
     */
    private String summary;
    /**
     * 用户昵称
     */
    private String nickName;
    /**
     * Holds the URL shown by the avatar preview dialog: the response icon after bindUserHome, or
     * the account avatar after refreshUserInfo.
     */
    private String avatarUrl;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private UserHomePagerAdapter pagerAdapter;
    private TextView praiseView;
    private TextView readView;
    private TextView fansView;
    private TextView descView;
    private ImageView avatarView;
    private TextView followView;
    private ImageView certView;
    /**
     * Stays null until the first successful load, and the click actions that read it return early
     * until then.
     */
    private UserHomeBean userHome;
    /**
     * Holds the follow request in flight, and its onFinish clears it, so a new toggle cancels only
     * a request that is still pending.
     */
    private ApiRequest attentionRequest;
    /**
     * Filled lazily by getViewModel and scoped to the activity, so the pages inside the pager
     * share the same instance.
     */
    private UserHomeViewModel viewModel;
    private TextView nameView;
    private TextView editView;

    /**
     * 顶部导航
     */
    private View topBarView;
    private Toolbar toolbar;
    private ImageView toolbarAvatarView;
    private ImageView toolbarTagView;
    private TextView toolbarTitleView;
    private TextView toolbarFollowView;
    private ImageView toolbarBackView;
    private ImageView headerView;
    /**
     * Holds the parent passed to onCreateView, which is reused as the LoadLayout container for the
     * home request.
     */
    private ViewGroup container;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_user_home, container, false);
        this.container = container;
        initViews(rootView);
        // Dark mode matches the fully expanded header, which onOffsetChanged also picks at offset
        // 0.
        StatusBarHelper.get().setDarkMode(getActivity());
        return rootView;
    }

    /**
     * 顶部适配修改
     */
    private void changeTopForStaTusBar() {
        // The page is drawn under the status bar, so the header grows, the top bar shifts down and
        // the toolbar grows by its height; with a 72 px status bar at density 3 the header becomes
        // 240 + 72 = 312 px.
        int statusHeightL = AppUtils.getStatusBarHeight();
        headerView.getLayoutParams().height = AppUtils.dpToPx(80f) + statusHeightL;
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) topBarView.getLayoutParams();
        // The margin and toolbar height are increased in place from their layout values, so this
        // runs once, from initViews.
        lp.topMargin += statusHeightL;

        toolbar.getLayoutParams().height += statusHeightL;
        // Top padding keeps the toolbar's content below the status bar while its background
        // extends behind it.
        toolbar.setPadding(0, statusHeightL, 0, 0);
    }

    @Override
    public void onItemChanged(int userId, int isSubscribed) {
        // Ignores changes that arrive before the data is bound or that concern another user;
        // userId here is the id from the response.
        if (userHome != null && userId == this.userId) {
            userHome.setIsSubscribed(isSubscribed);
            updateFollowState(isSubscribed);
        }
    }


    private void initViews(View root) {
        root.findViewById(R.id.iv_top_bar_back).setOnClickListener(this);
        root.findViewById(R.id.iv_top_bar_share).setOnClickListener(this);
        root.findViewById(R.id.iv_user_avatar).setOnClickListener(this);
        root.findViewById(R.id.iv_toolbar_avatar).setOnClickListener(this);
        root.findViewById(R.id.iv_toolbar_share).setOnClickListener(this);
        root.findViewById(R.id.tv_user_desc).setOnClickListener(this);
        root.findViewById(R.id.tv_user_name).setOnClickListener(this);
        nameView = root.findViewById(R.id.tv_user_name);
        followView = root.findViewById(R.id.tv_user_follow);
        editView = root.findViewById(R.id.tv_user_edit);
        followView.setOnClickListener(this);
        editView.setOnClickListener(this);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewpager);
        avatarView = root.findViewById(R.id.iv_user_avatar);
        descView = root.findViewById(R.id.tv_user_desc);
        fansView = root.findViewById(R.id.tv_number_fan);
        readView = root.findViewById(R.id.tv_number_read);
        praiseView = root.findViewById(R.id.tv_number_phrase);

        // 顶部导航栏
        topBarView = root.findViewById(R.id.rl_topbar);
        toolbar = root.findViewById(R.id.toolbar);
        toolbarAvatarView = root.findViewById(R.id.iv_toolbar_avatar);
        toolbarTagView = root.findViewById(R.id.iv_toolbar_tag);
        toolbarTitleView = root.findViewById(R.id.tv_toolbar_title);
        toolbarFollowView = root.findViewById(R.id.tv_toolbar_follow);
        toolbarBackView = root.findViewById(R.id.iv_toolbar_back);
        toolbarBackView.setOnClickListener(this);
        toolbarFollowView.setOnClickListener(this);
        headerView = root.findViewById(R.id.iv_header);
        certView = root.findViewById(R.id.iv_cert);
        toolbarTagView = root.findViewById(R.id.iv_toolbar_tag);
        // Must come after headerView, topBarView and toolbar are looked up, because it resizes all
        // three.
        changeTopForStaTusBar();

        ((AppBarLayout) root.findViewById(R.id.app_bar)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is 0 when the bar is fully expanded and negative as it collapses. The toolbar
                // stays invisible for the first 165 dp of scroll, then its alpha rises linearly to
                // 1 at the full range; at density 3, with p = 495 px and a range of 795 px, an
                // offset of -645 gives (645 - 495) / 300 = 0.5.
                UserHomeViewModel vm = getViewModel();
                int p = AppUtils.dpToPx(165f);
                if (Math.abs(i) < p) {
                    toolbar.setVisibility(View.INVISIBLE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                    float ali = (float) (Math.abs(i) - p) / (appBarLayout.getTotalScrollRange() - p);
                    toolbar.setAlpha(ali);
                }
                // Past 100 dp minus the status bar height the light header is scrolled away, so
                // the status bar switches to light mode.
                if (Math.abs(i) < AppUtils.dpToPx(100f) - AppUtils.getStatusBarHeight()) {
                    StatusBarHelper.get().setDarkMode(getActivity());
                } else {
                    StatusBarHelper.get().setLightMode(getActivity());
                }
                // All four flags are true only at offset 0; UserPostFragment enables
                // pull-to-refresh from the visible flag, so lists refresh only while the header is
                // fully open.
                if (vm != null) {
                    vm.setLoading(i == 0);
                    vm.setVisible(i == 0);
                    vm.setFullscreen(i == 0);
                    vm.setMuted(i == 0);
                }
            }
        });
    }

    /**
     * Runs when an "update_user_info" broadcast arrives.
     */
    private void refreshUserInfo() {
        // The avatar comes from the logged-in account in UserBiz, not from userHome. It is also
        // kept in avatarUrl for the preview dialog. Only the owner's own page is refreshed.
        if (userHome == null || !userHome.isOwner()) {
            return;
        }
        String avatar = UserBiz.getInstance().getAvatar();
        avatarUrl = avatar;
        ImageUtils.loadRoundedImage(headerView, avatar);
        ImageUtils.loadNewAvatar(avatarView, avatar);
        ImageUtils.loadNewAvatar(toolbarAvatarView, avatar);

        if (userHome != null && userHome.isOwner()) {
            // The owner's name is read from the "user_nickname" preference, not from the response.
            nameView.setText(PreferencesHelper.getInstance().getString("user_nickname", ""));
            // Evaluates to the trimmed summary, or "" when there is no user info or the summary is
            // empty; it is stored for the edit dialog.
            summary = UserBiz.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserBiz.getInstance().getUserInfo().getSummary()) ? "" : UserBiz.getInstance().getUserInfo().getSummary().trim();
            // Only normal users have their description rewritten here, while certified identities
            // keep the text that bindUserHome set.
            if (identity == IDENTITY_NORMAL) {
                if (TextUtils.isEmpty(summary)) {
                    descView.setText("简介：暂无简介");
                } else {
                    descView.setText("简介：" + summary);
                }

            }
        }
    }

    /**
     * Created in onViewCreated and unregistered in onDestroyView, so each created view holds one
     * registration.
     */
    private BroadcastReceiver userInfoReceiver;

    /**
     * 注册用户信息改变广播
     */
    private void registerUserInfoReceiver() {
        userInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("update_user_info".equals(intent.getAction())) {
                    refreshUserInfo();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_user_info");
        // Uses a LocalBroadcastManager on the application context, so it receives only in-process
        // "update_user_info" broadcasts.
        LocalBroadcastManager.getInstance(AppUtils.getContext()).registerReceiver(userInfoReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(AppUtils.getContext()).unregisterReceiver(userInfoReceiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the addListener call in onAttach, so the dispatcher stops calling this
        // fragment after it is detached.
        ItemDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ItemDispatcher.getInstance().addListener(this);
    }

    /**
     * Public entry that onViewCreated calls once the arguments are read.
     */
    public void loadUserHome(int userId) {
        fetchUserHome(userId);
    }

    /**
     * 请求用户主页信息
     *
     * @param userId 用户id
     */
    private void fetchUserHome(final int userId) {
        UserHomeRequest uhRequest = new UserHomeRequest(new BaseApiCallback<UserHomeBean>() {
            @Override
            public void onSuccess(UserHomeBean userHome) {
                // The header is bound first, so nickName is already set when setupTabs hands it to
                // the pager adapter; onError does nothing.
                if (userHome != null) {
                    bindUserHome(userHome);
                    setupTabs(userHome, userId);
                }
            }

            @Override
            public void onError(String errorMsg, int responseCode) {
            }
        });
        // The request is tagged with this fragment, reports to a LoadLayout built on rootView and
        // container, and sends the userId and accountFlag fields.
        uhRequest.setTag(this).setListener(new LoadLayout(rootView, container)).execute(this.userId, accountFlag);
    }

    /**
     * 重置View
     */
    private void resetViews() {
        // Puts the header back to placeholders: blurred default avatars, counters of "0" and no
        // buttons or badges. Setting the guide flag makes UserPostFragment clear its list.
        nameView.setText("");
        toolbarTitleView.setText("");
        Glide.with(avatarView).load(R.mipmap.ic_avatar_user_default).transform(new BlurTransformation(20.0F)).into(avatarView);
        Glide.with(toolbarAvatarView).load(R.mipmap.ic_avatar_user_default).transform(new BlurTransformation(20.0F)).into(toolbarAvatarView);
        toolbarFollowView.setVisibility(View.GONE);
        followView.setVisibility(View.GONE);
        editView.setVisibility(View.GONE);
        fansView.setText("0");
        readView.setText("0");
        praiseView.setText("0");
        certView.setVisibility(View.GONE);
        toolbarTagView.setVisibility(View.GONE);
        if (getViewModel() != null) {
            getViewModel().setGuideVisible(true);
        }
    }

    /**
     * 更新关注按钮状态
     *
     * @param property 0：加关注，1：已关注，2：互相关注
     */
    private void updateFollowState(int property) {
        // 0 means not followed, 1 followed, 2 mutual. Any other value leaves the text unchanged
        // but still marks both buttons selected.
        switch (property) {
            case 0:
                followView.setText("+ 关注");
                toolbarFollowView.setText("+ 关注");
                break;
            case 1:
                followView.setText("已关注");
                toolbarFollowView.setText("已关注");
                break;
            case 2:
                followView.setText("互相关注");
                toolbarFollowView.setText("互相关注");
                break;
        }
        followView.setSelected(property != 0);
        toolbarFollowView.setSelected(property != 0);
    }

    /**
     * 分享用户主页
     */
    private void shareUserHome() {
        // The share image falls back to the logo URL when the icon is empty. Without a share URL
        // the method returns before the analytics event and the dialog.
        if (userHome == null) {
            return;
        }
        String title = userHome.getNickName() + "的小时新闻主页，快来看看吧!";
        String msg = "共有" + userHome.getTotalReadNum() + "人看过，获得" + userHome.getPraiseNumStr() + "赞，拥有" + userHome.getFansNumStr() + "位粉丝";
        String img = TextUtils.isEmpty(userHome.getIconUrl()) ? ServerUrls.ApiPaths.LOGO_URL : userHome.getIconUrl();
        String url = userHome.getShareUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Analytics.create(getContext(), "20001", "个人主页", false).setEventName("点击分享标识").setTargetUserId(userHome.getUserId()).setTargetUserName(userHome.getNickName()).build().send();
        ShareType shareType = ShareType.GRID_WITHOUT_CARD;
        ShareDialogFragment.showShare(UmengShareBean.get().setShareType(shareType)
                .setPageType("个人主页")
                .setEventCode("A0022")
                .setWmObjectType("C61")
                .setTitle(title)
                .setImgUri(img)
                .setPostID(userHome.getUserId())
                .setPostUserID(userHome.getUserId())
                .setPostUserName(userHome.getNickName())
                .setTextContent(msg)
                .setTargetUrl(url));
    }

    /**
     * 预览用户头像
     */
    private void showAvatarPreview() {
        // Shows avatarUrl, which may come from the account rather than the response when
        // refreshUserInfo has run.
        if (userHome == null) {
            return;
        }
        Analytics.create(getContext(), "90002", "个人主页", false).setEventName("点击头像阅览头像图").setTargetUserId(userHome.getUserId()).setTargetUserName(userHome.getNickName()).build().send();
        AvatarDialogFragment fragment = new AvatarDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_avatar_url", avatarUrl);
        fragment.setArguments(bundle);
        fragment.showDialog(getActivity().getSupportFragmentManager());
    }

    /**
     * 展示编辑用户信息弹框
     */
    private void showEditProfileDialog() {
        // Passes the nickname, summary and identity to the dialog; for the owner, refreshUserInfo
        // keeps the summary current.
        if (userHome == null) {
            return;
        }
        Analytics.create(getContext(), "90001", "个人主页", false).setEventName("点击昵称和简介").setTargetUserId(userHome.getUserId()).setTargetUserName(userHome.getNickName()).build().send();
        UserInfoDialogFragment fragment = new UserInfoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_nickname", nickName);
        bundle.putString("user_summary", summary);
        bundle.putInt("user_summary_type", identity);
        fragment.setArguments(bundle);
        fragment.showDialog(getActivity().getSupportFragmentManager());
    }

    /**
     * 切换关注状态
     */
    private void toggleFollow() {
        if (userHome == null) {
            return;
        }
        // Only the latest toggle's response should change the state, so an earlier pending request
        // is cancelled.
        if (attentionRequest != null) {
            attentionRequest.cancel();
        }
        // The event code and name depend on whether the user is currently followed.
        Analytics.create(getContext(), userHome.getIsSubscribed() == 0 ? "A0036" : "A0136", "个人主页", false)
                .setEventName(userHome.getIsSubscribed() == 0 ? "点击关注" : "点击取消关注").setTargetUserId(userHome.getUserId()).setTargetUserName(userHome.getNickName()).build().send();
        attentionRequest = new FollowedUsersRequest(new BaseApiCallback<DataUserAttention>() {
            @Override
            public void onSuccess(DataUserAttention data) {
                // The server returns the new state, and the request asks for 1 when the current
                // state is 0 and for 0 otherwise; a mutual state of 2 therefore sends 0 to
                // unfollow.
                if (data.isSubscribed == 0) {
                    ToastUtils.showShortToast(getContext(), "取消关注成功");
                } else {
                    ToastUtils.showShortToast(getContext(), "关注成功");
                }
                userHome.setIsSubscribed(data.isSubscribed);
                updateFollowState(data.isSubscribed);
                // Also notifies this fragment through onItemChanged, which applies the same state
                // again.
                ItemDispatcher.getInstance().notifyChanged(userId, data.isSubscribed);
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the next toggle starts without a pending
                // request.
                attentionRequest = null;
            }
        }).setTag(this).execute(userId, accountFlag, userHome.getIsSubscribed() == 0 ? 1 : 0);
    }

    /**
     * 数据绑定
     */
    private void bindUserHome(UserHomeBean userHome) {
        // Overwrites the id, nickname and summary fields that the dialogs, tabs and follow calls
        // read later.
        this.userHome = userHome;
        userId = userHome.getUserId();
        nickName = userHome.getNickName();
        summary = userHome.getSummary();

        nameView.setText(userHome.getNickName());
        toolbarTitleView.setText(userHome.getNickName());
        avatarUrl = userHome.getIconUrl();
        ImageUtils.loadNewAvatar(avatarView, avatarUrl);
        ImageUtils.loadNewAvatar(toolbarAvatarView, avatarUrl);

        // The owner sees the edit button; other viewers see both follow buttons, set from the
        // current subscription state.
        if (userHome.isOwner()) {
            followView.setVisibility(View.GONE);
            toolbarFollowView.setVisibility(View.GONE);
            editView.setVisibility(View.VISIBLE);
        } else {
            followView.setVisibility(View.VISIBLE);
            toolbarFollowView.setVisibility(View.VISIBLE);
            editView.setVisibility(View.GONE);
            updateFollowState(userHome.getIsSubscribed());
        }

        identity = userHome.getIdentity();
        // 更新当前登录账户认证状态
        if (userHome.isOwner()) {
            // Copies the owner's identity into the logged-in account.
            UserBiz.getInstance().setCertType(userHome.getIdentity());
        }
        // Identity 1 shows a certification prefix before the summary with a blue badge, 2 shows
        // the bare summary with an orange badge, and any other value shows "简介：" with the trimmed
        // summary or a placeholder and no badge.
        if (identity == IDENTITY_VALIDATION) {
            descView.setText(String.format("小时认证：%s", TextUtils.isEmpty(userHome.getSummary()) ? "" : userHome.getSummary()));
            certView.setVisibility(View.VISIBLE);
            toolbarTagView.setVisibility(View.VISIBLE);
            certView.setImageResource(R.mipmap.ic_cert_blue);
            toolbarTagView.setImageResource(R.mipmap.ic_cert_blue);
        } else if (identity == IDENTITY_CONTRACT) {
            descView.setText(TextUtils.isEmpty(userHome.getSummary()) ? "" : userHome.getSummary());
            certView.setVisibility(View.VISIBLE);
            toolbarTagView.setVisibility(View.VISIBLE);
            certView.setImageResource(R.mipmap.ic_cert_orange);
            toolbarTagView.setImageResource(R.mipmap.ic_cert_orange);
        } else {
            if (TextUtils.isEmpty(userHome.getSummary()) || TextUtils.isEmpty(userHome.getSummary().trim())) {
                descView.setText("简介：暂无简介");
            } else {
                descView.setText("简介：" + userHome.getSummary().trim());
            }
            certView.setVisibility(View.GONE);
            toolbarTagView.setVisibility(View.GONE);
        }
        // An empty counter string is shown as "0".
        fansView.setText(TextUtils.isEmpty(userHome.getFansNumStr()) ? "0" : userHome.getFansNumStr());
        readView.setText(TextUtils.isEmpty(userHome.getTotalReadNum()) ? "0" : userHome.getTotalReadNum());
        praiseView.setText(TextUtils.isEmpty(userHome.getPraiseNumStr()) ? "0" : userHome.getPraiseNumStr());
        // The header background reuses the avatar URL as a rounded image.
        ImageUtils.loadRoundedImage(headerView, avatarUrl);
    }

    /**
     * Type 1 gets two tabs, type 2 a single article tab, and any other type three tabs. The
     * adapter also receives the id, flag and nickname so each page loads that user's content.
     */
    private void setupTabs(UserHomeBean userHome, int userId) {
        pagerAdapter = new UserHomePagerAdapter(getChildFragmentManager());
        TabIndicatorHelper.setIndicatorInset(tabLayout, 4.0F);
        pagerAdapter.setContentType(userHome.getType());
        if (userHome.getType() == 1) {
            pagerAdapter.setTitles(new String[]{"报料", "发帖"});
        } else if (userHome.getType() == 2) {
            pagerAdapter.setTitles(new String[]{"文章"});
        } else {
            pagerAdapter.setTitles(new String[]{"文章", "回复报料", "发帖"});
        }
        pagerAdapter.setUserId(userId);
        pagerAdapter.setUserFlag(accountFlag);
        pagerAdapter.setUserName(nickName);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.addOnTabSelectedListener(new TabSelectedAdapter() {
            // lastTab is null on the first call of onTabSelected, so that call sends no event. Later calls
            // report the tab's text.
            TabLayout.Tab lastTab;

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (lastTab != null) {
                    Analytics.create(getContext(), "20003", "个人主页", false).setEventName("点击切换导航标签").setTabName(tab.getText().toString()).build().send();
                }
                lastTab = tab;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
            }
        });
        // A single tab has its indicator removed and its centering dropped; several tabs get a 2
        // dp indicator and are centred.
        if (pagerAdapter.getCount() <= 1) {
            // 当只有一个选项卡时隐藏标题指示器
            tabLayout.setSelectedTabIndicatorHeight(0);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
            lp.gravity = Gravity.NO_GRAVITY;
            tabLayout.setLayoutParams(lp);
        } else {
            tabLayout.setSelectedTabIndicatorHeight(AppUtils.dpToPx(2f));
            // 当有多个选项卡时居中
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            tabLayout.setLayoutParams(lp);
        }
        // Called after the adapter is set, so the tabs are built from the pager adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Returns null while the fragment is not attached to an activity; otherwise it caches the
     * activity-scoped instance after the first lookup.
     */
    private UserHomeViewModel getViewModel() {
        if (getActivity() == null) {
            return null;
        }
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(getActivity()).get(UserHomeViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be read before loading, because the request uses the stored id and
        // flag.
        readArguments();
        loadUserHome(userId);
        registerUserInfoReceiver();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 for a missing key.
            userId = bundle.getInt("account_id");
            accountFlag = bundle.getInt("account_flag");
        }
    }

    @Override
    public void onClick(View view) {
        // Back closes the page only when the host context implements UserHomeCallback.
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
            case R.id.iv_top_bar_back:
                if (getContext() instanceof UserHomeCallback) {
                    ((UserHomeCallback) getContext()).close();
                }
                break;
            case R.id.iv_user_avatar:
            case R.id.iv_toolbar_avatar:
                showAvatarPreview();
                break;
            case R.id.iv_top_bar_share:
            case R.id.iv_toolbar_share:
                shareUserHome();
                break;
            case R.id.tv_user_edit:
                if (userHome == null) {
                    return;
                }
                Analytics.create(getContext(), "90003", "个人主页", false).setEventName("点击编辑").setTargetUserId(userHome.getUserId()).setTargetUserName(userHome.getNickName()).build().send();
                // The edit button opens ProfileActivity rather than the inline dialog that the
                // name and description open.
                Intent intent = new Intent(getContext(), ProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_user_name:
            case R.id.tv_user_desc:
                showEditProfileDialog();
                break;
            case R.id.tv_toolbar_follow:
            case R.id.tv_user_follow:
                if (userHome == null) {
                    return;
                }
                toggleFollow();
                break;
        }
    }

}

package com.miravik.zj24h;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.IntRange;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.igexin.sdk.PushManager;
import com.miravik.zj24h.net.ApiConfig;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.request.AdRequest;
import com.miravik.zj24h.net.request.NavigationGetRequest;
import com.miravik.zj24h.net.request.NavigationTabRequest;
import com.miravik.zj24h.net.request.LocationUploadRequest;
import com.miravik.zj24h.net.request.UnReadMsgRequest;
import com.miravik.zj24h.common.manager.AppSettings;
import com.miravik.zj24h.common.manager.UserManager;
import com.miravik.zj24h.common.constant.IntentKeys;
import com.miravik.zj24h.common.constant.PrefKeys;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.contract.ActivityContract;
import com.miravik.zj24h.common.helper.ActivityStack;
import com.miravik.zj24h.common.helper.AudioPlayer;
import com.miravik.zj24h.common.helper.CountDownHelper;
import com.miravik.zj24h.db.IntentBuilder;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.ADBean;
import com.miravik.zj24h.domain.NavigationGetBean;
import com.miravik.zj24h.domain.NavigationTabBean;
import com.miravik.zj24h.domain.SplashBean;
import com.miravik.zj24h.domain.TransmitMsgEntity;
import com.miravik.zj24h.domain.UnReadMsgNumBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.DaysAudioControlEvent;
import com.miravik.zj24h.domain.eventbus.LocationChangeEvent;
import com.miravik.zj24h.domain.eventbus.LocationFailedEvent;
import com.miravik.zj24h.service.GeTuiIntentService;
import com.miravik.zj24h.service.GeTuiPushService;
import com.miravik.zj24h.ui.activity.BrowserActivity;
import com.miravik.zj24h.ui.activity.DailyActivity;
import com.miravik.zj24h.ui.activity.MineActivity;
import com.miravik.zj24h.ui.activity.SearchActivity;
import com.miravik.zj24h.ui.activity.WelcomeActivity;
import com.miravik.zj24h.ui.activity.ice.MicroActivity;
import com.miravik.zj24h.ui.fragment.TabActivityFragment;
import com.miravik.zj24h.ui.fragment.TabFindFragment;
import com.miravik.zj24h.ui.fragment.TabFocusFragment;
import com.miravik.zj24h.ui.fragment.TabHomeFragment;
import com.miravik.zj24h.ui.fragment.TabVideoFragment;
import com.miravik.zj24h.ui.widget.dialog.ADWindowDialog;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.AppInfoUtils;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.LocationHelper;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.TabStyler;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.UpdateDialogHelper;
import com.miravik.zj24h.utils.umeng.ShareHelper;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Home screen hosting five tab fragments. It also starts push, location, the update check, the
 * daily page, the ad window and the top-right icon loads.
 */
public class MainActivity extends BaseActivity implements ActivityContract {
    @BindView(R.id.tv_msg_bubble)
    TextView tvMsgBubble;
    @BindView(R.id.btn_top_ice)
    ImageView btnTopIce;
    @BindView(R.id.tab_main_home)
    LinearLayout tabMainHome;
    @BindView(R.id.tab_main_follow)
    LinearLayout tabMainFocus;
    @BindView(R.id.tab_main_find)
    LinearLayout tabMainFind;
    @BindView(R.id.tab_main_video)
    LinearLayout tabMainVideo;
    @BindView(R.id.tab_main_activity)
    FrameLayout tabMainActivity;
    @BindView(R.id.iv_tab_home)
    ImageView ivTabHome;
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.iv_tab_focus)
    ImageView ivTabFocus;
    @BindView(R.id.tv_tab_focus)
    TextView tvTabFocus;
    @BindView(R.id.tv_tab_activity)
    TextView tvTabActivity;
    @BindView(R.id.iv_tab_video)
    ImageView ivTabVideo;
    @BindView(R.id.tv_tab_video)
    TextView tvTabVideo;
    @BindView(R.id.iv_tab_find)
    ImageView ivTabFind;
    @BindView(R.id.tv_tab_find)
    TextView tvTabFind;
    @BindView(R.id.iv_tab_activity)
    ImageView ivTabActivity;
    @BindView(R.id.btn_top_mine)
    ImageView btnTopMine;//顶部右上角个人按钮
    /**
     * The fragment now shown. selectTab hides it when another tab is chosen.
     */
    private Fragment currentFragment;
    private long lastBackPressTime;
    /**
     * Tab number from 1 to 5. It is saved in onSaveInstanceState and read back in onCreate, so a
     * recreated activity reopens the same tab.
     */
    private int currentTab = 1;
    private LocationHelper locationHelper;


    @Override
    protected String initToolbar() {
        return "主页";
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    /**
     * 检查广告窗口
     */
    private void checkAdWindow() {
        // The last display date is stored as yyyyMMdd. checkFirstLaunch sets it to today, so no ad
        // window appears on the day of first launch.
        String lastShowDate = PreferenceStore.getInstance().getString("ad_window_last_shown_date", "");
        boolean flag = DateUtils.isNotToday(lastShowDate);
        if (flag) {
            requestAdWindow();
        }
    }

    /**
     * 请求广告窗口
     */
    private void requestAdWindow() {
        AdRequest adRequest = new AdRequest(new ResponseCallback<ADBean>() {
            @Override
            public void onSuccess(ADBean data) {
                // Only the first advertisement in the list is shown. A failed or empty response
                // shows nothing and leaves the stored date unchanged.
                if (data.isSucceed()) {
                    List<ADBean.AdvertisementsBean> list = data.getAdvertisements();
                    if (list != null && !list.isEmpty()) {
                        showADWindowDialog(list.get(0));
                    }
                }
            }
        });
        adRequest.bindTo(this).execute(8);
    }

    private void showADWindowDialog(ADBean.AdvertisementsBean bean) {
        if (bean == null) {
            return;
        }

        ADWindowDialog dialog = new ADWindowDialog();
        dialog.setAdvertisement(bean);
        dialog.show(getFragmentManager());

        // The date is recorded only once the dialog is actually shown. A request that returns no
        // ad does not use up the day.
        String currentDate = DateUtils.formatNow("yyyyMMdd");
        PreferenceStore.getInstance().put("ad_window_last_shown_date", currentDate).commit(); // 记录每天只显示一次 yyyyMMdd
    }

    private void checkDailyPage() {
        // Opens the daily page at most once per day. The date is written right after starting it,
        // so returning here the same day does not open it again.
        if (DateUtils.isBeforeToday(PreferenceStore.getInstance().getString("user_last_date", ""))) {
            startActivity(IntentBuilder.create(DailyActivity.class).build());
            PreferenceStore.getInstance().put("user_last_date", DateUtils.formatNow("yyyyMMdd")).commit();
        }
    }

    /**
     * 处理 Intent 传递过来的数据
     */
    private void handleIntentExtras() {
        // 收到传递过来的 Uri
        Parcelable parcelable = getIntent().getParcelableExtra(IntentKeys.KEY_URI);
        // The instanceof check already rejects null.
        if (parcelable != null && parcelable instanceof Uri) {
            Uri uri = (Uri) parcelable;
            ArticleNavigator.openUri(this, uri);
        }

        // 打开城市日历
        boolean refreshCity = getIntent().getBooleanExtra(IntentKeys.KEY_SHOW_CITY_CALENDAR, false);
        if (refreshCity) {
            String url = ApiConfig.getCityCalendarUrl();
            String title = "城市日历";
            int from = 3;
            startActivity(BrowserActivity.createIntent(url, title, from));
        }
    }

    /**
     * 处理接收透传消息
     */
    private void handlePushData() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("push_data");
            if (serializable instanceof TransmitMsgEntity) {
                TransmitMsgEntity transmitMsgEntity = (TransmitMsgEntity) serializable;
                // A null or empty title is passed on as "".
                ArticleNavigator.openArticle(getActivity(), transmitMsgEntity.getDoctype(),
                        transmitMsgEntity.getArticleId(),
                        TextUtils.isEmpty(transmitMsgEntity.getTitle()) ? "" : transmitMsgEntity.getTitle(),
                        transmitMsgEntity.getLinkUrl());
            }
        }
    }

    /**
     * 处理启动屏点击
     */
    private void handleSplashData() {
        Serializable serializable = getIntent().getSerializableExtra(IntentKeys.KEY_SPLASH_DATA);
        if (serializable instanceof SplashBean) {
            ArticleNavigator.openSplash(this, (SplashBean) serializable);
        }
    }

    /**
     * 初始化推送
     */
    private void initPush() {
        // The push service is initialized and the intent service registered before the saved
        // setting turns push on or off.
        PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiIntentService.class);
        if (AppSettings.getInstance().isPushEnabled()) {
            PushManager.getInstance().turnOnPush(this);
        } else {
            PushManager.getInstance().turnOffPush(this);
        }
    }


    /**
     * 获取未读消息数量
     */
    private void refreshUnreadMsgCount() {
        UnReadMsgRequest request = new UnReadMsgRequest(new ResponseCallback<UnReadMsgNumBean>() {
            @Override
            public void onSuccess(UnReadMsgNumBean data) {
                if (data.isSucceed()) {
                    int unReadMsgNum = data.getUnReadMsgNum();
                    // A count of 0 or less hides the bubble. Counts above 99 show "99+", e.g. 150
                    // shows "99+" and 42 shows "42".
                    tvMsgBubble.setVisibility(unReadMsgNum > 0 ? View.VISIBLE : View.GONE);
                    tvMsgBubble.setText(unReadMsgNum > 99 ? "99+" : String.valueOf(unReadMsgNum));
                }
            }
        });
        // Called from onResume, so the count is refreshed every time the screen comes back.
        request.bindTo(this).execute();
    }

    /**
     * 定位
     */
    private void initLocation() {
        locationHelper = LocationHelper.create(getActivity(), new LocationHelper.LocationCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed() {
                // Failure only posts LocationFailedEvent. No location is stored.
                EventBus.getDefault().post(new LocationFailedEvent());
            }

            @Override
            public void onLocated(String province, String city) {
                saveLocation(province, city);
            }
        });
        locationHelper.start();
    }

    /**
     * 保存位置
     *
     * @param city 上传的城市，为空时不保存
     */
    private void saveLocation(final String province, final String city) {
        // An empty city uploads nothing, stores nothing and posts no event.
        if (!TextUtils.isEmpty(city)) {
            LocationUploadRequest request = new LocationUploadRequest(new ResponseCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData data) {
                    if (data.isSucceed()) {
                        // Province and city are stored only after the server accepts the upload.
                        // The event is posted after the commit, so listeners read the new values.
                        PreferenceStore.getInstance().put(PrefKeys.KEY_LOCATION_PROVINCE, province)
                                .put(PrefKeys.KEY_LOCATION_CITY, city).commit();
                        EventBus.getDefault().post(new LocationChangeEvent());
                    }
                }
            });
            request.bindTo(this).execute(city);
        }
    }

    /**
     * 选择发现Tab
     */
    public void selectFindTab() {
        selectTab(5);
    }

    @Override
    public void onRestoreFindTab() {
        selectTab(5);
    }

    /**
     * 选择Tab
     */
    private void selectTab(@IntRange(from = 1, to = 5) int tab) {
        // currentTab is set first, so a save that happens during the switch records the new tab.
        currentTab = tab;
        // 更新Tab状态
        updateTabSelection(tab);
        // 切换 Fragment
        String tag = String.valueOf(tab);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {// 当前Fragment未被添加
            fragment = createTabFragment(tab);
            // createTabFragment returns null for numbers outside 1..5. Nothing is added then, and
            // currentFragment becomes null.
            if (fragment != null) {// 添加当前Fragment
                fragmentManager.beginTransaction().add(R.id.fl_main_content, fragment, tag).commit();
            }
        } else {// 当前Fragment已经被添加，显示它
            fragmentManager.beginTransaction().show(fragment).commit();
        }
        // The previous fragment is hidden, not removed, so each tab keeps its state. Picking the
        // tab already shown hides nothing.
        if (currentFragment != null && currentFragment != fragment) {// 隐藏当前Fragment
            fragmentManager.beginTransaction().hide(currentFragment).commit();
        }
        currentFragment = fragment;
        // Posted on every tab switch, including the first selection at startup.
        EventBus.getDefault().post(new DaysAudioControlEvent());
    }

    @Override
    public void onUiModeChanged() {
        super.onUiModeChanged();
        // Restarts the ice button timer after a UI mode change.
        startIceTimer();
    }

    /**
     * 更新Tab选中状态
     */
    private void updateTabSelection(int tab) {
        // All tabs are cleared first, so at most one stays selected. Numbers outside 1..5 leave
        // every tab unselected.
        clearTabSelection();
        switch (tab) {
            case 1:
                tabMainHome.setSelected(true);
                break;
            case 2:
                tabMainFocus.setSelected(true);
                break;
            // Number 3 is the activity tab and number 5 is the find tab. The numbers do not follow
            // the order of the fields above.
            case 3:
                tabMainActivity.setSelected(true);
                break;
            case 4:
                tabMainVideo.setSelected(true);
                break;
            case 5:
                tabMainFind.setSelected(true);
                break;
        }
    }

    /**
     * Numbers outside 1..5 return null.
     */
    private Fragment createTabFragment(int tab) {
        BaseFragment fragment = null;
        switch (tab) {
            case 1:
                fragment = new TabHomeFragment();
                break;
            case 2:
                fragment = new TabFocusFragment();
                break;
            case 3:
                fragment = new TabActivityFragment();
                break;
            case 4:
                fragment = new TabVideoFragment();
                break;
            case 5:
                fragment = new TabFindFragment();
                break;
        }
        return fragment;
    }

    /**
     * 初始化主界面内容
     */
    private void initMainContent() {
        // Order matters here. selectTab uses the currentTab restored in onCreate. checkFirstLaunch
        // writes today's dates before the update check, whose cancel callback then reads those
        // dates.
        initIceButton();
        initPush();
        // 获取并处理启动屏及其点击数据
        handleSplashData();
        // 根据传递的参数定位Tab
        selectTab(currentTab);
        // 获取Tab导航
        loadTabNavigation();
        // 获取我的图标
        loadMineIcon();
        // 首次运行时
        checkFirstLaunch();
        // 请求应用升级
        checkAppUpdate();
        // 处理通知栏点击及透传消息
        handlePushData();
        // 处理 Intent 传递过来的数据
        handleIntentExtras();
        if (UserManager.getInstance().isLogin()) {
            AppInfoUtils.syncAppInfo();
        }
    }

    /**
     * 处理首次运行
     */
    private void checkFirstLaunch() {
        // A missing key counts as a first launch. The flag is set to false in the same commit, so
        // this block runs once per install data.
        if (PreferenceStore.getInstance().getBoolean(PrefKeys.KEY_FIRST_LAUNCH, true)) {

            // Stamping both dates with today stops the daily page and the ad window from appearing
            // on the first day.
            PreferenceStore.getInstance().put("app_version_code", Integer.valueOf(AppInfoUtils.getVersionCode()))
                    .put(PrefKeys.KEY_FIRST_LAUNCH, false)
                    .put("user_last_date", DateUtils.formatNow("yyyyMMdd"))
                    .put("ad_window_last_shown_date", DateUtils.formatNow("yyyyMMdd"))
                    .commit();

            WelcomeActivity.start(getActivity());
        }
    }

    /**
     * 检查应用升级
     */
    private void checkAppUpdate() {
        // Only onCancel continues to onUpdateDismissed. The daily page and ad window checks run
        // only after the update dialog is cancelled.
        UpdateDialogHelper.getInstance().setAutoCheck(true).setListener(new UpdateDialogHelper.UpdateListener() {
            @Override
            public void onUpdate() {

            }

            @Override
            public void onCancel() {
                onUpdateDismissed();
            }
        }).check();
    }

    /**
     * 升级窗口消失后执行
     */
    private void onUpdateDismissed() {
        // 记录当前版本号
        int lastVersionCode = PreferenceStore.getInstance().getInt("app_version_code", 0);
        int currentVersionCode = AppInfoUtils.getVersionCode();
        // The stored version code is only raised, never lowered.
        if (currentVersionCode > lastVersionCode) {
            PreferenceStore.getInstance().put("app_version_code", currentVersionCode).commit();
        }

        // 检查是否显示日报页
        checkDailyPage();
        // 显示广告窗口
        checkAdWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to ShareHelper before this screen's own handling.
        ShareHelper.onActivityResult(this, requestCode, resultCode, data);
        // Location is started again when this request code returns.
        if (requestCode == 10001) {
            initLocation();
        }
        // Result code 1 from any request switches back to the home tab, unless it is already
        // selected.
        if (resultCode == 1) {
            if (!tabMainHome.isSelected()) {
                selectTab(1);
            }
        }
    }

    /**
     * 清除Tab选中状态
     */
    private void clearTabSelection() {
        tabMainHome.setSelected(false);
        tabMainFocus.setSelected(false);
        tabMainActivity.setSelected(false);
        tabMainVideo.setSelected(false);
        tabMainFind.setSelected(false);
    }

    @OnClick({R.id.tab_main_home, R.id.tab_main_follow, R.id.tab_main_find, R.id.tab_main_video,
            R.id.tab_main_activity, R.id.btn_top_ice, R.id.btn_news_search, R.id.btn_top_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the tab already shown refreshes it instead of switching. The other tabs
            // below follow the same rule.
            case R.id.tab_main_home:
                if (currentFragment instanceof TabHomeFragment) {
                    ((TabHomeFragment) currentFragment).refreshCurrentTab();
                } else {
                    selectTab(1);
                }
                break;
            case R.id.tab_main_follow://关注
                if (currentFragment instanceof TabFocusFragment) {
                    ((TabFocusFragment) currentFragment).scrollToTopAndRefresh();
                } else {
                    selectTab(2);
                }
                break;
            case R.id.tab_main_activity:
                if (currentFragment instanceof TabActivityFragment) {
                    ((TabActivityFragment) currentFragment).scrollToTopAndRefresh();
                } else {
                    selectTab(3);
                }
                break;
            case R.id.tab_main_video:
                if (currentFragment instanceof TabVideoFragment) {
                    ((TabVideoFragment) currentFragment).refreshCurrentTab();
                } else {
                    selectTab(4);
                }
                break;
            case R.id.tab_main_find:
                if (currentFragment instanceof TabFindFragment) {
                    ((TabFindFragment) currentFragment).scrollToTopAndRefresh();
                } else {
                    selectTab(5);
                }
                break;
            case R.id.btn_top_ice:
                startActivity(new Intent(this, MicroActivity.class));
                StatisticsUtils.onEvent("2003", "进入小冰页");
                break;
            case R.id.btn_news_search:
                // Search is started for a result. Its result code reaches onActivityResult above.
                startActivityForResult(new Intent(this, SearchActivity.class), 3);
                break;
            case R.id.btn_top_mine:
                startActivity(new Intent(this, MineActivity.class));
                break;
            default:
                break;
        }
    }

    private void initIceButton() {
        if (AppSettings.getInstance().isIceEnabled()) {
            startIceTimer();
        } else {
            ImageLoader.hide(btnTopIce);
        }
    }

    private void startIceTimer() {
        // Any running timer is cancelled first, so repeated calls, such as from onUiModeChanged,
        // never stack timers.
        CountDownHelper.cancel();
        CountDownHelper.start(new CountDownHelper.CountDownTask(60000, 0) {
            @Override
            public void onTick(long l) {
                // Each tick animates the ice button.
                ImageLoader.animate(btnTopIce);
            }
        });
    }

    /**
     * 加载我的图标
     */
    private void loadMineIcon() {
        //先显示缓存图片
        String imgUrlMine = PreferenceStore.getInstance().getString(PrefKeys.KEY_MINE_ICON_URL, "");
        // The cached URL, or the default icon when none is cached, is shown at once, before the
        // request returns.
        Glide.with(getActivity()).load(TextUtils.isEmpty(imgUrlMine) ? Integer.valueOf(R.mipmap.ic_me_btn) : imgUrlMine)
                .placeholder(R.mipmap.ic_me_btn)
                .error(R.mipmap.ic_me_btn)
                .into(btnTopMine);

        NavigationGetRequest request = new NavigationGetRequest(new ResponseCallback<NavigationGetBean>() {
            @Override
            public void onSuccess(NavigationGetBean data) {
                if (data.isSucceed()) {
                    String url = data.getNaviUnselectedImage();
                    if (!TextUtils.isEmpty(url)) {
                        //先缓存 再显示
                        PreferenceStore.getInstance().put(PrefKeys.KEY_MINE_ICON_URL, url).commit();
                        Glide.with(getActivity()).load(url)
                                .placeholder(R.mipmap.ic_me_btn)
                                .error(R.mipmap.ic_me_btn)
                                .into(btnTopMine);
                    } else {
                        //删除缓存 显示默认图片
                        PreferenceStore.getInstance().put(PrefKeys.KEY_MINE_ICON_URL, "").commit();
                        Glide.with(getActivity())
                                .load(Integer.valueOf(R.mipmap.ic_me_btn))
                                .placeholder(R.mipmap.ic_me_btn)
                                .error(R.mipmap.ic_me_btn)
                                .into(btnTopMine);
                    }
                }
            }

            @Override
            public void onError() {
                //删除缓存 显示默认图片
                PreferenceStore.getInstance().put(PrefKeys.KEY_MINE_ICON_URL, "").commit();
                Glide.with(getActivity())
                        .load(Integer.valueOf(R.mipmap.ic_me_btn))
                        .placeholder(R.mipmap.ic_me_btn)
                        .error(R.mipmap.ic_me_btn)
                        .into(btnTopMine);
            }

        });
        request.bindTo(this).execute(6);
    }

    /**
     * 加载Tab导航
     */
    private void loadTabNavigation() {
        final TabStyler tabStyler = TabStyler.create()
                .setIcons(ivTabHome, ivTabFocus, ivTabActivity, ivTabVideo, ivTabFind)
                .setTitles(tvTabHome, tvTabFocus, tvTabActivity, tvTabVideo, tvTabFind);
        // Cached tab styles are applied at once. The request below replaces or resets them.
        tabStyler.loadCache();
        NavigationTabRequest request = new NavigationTabRequest(new ResponseCallback<NavigationTabBean>() {
            @Override
            public void onError() {
                // On error or an empty list the cache is cleared and default styles applied. An
                // unsuccessful response leaves the cached styles in place.
                tabStyler.clearCache();
                tabStyler.applyDefault();
            }

            @Override
            public void onSuccess(NavigationTabBean data) {
                if (data.isSucceed()) {
                    List<NavigationTabBean.NavigationListBean> list = data.getNavigationList();
                    if (list != null && !list.isEmpty()) {
                        tabStyler.setNavigationList(list).apply();
                    } else {
                        tabStyler.clearCache();
                        tabStyler.applyDefault();
                    }
                }
            }
        });
        request.bindTo(this).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before initMainContent, which selects this tab. The default is 1, the home
            // tab.
            currentTab = savedInstanceState.getInt(IntentKeys.KEY_TAB_INDEX, 1);
        }
        setContentView(R.layout.activity_main);
        // Views must be bound before initMainContent, which uses them.
        ButterKnife.bind(this);
        setNightModeEnabled(true);
        setSwipeBackEnabled(false);
        initMainContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationHelper is only created after an onActivityResult with request code 10001, so it
        // may still be null here.
        if (locationHelper != null) {
            locationHelper.stop();
        }
        AudioPlayer.getInstance().release();
        // Stops the ice timer so it no longer animates the button after this screen is gone.
        CountDownHelper.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Held-key repeats are ignored. Only a fresh press counts.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            long time = System.currentTimeMillis();
            // Exit needs two presses within 1000 ms. A press at t=0 shows the toast. A press at
            // t=800 exits. A press at t=1500 would show the toast again and restart the window.
            if (time - lastBackPressTime > 1000) {
                ToastUtils.showShort(this, "再按一次退出应用");
                lastBackPressTime = time;
                return true;
            }
            finish();
            // Closes every activity in the stack along with this one, then passes the key on to
            // super.
            ActivityStack.getInstance().finishAll();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUnreadMsgCount();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super so the tab number goes into the same saved bundle.
        outState.putInt(IntentKeys.KEY_TAB_INDEX, currentTab);
        super.onSaveInstanceState(outState);
    }


}

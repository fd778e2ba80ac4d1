/*
 * Keeps the five bottom navigation tabs' labels and icons in step with a server-supplied
 * configuration cached in preferences. setNavigationList writes each entry's name and icon URLs
 * under keys numbered by its order, plus extra icons under fixed keys; applyTabs later reads those
 * keys back and paints the registered views, falling back to bundled strings and drawables for any
 * tab without stored values. The views must be registered with setTabIconViews and
 * setTabTextViews, at least five of each, before applyTabs or resetTabs changes anything. The
 * singleton keeps the view arrays referenced until they are replaced.
 */
package com.drabetro.qjwb.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obribex.uimode.k.UiModeResource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.NavigationTabBean;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.compat.ActivityUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 底部导航tab管理器
 */
public class NavigationTabManager {

    private static NavigationTabManager instance;
    /**
     * Minimum length both view arrays need before any painting happens, and the highest orderNo
     * stored as a tab rather than as an extra icon.
     */
    private static final int TAB_COUNT = 5;

    // 缓存 key 前缀
    private static final String CURRENT_ICON_URL_PREFIX = "tab_icon_url_current_";
    /**
     * Each prefix is completed by a 1-based tab position, so array index 0 reads keys ending in 1.
     */
    private static final String DEFAULT_ICON_URL_PREFIX = "tab_icon_url_default_";
    private static final String TAB_TEXT_PREFIX = "tab_text_";
    private ImageView[] mMainActivityTabIcons;
    private TextView[] mMainActivityTabTexts;
    private List<NavigationTabBean.NavigationListBean> navigationList;

    private NavigationTabManager() {

    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static NavigationTabManager getInstance() {
        if (instance == null) {
            synchronized (NavigationTabManager.class) {
                if (instance == null) {
                    instance = new NavigationTabManager();
                }
            }
        }

        return instance;
    }

    public void refresh() {
        applyTabs();
    }

    /**
     * Array order is tab order; index i is painted from the keys for position i + 1.
     */
    public NavigationTabManager setTabIconViews(ImageView... tabIcons) {
        this.mMainActivityTabIcons = tabIcons;
        return this;
    }

    public NavigationTabManager setTabTextViews(TextView... tabTexts) {
        this.mMainActivityTabTexts = tabTexts;
        return this;
    }

    /**
     * The top activity is the context for strings and Glide; with none the call returns silently,
     * and when it is no longer alive the tabs are reset to bundled defaults instead.
     */
    public void applyTabs() {
        // 获取当前页面实例
        Activity activity = AppUtils.getTopActivity();

        if (activity == null) {
            return;
        }

        if (ActivityUtils.isActivityAlive(activity)) {
            // 应用文字
            if (mMainActivityTabTexts != null && mMainActivityTabTexts.length >= TAB_COUNT) {
                // Loops over the whole array, not just five, so a sixth view would get stored text
                // for position 6 or an empty default.
                for (int i = 0; i < mMainActivityTabTexts.length; i++) {
                    mMainActivityTabTexts[i].setText(getTabText(activity, i + 1));
                }
            }

            // 应用图标
            if (mMainActivityTabIcons != null && mMainActivityTabIcons.length >= TAB_COUNT) {
                for (int i = 0; i < mMainActivityTabIcons.length; i++) {
                    PreferencesHelper current = PreferencesHelper.getInstance();
                    int tabIconIndex = i + 1;
                    String currentIconUrl = current.getString(CURRENT_ICON_URL_PREFIX + tabIconIndex, "");
                    String defaultIconUrl = PreferencesHelper.getInstance().getString(DEFAULT_ICON_URL_PREFIX + tabIconIndex, "");
                    // A remote icon is used only when both the selected and unselected URLs are
                    // stored; with either one missing the bundled icon is shown.
                    if (!TextUtils.isEmpty(currentIconUrl) && !TextUtils.isEmpty(defaultIconUrl)) {
                        // Removes the "src" entry that resetTabs stores in the view's ui-mode tag
                        // map, so the bundled icon recorded there is no longer paired with this
                        // view once remote images are used.
                        Object uiMode = mMainActivityTabIcons[i].getTag(R.id.tag_ui_mode);
                        if (uiMode instanceof HashMap) {
                            HashMap map = (HashMap) uiMode;
                            map.remove("src");
                        }

                        // The view receives this drawable immediately with no states; each Glide
                        // callback adds its state later, and because selected and not-selected
                        // never match together the order in which the two images arrive does not
                        // matter.
                        StateListDrawable stateOn = new StateListDrawable();
                        Glide.with(activity).load(currentIconUrl).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Animated icons would stay on their first frame unless started
                                // here.
                                if (resource instanceof GifDrawable) {
                                    GifDrawable gifDrawable = (GifDrawable) resource;
                                    gifDrawable.start();
                                }
                                stateOn.addState(new int[]{android.R.attr.state_selected}, resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                        Glide.with(activity).load(defaultIconUrl).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (resource instanceof GifDrawable) {
                                    GifDrawable gifDrawable = (GifDrawable) resource;
                                    gifDrawable.start();
                                }
                                stateOn.addState(new int[]{-android.R.attr.state_selected}, resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                        mMainActivityTabIcons[i].setImageDrawable(stateOn);
                    } else {
                        // getDefaultTabIcon takes the 0-based index, while getDefaultTabName takes
                        // the 1-based position.
                        mMainActivityTabIcons[i].setImageResource(
                                getDefaultTabIcon(activity, i));
                    }
                }
            }
        } else {
            resetTabs();
        }
    }

    /**
     * Clears the held list and restores bundled text and icons, also recording the bundled icon
     * under "src" in each view's ui-mode tag map; the preferences are left untouched, so a later
     * applyTabs paints the stored configuration again.
     */
    public void resetTabs() {
        navigationList = null;
        if (mMainActivityTabTexts == null || mMainActivityTabTexts.length < TAB_COUNT ||
                mMainActivityTabIcons == null || mMainActivityTabIcons.length < TAB_COUNT) {
            return;
        }

        for (int i = 0; i < mMainActivityTabTexts.length; i++) {
            mMainActivityTabTexts[i].setText(getDefaultTabName(mMainActivityTabTexts[i].getContext(), i + 1));
            Object uiMode = mMainActivityTabIcons[i].getTag(R.id.tag_ui_mode);
            if (uiMode instanceof HashMap) {
                HashMap map = (HashMap) uiMode;
                UiModeResource resource = new UiModeResource(getDefaultTabIcon(mMainActivityTabIcons[i].getContext(), i),
                        "drawable");
                map.put("src", resource);
            }
            mMainActivityTabIcons[i].setImageResource(
                    getDefaultTabIcon(mMainActivityTabIcons[i].getContext(), i));
        }
    }

    private String getTabText(Context context, int position) {
        // An empty stored value, which clearNavigationConfig writes, falls back to the bundled
        // name just like a missing key.
        String tabText = PreferencesHelper.getInstance().getString(TAB_TEXT_PREFIX + position, getDefaultTabName(context, position));
        return TextUtils.isEmpty(tabText) ? getDefaultTabName(context, position) : tabText;
    }

    private String getDefaultTabName(Context context, int position) {
        // Positions 1 to 5 map to bundled names; any other position yields an empty label.
        switch (position) {
            case 1:
                return context.getString(R.string.tab_news);
            case 2:
                return context.getString(R.string.tab_city_calendar);
            case 3:
                return context.getString(R.string.tab_reporter);
            case 4:
                return context.getString(R.string.tab_community);
            case 5:
                return context.getString(R.string.tab_me);
            default:
                return "";
        }
    }

    private int getDefaultTabIcon(Context context, int position) {
        // Indexes 0 to 4 map to bundled icons; any other index returns 0.
        switch (position) {
            case 0:
                return R.drawable.ic_tab_news;
            case 1:
                return R.drawable.ic_tab_city_calendar;
            case 2:
                return R.mipmap.ic_tab_reporter;
            case 3:
                return R.drawable.ic_tab_community;
            case 4:
                return R.drawable.ic_tab_me;
            default:
                return 0;

        }
    }

    /**
     * Stores the list and persists it; the tabs change only when applyTabs or refresh runs
     * afterwards.
     */
    public NavigationTabManager setNavigationList(List<NavigationTabBean.NavigationListBean> list) {
        this.navigationList = list;
        saveNavigationConfig(list);
        return this;
    }

    private void saveNavigationConfig(List<NavigationTabBean.NavigationListBean> list) {
        // A null list leaves the stored configuration as it was.
        if (list == null) {
            return;
        }

        // 先清空旧配置
        clearNavigationConfig();

        PreferencesHelper config = PreferencesHelper.getInstance();
        for (int i = 0; i < list.size(); i++) {
            NavigationTabBean.NavigationListBean bean = list.get(i);
            int orderNo = bean.getOrderNo();
            String naviName = bean.getNaviName();
            String currentIconUrl = bean.getNaviCurrentImage();
            String defaultIconUrl = bean.getNaviUnselectedImage();

            // orderNo 1 to 5 fill the three tab keys applyTabs reads; 6, 7, 8, 9, 13 and 14 store
            // only the selected image under a fixed key, for example 7 goes to nav_background, and
            // any other number is ignored.
            if (orderNo <= TAB_COUNT) {
                // 底部导航 tab
                config.putValue(TAB_TEXT_PREFIX + orderNo, naviName)
                        .putValue(CURRENT_ICON_URL_PREFIX + orderNo, currentIconUrl)
                        .putValue(DEFAULT_ICON_URL_PREFIX + orderNo, defaultIconUrl);
            } else if (orderNo == 6) {
                config.putValue("nav_icon_hour", currentIconUrl);
            } else if (orderNo == 8) {
                config.putValue("nav_icon_ice", currentIconUrl);
            } else if (orderNo == 7) {
                config.putValue("nav_background", currentIconUrl);
            } else if (orderNo == 9) {
                config.putValue("nav_icon_report", currentIconUrl);
            } else if (orderNo == 13) {
                config.putValue("nav_icon_group_ordinary", currentIconUrl);
            } else if (orderNo == 14) {
                config.putValue("nav_icon_main_report", currentIconUrl);
            }
        }
        // One apply commits every put of this loop; the clearing step before it has already
        // applied separately.
        config.apply();
    }

    /**
     * 清空导航配置缓存
     */
    public void clearNavigationConfig() {
        // Keys are blanked rather than removed, which the readers treat the same as absent because
        // they test for empty strings.
        PreferencesHelper config = PreferencesHelper.getInstance();
        for (int i = 1; i <= TAB_COUNT; i++) {
            config.putValue(TAB_TEXT_PREFIX + i, "")
                    .putValue(CURRENT_ICON_URL_PREFIX + i, "")
                    .putValue(DEFAULT_ICON_URL_PREFIX + i, "");
        }
        config.putValue("nav_icon_hour", "")
                .putValue("nav_icon_ice", "")
                .putValue("nav_background", "")
                .putValue("nav_icon_report", "")
                .putValue("nav_icon_group_ordinary", "")
                .putValue("nav_icon_main_report", "")
        .apply();
    }
}

/*
 * Fixed list of eight main-screen tabs. Each tab bundles a position index, a string resource for
 * its label, a selector drawable for its icon and the class it opens: fragment classes for the
 * first three, activity classes for the rest. Enum constants are single shared instances, so every
 * setter, and any direct write to the public clz field, changes that tab for the whole process.
 */
package com.miravik.zj24h.domain.enums;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.activity.EPaperActivity;
import com.miravik.zj24h.ui.activity.IceActivity;
import com.miravik.zj24h.ui.activity.MineActivity;
import com.miravik.zj24h.ui.activity.MySubscriptionActivity;
import com.miravik.zj24h.ui.activity.SettingActivity;
import com.miravik.zj24h.ui.fragment.TabDayFragment;
import com.miravik.zj24h.ui.fragment.TabNewsFragment;
import com.miravik.zj24h.ui.fragment.TabServeFragment;

public enum MainTab {

    /**
     * idx equals the declaration order 0 to 7 as written, but it is a separate field and setIdx
     * can change it.
     */
    DAYS(0, R.string.main_tab_days, R.drawable.selector_tab_days_ic, TabDayFragment.class),
    NEWS(1, R.string.main_tab_news, R.drawable.selector_tab_news_ic, TabNewsFragment.class),
    SERVE(2, R.string.main_tab_serve, R.drawable.selector_tab_serve_ic, TabServeFragment.class),
    XIAOICE(3, R.string.main_tab_xiaoice, R.drawable.selector_tab_xiaoice_ic, IceActivity.class),
    COLUMN(4, R.string.main_tab_column, R.drawable.selector_tab_colum_ic, MySubscriptionActivity.class),
    MINE(5, R.string.main_tab_mine, R.drawable.selector_tab_mine_ic, MineActivity.class),
    SETTING(6, R.string.main_tab_setting, R.drawable.selector_tab_setting_ic, SettingActivity.class),
    EPAPER(7, R.string.main_tab_epaper, R.drawable.selector_tab_epaper_ic, EPaperActivity.class);

    private int idx;
    private int resName;
    private int resIcon;
    /**
     * Public, so it can be changed without going through setClz.
     */
    public  Class<?> clz;

    MainTab(int idx, int resName, int resIcon, Class<?> clz) {
        this.idx = idx;
        this.resName = resName;
        this.resIcon = resIcon;
        this.clz = clz;
    }

    public Class<?> getClz() {

        return clz;
    }

    public int getIdx() {
        return idx;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getResName() {
        return resName;
    }

    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setResName(int resName) {
        this.resName = resName;
    }
}

/*
 * Hosts the home screen's tab pager under a collapsible app bar and forwards actions to whichever
 * tab page is showing. initContent inflates the layout, binds the views and builds the tabs, and
 * the starting page comes from the saved "my_homepage" preference. Reselecting a tab or receiving
 * a RefreshTabEvent asks the current page to scroll to the top. A SwitchHomepageEvent changes the
 * page and reports the choice through HomeTabSwitchRequest. Event subscriptions are live only
 * between onStart and onStop.
 */
package com.miravik.zj24h.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.net.task.HomeTabSwitchRequest;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.Refreshable;
import com.miravik.zj24h.common.listener.AppBarResettable;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.eventbus.DaysAudioControlEvent;
import com.miravik.zj24h.domain.eventbus.RefreshTabEvent;
import com.miravik.zj24h.domain.eventbus.SwitchHomepageEvent;
import com.miravik.zj24h.ui.activity.SearchActivity;
import com.miravik.zj24h.ui.adapter.TabPagerAdapter2;
import com.miravik.zj24h.utils.UrlUtils;
import com.miravik.zj24h.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabHomeFragment extends BaseFragment implements AppBarResettable {

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tablayout_home)
    TabLayout  tablayoutHome;
    @BindView(R.id.pager_home)
    ViewPager  pagerHome;
    @BindView(R.id.view_shelter)
    View       viewShelter;

    private TabPagerAdapter2 pagerAdapter;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        setContentLayout(R.layout.fragment_tab_home);
        // Binding must come after setContentLayout, because the binder looks the views up inside
        // the content view.
        ButterKnife.bind(this, getContentView());
        initTabs();
    }

    /**
     * Maps a homepage type to a pager page: type 2 selects page 0 and any other value selects page
     * 1, so the default of 2 used in initTabs opens page 0.
     */
    private void selectHomeTab(final int type) {
        // Posting defers setCurrentItem until after initTabs has returned, by which point the
        // adapter is attached; run directly, it would act on a pager that has no adapter yet.
        pagerHome.post(new Runnable() {
            @Override
            public void run() {
                TabHomeFragment.this.pagerHome.setCurrentItem(type == 2 ? 0 : 1);
            }
        });
    }

    private void initTabs() {
        selectHomeTab(PreferenceStore.getInstance().getInt("my_homepage", 2));

        pagerAdapter = new TabPagerAdapter2(getChildFragmentManager());
        pagerAdapter.setAppBarResettable(this);
        pagerHome.setAdapter(pagerAdapter);
        tablayoutHome.setupWithViewPager(pagerHome);
        // Each tab gets a custom indicator view whose title is the tab text passed through
        // UrlUtils.format; null or empty text becomes an empty string first.
        for (int i = 0; i < tablayoutHome.getTabCount(); i++) {
            TabLayout.Tab tab = tablayoutHome.getTabAt(i);
            if (tab != null) {
                View view = ViewUtils.inflate(R.layout.item_tab_indicator_layout, tablayoutHome, false);
                TextView textView = ((TextView) view.findViewById(R.id.tv_item_tab_title));
                String text = TextUtils.isEmpty(tab.getText()) ? "" : tab.getText().toString();
                textView.setText(UrlUtils.format(text));
                tab.setCustomView(view);
            }
        }
        tablayoutHome.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Leaving a tab posts a DaysAudioControlEvent that carries no data.
                EventBus.getDefault().post(new DaysAudioControlEvent());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                refreshCurrentTab();
            }
        });
    }

    /**
     * Acts only when the current page implements Refreshable; in TabNewsFragment, scrollToTop also
     * shows the refresh spinner and reloads the list.
     */
    public void refreshCurrentTab() {
        Fragment currentFragment = pagerAdapter.getCurrentFragment();
        if (currentFragment instanceof Refreshable) {
            ((Refreshable) currentFragment).scrollToTop();
        }
    }

    @Subscribe
    public void refreshTabData(RefreshTabEvent event) {
        refreshCurrentTab();
    }

    @Subscribe
    public void switchHomeTab(SwitchHomepageEvent event) {
        selectHomeTab(event.getType());
        // The request gets a null callback, so this fragment does nothing with its result; the
        // type value is sent as the request argument.
        new HomeTabSwitchRequest(null).execute(event.getType());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the @Subscribe handlers limited to
        // the started period.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any exception from unregister is printed and swallowed, so it does not escape onStop.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.view_shelter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_shelter:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    /**
     * Expands the app bar with animation and fades the shelter view to alpha 0 over 200 ms;
     * TabNewsFragment calls this through its parent host when its list comes to rest at the first
     * row.
     */
    @Override
    public void resetAppBar() {
        appBar.setExpanded(true, true);
        viewShelter.animate().alpha(0).setDuration(200).start();
    }
}

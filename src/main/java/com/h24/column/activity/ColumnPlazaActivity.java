/*
 * Shows the column plaza. On create it inflates the layout, wires the search button, whitens the
 * toolbar and requests the channel list once. A non-null response goes to the activity-scoped
 * ChannelViewModel, where code in this activity that reads that model gets the channels. The
 * search button opens the search screen on the column tab and logs the tap.
 */
package com.h24.column.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityColumnPlazaBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.h24.column.bean.ColumnPlazaBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.search.SearchActivity;
import com.h24.search.SearchTab;

import app.channel.request.ChannelListRequest;
import app.channel.ChannelViewModel;

/**
 * 栏目广场页面
 */
public class ColumnPlazaActivity extends BaseActivity {
    private ActivityColumnPlazaBinding binding = null;

    @Override
    protected String getPageTitle() {
        return "栏目广场";
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        // Page analytics are turned off, but the search tap still sends its own event.
        return false;
    }

    private void initToolbarBackground() {
        //将Toolbar背景设为白色
        View parentView = findViewById(R.id.id_tool_bar);
        // The background changes only when the view under id_tool_bar is a Toolbar; this runs
        // after setContentView so that the lookup can find it.
        if (parentView instanceof Toolbar) {
            parentView.setBackgroundResource(R.color.white);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityColumnPlazaBinding.inflate(getLayoutInflater());
        binding.btnSearch.setOnClickListener(view -> onViewClicked(view));
        setContentView(binding.getRoot());
        initToolbarBackground();
        //获取列表数据
        loadChannels();
    }

    private void loadChannels() {
        new ChannelListRequest(new BaseApiCallback<ColumnPlazaBean>() {
            @Override
            public void onSuccess(ColumnPlazaBean bean) {
                if (bean == null) {
                    return;
                }
                // ViewModelProviders.of with this activity returns one shared instance for the
                // activity's scope, so the channels land where other users of that model read
                // them.
                ViewModelProviders.of(ColumnPlazaActivity.this)
                        .get(ChannelViewModel.class)
                        .setChannels(bean.getChannel());
            }
        }).setTag(this)
                .setListener(createLoadLayout())
                .execute();
    }

    public void onViewClicked(View view) {
        // The tab is passed by its enum ordinal, so reordering SearchTab changes which tab opens.
        startActivity(SearchActivity.newIntent(SearchTab.COLUMN.ordinal()));

        Analytics.create(getActivity(),
                "16010",
                "栏目广场",
                false
        )
                .setEventName("栏目广场-点击搜索")
                .build()
                .send();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbar(this, toolbar, getString(R.string.column_plaza_title));
    }
}

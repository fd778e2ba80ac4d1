/*
 * Shows a list of articles handed in through the launching intent's "datas" extra, under the title
 * 24小时最热. onCreate inflates the binding, sets up a vertical list with dividers, and builds the
 * adapter from the extra. Tapping an item sends an analytics event carrying that article's fields.
 * A stay-time analytics object is built on each onResume and sent on the following onPause, so
 * each visible period is reported once. The base class's own page analytics are turned off.
 */
package com.h24.news.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityHottestBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.ArticleItemBean;

import app.news.list.ArticleAdapter;
import app.ui.decoration.DividerBuilder;

import java.util.List;

public class HottestActivity extends BaseActivity {
    /**
     * Assigned in onCreate before initRecyclerView and initAdapterData, which both use it.
     */
    private ActivityHottestBinding binding;

    /**
     * Created only when the intent carries "datas"; otherwise it stays null and the list has no
     * adapter.
     */
    private ArticleAdapter adapter;
    /**
     * Vertical linear layout with a divider of bottom 1.0 and horizontal spacing 15.0 in the
     * 0xf0f0f0-named color resource.
     */
    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerBuilder(this)
                .setBottom(1.0F)
                .setColorRes(R.color.color_f0f0f0)
                .setHorizontalSpacing(15.0F)
                .build());
    }

    private void initAdapterData() {
        // Without the extra, the screen shows an empty list.
        if (getIntent().hasExtra("datas")) {
            // Expects the extra to have been put as a Serializable list of ArticleItemBean.
            List<ArticleItemBean> list = (List<ArticleItemBean>) getIntent().getSerializableExtra("datas");
            adapter=new ArticleAdapter(list);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tap handler only sends the analytics event built below.
                    ArticleItemBean articleBean = adapter.getData(position);
                    // Each tap sends one event with the article's ids, title, column and URL, plus
                    // the fixed channel 4 and "热门".
                    Analytics.create(getActivity(),"3081", "热点新闻列表页", false)
                            .setEventName("最热新闻列表进入详情页")
                            .setObjectId(articleBean.getMetaDataId()).setArticleId(articleBean.getId())
                            .setObjectName(articleBean.getListTitle())
                            .setColumnId(articleBean.getColumnId())
                            .setColumnName(articleBean.getColumnName())
                            .setObjectType("C01")
                            .setChannelId(4)
                            .setChannelName("热门")
                            .setUrl(articleBean.getLinkUrl())
                            .build().send();
                }
            });
            binding.recyclerView.setAdapter(adapter);

        }
    }

    @Override
    protected String getPageTitle() {
        return "24小时最热";
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        // The base class's automatic page analytics are off; the stay-time object below covers
        // this page.
        return false;
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        // Sets the same title text that getPageTitle returns.
        new TitleToolbar(this, toolbar, "24小时最热");
    }

    /**
     * Replaced on every onResume; onPause sends the one built by the latest resume.
     */
    Analytics stayTimeAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHottestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initRecyclerView();
        initAdapterData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //热门新闻统计
        stayTimeAnalytics.sendWithDuration();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new object is built on every resume, so each pause reports its own visit.
        stayTimeAnalytics = Analytics.create(this, "APS0006", "热点新闻列表页", true)
                .setDurationEventCode("A0010")
                .setEventName("最热新闻列表停留时长")
                .build();

    }
}

/*
 * Shows the user's collections as two tabs. onCreate inflates the view binding and builds a
 * TabFragmentAdapter with one fragment class per tab. It then attaches the adapter to the pager
 * and links the tab strip to that pager. The toolbar title comes from a string resource in
 * onToolbarReady, while getPageTitle returns its own fixed literal, so the two titles are set
 * separately.
 */
package com.h24.me.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityMineCollectBinding;
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory;
import com.h24.common.base.BaseActivity;
import com.h24.common.list.TabFragmentAdapter;
import com.h24.me.fragment.MyCollectArticleFragment;
import com.h24.me.fragment.MyCollectSubcriptFragment;

/**
 * 我的收藏: the collected articles and the subscribed columns, one tab each.
 */
public class MyCollectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMineCollectBinding binding = ActivityMineCollectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Tab order follows the addTab calls: articles at position 0, subscriptions at position 1.
        // Each tab is given as a fragment class and a label, not as an instance.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), this)
                .addTab(MyCollectArticleFragment.class, "文章")
                .addTab(MyCollectSubcriptFragment.class, "订阅");
        binding.content.setAdapter(adapter);
        // Links the tab strip and the pager, so tapping a tab pages the content and swiping moves
        // the selected tab. The tab labels are taken from the adapter's page titles.
        binding.tabs.setupWithViewPager(binding.content);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        ToolbarFactory.newTitleToolbar(this, toolbar, getString(R.string.mine_item_collect));
    }

    @Override
    protected String getPageTitle() {
        return "我的收藏";
    }
}

/*
 * Shows the column theme page: it sets the layout, binds the refresh view and disables
 * pull-to-refresh, then restores columnIds from the "key_ids" value.
 */
package com.miravik.zj24h.ui.activity;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.h24.common.base.BaseActivity;

/**
 * 栏目主题页
 */
public class ColumnThemeActivity extends BaseActivity {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    private String columnIds;

    /**
     * A saved bundle always wins over the intent. If it lacks "key_ids", columnIds becomes null
     * rather than falling back to the intent extra.
     */
    private void restoreIds(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            columnIds = savedInstanceState.getString("key_ids");
        } else {
            columnIds = getIntent().getStringExtra("key_ids");
        }
    }

    @Override
    protected String getPageTitle() {
        return "栏目主题页";
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column_theme);
        ButterKnife.bind(this);
        mSwipeRefresh.setEnabled(false);
        restoreIds(savedInstanceState);
    }

}

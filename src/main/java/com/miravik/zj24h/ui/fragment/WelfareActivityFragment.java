/*
 * Shows the welfare activity list from its own layout. The list view and the "view more" button
 * are bound in onFragmentCreate, and their click handlers are connected through ButterKnife
 * annotations.
 */
package com.miravik.zj24h.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.utils.click.ClickUtils;

/**
 * ui模块：
 * 福利活动fragment
 */

public class WelfareActivityFragment extends BaseFragment {
    @BindView(R.id.listview_welfare)
    ListView mListView;

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_welfare_activity);
        // Binding has to follow setContentLayout, because the views are looked up inside
        // getContentView.
        ButterKnife.bind(this, getContentView());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick({R.id.btn_view_more})
    public void onClick(View view) {
        // A rapid second click is dropped before the view id is checked.
        if (!ClickUtils.isFastClick()) {
            switch (view.getId()) {
            }
        }
    }

    @OnItemClick({R.id.listview_welfare})
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}

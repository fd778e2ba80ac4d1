/*
 * Store page fragment: onSetupView inflates the store layout and has ButterKnife bind mGridView
 * and the click methods below to it.
 */
package com.miravik.zj24h.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.utils.click.ClickUtils;

public class ScoreStoreFragment extends BaseFragment {

    @BindView(R.id.gridview_store)
    GridView mGridView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onSetupView(Bundle arguments) {
        super.onSetupView(arguments);
        setContentView(R.layout.fragment_fragment_store);
        // Binding must follow setContentView, because it searches the view returned by
        // getContentView.
        ButterKnife.bind(this, getContentView());
    }

    @OnClick({R.id.btn_view_more})
    public void onClick(View v) {
        // Repeat taps within ClickUtils' interval return here, on top of the binder's debouncing
        // listener.
        if (ClickUtils.isFastDoubleClick())
            return;
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * 下部商品列表点击事件
     */
    @OnItemClick(R.id.gridview_store)
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}

/*
 * Shows a city-location hint inside a ViewStub, which is inflated and bound only when a hint is
 * first shown. Each show method sets the text and swaps which icon is visible, while hide does
 * nothing before inflation. A tap on the hint text opens the city-selection screen, whichever hint
 * is showing.
 */
package com.miravik.zj24h.ui.holder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.activity.LocateCityActivity;
import com.drabetro.qjwb.utils.click.RateLimiter;

/**
 * 发现-本地-Holder-定位城市提示.
 */
public class FindLocalLocationHolder {

    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_location)
    TextView mTvLocation;

    private ViewStub viewStub;
    private View rootView;

    public FindLocalLocationHolder(ViewStub stub) {
        viewStub = stub;
    }

    private void inflateAndBind() {
        // A ViewStub can be inflated only once, so callers check rootView first. The bound fields
        // stay null until this runs.
        rootView = viewStub.inflate();
        ButterKnife.bind(this, rootView);
    }

    public void showSwitchCityHint() {
        if (rootView == null) {
            inflateAndBind();
        }
        mTvLocation.setText("点此切换城市，发现更多当地栏目");
        rootView.setVisibility(View.VISIBLE);
        mIvLocation.setVisibility(View.VISIBLE);
        mIvEmpty.setVisibility(View.GONE);
    }

    public void showNoContentHint() {
        if (rootView == null) {
            inflateAndBind();
        }
        mTvLocation.setText("定位城市暂无内容，点此切换至杭州");
        rootView.setVisibility(View.VISIBLE);
        mIvEmpty.setVisibility(View.VISIBLE);
        mIvLocation.setVisibility(View.GONE);
    }

    public void hide() {
        // Before any show call there is no inflated view, so hiding does nothing.
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_location})
    public void onViewClicked(View view) {
        // This adds a RateLimiter check on top of the binder's debouncing. Blocked clicks do
        // nothing.
        if (!RateLimiter.isRapidClick()) {
            LocateCityActivity.start(view.getContext());
        }
    }
}

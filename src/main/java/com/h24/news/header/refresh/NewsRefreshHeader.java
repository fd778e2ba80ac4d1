/*
 * Drives a pull-to-refresh header through its states. The base HeaderView calls onRelease,
 * onRefresh, onFinish and onReset, and each one swaps the indicator icon and the label text.
 * resetViews is the shared baseline that refresh and reset start from: it restores visibility,
 * stops the spin and shows the pull label. After onFinish the label is hidden and the hover layout
 * is shown, and that layout stays visible until the next reset.
 */
package com.h24.news.header.refresh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabetro.qjwb.R;
import com.welveria.refresh.header.HeaderView;

/**
 * 新闻下拉刷新Header
 *
 */
public class NewsRefreshHeader extends HeaderView {

    /**
     * Labels indexed by state: 0 pull, 1 release, 2 refreshing, 3 finish; the methods below pick a
     * label by these positions.
     */
    private String[] refreshLabels;
    private ImageView indicator;
    private TextView refreshingText;
    private View hoverLayout;
    private TextView resultText;

    {
        // Instance initializers run right after super(context) returns, so getResources already
        // has a context here and the labels exist before the constructor body calls resetViews.
        refreshLabels = new String[]{
                getResources().getString(R.string.refresh_pull),
                getResources().getString(R.string.refresh_release),
                getResources().getString(R.string.refresh_refreshing),
                getResources().getString(R.string.refresh_finish)
        };
    }

    public NewsRefreshHeader(Context context) {
        super(context);
        FrameLayout.inflate(context, R.layout.news_refresh_header, this);
        indicator = findViewById(R.id.indicator);
        refreshingText = findViewById(R.id.tv_refreshing);
        hoverLayout = findViewById(R.id.hover_layout);
        resultText = findViewById(R.id.tv_refresh_result);
        // reset view first
        resetViews();
    }

    /**
     * Undoes what onRefresh and onFinish change; without cancelling the animation here the
     * infinite spin would keep running after a reset.
     */
    private void resetViews() {
        if (indicator.getVisibility() == View.GONE) {
            indicator.setVisibility(View.VISIBLE);
        }
        if (refreshingText.getVisibility() == View.GONE) {
            refreshingText.setVisibility(View.VISIBLE);
        }
        if (hoverLayout.getVisibility() == View.VISIBLE) {
            hoverLayout.setVisibility(View.GONE);
        }

        // cancel animation at first
        if (indicator.getAnimation() != null) {
            indicator.getAnimation().cancel();
        }
        indicator.setImageResource(R.mipmap.icon_refresh_down);
        refreshingText.setText(refreshLabels[0]);
    }

    @Override
    public void onRefresh() {
        resetViews();
        refreshingText.setText(refreshLabels[2]);
        indicator.setImageResource(R.mipmap.icon_refreshing);
        // One full turn about the view's centre every 500 ms, repeated until resetViews cancels
        // it.
        RotateAnimation animation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        indicator.startAnimation(animation);
    }

    @Override
    public void onRelease() {
        refreshingText.setText(refreshLabels[1]);
        indicator.setImageResource(R.mipmap.icon_refresh_up);
    }

    @Override
    public void onReset() {
        resetViews();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        refreshingText.setVisibility(View.GONE);
        hoverLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Null or empty results are ignored, so the previously set result text stays.
     */
    public void setRefreshResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            resultText.setText(result);
        }
    }

}

/*
 * A refresh header made of an arrow icon and a tip text, both driven by the HeaderView callbacks.
 * Release shows the up arrow, refresh swaps in a spinning icon, finish applies the base hover
 * shift and then shows the done icon, and reset restores the down arrow and the pull text.
 */
package com.welveria.refresh.header;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveria.refresh.R;

public class CommonRefreshHeader extends HeaderView {
	private ImageView arrowView;
	private TextView tipView;
	
	/**
	 * Initialised after super(context) but before the constructor body, so getResources works
	 * here. Indexes 0 to 3 are pull, release, refreshing and finish.
	 */
	private String[] titles = new String[]{
			getResources().getString(R.string.refresh_pull),
			getResources().getString(R.string.refresh_release),
			getResources().getString(R.string.refresh_refreshing),
			getResources().getString(R.string.refresh_finish),
	};
	
	public CommonRefreshHeader(Context context) {
		super(context);
		inflate(context, R.layout.common_refresh_header, this);
		arrowView = (ImageView) findViewById(R.id.indicator);
		tipView = (TextView) findViewById(R.id.tv_refreshing);
		// Puts the header in its pull state before any callback arrives.
		resetViews();
	}
	
	private void resetViews() {
		if (arrowView.getVisibility() == GONE) {
			arrowView.setVisibility(VISIBLE);
		}
		if (tipView.getVisibility() == GONE) {
			tipView.setVisibility(VISIBLE);
		}
		// 清除动画
		if (arrowView.getAnimation() != null) {
			arrowView.getAnimation().cancel();
		}
		
		arrowView.setImageResource(R.mipmap.icon_refresh_down);
		tipView.setText(titles[0]);
	}
	
	@Override
	public void onRefresh() {
		tipView.setText(titles[2]);
		arrowView.setImageResource(R.mipmap.icon_refreshing);
		// Pivots on the icon's own centre (0.5, 0.5). With a linear interpolator it turns at one
		// steady revolution per 500 ms and keeps going until resetViews cancels it.
		RotateAnimation rotateAnimation = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setDuration(500);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		arrowView.startAnimation(rotateAnimation);
	}
	
	@Override
	public void onRelease() {
		tipView.setText(titles[1]);
		arrowView.setImageResource(R.mipmap.icon_refresh_up);
	}
	
	@Override
	public void onReset() {
		resetViews();
	}
	
	@Override
	public void onFinish() {
		super.onFinish();
		// Cancels the spin and restores visibility first, then the done image and finish text
		// replace the pull defaults.
		resetViews();
		arrowView.setImageResource(R.mipmap.icon_refresh_done);
		tipView.setText(titles[3]);
	}
}

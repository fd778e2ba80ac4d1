/*
 * A text-only header with a single TextView. It shows the pull, release, refreshing and finished
 * tips as the callbacks arrive and ignores pull progress.
 */
package com.welveria.refresh.header;

import android.content.Context;
import android.widget.TextView;

import com.welveria.refresh.R;

public class DefaultRefreshHeader extends HeaderView {
	private TextView tipView;
	
	/**
	 * The order matters, because each callback reads its tip by index.
	 */
	private String[] titles = new String[]{
			"下拉刷新",
			"释放刷新",
			"正在刷新",
			"刷新完成",
	};
	
	public DefaultRefreshHeader(Context context) {
		super(context);
		inflate(getContext(), R.layout.layout_refresh_default_header, this);
		tipView = (TextView) findViewById(R.id.tv_tip);
		resetTip();
	}
	
	private void resetTip() {
		tipView.setText(titles[0]);
	}
	
	@Override
	public void onPull(float progress) {
	
	}
	
	@Override
	public void onRefresh() {
		tipView.setText(titles[2]);
	}
	
	@Override
	public void onRelease() {
		tipView.setText(titles[1]);
	}
	
	@Override
	public void onReset() {
		resetTip();
	}
	
	@Override
	public void onFinish() {
		// The base class moves the header up by its hover offset before the finish text appears.
		super.onFinish();
		tipView.setText(titles[3]);
	}
}

package com.welveria.refresh.callback;

/**
 * Callbacks a pull-to-refresh header gets as the gesture moves through its states.
 */
public interface RefreshHeader {
	/**
	 * 开始刷新
	 */
	void onRefresh();
	
	/**
	 * 头部被拉动
	 *
	 * @param progress 下拉进度
	 */
	void onPull(float progress);
	
	/**
	 * 松手即可刷新
	 */
	void onRelease();
	
	/**
	 * 重置header
	 */
	void onReset();
	
	/**
	 * 刷新完毕
	 */
	void onFinish();
}

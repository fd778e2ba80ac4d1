/*
 * Gives a PreferenceActivity the same swipe-back lifecycle as SwipeBackActivity, with no option to
 * disable it. onCreate always creates the delegate and onPostCreate always attaches the layout.
 * finishSwipeBack here only scrolls the layout out and does not call SwipeBackHelper first.
 */
package com.h24.common.base.swipeback.app;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

import com.h24.common.base.swipeback.SwipeBackLayout;

/**
 * 触屏返回的activity，主要作用是监听布局的载入完成，以绑定到SwipeBackLayout
 */

public class SwipeBackPreferenceActivity extends PreferenceActivity implements SwipeBackContract {

	private SwipeBackDelegate swipeBackDelegate;

	@Override
	public SwipeBackLayout getSwipeBackLayout() {
		return swipeBackDelegate.getSwipeBackLayout();
	}

	@Override
	public void finishSwipeBack() {
		getSwipeBackLayout().scrollToFinishActivity();
	}

	@Override
	public View findViewById(int id) {
		View view = super.findViewById(id);
		// Falls back to the swipe layout when the normal lookup returns null, as SwipeBackActivity
		// does.
		if (view == null && swipeBackDelegate != null) {
			return swipeBackDelegate.findViewById(id);
		}
		return view;
	}

	@Override
	public void setSwipeGestureEnabled(boolean enable) {
		getSwipeBackLayout().setEnableGesture(enable);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		swipeBackDelegate = new SwipeBackDelegate(this);
		swipeBackDelegate.onActivityCreate();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		swipeBackDelegate.onPostCreate();
	}


}

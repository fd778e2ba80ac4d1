/*
 * Wraps an AppCompatActivity's content in a swipe-to-go-back layout through a SwipeBackDelegate.
 * In onCreate the delegate makes the window transparent and inflates the layout, unless swipe-back
 * was disabled first. In onPostCreate it attaches that layout to the activity. While the delegate
 * exists, finishing, edge tracking, gesture toggling and view lookup all go through the layout.
 */
package com.h24.common.base.swipeback.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.h24.common.base.swipeback.SwipeBackHelper;
import com.h24.common.base.swipeback.SwipeBackLayout;

/**
 * 触屏返回的activity，主要作用是监听布局的载入完成，以绑定到SwipeBackLayout
 */

public class SwipeBackActivity extends AppCompatActivity implements SwipeBackContract {

	private SwipeBackDelegate swipeBackDelegate;

	/**
	 * Read in onCreate and setSwipeGestureEnabled. It is set only by disableSwipeBack and never
	 * cleared.
	 */
	private boolean swipeBackDisabled = false;

	@Override
	public SwipeBackLayout getSwipeBackLayout() {
		// Valid only when onCreate created the delegate, because this dereferences it
		// unconditionally.
		return swipeBackDelegate.getSwipeBackLayout();
	}

	/**
	 * Tells SwipeBackHelper about the activity first, then lets the layout animate the page out.
	 * Without a swipe layout (swipe-back disabled before onCreate) the activity just finishes.
	 */
	@Override
	public void finishSwipeBack() {
		if (swipeBackDelegate == null) {
			finish();
			return;
		}
		SwipeBackHelper.finishActivity(this);
		getSwipeBackLayout().scrollToFinishActivity();
	}

	/**
	 * Has no effect when swipe-back was disabled, because no layout exists then.
	 */
	public void setEdgeTracking(int edgeFlag) {
		if (swipeBackDelegate != null) {
			getSwipeBackLayout().setEdgeTrackingEnabled(edgeFlag);
		}
	}

	/**
	 * 重写此方法以便在滑动页面中的控件
	 *
	 * @param id
	 * @return android.view.View
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends View> T findViewById(int id) {
		View view = super.findViewById(id);
		// Views inflated inside the swipe layout may not be found by the window lookup, so a miss
		// retries on the layout.
		if (view == null && swipeBackDelegate != null) {
			return (T)swipeBackDelegate.findViewById(id);
		}
		return (T) view;
	}

	/**
	 * Must run before this class's onCreate checks the flag, for example in a subclass's onCreate
	 * before calling super. Called later, the delegate already exists and only
	 * setSwipeGestureEnabled still honors the flag.
	 */
	public void disableSwipeBack() {
		swipeBackDisabled = true;
	}

	@Override
	public void setSwipeGestureEnabled(boolean enable) {
		// While disabled this is a no-op, which avoids touching a layout that was never created.
		if (!swipeBackDisabled) {
			getSwipeBackLayout().setEnableGesture(enable);
		}
	}

	/**
	 * Attachment is left to onPostCreate, which runs after every onCreate body, subclass ones
	 * included.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!swipeBackDisabled) {
			swipeBackDelegate = new SwipeBackDelegate(this);
			swipeBackDelegate.onActivityCreate();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (swipeBackDelegate != null) {
			swipeBackDelegate.onPostCreate();
		}
	}



}

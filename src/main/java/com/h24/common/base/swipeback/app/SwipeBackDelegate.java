/*
 * Owns the swipe-back layout for one activity and sets it up in two ordered steps.
 * onActivityCreate makes the window transparent, inflates the layout and registers a listener.
 * onPostCreate then attaches the layout to the activity. onPostCreate must come second, because
 * the layout field stays null until onActivityCreate runs. An edge touch reports the activity to
 * SwipeBackHelper as soon as a swipe starts.
 */
package com.h24.common.base.swipeback.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.drabetro.qjwb.R;
import com.h24.common.base.swipeback.SwipeBackHelper;
import com.h24.common.base.swipeback.SwipeBackLayout;

public class SwipeBackDelegate {
	private SwipeBackLayout swipeBackLayout;
	private Activity activity;

	public SwipeBackDelegate(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 在滑动布局中查找控件
	 *
	 * @param id
	 * @return android.view.View
	 */
	public View findViewById(int id) {
		// Returns null before onActivityCreate, which lets callers fall back safely during early
		// lookups.
		return swipeBackLayout != null ? swipeBackLayout.findViewById(id) : null;
	}

	public SwipeBackLayout getSwipeBackLayout() {
		return swipeBackLayout;
	}

	/**
	 * 将窗口背景设为透明，滑动时可以看到底层的activity
	 */
	public void onActivityCreate() {
		// A transparent window lets the activity underneath show through while the page is
		// dragged.
		activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Clearing the decor view's own background too keeps anything behind the transparent
		// window visible.
		activity.getWindow().getDecorView().setBackgroundDrawable(null);

		// Inflated with no parent; the layout enters the view tree only in onPostCreate.
		swipeBackLayout = (SwipeBackLayout)LayoutInflater.from(activity).inflate(R.layout.swipeback_layout,
			null);
		swipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
			@Override
			public void onScrollStateChange(int state, float scrollPercent) {
			}

			@Override
			public void onScrollOverThreshold() {

			}

			@Override
			public void onEdgeTouch(int state) {
				// Runs on edge touch, before the page is dragged away, so the helper learns about
				// the activity at the start of the gesture.
				SwipeBackHelper.finishActivity(activity);
			}
		});
	}

	public void onPostCreate() {
		// Requires onActivityCreate to have run; otherwise swipeBackLayout is null.
		swipeBackLayout.attachToActivity(activity);
	}

}

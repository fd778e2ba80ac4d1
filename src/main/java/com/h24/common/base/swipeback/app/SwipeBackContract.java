/*
 * The calls an activity offers so its swipe-back layout can be reached, the page finished with the
 * swipe animation, and the gesture turned on or off.
 */
package com.h24.common.base.swipeback.app;

import com.h24.common.base.swipeback.SwipeBackLayout;

public interface SwipeBackContract {

	SwipeBackLayout getSwipeBackLayout();

	void finishSwipeBack();

	void setSwipeGestureEnabled(boolean enable);

}

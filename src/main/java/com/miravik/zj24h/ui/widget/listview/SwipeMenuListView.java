/*
 * Lets rows that are SwipeMenuLayout instances be dragged sideways to show a menu, while other
 * gestures scroll the list as usual. Each gesture is classified by its distance from the
 * ACTION_DOWN point: a vertical move past verticalSlop is left to scrolling, and a horizontal move
 * past horizontalSlop starts a swipe whose events go to the touched row. onInterceptTouchEvent and
 * onTouchEvent share touchedMenuView, touchPosition, downX/downY and swipeMode, and both reset
 * them on ACTION_DOWN. setAdapter wraps the given adapter so menus are built by menuCreator and
 * menu clicks reach menuItemClickListener.
 */
package com.miravik.zj24h.ui.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView for swipe menu
 */
public class SwipeMenuListView extends ListView {

    /**
     * Kept across gestures while its menu stays open, so a later touch can close it; cleared when
     * a swipe ends with the menu closed.
     */
    private SwipeMenuLayout touchedMenuView; // currently touched SwipeMenuLayout
    /**
     * Set from pointToPosition on each ACTION_DOWN; the ACTION_MOVE branch of onTouchEvent
     * subtracts header rows, and a finished swipe that leaves the menu closed sets it to -1.
     */
    private int touchPosition;

    private float downY;
    private float downX;

    /**
     * Holds dp only until init converts it to pixels, e.g. 5 dp at density 2 becomes 10 px.
     */
    private int verticalSlop = 5; //in dp
    private int horizontalSlop = 3;
    /**
     * Reset to NONE on each ACTION_DOWN and fixed once a slop is crossed; vertical is tested
     * first, so a diagonal move past both slops counts as vertical.
     */
    private int swipeMode;
    private final static int SWIPE_MODE_NONE = 0;
    private final static int SWIPE_MODE_HORIZONTAL = 1;
    private final static int SWIPE_MODE_VERTICAL = 2;
    /**
     * Handed to the touched SwipeMenuLayout on each ACTION_DOWN, so a new value applies from the
     * next touch.
     */
    private int swipeDirection = 1;  //sliding direction

    /**
     * Only stored and returned by the getters; nothing in this class animates with them.
     */
    private Interpolator openInterpolator;
    private Interpolator closeInterpolator;

    private MenuCreator menuCreator; // show menu items
    private SwipeListener swipeListener;
    private MenuItemClickListener menuItemClickListener;
    private MenuStateListener menuStateListener;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private int dpToPx(int dp) {
        // The float result is truncated, e.g. 3 dp at density 1.5 gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext()
                .getResources().getDisplayMetrics());
    }

    /**
     * Init ListView (call initially)
     */
    private void init() {
        // Converts in place, so running it a second time would scale the slops again.
        horizontalSlop = dpToPx(horizontalSlop);
        verticalSlop = dpToPx(verticalSlop);
        swipeMode = SWIPE_MODE_NONE;
    }


    /**
     * Judge Event on the View
     */
    public static boolean isEventInView(View v, MotionEvent e) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // Compares raw screen coordinates with the view's screen rectangle, edges included: for
        // left 100 and width 50, rawX 150 is inside and 150.5 is not.
        return !(e.getRawX() < left) && !(e.getRawX() > left + v.getWidth())
                && !(e.getRawY() < top) && !(e.getRawY() > top + v.getHeight());
    }

    public Interpolator getCloseInterpolator() {
        return closeInterpolator;
    }

    public Interpolator getOpenInterpolator() {
        return openInterpolator;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The list still sees the down for its own scrolling, and its answer is the
                // default return value.
                boolean handled = super.onInterceptTouchEvent(ev);
                swipeMode = SWIPE_MODE_NONE;
                touchPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                // pointToPosition gives -1 off any row, so the index is out of range, getChildAt
                // returns null and the instanceof test fails.
                View view = getChildAt(touchPosition - getFirstVisiblePosition());
                if (view instanceof SwipeMenuLayout) {
                    //if the Menu is opened ,and .touched Digram is not the Menu View ,intercept touch and close the Menu View
                    if (touchedMenuView != null
                            && touchedMenuView.isOpen()
                            && !isEventInView(touchedMenuView
                            .getMenuView(), ev)) {
                        // Intercepting at ACTION_DOWN sends this event and the rest of the gesture
                        // to this list's onTouchEvent instead of the row.
                        return true;
                    }

                    //reset touched Menu View
                    touchedMenuView = (SwipeMenuLayout) view;
                    touchedMenuView.setSwipeDirection(swipeDirection);
                }
                //an open menu that is not the touched view intercepts the touch
                if (touchedMenuView != null
                        && touchedMenuView.isOpen()
                        && view != touchedMenuView) {
                    // Covers a touch on another row or off any row while the remembered row's menu
                    // is open.
                    handled = true;
                }
                if (touchedMenuView != null) {
                    // The current row, which may be an open row other than the touched one, gets
                    // the down before any move.
                    touchedMenuView.onSwipe(ev);
                }
                return handled;
            case MotionEvent.ACTION_MOVE: {
                float dy = Math.abs((ev.getY() - downY));
                float dx = Math.abs((ev.getX() - downX));
                if (Math.abs(dy) > verticalSlop || Math.abs(dx) > horizontalSlop) {
                    if (swipeMode == SWIPE_MODE_NONE) {
                        if ((Math.abs(dy)) > verticalSlop) {
                            swipeMode = SWIPE_MODE_VERTICAL; //vertical mode
                        } else {
                            if (dx > horizontalSlop) {
                                swipeMode = SWIPE_MODE_HORIZONTAL; //horizontal mode
                                if (swipeListener != null) {
                                    swipeListener.onSwipeStart(touchPosition);
                                }
                            }
                        }
                    }
                    // Once either slop is crossed the list takes every later move of the gesture,
                    // so the rows stop receiving them in either mode.
                    return true;
                }
            }
            break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * if the Menu is opened ,intercept its touch and close the Menu
     */

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a row, only ACTION_DOWN is handled here; this also keeps touchedMenuView
        // non-null in the ACTION_MOVE branch below.
        if (ev.getAction() != MotionEvent.ACTION_DOWN && touchedMenuView == null)
            return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps touchPosition's value from before this event, used to report which row's
                // menu closes.
                int oldPosition = touchPosition;
                downX = ev.getX();
                downY = ev.getY();
                swipeMode = SWIPE_MODE_NONE;
                touchPosition = pointToPosition((int) ev.getX(), (int) ev.getY());

                // A down on the row whose menu is open makes the gesture a swipe at once, so the
                // row keeps receiving it.
                if (touchPosition == oldPosition && touchedMenuView != null
                        && touchedMenuView.isOpen()) {
                    swipeMode = SWIPE_MODE_HORIZONTAL;
                    touchedMenuView.onSwipe(ev);
                    return true;
                }

                View view = getChildAt(touchPosition - getFirstVisiblePosition());

                if (touchedMenuView != null && touchedMenuView.isOpen()) {
                    touchedMenuView.smoothCloseMenu();
                    touchedMenuView = null;
                    // If you click the menu when it is open , do not pass a click to the parent view
                    MotionEvent cancelEvent = MotionEvent.obtain(ev);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    onTouchEvent(cancelEvent);
                    if (menuStateListener != null) {
                        menuStateListener.onMenuClose(oldPosition);
                    }
                    return true;
                }
                if (view instanceof SwipeMenuLayout) {
                    touchedMenuView = (SwipeMenuLayout) view;
                    touchedMenuView.setSwipeDirection(swipeDirection);
                }
                if (touchedMenuView != null) {
                    touchedMenuView.onSwipe(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Header rows are subtracted before comparing with the row's getPosition; moving
                // onto another row, or touching a row with swiping disabled, leaves the event to
                // ListView.
                touchPosition = pointToPosition((int) ev.getX(), (int) ev.getY()) - getHeaderViewsCount();
                if (!touchedMenuView.getSwipEnable() || touchPosition != touchedMenuView.getPosition())
                    break;
                float dy = Math.abs((ev.getY() - downY));
                float dx = Math.abs((ev.getX() - downX));
                if (swipeMode == SWIPE_MODE_HORIZONTAL) {
                    if (touchedMenuView != null) {
                        touchedMenuView.onSwipe(ev);
                    }
                    // While swiping, the selector state is reset and ListView receives this event
                    // as a cancel, so no press highlight or item click is left behind; the event
                    // object itself is changed.
                    getSelector().setState(new int[]{0});
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                } else if (swipeMode == SWIPE_MODE_NONE) {
                    // Same classification as in onInterceptTouchEvent, for moves that reach this
                    // method while the mode is still undecided.
                    if (Math.abs(dy) > verticalSlop) {
                        swipeMode = SWIPE_MODE_VERTICAL; //vertical mode
                    } else {
                        if (dx > horizontalSlop) {
                            swipeMode = SWIPE_MODE_HORIZONTAL;
                            if (swipeListener != null) {
                                swipeListener.onSwipeStart(touchPosition);
                            }
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                // Only a horizontal swipe is finished here; other gestures get ListView's normal
                // ACTION_UP handling.
                if (swipeMode == SWIPE_MODE_HORIZONTAL) {
                    //sure that swipe event is completed
                    if (touchedMenuView != null) {
                        // The listener fires only when the row's open state differs before and
                        // after it handles the up; a drag that ends in the same state reports
                        // nothing.
                        boolean isBeforeOpen = touchedMenuView.isOpen();
                        touchedMenuView.onSwipe(ev);
                        boolean isAfterOpen = touchedMenuView.isOpen();
                        if (isBeforeOpen != isAfterOpen && menuStateListener != null) {
                            if (isAfterOpen) {
                                menuStateListener.onMenuOpen(touchPosition);
                            } else {
                                menuStateListener.onMenuClose(touchPosition);
                            }
                        }
                        // A closed menu releases the row, and onSwipeEnd then receives -1.
                        if (!isAfterOpen) {
                            touchPosition = -1;
                            touchedMenuView = null;
                        }
                    }
                    if (swipeListener != null) {
                        swipeListener.onSwipeEnd(touchPosition);
                    }
                    // Lifting the finger after a swipe is shown to ListView as a cancel, so it
                    // does not count as an item click.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                }
                break;
        }

        return super.onTouchEvent(ev);
    }


    /**
     * Wraps the adapter to hook menu creation and menu item clicks
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // The listener fields are read when the wrapper calls back, not here, so they can be set
        // before or after setAdapter.
        super.setAdapter(new SwipeMenuAdapter(getContext(), adapter) {
            @Override
            public void createMenu(SwipeMenuItem item) {
                if (menuCreator != null) {
                    menuCreator.create(item);
                }
            }

            @Override
            public void onItemClick(SwipeMenuView view, SwipeMenuItem item, int index) {
                // A listener returning true keeps the menu open; false, or no listener, closes
                // touchedMenuView.
                boolean flag = false;
                if (menuItemClickListener != null) {
                    flag = menuItemClickListener.onMenuItemClick(
                            view.getPosition(), item, index);
                }
                if (touchedMenuView != null && !flag) {
                    touchedMenuView.smoothCloseMenu();
                }
            }
        });
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        this.closeInterpolator = interpolator;
    }

    /**
     * Callback for menu creator
     *
     * @param menuCreator
     */
    public void setMenuCreator(MenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    /**
     * Callback for menu item click
     *
     * @param onMenuItemClickListener
     */
    public void setOnMenuItemClickListener(MenuItemClickListener onMenuItemClickListener) {
        this.menuItemClickListener = onMenuItemClickListener;
    }

    /**
     * Callback for menu open or close
     *
     * @param menuStateListener
     */
    public void setOnMenuStateChangeListener(MenuStateListener menuStateListener) {
        this.menuStateListener = menuStateListener;
    }

    /**
     * Callback for swipe start or end
     *
     * @param onSwipeListener
     */
    public void setOnSwipeListener(SwipeListener onSwipeListener) {
        this.swipeListener = onSwipeListener;
    }

    public void setOpenInterpolator(Interpolator interpolator) {
        this.openInterpolator = interpolator;
    }

    public void setSwipeDirection(int swipeDirection) {
        this.swipeDirection = swipeDirection;
    }

    public interface MenuItemClickListener {
        /**
         * Click the Menu callback
         *
         * @param position
         * @param item
         * @param index
         * @return False close the menu
         */
        boolean onMenuItemClick(int position, SwipeMenuItem item, int index);
    }

    public interface MenuStateListener {
        /**
         * Menu open for callback
         *
         * @param position
         */
        void onMenuOpen(int position);

        /**
         * Menu close for callback
         *
         * @param position
         */
        void onMenuClose(int position);
    }

    /**
     * onSwipeStart gets a raw list position when the swipe starts in onInterceptTouchEvent, but a
     * header-adjusted one when it starts in onTouchEvent.
     */
    public interface SwipeListener {
        /**
         * Swipe start
         */
        void onSwipeStart(int pos);

        /**
         * Swipe end
         */
        void onSwipeEnd(int pos);
    }
}

/*
 * Lays out a ring of eight item views around one or more center views, binds each slot to an
 * adapter position according to an accumulated rotation angle, and lets the user spin the ring by
 * dragging or flinging. onMeasure fixes center and radius, and layoutItems turns the shared
 * rotation field into slot positions, adapter bindings and the itemRects hit boxes. Dragging,
 * rotateBy and FlingAnimation all change rotation and then call layoutItems. toggle animates items
 * between their laid-out rects and the center and flips expanded, which gates all touch handling.
 * Clicks on center views toggle the ring; clicks on items go to the item listener.
 */
package com.drabetro.qjwb.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;

import com.drabetro.qjwb.common.listener.SimpleAnimatorListener;

import java.util.ArrayList;
import java.util.List;

public class CircleTabLayout extends ViewGroup implements View.OnClickListener {

    private Point center;
    private int radius;

    private static class AnimConstants {
        private static final int MENU_COUNT = 8;
        /**
         * Eight slots of 45 degrees cover the full 360-degree circle, so neighbouring slots are
         * one ITEM_ANGLE apart.
         */
        private static final float ITEM_ANGLE = 45;
        /**
         * Used as the length of the expand and collapse AnimatorSet in toggle; the spin animation
         * computes its own duration in startFling.
         */
        private static final long FLING_DURATION_MS = 200;
        //fling speed scale in degrees per second
        private static final float SPIN_DEGREES = 1440;

        /**
         * Added to every slot angle in layoutItems, so with rotation 0 slot 0 sits at 195 degrees,
         * where cos is about -0.97 and sin about -0.26: left of the center and slightly above it
         * on screen, since y grows downward.
         */
        private static final float START_ANGLE_OFFSET = 195;
        private static final float FULL_CIRCLE_DEGREES = 360;
    }

    /**
     * Item views keyed by slot index 0..MENU_COUNT-1, not by adapter position; a slot is missing
     * if createItemView returned null.
     */
    private SparseArray<View> itemViews = new SparseArray<>(CircleTabLayout.AnimConstants.MENU_COUNT);
    /**
     * Last laid-out bounds of each slot, written by layoutItems and read by isTouchInItem and by
     * toggle as the start or end point of the collapse translation.
     */
    private SparseArray<Rect> itemRects = new SparseArray<>(CircleTabLayout.AnimConstants.MENU_COUNT);
    private Rect touchBounds;
    private List<View> menuViews = new ArrayList<>();
    /**
     * Accumulated ring angle in degrees, growing as the ring turns clockwise on screen;
     * layoutItems wraps it into the open range of plus or minus itemCount times 360.
     */
    private float rotation;
    private MenuAdapter adapter;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    private int maxFlingVelocity;
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Owned copy of the last ACTION_DOWN, recycled when replaced and on ACTION_UP;
     * onInterceptTouchEvent measures drag distance against it.
     */
    private MotionEvent downEvent;
    /**
     * Starts false; both touch handlers ignore every event while it is false or the view is
     * disabled.
     */
    private boolean expanded = false;
    private int itemCount;
    private float itemAngle;
    private FlingAnimation flingAnimation;
    private MenuChangeListener menuChangeListener;
    private OnMenuItemClickListener menuItemClickListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        if (!expanded || !isEnabled()) {
            return false;
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (downEvent != null) {
                    downEvent.recycle();
                }
                downEvent = MotionEvent.obtain(ev);
                // A new press stops any running spin, so the ring is grabbed where the last frame
                // left it.
                if (flingAnimation != null) {
                    flingAnimation.cancel();
                    flingAnimation.reset();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // On an item, interception waits until the press has moved more than touchSlop,
                // measured as the change in distance from the view's top-left corner, so a tap
                // still reaches the item's click listener. Anywhere else except the center area, a
                // move is taken over at once so the ring turns.
                if (isTouchInItem(ev)) {
                    double distance = Math.abs(Math.hypot(ev.getX(), ev.getY()) -
                            Math.hypot(downEvent.getX(), downEvent.getY()));
                    if (distance > touchSlop) {
                        // Seeding lastTouch with the intercept point makes the first rotation step
                        // in onTouchEvent start from here rather than from the down position.
                        lastTouchX = ev.getX();
                        lastTouchY = ev.getY();
                        return true;
                    }
                } else if (!isTouchInCenter(ev)) {
                    lastTouchX = ev.getX();
                    lastTouchY = ev.getY();
                    return true;
                }
                break;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (!expanded || !isEnabled()) {
            return false;
        }
        // The tracker lives from the first handled event until ACTION_UP recycles it.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        //let the center click cause menu item collapse
        if (isTouchInCenter(event)) {
            // Returning false leaves the center views to take the touch; lastTouch is still
            // updated so the next step is measured from here.
            lastTouchX = event.getX();
            lastTouchY = event.getY();
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                lastTouchY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Steps of 0.3 degrees or less are not applied and lastTouch is kept, so slow
                // moves add up until they pass the threshold.
                double degrees = angleBetween(lastTouchX, lastTouchY, x, y);
                if (Math.abs(degrees) > 0.3) {
                    rotation += degrees;
                    layoutItems();
                    lastTouchX = x;
                    lastTouchY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                VelocityTracker velocity = this.velocityTracker;
                //get the velocity of x, y axis in one second
                velocity.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityY = velocity.getYVelocity();
                float velocityX = velocity.getXVelocity();
                // theta is the angle of the release point around the center; the next line
                // projects the velocity onto the tangent there, giving the speed along the ring,
                // positive clockwise on screen.
                double theta = angleOf(event.getX(), event.getY());
                float vx = (float)(velocityY * Math.cos(theta) - velocityX * Math.sin(theta));
                // Each velocity axis is capped at maxFlingVelocity, so the tangential speed is at
                // most maxFlingVelocity times sqrt 2, which maps to SPIN_DEGREES; e.g. with a cap
                // of 8000 px/s, a tangential 8000 px/s gives 1440 / 1.414, about 1018 degrees per
                // second.
                float degreesPerSecond = (float) (vx * AnimConstants.SPIN_DEGREES / (maxFlingVelocity * Math.sqrt(2)));
                if (flingAnimation == null) {
                    flingAnimation = new FlingAnimation();
                }
                // startFling returns false when the snapped target equals the current rotation,
                // and then no animation is started.
                if (flingAnimation.startFling(degreesPerSecond)) {
                    startAnimation(flingAnimation);
                }
                // Both the down copy and the tracker are released here, so the next gesture starts
                // fresh.
                if (downEvent != null) {
                    downEvent.recycle();
                    downEvent = null;
                }
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
        }

        return true;
    }

    public CircleTabLayout(Context context) {
        this(context, null);
    }

    public CircleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setClipChildren(false);// 设置是否允许View超出父布局的大小
        setClipToPadding(false);// 是否按照padding裁剪布局内容，这里设置为否，padding区域也显示内容
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();// 通过ViewConfiguration获取的touchSlop就可以知道你认为的scroll是多大
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();// 能够允许滑动的最大速度，一旦超过这个绝对值的速度就要进行处理。
        rotation = 0;// 旋转角度设置0
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    //get the menu item view by position
    public View getMenuItemView(int position) {
        // Indexed by slot, so the view returned shows whichever adapter position layoutItems last
        // bound to that slot.
        if (itemViews != null) {
            return itemViews.get(position);
        }
        return null;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        /**
         * if both of width and height are exact match, do nothing
         * if width == AT_MOST and height == EXACTLY, replace with widthMode = EXACTLY and widthSize = heightSize
         * if width == EXACTLY and height == AT_MOST, replace with heightMode = EXACTLY and heightSize = widthSize
         */
        if (heightMode == MeasureSpec.EXACTLY && widthMode == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        } else if (heightMode == MeasureSpec.AT_MOST && widthMode == MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        }

        int actualWidth = MeasureSpec.getSize(widthMeasureSpec);
        int actualHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Center is the middle of the padded content box and radius half its smaller side; e.g.
        // 600x600 with 20 px padding on each side gives center (300, 300) and radius 280.
        int contentWidth = actualWidth - getPaddingLeft() - getPaddingRight();
        int contentHeight = actualHeight - getPaddingTop() - getPaddingBottom();
        int x = contentWidth / 2 + getPaddingLeft();
        int y = contentHeight / 2 + getPaddingTop();
        center = new Point(x, y);
        radius = Math.min(contentWidth, contentHeight) / 2;
        // Children are measured here so layoutItems and onLayout place them using current measured
        // sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Needs center from onMeasure and itemCount and itemAngle from setAdapter. With no items (no
     * adapter yet, or one with a count of 0) nothing is placed and rotation is left as it is.
     */
    private void layoutItems() {
        if (itemCount <= 0) {
            return;
        }
        float centerX = center.x;
        float centerY = center.y;
        rotation %= itemCount * AnimConstants.FULL_CIRCLE_DEGREES; // (-360 * itemCount, 360 * itemCount)
        // position offset used to map each slot to an adapter position
        float startTheta = ((itemCount - (rotation + 180) / itemAngle) % itemCount);
        /**
         * layout of the item views around the circle
         */
        for (int i = 0; i < AnimConstants.MENU_COUNT; i++) {
            View itemView = itemViews.get(i);
            //if view is not visible, then continue and don't do subsequent work
            if (itemView == null || itemView.getVisibility() == View.GONE) {
                continue;
            }

            // Slot angle folded into 0..360, since Java's % keeps the sign of a negative rotation.
            float angle = (rotation + itemAngle * i) % AnimConstants.FULL_CIRCLE_DEGREES;
            if (angle < 0) {
                angle += AnimConstants.FULL_CIRCLE_DEGREES;
            }
            int temp;

            // Example with itemCount 12 and rotation -405: startTheta is (12 + 5) % 12 = 5, slot
            // 0's angle -45 becomes 315, and round(135/45 + 5) = 8, so slot 0 shows position 8.
            if (angle > 180) {
                temp = Math.round(((angle - 180) / itemAngle) + startTheta);
            } else {
                temp = Math.round(((angle + 180) / itemAngle) + startTheta);
            }

            int rotatePosition = temp % itemCount;

            // Lifts a negative remainder into 0..itemCount-1; e.g. with itemCount 12, temp -3
            // gives (3 / 12 + 1) * 12 - 3 = 9.
            if (rotatePosition < 0) {
                rotatePosition = (-rotatePosition / itemCount + 1) * itemCount + rotatePosition;
                rotatePosition %= itemCount;
            }

            // Binding happens on every layout pass, including each drag step and animation frame.
            if (adapter != null) {
                adapter.bindItemView(itemView, rotatePosition);
            }

            double theta = ((itemAngle * i + rotation +
                    AnimConstants.START_ANGLE_OFFSET) % AnimConstants.FULL_CIRCLE_DEGREES) * Math.PI / 180;
            int childWidth = itemView.getMeasuredWidth();
            int childHeight = itemView.getMeasuredHeight();

            // Items sit on a circle of radius minus half their larger side so they stay inside the
            // ring; e.g. radius 280 and an 80x60 item puts its center 240 px from the middle.
            double offsetFromCenterX = (radius - (Math.max(childHeight, childWidth) / 2)) * Math.cos(theta);
            double offsetFromCenterY = (radius - (Math.max(childHeight, childWidth) / 2)) * Math.sin(theta);
            // Adding 0.5 before the int cast rounds positive coordinates to the nearest pixel.
            int left = (int) (centerX + offsetFromCenterX + 0.5) - childWidth / 2;
            int top = (int) (centerY + offsetFromCenterY + 0.5) - childHeight / 2;
            // Rects are reused per slot so hit testing and toggle read the bounds of the latest
            // layout.
            Rect rect = itemRects.get(i);
            if (rect == null) {
                rect = new Rect();
                itemRects.append(i, rect);
            }
            rect.set(left, top, left + childWidth, top + childHeight);
            itemView.layout(rect.left, rect.top, rect.right, rect.bottom);

        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems();
        //layout of center menu
        for (View view : menuViews) {
            // Every center view is centered on the same point, so several of them overlap.
            int left = center.x - view.getMeasuredWidth() / 2;
            int top = center.y - view.getMeasuredHeight() / 2;
            int right = center.x + view.getMeasuredWidth() / 2;
            int bottom = center.y + view.getMeasuredHeight() / 2;
            view.layout(left, top, right, bottom);
            // touchBounds is only created here and ends up holding the last menu view's bounds.
            // isTouchInCenter reads it; with no menu views it stays null and no touch is central.
            if (touchBounds == null) {
                touchBounds = new Rect();
            }
            touchBounds.set(left, top, right, bottom);
        }
    }


    /**
     * Turns the ring programmatically; positive degrees turn it clockwise and it is re-laid out at
     * once without animation.
     */
    public void rotateBy(float degree) {
        rotation += degree;
        layoutItems();
    }

    /**
     * Signed angle in degrees from (x1, y1) to (x2, y2) around the center, kept within -180..180
     * so a step across the atan2 seam is taken the short way: from 170 to -170 degrees the raw
     * -340 becomes +20.
     */
    private double angleBetween(float x1, float y1, float x2, float y2) {
        // calculate polar angle from direction vector
        float theta1 = angleOf(x1, y1);
        float theta2 = angleOf(x2, y2);

        double deltaThetaDegree = (theta2 - theta1) * 180.0 / Math.PI;
        //convert angle to avoid delta angle too big
        if (deltaThetaDegree > 180) {
            deltaThetaDegree -= AnimConstants.FULL_CIRCLE_DEGREES;
        } else if (deltaThetaDegree < -180) {
            deltaThetaDegree += AnimConstants.FULL_CIRCLE_DEGREES;
        }
        return deltaThetaDegree;
    }

    /**
     * decelerating spin that stops on an item boundary
     */
    class FlingAnimation extends Animation {
        /**
         * Constant deceleration of 360 degrees per second squared, signed against the direction of
         * travel.
         */
        private float acceleration;
        private float startRotation;
        private float velocity;
        private boolean cancelled = false;

        public boolean startFling(float degreesPerSecond) {
            velocity = degreesPerSecond;
            startRotation = rotation;
            float endRotation;
            // Below sqrt(45 * 720) = 180 degrees per second the ring only snaps to the nearest
            // multiple of itemAngle; faster throws travel v * |v| / 720 degrees, the stopping
            // distance under that deceleration, before snapping.
            if (Math.abs(degreesPerSecond) < Math.sqrt(itemAngle * 720)) {
                endRotation = rotation;
                endRotation = Math.round(endRotation / itemAngle) * itemAngle;
            } else {
                endRotation = degreesPerSecond * Math.abs(degreesPerSecond) / 720 + rotation;
                endRotation = Math.round(endRotation / itemAngle) * itemAngle;
            }
            float deltaRotation = endRotation - rotation;
            if (deltaRotation == 0) {
                return false;
            }
            // The start speed is recomputed from the snapped distance so the ring stops exactly on
            // a slot: for +45 degrees, velocity is sqrt(720 * 45) = 180 degrees per second and it
            // stops after 180 / 360 = 0.5 s.
            if (deltaRotation > 0) {
                velocity = (float)Math.sqrt(720 * deltaRotation);
                acceleration = -AnimConstants.ITEM_ANGLE * 8;
            } else {
                velocity = (float)-Math.sqrt(-deltaRotation * 720);
                acceleration = AnimConstants.ITEM_ANGLE * 8;
            }

            // Duration is the time to decelerate to zero, so the 0.5 s above becomes 500 ms.
            long duration = (long)(Math.abs(velocity / acceleration) * 1000);
            setDuration(duration);
            // The interpolated fraction is used as elapsed time in distance(), so a
            // DecelerateInterpolator front-loads the motion on spins over 270 degrees, while
            // shorter spins follow the physics directly.
            if (Math.abs(deltaRotation) > 270) {
                setInterpolator(new DecelerateInterpolator());
            } else {
                setInterpolator(new LinearInterpolator());
            }
            return true;
        }

        /**
         * Travelled angle v * t + a * t * t / 2 after t seconds; at the stop time of the example,
         * 180 * 0.5 - 360 * 0.25 / 2 = 45 degrees.
         */
        private float distance(float time) {
            return (acceleration * time + velocity + velocity) * time / 2f;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if (!cancelled) {
                // Converts the interpolated fraction back to seconds of the fling.
                float dt = getDuration() * interpolatedTime / 1000f;
                rotation = startRotation + distance(dt);
                layoutItems();
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            super.cancel();
        }

        @Override
        public void setStartTime(long startTimeMillis) {
            cancelled = false;
            super.setStartTime(startTimeMillis);
        }
    }

    /**
     * MENU_COUNT item views are always created, whatever getCount returns. A count of 0 or less
     * leaves the existing views and angle untouched, and layoutItems then leaves them in place.
     */
    public void setAdapter(MenuAdapter adapter) {
        this.adapter = adapter;
        if (this.adapter != null) {
            this.itemCount = adapter.getCount();
            if (itemCount > 0) {
                itemAngle = AnimConstants.ITEM_ANGLE;
                // Views from an earlier adapter are removed before new ones are created, so the
                // children are only the current items plus the center views.
                for (int i = 0; i < itemViews.size(); i++) {
                    removeView(itemViews.valueAt(i));
                }
                itemViews.clear();
                itemRects.clear();
                for (int i = 0; i < AnimConstants.MENU_COUNT; i++) {
                    View view = this.adapter.createItemView(this);
                    if (view != null) {
                        // New items follow the current expanded and enabled states, matching what
                        // toggle and setEnabled would have set.
                        view.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
                        addView(view);// 每个item都添加到布局里面
                        view.setOnClickListener(isEnabled() ? this : null);
                        itemViews.append(i, view);
                        itemRects.append(i, new Rect());
                    }
                }
            }
        }
    }

    private boolean isTouchInCenter(MotionEvent event) {
        // Rounds the touch to the nearest pixel before testing the bounds left by onLayout.
        int x = (int) (event.getX() + 0.5);
        int y = (int) (event.getY() + 0.5);
        return touchBounds != null && touchBounds.contains(x, y);
    }

    private boolean isTouchInItem(MotionEvent event) {
        // Tests every slot's last laid-out rect, whether or not that slot's view is visible.
        for (int i = 0; i < AnimConstants.MENU_COUNT; i++) {
            Rect rect = itemRects.get(i);
            int x = (int) (event.getX() + 0.5);
            int y = (int) (event.getY() + 0.5);
            if (rect != null && rect.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    private float angleOf(float x, float y) {
        // Angle in radians from -pi to pi of the point around the center; because screen y grows
        // downward, larger angles lie clockwise.
        float xx = x - center.x;
        float yy = y - center.y;
        return (float)Math.atan2(yy, xx);
    }

    /**
     * enables or disables the click listeners of the menu and item views
     *
     * @param clickable
     */
    @Override
    public void setEnabled(boolean clickable) {
        // Touch rotation is gated separately by isEnabled in the touch handlers; this only swaps
        // the click listeners.
        super.setEnabled(clickable);

        if (menuViews != null) {
            for (View view : menuViews) {
                view.setOnClickListener(clickable ? this : null);
            }
        }

        if (itemViews != null) {
            for (int i = 0; i < AnimConstants.MENU_COUNT; i++) {
                View view = itemViews.get(i);
                if (view != null) {
                    view.setOnClickListener(clickable ? this : null);
                }
            }
        }
    }

    public void setMenuChangeListener(MenuChangeListener menuChangeListener) {
        this.menuChangeListener = menuChangeListener;
    }

    /**
     * @param animate
     */
    public void collapse(boolean animate) {
        // Only acts when the state differs, so repeated calls are no-ops; expand below works the
        // same way.
        if (this.expanded) {
            this.toggle(animate);
        }
    }

    /**
     * @param animate
     */
    public void expand(boolean animate) {
        if (!this.expanded) {
            this.toggle(animate);
        }
    }

    /**
     * call the animation for making menu items
     * scatter up or get together
     *
     * @param animate
     */
    public boolean toggle(boolean animate) {
        // Before the first measure there are no positions to animate between, so only the flag
        // flips, the views take the new state at once and the listener is not notified.
        if (center == null) {
            expanded = !expanded;
            for (int i = 0; i < AnimConstants.MENU_COUNT; i++) {
                View view = itemViews.get(i);
                if (view != null) {
                    view.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
                }
            }
            if (menuViews != null) {
                for (View view : menuViews) {
                    view.setRotation(expanded ? 45 : 0);
                }
            }
            return expanded;
        }
        // The center views turn from 0 to 45 degrees when opening and back when closing.
        if (menuViews != null) {
            for (View view : menuViews) {
                if (animate) {
                    ObjectAnimator oa;
                    if (expanded) {
                        oa = ObjectAnimator.ofFloat(view, View.ROTATION, 45f, 0f);
                    } else {
                        oa = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 45f);
                    }
                    oa.setDuration(200);
                    oa.setInterpolator(new LinearInterpolator());
                    oa.start();
                } else {
                    view.setRotation(expanded ? 0 : 45);
                }
            }
        }

        for (int i = 0; i < AnimConstants.MENU_COUNT; i++) {
            View view = itemViews.get(i);
            if (view == null) {//if view is null, then continue and don't do subsequent work
                continue;
            }
            // set/remove view click
            if (!expanded) {
                // Opening makes items visible and clickable before they animate out; closing
                // removes their click listener at once so a shrinking item cannot be tapped.
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(isEnabled() ? this : null);
            } else {
                view.setOnClickListener(null);
            }
            // get view scale
            float scaleFrom = expanded ? 1 : 0;
            float scaleTo = expanded ? 0 : 1;
            // get the value of view alpha
            float alphaFrom = expanded ? 1 : 0.5f;
            float alphaTo = expanded ? 0.5f : 1;
            // get view rotate
            float rotateFrom = expanded ? AnimConstants.FULL_CIRCLE_DEGREES : 0;
            float rotateTo = expanded ? 0 : AnimConstants.FULL_CIRCLE_DEGREES;
            // get view start position
            Rect origin = itemRects.get(i);
            // calculate view scroll to
            PointF translationFrom, translationTo;
            // The translation moves the item's center from its laid-out rect onto the ring's
            // center; opening starts there and ends at 0, closing does the opposite. Without
            // animation a closed item keeps its visibility but sits at the center at scale 0.
            if (expanded) {
                translationFrom = new PointF(0, 0);
                translationTo = new PointF(center.x - view.getWidth() / 2 - origin.left,
                        center.y - view.getHeight() / 2 - origin.top);
            } else {
                translationFrom = new PointF(center.x - view.getWidth() / 2 - origin.left,
                        center.y - view.getHeight() / 2 - origin.top);
                translationTo = new PointF(0, 0);
            }
            if (animate) {// set view scale
                ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, View.SCALE_X, scaleFrom, scaleTo);
                ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, View.SCALE_Y, scaleFrom, scaleTo);
                // set view alpha
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, View.ALPHA, alphaFrom, alphaTo);
                // set view rotate
                ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(view, View.ROTATION, rotateFrom, rotateTo);
                // set view translationX
                ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, translationFrom.x, translationTo.x);
                // set view translationY
                ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, translationFrom.y, translationTo.y);

                AnimatorSet animatorSet = new AnimatorSet();
                // Closing eases in and out, while opening overshoots so items spring past their
                // places and settle back.
                if (expanded) {
                    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                } else {
                    animatorSet.setInterpolator(new OvershootInterpolator(1.5f));
                }
                animatorSet.setDuration(AnimConstants.FLING_DURATION_MS);
                animatorSet.playTogether(scaleXAnim, scaleYAnim, alphaAnim, rotateAnim, translationXAnim, translationYAnim);
                // Only the last slot's closing set gets the end listener; all sets share one
                // duration, so it fires when every item has shrunk.
                if (expanded && i == AnimConstants.MENU_COUNT - 1) {
                    animatorSet.addListener(animationEndListener);
                }
                animatorSet.start();
            } else {
                view.setScaleX(scaleTo);
                view.setScaleY(scaleTo);
                view.setAlpha(alphaTo);
                view.setRotation(rotateTo);
                view.setTranslationX(translationTo.x);
                view.setTranslationY(translationTo.y);
            }
        }

        if (menuChangeListener != null) {
            // The listener receives the new state, true when opening, before expanded is flipped.
            menuChangeListener.onMenuChanged(!expanded);
        }
        expanded = !expanded;

        return expanded;
    }

    /**
     * Runs after toggle has already flipped expanded to false, so items are hidden only if the
     * ring is still closed when the animation ends.
     */
    private Animator.AnimatorListener animationEndListener = new SimpleAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (!expanded) {
                for (int i = 0; i < AnimConstants.MENU_COUNT; i++) {
                    itemViews.get(i).setVisibility(GONE);
                }
            }
        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every inflated child that is not an item view becomes a center view that toggles the
        // ring on click.
        int count = getChildCount();
        menuViews = new ArrayList<>(count); // 记录所有menu item view
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (itemViews != null
                    && itemViews.indexOfValue(view) != -1) {
                continue;
            }
            view.setOnClickListener(isEnabled() ? this : null);
            view.setRotation(expanded ? 45 : 0);// 右侧三角旋转角度45度
            menuViews.add(view);
        }
    }

    @Override
    public void onClick(View v) {
        // Center views toggle with animation; any other clicked child is reported as an item
        // click.
        if (menuViews.contains(v)) {
            toggle(true);
            return;
        }
        if (menuItemClickListener != null) {
            menuItemClickListener.onItemClick(v);
        }
    }

    public int getMenuCount() {
        // The fixed slot count, not the adapter's getCount.
        return AnimConstants.MENU_COUNT;
    }


    /**
     * createItemView is called MENU_COUNT times per setAdapter and bindItemView on every layout
     * pass with positions 0..getCount()-1; getItem is not used by this class.
     */
    public interface MenuAdapter {
        int getCount();

        Object getItem(int position);

        View createItemView(ViewGroup parent);

        void bindItemView(View view, int position);
    }

    public interface OnMenuItemClickListener {
        void onItemClick(View view);
    }

    public interface MenuChangeListener {
        void onMenuChanged(boolean isOpen);

    }

    public MenuAdapter getAdapter() {
        return adapter;
    }

    public MenuChangeListener getMenuChangeListener() {
        return menuChangeListener;
    }

    public OnMenuItemClickListener getOnMenuItemClickListener() {
        return menuItemClickListener;
    }
}

/*
 * A circular menu container: an adapter supplies up to MENU_COUNT item views, which layoutMenu
 * places around a circle by rotation plus 45 degrees per slot, and every XML child becomes a
 * center button that toggles the menu. onMeasure sets center and radius, onLayout places the items
 * and centers the extra views, and toggle animates items between the center and their slots. While
 * expanded, drags outside the center rotate the ring, and a release starts FlingAnimation, which
 * settles rotation on a slot angle by calling layoutMenu every frame. layoutMenu also rebinds
 * views to data positions, so eight views can scroll through more items.
 */
package com.miravik.zj24h.ui.widget;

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

import com.miravik.zj24h.common.listener.AnimationEndListener;

import java.util.ArrayList;
import java.util.List;

public class CircleTabLayout extends ViewGroup implements View.OnClickListener {
    /**
     * Number of item views setAdapter creates and the bound of every slot loop; with the fixed
     * 45-degree step, 8 slots cover 360 degrees.
     */
    private static int MENU_COUNT = 8;
    /**
     * Degrees a drag must turn before the ring moves; because lastX/lastY stay put until then,
     * small moves add up instead of being lost.
     */
    private static final double MAX_OBTUSE_DELTA_ANGLE = 0.3;

    private SparseArray<View> menuItems = new SparseArray<View>(MENU_COUNT);
    /**
     * Last laid-out rect of each slot, read by toggle for its translation to the center and by
     * isOnMenuItem for hit tests.
     */
    private SparseArray<Rect> itemBounds = new SparseArray<Rect>(MENU_COUNT);
    /**
     * Bounds of the last extra view placed by onLayout; a touch inside it counts as a touch on the
     * center button.
     */
    private Rect contentBounds;

    private OnMenuItemClickListener itemClickListener;
    private MenuChangeListener menuChangeListener;


    private VelocityTracker velocityTracker;

    /**
     * Copy of the DOWN event taken during interception, so MOVE can compare against it; it is
     * recycled on the next DOWN or on UP in onTouchEvent.
     */
    private MotionEvent lastDownEvent;
    private FlingAnimation flingAnimation;

    /**
     * Null until the first onMeasure; toggle checks this to decide whether it can animate.
     */
    private Point center;
    private MenuAdapter adapter;
    private List<View> extraViews = new ArrayList<View>();

    private int radius;
    private int maxFlingVelocity;
    private int touchSlop;

    /**
     * Data item count from the adapter; it may exceed MENU_COUNT, and layoutMenu maps the views
     * onto it.
     */
    private int itemCount;

    /**
     * Represents the angle between every menu item.
     */
    private float angleStep;
    /**
     * Current rotation, in degrees.
     */
    private float rotation;

    private boolean expanded = false;
    /**
     * Last touch point used as the start of the next drag angle.
     */
    private float lastX;
    private float lastY;

    public CircleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    /**
     * Attached only to the last slot's collapse animation; when it ends and the menu is still
     * collapsed, items become GONE so layoutMenu skips them.
     */
    private Animator.AnimatorListener collapseListener = new AnimationEndListener() {

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!expanded) {
                for (int i = 0; i < MENU_COUNT; i++) {
                    View v = menuItems.get(i);
                    v.setVisibility(GONE);
                }
            }
        }
    };

    // 获得两点间旋转的角度
    private double angleBetween(float fromX, float fromY, float toX, float toY) {
        // Converts the radian difference to degrees and wraps it into [-180, 180], so crossing the
        // negative x-axis doesn't read as a near-full turn; from 170 to -170 degrees the raw -340
        // becomes +20.
        float angle1 = angleOf(fromX, fromY);
        float angle2 = angleOf(toX, toY);
        double diff = angle2 - angle1;
        diff = diff * 180 / Math.PI;
        if (diff > 180) {
            diff -= 360;
        } else if (diff < -180) {
            diff += 360;
        }
        return diff;
    }

    // 根据点获得与x轴的角度
    private float angleOf(float x, float y) {
        // atan2 gives (-pi, pi] around the center; with screen y pointing down, a growing angle
        // runs clockwise.
        x -= center.x;            // should now be in (-r, r) interval
        y -= center.y;
        return (float) Math.atan2(y, x);
    }

    /**
     * Flips between expanded and collapsed and returns the new state. Before the first measure
     * there is no center to animate toward, so the views take the new state at once.
     */
    public boolean toggle(boolean anim) {
        if (center == null) {
            expanded = !expanded;
            for (int i = 0; i < MENU_COUNT; i++) {
                View v = menuItems.get(i);
                if (v != null) {
                    v.setVisibility(expanded ? VISIBLE : INVISIBLE);
                }
            }
            // Extra views sit at 45 degrees while expanded and at 0 while collapsed.
            if (extraViews != null) {
                for (View extra : extraViews) {
                    extra.setRotation(expanded ? 45f : 0f);
                }
            }
        } else {
            // expanded still holds the old state here; it flips only after the item loop.
            if (extraViews != null && extraViews.size() > 0) {
                for (View extra : extraViews) {
                    if (anim) {
                        ObjectAnimator rotateAnim = null;
                        if (expanded) {
                            rotateAnim = ObjectAnimator.ofFloat(extra, View.ROTATION, 45f, 0f);
                        } else {
                            rotateAnim = ObjectAnimator.ofFloat(extra, View.ROTATION, 0f, 45f);
                        }
                        rotateAnim.setDuration(200);
                        rotateAnim.setInterpolator(new LinearInterpolator());
                        rotateAnim.start();
                    } else {
                        extra.setRotation(expanded ? 0f : 45f);
                    }
                }
            }
            float scaleFrom, scaleTo, alphaFrom, alphaTo, rotateFrom, rotateTo;
            PointF translationFrom, translationTo;
            for (int i = 0; i < MENU_COUNT; i++) {
                View v = menuItems.get(i);
                if (v == null) {
                    continue;
                }
                // On expand, items are shown and get clicks only if this view is enabled; on
                // collapse, clicks are detached at once so a shrinking item can't be tapped.
                if (!expanded) {
                    v.setVisibility(VISIBLE);
                    v.setOnClickListener(CircleTabLayout.this.isEnabled() ? CircleTabLayout.this : null);
                } else {
                    v.setOnClickListener(null);
                }

                // Collapse runs scale 1 to 0, alpha 1 to 0.5 and rotation 360 to 0, while moving
                // the item from its slot to the center; expand runs the reverse.
                scaleFrom = expanded ? 1.0f : 0.0f;
                scaleTo = expanded ? 0.0f : 1.0f;

                alphaFrom = expanded ? 1.0f : 0.5f;
                alphaTo = expanded ? 0.5f : 1.0f;

                rotateFrom = expanded ? 360f : 0f;
                rotateTo = expanded ? 0f : 360f;

                Rect itemRect = itemBounds.get(i);
                if (expanded) {
                    translationFrom = new PointF(0f, 0f);
                    // 移动到中心点X
                    // center.x - v.getWidth() / 2 = 子按钮图片左边界
                    // itemRect.left = 子按钮图片原来的左边界X
                    translationTo = new PointF(center.x - v.getWidth() / 2 - itemRect.left, center.y - v.getHeight() / 2 - itemRect.top);
                } else {
                    // Offset that puts the item's centered corner on the center; with center.x
                    // 300, width 60 and itemRect.left 400 it is 300 - 30 - 400 = -130 pixels.
                    translationFrom = new PointF(center.x - v.getWidth() / 2 - itemRect.left, center.y - v.getHeight() / 2 - itemRect.top);
                    translationTo = new PointF(0f, 0f);
                }

                if (anim) {
                    ObjectAnimator scaleX = null, scaleY = null, alpha = null, rotate = null, translationX = null, translationY = null;
                    scaleX = ObjectAnimator.ofFloat(v, View.SCALE_X, scaleFrom, scaleTo);
                    scaleY = ObjectAnimator.ofFloat(v, View.SCALE_Y, scaleFrom, scaleTo);
                    alpha = ObjectAnimator.ofFloat(v, View.ALPHA, alphaFrom, alphaTo);
                    rotate = ObjectAnimator.ofFloat(v, View.ROTATION, rotateFrom, rotateTo);
                    translationX = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, translationFrom.x, translationTo.x);
                    translationY = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, translationFrom.y, translationTo.y);
                    AnimatorSet animatorSet = new AnimatorSet();

                    if (expanded) {
                        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                    } else {
                        animatorSet.setInterpolator(new OvershootInterpolator(1.5f));
                    }
                    animatorSet.setDuration(200);
                    animatorSet.playTogether(scaleX, scaleY, alpha, rotate, translationX, translationY);
                    // All sets share the 200 ms duration and start in this loop, so one listener
                    // on the last slot is enough to hide everything after collapsing.
                    if (expanded && i == MENU_COUNT - 1) {
                        animatorSet.addListener(collapseListener);
                    }
                    animatorSet.start();

                } else {
                    // Without animation the end values are applied at once; a collapse here leaves
                    // items VISIBLE but scaled to 0, because collapseListener isn't attached.
                    v.setScaleX(scaleTo);
                    v.setScaleY(scaleTo);
                    v.setAlpha(alphaTo);
                    v.setRotation(rotateTo);
                    v.setTranslationX(translationTo.x);
                    v.setTranslationY(translationTo.y);
                }

            }
            if (menuChangeListener != null) {
                // Receives the new state: true when the menu is opening.
                menuChangeListener.onMenuChanged(!expanded);
            }
            // Flipped after the loop so every branch above reads the state from before the toggle.
            expanded = !expanded;
        }
        return expanded;
    }

    public MenuAdapter getAdapter() {
        return adapter;
    }

    public MenuChangeListener getMenuChangeListener() {
        return menuChangeListener;
    }

    public int getMenuCount() {
        return MENU_COUNT;
    }

    public OnMenuItemClickListener getOnMenuItemClickListener() {
        return itemClickListener;
    }

    @Override
    public void onClick(View v) {
        // A tap on an extra view toggles with animation; any other tap is a menu item and goes to
        // the item listener.
        if (extraViews.contains(v)) {
            toggle(true);
        } else if (itemClickListener != null) {
            itemClickListener.onItemClick(v);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        extraViews = new ArrayList<View>(count);
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            // At inflation setAdapter has usually not run, so every XML child is taken as an extra
            // view.
            if (menuItems == null || menuItems.indexOfValue(v) < 0) {
                v.setOnClickListener(CircleTabLayout.this.isEnabled() ? CircleTabLayout.this : null);
                v.setRotation(expanded ? 45f : 0f);  //不可见默认是false
                extraViews.add(v);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        super.onInterceptTouchEvent(event);
        // Touches are only claimed while expanded and enabled; a collapsed menu lets children
        // handle everything.
        if (!expanded || !isEnabled()) {
            return false;
        }
        boolean intercept = false;
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                if (lastDownEvent != null) {
                    lastDownEvent.recycle();
                }
                lastDownEvent = MotionEvent.obtain(event);
                // A new touch stops a running fling, and reset lets the same animation be reused
                // later.
                if (flingAnimation != null) {
                    flingAnimation.cancel();
                    flingAnimation.reset();
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                if (isOnMenuItem(event)) {
                    // This compares the two points' distances from the view's top-left corner, not
                    // the distance between them; a down at (100,0) and a move to (0,100) gives 0
                    // and isn't claimed, so a tap on an item still reaches it.
                    double deltaDown = Math.hypot(event.getX(), event.getY()) - Math.hypot(lastDownEvent.getX(),lastDownEvent.getY());
                    if (Math.abs(deltaDown) > touchSlop) {
                        lastX = event.getX();
                        lastY = event.getY();
                        intercept = true;
                    }
                }else if (!isInsideBounds(event)) {
                    // Outside both the items and the center button, a move is claimed at once;
                    // inside the center it isn't, so the button keeps its click.
                    lastX = event.getX();
                    lastY = event.getY();
                    intercept = true;
                }
                break;
        }
        return intercept;
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every extra view is centered on the same point; contentBounds ends up holding the last
        // one's rect and stays null if there are none.
        layoutMenu();
        for (View v : extraViews) {
            int childRight = center.x + v.getMeasuredWidth() / 2;
            int childBottom = center.y + v.getMeasuredHeight() / 2;
            int childLeft = center.x - v.getMeasuredWidth() / 2;
            int childTop = center.y - v.getMeasuredHeight() / 2;
            v.layout(childLeft, childTop, childRight, childBottom);
            if (contentBounds == null) {
                contentBounds = new Rect();
            }
            contentBounds.set(childLeft, childTop, childRight, childBottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // When one side is exact and the other AT_MOST, the AT_MOST side takes the exact size,
        // making the view square; height EXACTLY 600 with width AT_MOST 1080 gives width EXACTLY
        // 600.
        if (heightSpecMode == MeasureSpec.EXACTLY && widthSpecMode == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(heightSpecSize, MeasureSpec.EXACTLY);
        }
        if (heightSpecMode == MeasureSpec.AT_MOST && widthSpecMode == MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(widthSpecSize, MeasureSpec.EXACTLY);
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int contentHeight = height - getPaddingTop() - getPaddingBottom();

        // With 600x600 and padding 20 on each side, content is 560, center is (300, 300) and
        // radius 280.
        center = new Point(contentWidth / 2 + getPaddingLeft(), contentHeight / 2 + getPaddingTop());

        radius = Math.min(contentWidth, contentHeight) / 2;

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Returning false while collapsed or disabled means no further events of this gesture
        // arrive here.
        if (!expanded || !isEnabled()) {
            return false;
        }

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        // A touch on the center button only moves the start point and returns false, so it never
        // rotates the ring.
        if (isInsideBounds(event)) { //如果在中心按钮的矩形范围内
            lastX = event.getX();
            lastY = event.getY();
        } else {
            final float x = event.getX();
            final float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    lastY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    final double deltaAngle = angleBetween(lastX, lastY, x, y); //获得两点之间的角度
                    if (Math.abs(deltaAngle) > MAX_OBTUSE_DELTA_ANGLE) {
                        this.rotation += deltaAngle;
                        layoutMenu();
                        lastX = x;
                        lastY = y;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float newMenuVelocity;
                    float yVelocity = velocityTracker.getYVelocity();
                    float xVelocity = velocityTracker.getXVelocity();
                    float angle = angleOf(event.getX(), event.getY());
                    // Component of the velocity along the tangent at the touch angle, positive
                    // clockwise on screen; a touch right of center (angle 0) moving down gives
                    // +yVelocity.
                    newMenuVelocity = (float) (yVelocity * Math.cos(angle) - xVelocity * Math.sin(angle));
                    newMenuVelocity = newMenuVelocity * 360 * 4;
                    // Scales pixels per second to degrees per second, so the maximum velocity
                    // along the tangent maps to 1440 / sqrt 2, about 1018 degrees per second.
                    newMenuVelocity /= (maxFlingVelocity * Math.sqrt(2));
                    if (flingAnimation == null) {
                        flingAnimation = new FlingAnimation();
                    }
                    // fling returns false when the ring already sits on a slot angle, and then
                    // nothing starts.
                    if (flingAnimation.fling(newMenuVelocity)) {
                        startAnimation(flingAnimation);
                    }
                    if (lastDownEvent != null) {
                        lastDownEvent.recycle();
                        lastDownEvent = null;
                    }
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
            }
            return true;
        }
        return false;
    }

    public void setAdapter(MenuAdapter adapter) {
        this.adapter = adapter;
        if (this.adapter != null) {
            // With zero items it returns early; the new adapter is kept, but the current item
            // views stay where they are, as layoutMenu skips them.
            this.itemCount = this.adapter.getCount();
            if (itemCount > 0) {
                // The step is 45 degrees whatever the count; the count only controls which data
                // position each view shows.
                this.angleStep = 45.0f;
            } else {
                return;
            }

            // Old item views are removed so repeated setAdapter calls don't stack views.
            for (int position = 0; position < menuItems.size(); position++) {
                removeView(menuItems.valueAt(position));
            }
            menuItems.clear();
            itemBounds.clear();
            for (int position = 0; position < MENU_COUNT; position++) {
                View view = this.adapter.createView(this);
                // A null view leaves its slot empty; slot loops skip missing entries.
                if (view != null) {
                    view.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
                    addView(view);
                    view.setOnClickListener(isEnabled() ? this : null);
                    menuItems.append(position, view);
                    itemBounds.append(position, new Rect());
                }
            }
        }
    }

    /**
     * A key function in which menu item positions are calculated.
     * All items are placed over a circle, in the given rotation.
     * With no items (no adapter yet, or one with a count of 0) nothing is placed.
     */
    private void layoutMenu() {
        if (itemCount <= 0) {
            return;
        }
        // keep the rotation within one full cycle over all data items
        rotation = rotation % (360 * itemCount);
        // data position offset derived from the current rotation
        final float firstItemPos = (itemCount - (180f + rotation) / angleStep) % itemCount;

        // Example with 10 items and rotation 0: firstItemPos = (10 - 180/45) % 10 = 6; slot 0 (0
        // degrees) gives round(180/45 + 6) = 10, item 0; slot 4 (180) gives 14, item 4; slot 5
        // (225) gives round(45/45 + 6) = 7, item 7. Slots 0 to 7 show items 0, 1, 2, 3, 4, 7, 8,
        // 9.
        for (int position = 0; position < MENU_COUNT; position++) {
            View view = menuItems.get(position);
            if (view == null) {
                continue;
            }
            // GONE means a finished collapse, so the hidden items aren't moved or rebound.
            if (view.getVisibility() == View.GONE) {
                continue;
            }
            // Java's % keeps the sign, so negative rotations are moved into [0, 360).
            float rawAngle = (rotation + angleStep * position) % 360;
            if (rawAngle < 0) {
                rawAngle += 360;
            }
            // slot index of the current angle, counted from 180 degrees
            int angleToMiddle = Math.round(rawAngle > 180 ? (rawAngle - 180) / angleStep + firstItemPos : (rawAngle + 180) / angleStep + firstItemPos);

            // the data position bound to this view
            int itempos = angleToMiddle % itemCount;
            if (itempos < 0) { // this can happen if rotation is negative
                // With itemCount 10 and itempos -3: -3 / 10 is 0, so (-3 + 10) % 10 = 7.
                itempos = (itempos + (-itempos / itemCount + 1) * itemCount) % itemCount;
            }
            // do implement the bind
            if (adapter != null) {
                adapter.bindView(view, itempos);
            }

            // 当前item的选择角度
            double itemAngle = (angleStep * position + rotation + 195) % 360;
            // 角度转弧度
            itemAngle = itemAngle * Math.PI / 180;
            // The item's center sits radius minus half its larger side from the center, so the
            // item stays inside the circle.
            int left = (int) (radius - Math.max(view.getMeasuredWidth(), view.getMeasuredHeight()) / 2);
            left = (int) ((left * Math.cos(itemAngle)) + center.x + 0.5) - view.getMeasuredWidth() / 2;//得到左边界
            int top = (int) (radius - Math.max(view.getMeasuredWidth(), view.getMeasuredHeight()) / 2);
            // Example: center (300, 300), radius 280, a 60x60 item and itemAngle 195 degrees give
            // distance 250, left (int)(300.5 - 241.5) - 30 = 29 and top (int)(300.5 - 64.7) - 30 =
            // 205.
            top = (int) (top * Math.sin(itemAngle) + center.y + 0.5) - view.getMeasuredHeight() / 2;//得到上边界

            // Slots filled before their rect exists get one here, so toggle and hit tests always
            // find a rect.
            Rect rect = itemBounds.get(position);
            if (rect == null) {
                rect = new Rect();
                itemBounds.append(position, rect);
            }
            rect.set(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
            // layout need integers
            view.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    public void setMenuChangeListener(MenuChangeListener menuChangeListener) {
        this.menuChangeListener = menuChangeListener;
    }


    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void init(Context context, AttributeSet attrs) {
        // Items drawn past the padding or the view's edge during overshoot and rotation aren't
        // clipped.
        setClipChildren(false);
        setClipToPadding(false);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        // Both values come scaled to screen density; the fling math divides by the maximum
        // velocity.
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        rotation = 0;
    }

    /**
     * 判断触摸点是否在中心按钮的矩形范围内
     */
    private boolean isInsideBounds(MotionEvent event) {
        // Rounds to the nearest pixel. contentBounds exists only after onLayout has placed a
        // center button; until then no touch is inside.
        return contentBounds != null && contentBounds.contains((int) (event.getX() + 0.5), (int) (event.getY() + 0.5));
    }

    private boolean isOnMenuItem(MotionEvent event) {
        boolean intercept = false;
        // Uses the rects from the last layout; the first hit ends the search.
        for (int i = 0; i < MENU_COUNT; i++) {
            Rect rect = itemBounds.get(i);
            if (rect == null) {
                continue;
            }
            if (rect.contains((int) (event.getX() + 0.5), (int) (event.getY() + 0.5))) {
                intercept = true;
                break;
            }
        }
        return intercept;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (extraViews != null) {
            for (View view : extraViews) {
                // Enabling attaches this as click listener to every extra view and item, collapsed
                // ones included; disabling detaches them all.
                view.setOnClickListener(enabled ? this : null);
            }
        }
        if (menuItems != null) {
            for (int i = 0; i < MENU_COUNT; i++) {
                View v = menuItems.get(i);
                if (v != null) {
                    v.setOnClickListener(enabled ? this : null);
                }
            }
        }
    }

    /**
     * Eases rotation to a slot angle with constant deceleration: speed is in degrees per second,
     * and endAngle works as the deceleration, plus or minus 360 degrees per second squared.
     */
    class FlingAnimation extends Animation {
        private float startAngle;
        private float endAngle;
        private float speed;
        private boolean cancelled = false;

        private float distanceAt(float t) {
            // This is speed * t + endAngle * t^2 / 2, written as the mean of the start and current
            // speeds times t.
            return (speed + endAngle * t + speed) * t / 2;
        }

        public boolean fling(float speed) {
            this.speed = speed;
            this.startAngle = rotation;
            float angle;
            // Below sqrt(45 * 720) = 180 degrees per second the ring snaps to the nearest slot;
            // faster flings target where a 360-degree deceleration would stop, rounded to a slot.
            if (Math.abs(speed) < Math.sqrt(angleStep * 360 * 2)) {
                angle = Math.round(rotation / angleStep) * angleStep - rotation;
            } else {
                angle = Math.round((rotation + (speed * Math.abs(speed)) / (360 * 2)) / angleStep) * angleStep - rotation;
            }
            if (angle == 0) {
                return false;
            } else if (angle > 0) {
                // Speed is recomputed so the deceleration stops exactly at the target; with
                // rotation 10 and speed 100 the target is 0, so angle is -10, speed -84.85 and the
                // duration 235 ms.
                this.speed = (float) Math.sqrt((360 * 2) * angle);
                this.endAngle = -360;
            } else {
                this.speed = -(float) Math.sqrt((360 * 2) * -angle);
                this.endAngle = 360;
            }
            setDuration((long) (Math.abs(this.speed / this.endAngle) * 1000));
            // Turns over 270 degrees get a decelerating interpolator on top of the physics;
            // shorter ones play it at linear time.
            if (Math.abs(angle) > 270f) {
                setInterpolator(new DecelerateInterpolator());
            } else {
                setInterpolator(new LinearInterpolator());
            }
            return true;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Converts elapsed time to seconds, because distanceAt uses degrees per second.
            float time = getDuration() * interpolatedTime / 1000;
            if (!this.cancelled) {
                rotation = distanceAt(time) + startAngle;
                layoutMenu();
            }
        }

        @Override
        public void cancel() {
            this.cancelled = true;
            super.cancel();
        }

        @Override
        public void setStartTime(long startTimeMillis) {
            // Clears the cancel flag on each start, so the animation can run again after an
            // intercepted DOWN cancelled it.
            this.cancelled = false;
            super.setStartTime(startTimeMillis);
        }
    }

    /**
     * getCount may exceed MENU_COUNT; createView is called once per slot, and bindView runs on
     * every layoutMenu with the data position for that view.
     */
    public interface MenuAdapter {
        public int getCount();

        public View createView(ViewGroup parent);

        public void bindView(View menuView, int position);

    }

    public interface OnMenuItemClickListener {
        void onItemClick(View view);
    }

    public interface MenuChangeListener {
        public void onMenuChanged(boolean open);
    }

}

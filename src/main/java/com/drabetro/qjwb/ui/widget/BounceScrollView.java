/*
 * Lets the content of a ScrollView be dragged past its top or bottom edge and springs it back on
 * release. dispatchTouchEvent follows each gesture. Once the content is at an edge and the finger
 * pulls further outward, it shifts the first child by half the drag distance using layout. On
 * release, resetPosition animates it back to the bounds recorded in onLayout. Every event still
 * reaches the normal ScrollView handling.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {

    private final static float DRAG_RATIO = 0.5f;
    private final static int ANIMATION_DURATION = 300;
    /**
     * Set only in onFinishInflate from the first child; while null, touch handling is plain
     * ScrollView behavior.
     */
    private View contentView;
    private Rect originalRect = new Rect();
    private float downY;
    private boolean atTop = false;
    private boolean atBottom = false;
    private boolean moved = false;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceScrollView(Context context) {
        super(context);
    }

    private boolean isAtBottom() {
        // Also true when the content is shorter than the view, so such content can bounce both
        // ways.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    private boolean isAtTop() {
        // Besides scroll position 0, this is true whenever the visible bottom passes the content's
        // end, as with content shorter than the view.
        return getScrollY() == 0 || contentView.getHeight() < getHeight() + getScrollY();
    }

    private void resetPosition() {
        // The layout is reset at once and the animation starts from the current drag offset, so
        // the content appears to slide from where it was released back to rest over 300 ms.
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(0, 0, contentView.getTop()
                - originalRect.top, 0);
        mTranslateAnimation.setDuration(ANIMATION_DURATION);
        contentView.startAnimation(mTranslateAnimation);

        // 重置位置
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (contentView == null) {
            return super.dispatchTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                atTop = isAtTop();
                atBottom = isAtBottom();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!atTop && !atBottom) {
                    // While not at an edge the start point keeps following the finger, so the
                    // offset is measured from where the edge was reached rather than from the
                    // first touch.
                    downY = event.getY();
                    atTop = isAtTop();
                    atBottom = isAtBottom();
                } else {
                    int deltaY = (int) (event.getY() - downY);
                    // Moves only outward: down at the top, up at the bottom, or either way when
                    // both hold.
                    boolean shouldMove = (atTop && deltaY > 0) || (atBottom && deltaY < 0) || (atBottom && atTop);
                    if (shouldMove) {
                        // Drag is damped by DRAG_RATIO: a 100 pixel pull shifts the content by 50
                        // pixels.
                        int offset = (int) (deltaY * DRAG_RATIO);
                        this.contentView.layout(originalRect.left, originalRect.top + offset, originalRect.right,
                                originalRect.bottom + offset);
                        moved = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Edge flags are cleared only after a bounce; in any case the next ACTION_DOWN
                // recomputes them.
                if (moved) {
                    resetPosition();

                    atTop = false;
                    atBottom = false;
                    moved = false;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView != null) {
            // Records the resting bounds that drags are offset from and that resetPosition returns
            // to.
            originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(),
                    contentView.getBottom());
        }
    }
}

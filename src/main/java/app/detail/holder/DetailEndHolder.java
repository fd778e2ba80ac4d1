/*
 * A list footer that stretches when the user keeps dragging upward past the end of the parent
 * RecyclerView, and shrinks back when the finger lifts. On attach it installs itself as the
 * RecyclerView's touch listener, and on detach it clears that listener. onTouch keeps the last
 * touch position and a drag flag between events, turning vertical movement into height changes
 * through adjustHeight. It always returns false, so the list still receives every event.
 */
package app.detail.holder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsDetailEndBinding;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.detail.bean.DraftHolder;

public class DetailEndHolder extends BaseRecyclerViewHolder<DraftHolder> implements View.OnAttachStateChangeListener, View.OnTouchListener {
    private NewsDetailEndBinding binding;
    /**
     * Set by DOWN, or by a MOVE when no DOWN was seen; cleared by UP and CANCEL.
     */
    private boolean hasTouchDown;
    /**
     * Latches true once a MOVE finds the list unable to scroll further down.
     */
    private boolean isDragging;
    private int lastX;
    private int lastY;
    /**
     * Height cap in pixels, converted from 150dp once per holder.
     */
    private final int maxHeight = AppUtils.dpToPx(150.0f);

    public DetailEndHolder(ViewGroup viewGroup) {
        super(AppUtils.inflateLayoutInGroup(R.layout.layout_news_detail_end, viewGroup, false));
        this.binding = NewsDetailEndBinding.bind(this.itemView);
        this.itemView.addOnAttachStateChangeListener(this);
    }

    // Changes the view height by the given delta, kept between 1 and maxHeight
    private void adjustHeight(int i) {
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        // Example: height 1 and delta -20 give -19, which is clamped to 1; with a cap of 300,
        // height 290 and delta 30 give 320, which is clamped to 300.
        int i2 = layoutParams.height + i;
        if (i2 >= 1) {
            int i3 = this.maxHeight;
            if (i2 > i3) {
                i2 = i3;
            }
        } else {
            i2 = 1;
        }
        // Layout is requested only when the clamped height actually changes.
        if (layoutParams.height != i2) {
            layoutParams.height = i2;
            this.itemView.requestLayout();
        }
    }

    /**
     * Animates from the current measured height down to 1, writing the layout height on each
     * frame. The view ends at 1px, never 0.
     */
    private void animateHeightReset() {
        ValueAnimator ofInt = ObjectAnimator.ofInt(this.itemView.getHeight(), 1);
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                DetailEndHolder.this.itemView.getLayoutParams().height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                DetailEndHolder.this.itemView.requestLayout();
            }
        });
        ofInt.start();
    }

    @Override
    public void bindView(DraftHolder draftHolder) {
        // The bound DraftHolder is not used; binding only makes the footer non-clickable.
        this.itemView.setClickable(false);
    }

    // Dragging on the parent list resizes this view; releasing animates it back to 1px
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only events from the RecyclerView this item sits in are handled; events from any other
        // view are ignored.
        if (this.itemView.getParent() == view) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            int action = motionEvent.getAction();
            // Both UP and CANCEL end the drag and shrink the view.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        // A MOVE with no earlier DOWN only arms hasTouchDown. Resizing then starts
                        // on the next MOVE, which has a valid lastX and lastY.
                        if (this.hasTouchDown) {
                            // Once set, isDragging stays true until UP or CANCEL, and the canScrollVertically
                            // test is skipped in the meantime.
                            if (this.isDragging || (this.isDragging = !ViewCompat.canScrollVertically(view, 1))) {
                                // Only moves that are more vertical than horizontal resize the
                                // view. The delta lastY - y is positive when the finger moves up;
                                // for example, lastY 500 and y 470 grow the view by 30.
                                if (Math.abs(this.lastY - y) > Math.abs(this.lastX - x)) {
                                    adjustHeight(this.lastY - y);
                                }
                            }
                        } else {
                            this.hasTouchDown = true;
                        }
                    } else if (action == MotionEvent.ACTION_CANCEL) {
                        this.isDragging = false;
                        this.hasTouchDown = false;
                        animateHeightReset();
                    }
                } else {
                    this.isDragging = false;
                    this.hasTouchDown = false;
                    animateHeightReset();
                }
            } else {
                this.hasTouchDown = true;
            }
            // Stored after every handled event, DOWN included, so each MOVE delta is measured from
            // the previous event.
            this.lastX = x;
            this.lastY = y;
        }
        return false;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // setOnTouchListener replaces any touch listener the list already had; detach sets it back
        // to null.
        if (view == this.itemView && (view.getParent() instanceof RecyclerView)) {
            ((RecyclerView) view.getParent()).setOnTouchListener(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (view == this.itemView && (view.getParent() instanceof RecyclerView)) {
            ((RecyclerView) view.getParent()).setOnTouchListener(null);
        }
    }
}

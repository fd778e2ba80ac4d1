/*
 * Draws an animated on/off switch and turns touches into a committed boolean state. Three float
 * rates (knob travel, knob stretch and inner white area size) are each driven by an ObjectAnimator
 * through a Property whose setter recomputes knobRect or innerRect and invalidates, and onDraw
 * only paints those rects. onMeasure must run before those setters, because it fills in the
 * centre, sizes and rest positions they scale from. During a gesture pendingState tracks the side
 * the knob is heading to; on release state takes that value, and the listener is told when it
 * differs from lastState, which is recorded at touch down or by setState.
 */
package com.miravik.zj24h.ui.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Property;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.miravik.zj24h.R;

@SuppressLint("InlinedApi")
public class SwitchView extends View {

    /**
     * Connects ObjectAnimator to setInnerContentRate, so each animation frame resizes innerRect
     * and triggers a redraw; the name string is only a label.
     */
    private Property<SwitchView, Float> innerContentRateProperty = new Property<SwitchView, Float>(Float.class, "innerBound") {

        @Override
        public Float get(SwitchView object) {
            return getValue(object);
        }

        @Override
        public void set(SwitchView object, Float value) {
            setValue(object, value);
        }

        public Float getValue(SwitchView object) {
            return object.getInnerContentRate();
        }

        public void setValue(SwitchView object, Float value) {
            object.setInnerContentRate(value);
        }
    };

    /**
     * Animator bridge for the knob stretch rate, routed to setKnobExpandRate.
     */
    private Property<SwitchView, Float> knobExpandProperty = new Property<SwitchView, Float>(Float.class, "knobExpand") {

        @Override
        public Float get(SwitchView object) {
            return getValue(object);
        }

        @Override
        public void set(SwitchView object, Float value) {
            setValue(object, value);
        }

        public Float getValue(SwitchView object) {
            return object.getKnobExpandRate();
        }

        public void setValue(SwitchView object, Float value) {
            object.setKnobExpandRate(value);
        }
    };

    /**
     * Animator bridge for the knob travel rate; each frame goes to setKnobMoveRate, which also
     * recolours the track.
     */
    private Property<SwitchView, Float> knobMoveProperty = new Property<SwitchView, Float>(Float.class, "knobMove") {

        @Override
        public Float get(SwitchView object) {
            return getValue(object);
        }

        @Override
        public void set(SwitchView object, Float value) {
            setValue(object, value);
        }

        public Float getValue(SwitchView object) {
            return object.getKnobMoveRate();
        }

        public void setValue(SwitchView object, Float value) {
            object.setKnobMoveRate(value);
        }
    };

    /**
     * Receives the events that onTouchEvent forwards to the GestureDetector, after onTouchEvent
     * has already handled release and cancel itself.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Snapshot of the committed state at touch down; release compares against it to decide
            // whether the listener is told and whether a tap flips the switch.
            lastState = state;
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // Fires when the finger rests without moving: the inner white area shrinks away and
            // the knob stretches to show the press.
            innerContentAnimator.setFloatValues(innerContentRate, 0);
            innerContentAnimator.start();
            knobExpandAnimator.setFloatValues(knobExpandRate, 1);
            knobExpandAnimator.start();
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The knob follows whichever half holds the finger; the pendingState checks start an
            // animation only when the finger crosses centerX, not on every scroll event.
            if (e2.getX() > centerX) {
                if (!pendingState) {
                    pendingState = !pendingState;
                    knobMoveAnimator.setFloatValues(knobMoveRate, 1);
                    knobMoveAnimator.start();
                    innerContentAnimator.setFloatValues(innerContentRate, 0);
                    innerContentAnimator.start();
                }
            } else {
                // Moving back left only retracts the knob; the inner area is restored on release
                // by onTouchEvent when pendingState is false.
                if (pendingState) {
                    pendingState = !pendingState;
                    knobMoveAnimator.setFloatValues(knobMoveRate, 0);
                    knobMoveAnimator.start();
                }
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // onTouchEvent runs first on release and has already copied pendingState into state.
            // If pendingState still equals the value saved in onDown, as on a plain tap, both
            // flags are flipped so the tap toggles the switch.
            state = pendingState;
            if (lastState == state) {
                state = !state;
                pendingState = !pendingState;
            }
            animateState();
            return true;
        }
    };

    /**
     * 1 means the inner white area fills innerRect's measured size; 0 collapses it to the centre
     * point.
     */
    private float innerContentRate = 1;

    /**
     * 0 puts the knob at the left rest position, 1 at the right.
     */
    private float knobMoveRate;
    /**
     * 0 keeps the knob square (knobHeight wide), 1 stretches it to knobMaxWidth.
     */
    private float knobExpandRate;

    private ObjectAnimator innerContentAnimator;
    private ObjectAnimator knobExpandAnimator;
    private ObjectAnimator knobMoveAnimator;

    /**
     * checkedColor is the track colour when on and can be overridden by the first styleable
     * attribute; trackColor is the current track colour, recomputed between the two by
     * setKnobMoveRate.
     */
    private int checkedColor = 0xffe62f17;
    private int trackColor = 0xffE4E4E4;

    /**
     * Radius for the track and, minus borderWidth, for the knob; onMeasure sets it to centerY -
     * padding, so the track ends are semicircles.
     */
    private float cornerRadius;

    private int viewWidth;
    private int viewHeight;

    private int centerX;
    private int centerY;

    private float innerContentWidth;//onMeasure取得，用于恢复bound
    private float innerContentHeight;//onMeasure取得，用于恢复bound

    private float knobHeight;//onMeasure取得，用于计算缩放距离
    private float knobMaxWidth;//onMeasure取得，用于计算缩放距离

    private int borderWidth;
    private int padding;

    private RectF knobRect;
    private RectF innerRect;

    private RectF tempRect;

    private Paint paint;
    private Path path;

    private boolean state;
    /**
     * state is the committed value reported by getState; pendingState is the target side during a
     * gesture or animation.
     */
    private boolean pendingState;

    //记录touch开始前的状态
    private boolean lastState;

    private GestureDetector gestureDetector;

    private OnSwitchStateChangeListener onSwitchStateChangeListener;

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by index: 0 is the on colour, 1 the border width and 2 the padding,
        // with defaults of 1.5dp and 5dp converted to pixels for this display.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        checkedColor = ta.getColor(0, 0xffe62f17);

        int defaultBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, context.getResources().getDisplayMetrics());
        int defaultPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        borderWidth = ta.getDimensionPixelOffset(1, defaultBorderWidth);
        padding = ta.getDimensionPixelOffset(2, defaultPadding);
        ta.recycle();

        knobRect = new RectF();
        innerRect = new RectF();

        tempRect = new RectF();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        gestureDetector = new GestureDetector(context, gestureListener);
        // With long press disabled, the detector never enters long-press mode, so a finger that is
        // held and then released can still reach onSingleTapUp.
        gestureDetector.setIsLongpressEnabled(false);

        // Hardware acceleration does not render Paint shadow layers on shapes on older API levels,
        // so the view draws in software to keep the knob shadow set in onDraw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        // Each animator runs for 300 ms with deceleration; callers reset its endpoints with
        // setFloatValues before every start, so the values given here matter only until then.
        innerContentAnimator = ObjectAnimator.ofFloat(this, innerContentRateProperty, innerContentRate, 1);
        innerContentAnimator.setDuration(300);
        innerContentAnimator.setInterpolator(new DecelerateInterpolator());

        knobExpandAnimator = ObjectAnimator.ofFloat(this, knobExpandProperty, knobExpandRate, 1);
        knobExpandAnimator.setDuration(300);
        knobExpandAnimator.setInterpolator(new DecelerateInterpolator());

        knobMoveAnimator = ObjectAnimator.ofFloat(this, knobMoveProperty, knobMoveRate, 1);
        knobMoveAnimator.setDuration(300);
        knobMoveAnimator.setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Interpolates each RGB channel linearly and truncates toward zero, ignoring input alpha.
     * Example: ratio 0.5 from channel 0xE4 (228) to 0xE6 (230) gives 228 + (int)1.0 = 229; ratio 1
     * reproduces endColor's RGB exactly.
     */
    private int blendColor(float ratio, int startColor, int endColor) {
        int sr = (startColor >> 16) & 0xff;
        int sg = (startColor >> 8) & 0xff;
        int sb = startColor & 0xff;

        int er = (endColor >> 16) & 0xff;
        int eg = (endColor >> 8) & 0xff;
        int eb = endColor & 0xff;

        //结果始终不透明
        return 0xff000000
                | ((sr + (int) ((er - sr) * ratio)) << 16)
                | ((sg + (int) ((eg - sg) * ratio)) << 8)
                | (sb + (int) ((eb - sb) * ratio));
    }

    /**
     * Animates toward pendingState, not state: true sends the knob right and hides the inner area,
     * false reverses both, and the knob always unstretches. Callers must set state, pendingState
     * and lastState first, because the listener fires here only when state differs from lastState.
     */
    private void animateState() {
        if (pendingState) {
            knobMoveAnimator.setFloatValues(knobMoveRate, 1);
            knobMoveAnimator.start();
            innerContentAnimator.setFloatValues(innerContentRate, 0);
            innerContentAnimator.start();
        } else {
            knobMoveAnimator.setFloatValues(knobMoveRate, 0);
            knobMoveAnimator.start();
            innerContentAnimator.setFloatValues(innerContentRate, 1);
            innerContentAnimator.start();
        }

        knobExpandAnimator.setFloatValues(knobExpandRate, 0);
        knobExpandAnimator.start();

        if (onSwitchStateChangeListener != null) {
            if (state != lastState) {
                onSwitchStateChangeListener.onSwitchStateChanged(this, state);
            }
        }
    }

    /**
     * Builds the outline clockwise from four 90-degree corner arcs, each inscribed in a 2r square
     * and joined by straight edges, so r is expected to be at most half the width and height. The
     * shared path and tempRect fields are reset and overwritten on every call.
     */
    private void drawRoundRect(float left, float top, float right, float bottom, float r, Canvas canvas, Paint paint) {

        path.reset();

        float rd = 2 * r;

        // top
        path.moveTo(left, top + r);
        tempRect.set(left, top, left + rd, top + rd);
        path.arcTo(tempRect, 180, 90, false);
        path.lineTo(right - r, top);
        tempRect.set(right - rd, top, right, top + rd);
        path.arcTo(tempRect, 270, 90, false);
        // bottom
        path.lineTo(right, bottom - r);
        tempRect.set(right - rd, bottom - rd, right, bottom);
        path.arcTo(tempRect, 0, 90, false);
        path.lineTo(left + r, bottom);
        tempRect.set(left, bottom - rd, left + rd, bottom);
        path.arcTo(tempRect, 90, 90, false);

        //关闭路径
        path.close();

        canvas.drawPath(path, paint);

    }

    private void drawRoundRect(RectF rect, float r, Canvas canvas, Paint paint) {
        drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, r, canvas, paint);
    }

    /**
     * Read by the Property wrappers when an animator needs the current value.
     */
    float getInnerContentRate() {
        return innerContentRate;
    }

    float getKnobExpandRate() {
        return knobExpandRate;
    }

    float getKnobMoveRate() {
        return knobMoveRate;
    }

    public OnSwitchStateChangeListener getOnSwitchStateChangeListener() {
        return onSwitchStateChangeListener;
    }

    /**
     * Returns the committed state; during a drag it does not follow where the knob currently is.
     */
    public boolean getState() {
        return state;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //draw track background
        paint.setColor(trackColor);
        // Style must be set back to FILL here because the previous onDraw ended with STROKE for
        // the knob border.
        paint.setStyle(Paint.Style.FILL);
        drawRoundRect(padding, padding, viewWidth - padding, viewHeight - padding, cornerRadius, canvas, paint);

        //draw inner rect
        paint.setColor(0xffffffff);
        // A radius of half the height turns innerRect into a pill; at innerContentRate 0 it is a
        // single point and paints nothing visible.
        drawRoundRect(innerRect, innerRect.height() / 2, canvas, paint);

        //draw knob cover

        //draw round rect shadow
        paint.setShadowLayer(padding / 2, 0, padding / 2, 0x44000000);
        // The shadow's blur and downward offset are both padding / 2 in integer division, so
        // padding 15 gives 7.
        paint.setColor(0xffffffff);
        // Radius cornerRadius - borderWidth matches the knob's inset inside the track, so its ends
        // stay round at any stretch.
        drawRoundRect(knobRect, cornerRadius - borderWidth, canvas, paint);

        //draw knob border
        paint.setColor(0xffffffff);
        // The shadow is cleared before stroking, so the 1px border has none.
        paint.setShadowLayer(0, 0, 0, 0);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        drawRoundRect(knobRect, cornerRadius - borderWidth, canvas, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // A view flatter than 1:3 gets its height raised to a third of the width: width 300 and
        // height 60 give ratio 0.2, so the height becomes (int)99.999 = 99.
        if (viewHeight / (float) viewWidth < 0.33333f) {//强制宽高比为3
            viewHeight = (int) (viewWidth * 0.33333f);
            super.setMeasuredDimension(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.getMode(widthMeasureSpec)),
                    MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.getMode(heightMeasureSpec)));
        }

        centerX = viewWidth / 2;
        centerY = viewHeight / 2;

        // For example, height 99 and padding 15 give centerY 49 and radius 34.
        cornerRadius = centerY - padding;

        // The inner area sits borderWidth inside the track on every side, leaving a visible rim of
        // trackColor.
        innerRect.left = padding + borderWidth;
        innerRect.top = padding + borderWidth;
        innerRect.right = viewWidth - borderWidth - padding;
        innerRect.bottom = viewHeight - borderWidth - padding;

        // The full-size dimensions are kept so setInnerContentRate can scale from them after
        // innerRect has been shrunk.
        innerContentWidth = innerRect.width();
        innerContentHeight = innerRect.height();

        // The knob starts square on the left: its right edge is taken from viewHeight, so its
        // width equals its height.
        knobRect.left = padding + borderWidth;
        knobRect.top = padding + borderWidth;
        knobRect.right = viewHeight - borderWidth - padding;
        knobRect.bottom = viewHeight - borderWidth - padding;

        // knobHeight is the collapsed knob width; for width 300 and a 60px knob, knobMaxWidth
        // below is min(210, 75) = 75.
        knobHeight = knobRect.height();
        //取宽度的0.7和knob宽度的1.25较小值
        knobMaxWidth = 0.7f * viewWidth > 1.25f * knobRect.width() ? (1.25f * knobRect.width()) : 0.7f * viewWidth;

        int blendColor;
        // If the view is already on when measured, the on rest position is applied without
        // animation: knob at the right, track fully checkedColor, inner area collapsed. When off,
        // the values set above already describe the rest position.
        if (state) {
            knobMoveRate = 1;
            float knobWidth = knobRect.width();
            // Example: width 300, knob 60, padding 15 and border 4 give 300 - 60 - 38 = 202, so
            // the knob spans 221 to 281, mirroring its left inset.
            float moved = viewWidth - knobWidth - 2 * (padding + borderWidth);
            knobRect.left = padding + borderWidth + moved;
            knobRect.right = knobRect.left + knobWidth;

            blendColor = blendColor(1, 0xffE4E4E4, checkedColor);
            trackColor = blendColor;

            innerContentRate = 0;
            innerRect.left = centerX;
            innerRect.top = centerY;
            innerRect.right = centerX;
            innerRect.bottom = centerY;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // getAction is not masked, so extra-pointer down and up actions fall into the default
        // branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release handling runs before the event reaches the detector below, so
                // onSingleTapUp sees state already copied from pendingState. The inner area is
                // restored only when the knob ends on the off side.
                if (!pendingState) {
                    innerContentAnimator.cancel();
                    // A new animator replaces the field, so later setFloatValues calls in the
                    // gesture listener and animateState act on this one.
                    innerContentAnimator = ObjectAnimator.ofFloat(this, innerContentRateProperty, innerContentRate, 1);
                    innerContentAnimator.setDuration(300);
                    innerContentAnimator.setInterpolator(new DecelerateInterpolator());
                    innerContentAnimator.start();
                }

                knobExpandAnimator.cancel();
                knobExpandAnimator = ObjectAnimator.ofFloat(this, knobExpandProperty, knobExpandRate, 0);
                knobExpandAnimator.setDuration(300);
                knobExpandAnimator.setInterpolator(new DecelerateInterpolator());
                knobExpandAnimator.start();
                state = pendingState;
                if (onSwitchStateChangeListener != null) {
                    if (state != lastState) {
                        onSwitchStateChangeListener.onSwitchStateChanged(this, state);
                    }
                }
                break;
            default:
                break;
        }
        // Every event, release included, still goes to the detector, and its result is what the
        // view reports as consumed; onDown returning true keeps the gesture stream coming.
        return gestureDetector.onTouchEvent(event);
    }

    void setInnerContentRate(float f) {
        innerContentRate = f;

        // The half extents scale from the measured size: width 262 at f 0.5 gives 65.5 on each
        // side of centerX, so the rect stays centred at every rate.
        float scaleX = innerContentWidth / 2 * f;
        float scaleY = innerContentHeight / 2 * f;

        innerRect.left = centerX - scaleX;
        innerRect.top = centerY - scaleY;
        innerRect.right = centerX + scaleX;
        innerRect.bottom = centerY + scaleY;

        invalidate();
    }

    void setKnobExpandRate(float f) {
        knobExpandRate = f;

        //宽度在初始宽度（收缩状态）和最大宽度之间变化
        float width = knobHeight + (knobMaxWidth - knobHeight) * f;

        //根据knobRect的中心点在左边还是右边决定缩放方向：右边改变left，左边改变right
        float centerPoint = knobRect.left + knobRect.width() / 2;
        // At f 0.5 with knobHeight 60 and knobMaxWidth 75, the width is 67.5; the unchanged edge
        // keeps the knob against the track end it rests on.
        boolean backward = centerPoint > centerX;
        if (backward) {
            knobRect.left = knobRect.right - width;
        } else {
            knobRect.right = knobRect.left + width;
        }

        invalidate();
    }

    void setKnobMoveRate(float f) {
        knobMoveRate = f;

        //1.计算打开状态下knob的位置
        float knobWidth = knobRect.width();
        // Uses the current, possibly stretched, knob width, so at f 1 the right edge still lands
        // padding + borderWidth from the view edge; 202 of travel at f 0.5 becomes 101.
        float moved = viewWidth - knobWidth - 2 * (padding + borderWidth);
        moved *= f;

        //2.trackColor由未选中颜色渐变到checkedColor
        int blendColor = blendColor(f, 0xffE4E4E4, checkedColor);
        // The track colour is tied to the knob position, so colour and travel stay in step on
        // every frame.
        trackColor = blendColor;

        knobRect.left = padding + borderWidth + moved;
        knobRect.right = knobRect.left + knobWidth;

        invalidate();
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener onSwitchStateChangeListener) {
        this.onSwitchStateChangeListener = onSwitchStateChangeListener;
    }

    public void setState(boolean state) {
        // Saving the old value makes animateState notify the listener only on a real change;
        // passing the current value animates but stays silent.
        lastState = this.state;

        // Both flags are set before animateState because it reads pendingState to pick the
        // direction.
        pendingState = state;
        this.state = state;

        animateState();
    }

    /**
     * Receives the new committed state after a release, a tap or setState, and only when it
     * differs from the state before.
     */
    public interface OnSwitchStateChangeListener {
        void onSwitchStateChanged(SwitchView view, boolean state);
    }

}

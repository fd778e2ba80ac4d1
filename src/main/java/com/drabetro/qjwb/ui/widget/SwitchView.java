/*
 * Draws and animates an on/off switch made of a rounded track, a white inner pill and a shadowed
 * knob. Three float rates drive the drawing: inner size, knob width and knob position.
 * ObjectAnimators change them through Property wrappers, and each setter rebuilds its rectangle
 * and calls invalidate so onDraw repaints. Touches pass through onTouchEvent, which commits the
 * pending value on release, and then to a GestureDetector whose callbacks follow drags and flip
 * the value on a tap. onMeasure fills in the geometry that the setters use, and setState and
 * toggle run the same animations from code.
 */
package com.drabetro.qjwb.ui.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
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

import com.drabetro.qjwb.R;

/**
 * state is the committed value, tempState is the side the knob is heading to, and initialState is
 * the value when the current gesture or setState call began; the listener is called only when
 * state ends up different from initialState.
 */
@SuppressLint("InlinedApi") public class SwitchView extends View {

	public interface OnSwitchStateChangeListener {
		abstract void onStateChanged(SwitchView view, boolean switchState);
	}

	private static final long ANIMATION_DURATION = 300L;

	private static final int ON_TRACK_COLOR = Color.WHITE;
	private static final int DEFAULT_OFF_TRACK_COLOR = 0xffe4e4e4;
	private static final int KNOB_COLOR = Color.WHITE;

	/**
	 * These three Property objects let ObjectAnimator read and write the private rate fields
	 * through the package-private getters and setters, so every animation frame goes through the
	 * setter's geometry update.
	 */
	private Property<SwitchView, Float> innerBoundProperty = new Property<SwitchView, Float>(
			Float.class, "innerBound") {
		@Override public Float get(SwitchView object) {
			return object.getInnerContentRate();
		}

		@Override public void set(SwitchView object, Float value) {
			object.setInnerContentRate(value);
		}
	};

	private Property<SwitchView, Float> knobExpandProperty = new Property<SwitchView, Float>(
			Float.class, "knobExpand") {
		@Override public Float get(SwitchView object) {
			return object.getKnobExpandRate();
		}

		@Override public void set(SwitchView object, Float value) {
			object.setKnobExpandRate(value);
		}
	};

	private Property<SwitchView, Float> knobMoveProperty = new Property<SwitchView, Float>(
			Float.class, "knobMove") {
		@Override public Float get(SwitchView object) {
			return object.getKnobMoveRate();
		}

		@Override public void set(SwitchView object, Float value) {
			object.setKnobMoveRate(value);
		}
	};

	private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		// Records the value at touch-down so a tap can be told apart from a drag. Returning true
		// keeps the detector handling the rest of the gesture.
		@Override public boolean onDown(MotionEvent e) {
			initialState = state;
			return true;
		}

		@Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			// Dragging past the horizontal centre previews "on": the knob slides to rate 1 and the
			// inner pill shrinks to 0. Only a change of side starts new animations, because
			// tempState is checked first.
			if (e2.getX() > centerX) { // at right side
					// turn on
				if (!tempState) {
					tempState = !tempState;
					knobMoveAnimator.setFloatValues(knobMoveRate, 1);
					knobMoveAnimator.start();

					innerAnimator.setFloatValues(innerContentRate, 0);
					innerAnimator.start();
				}
			} else { // at left side
						// turn off
				if (tempState) {
					tempState = !tempState;
					// Only the knob moves back here; the inner pill is regrown on release in
					// onTouchEvent when tempState ends up false.
					knobMoveAnimator.setFloatValues(knobMoveRate, 0);
					knobMoveAnimator.start();
				}
			}
			return true;
		}

		@Override public void onShowPress(MotionEvent e) {
			// A held press shrinks the inner pill and widens the knob toward maxKnobWidth. The
			// knob is narrowed again on release.
			innerAnimator.setFloatValues(innerContentRate, 0);
			innerAnimator.start();

			knobExpandAnimator.setFloatValues(knobExpandRate, 1);
			knobExpandAnimator.start();
		}

		@Override public boolean onSingleTapUp(MotionEvent e) {
			// onTouchEvent has already set state to tempState for this ACTION_UP. With no drag,
			// state still equals initialState, so both flags flip and applyState animates and
			// notifies. For example, a tap while off sets state and tempState to true.
			state = tempState;
			if (initialState == state) {
				// down up on the same position, switch state
				state = !state;
				tempState = !tempState;
			}
			applyState();
			return true;
		}
	};

	private int viewWidth;
	private int viewHeight;
	private int centerX;
	private int centerY;
	private float cornerRadius;

	private float innerHeight;
	private float innerWidth;
	/**
	 * 1 means the inner pill fills innerRect's measured size, and 0 collapses it to the point
	 * (centerX, centerY).
	 */
	private float innerContentRate = 1; // 内容展现比率

	private float minKnobWidth;
	private float maxKnobWidth;

	/**
	 * Both rates run from 0 to 1: knobExpandRate maps minKnobWidth to maxKnobWidth, and
	 * knobMoveRate maps the left end of travel to the right end.
	 */
	private float knobExpandRate;
	private float knobMoveRate;

	/**
	 * This is the track colour at knobMoveRate 1; setKnobMoveRate blends toward it from
	 * DEFAULT_OFF_TRACK_COLOR.
	 */
	private int offColor = 0xffe62f17; // 开启状态时底部的颜色
	private int trackColor = DEFAULT_OFF_TRACK_COLOR; // 用于记录绘制的track颜色

	private int borderWidth;
	private int padding;

	private RectF knobRect;
	private RectF innerRect;
	private RectF arcRect;

	private Paint paint;
	private Path path;
	private ObjectAnimator innerAnimator;
	private ObjectAnimator knobExpandAnimator;
	private ObjectAnimator knobMoveAnimator;

	private GestureDetector gestureDetector;
	private boolean initialState;
	private boolean tempState;

	private boolean state;
	private OnSwitchStateChangeListener switchListener;

	public SwitchView(Context context) {
		this(context, null);
	}

	public SwitchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwitchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);

		// Styleable indices are used directly: 2 is the colour, 0 the border width and 1 the
		// padding, each in pixels with a dp-based fallback.
		offColor = typedArray.getColor(2, 0xffe62f17);
		int defaultBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
				context.getResources().getDisplayMetrics());
		int defaultPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
				context.getResources().getDisplayMetrics());
		borderWidth = typedArray.getDimensionPixelOffset(0, defaultBorderWidth);
		padding = typedArray.getDimensionPixelOffset(1, defaultPadding);
		typedArray.recycle();

		knobRect = new RectF();
		innerRect = new RectF();
		arcRect = new RectF();

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		path = new Path();

		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setOnDoubleTapListener(null);
		// With long press disabled, a finger that is held still still reaches onShowPress and
		// later onSingleTapUp or onScroll, instead of being taken over as a long press.
		gestureDetector.setIsLongpressEnabled(false);

		// shadow layers need software rendering
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// Each animator is built with the current rate as its start and 1 as its end. The callers
		// retarget them later with setFloatValues before start.
		innerAnimator = ObjectAnimator.ofFloat(this, innerBoundProperty, innerContentRate, 1)
				.setDuration(ANIMATION_DURATION);
		innerAnimator.setInterpolator(new DecelerateInterpolator());

		knobExpandAnimator = ObjectAnimator
				.ofFloat(this, knobExpandProperty, knobExpandRate, 1)
				.setDuration(ANIMATION_DURATION);
		knobExpandAnimator.setInterpolator(new DecelerateInterpolator());

		knobMoveAnimator = ObjectAnimator.ofFloat(this, knobMoveProperty, knobMoveRate, 1)
				.setDuration(ANIMATION_DURATION);
		knobMoveAnimator.setInterpolator(new DecelerateInterpolator());
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = width = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);

		// 高度至少为宽度的三分之一
		float minHeightRatio = 0.33333f;
		// Short views are made taller. For example, width 300 and height 60 gives a ratio of 0.2,
		// so the height becomes (int)(300 × 0.33333) = 99.
		if ((float) viewHeight / viewWidth < minHeightRatio) {
			viewHeight = (int) (viewWidth * minHeightRatio);
			super.setMeasuredDimension(width, viewHeight);
		}

		centerX = (viewWidth) / 2;
		centerY = viewHeight / 2;

		// cornerRadius is half the track's height, so the track ends are semicircles.
		cornerRadius = centerY - padding;

		innerRect.left = padding + borderWidth;
		innerRect.top = padding + borderWidth;
		innerRect.right = viewWidth - borderWidth - padding;
		innerRect.bottom = viewHeight - borderWidth - padding;
		innerWidth = innerRect.width();
		innerHeight = innerRect.height();

		// init knob rect
		knobRect.left = padding + borderWidth;
		knobRect.top = padding + borderWidth;
		// The knob starts as a square of the inner height at the left end. Every measure pass
		// resets it there, unless state is true.
		knobRect.right = viewHeight - borderWidth - padding;
		knobRect.bottom = viewHeight - borderWidth - padding;

		minKnobWidth = knobRect.height();
		// determine the maximum knob width
		maxKnobWidth = viewWidth * 0.7f;
		// For example, width 300, height 99, padding 10 and border 3 give a 73 px knob. The
		// maximum width is min(210, 91.25) = 91.25.
		if (maxKnobWidth > knobRect.width() * 1.25f) {
			maxKnobWidth = knobRect.width() * 1.25f;
		}

		// When the value is on, the knob is moved to the right end. In the example above the
		// distance is 300 − 73 − 26 = 201, so left = 214 and right = 287. The inner pill collapses
		// and the track takes the full blend colour.
		if (state) { // initialize as on
			// 这里有状态判断，所以必须放在measure 中，否则一开始就保持 off状态了
			knobMoveRate = 1;

			float knobWidth = knobRect.width();
			float distance = viewWidth - knobWidth - (padding + borderWidth) * 2;
			knobRect.left += distance;
			knobRect.right += distance;

			trackColor = blendColor(1, DEFAULT_OFF_TRACK_COLOR, offColor);
			innerContentRate = 0;
			innerRect.left = centerX;
			innerRect.top = centerY;
			innerRect.right = centerX;
			innerRect.bottom = centerY;
		}
	}

	/**
	 * Blends each 8-bit channel linearly by ratio and forces alpha to 0xff. Ratio 0 returns
	 * startColor and ratio 1 returns endColor. Each channel goes through (int) truncation, so
	 * ratio 0.5 between channel values 0 and 255 gives 127.
	 */
	private int blendColor(float ratio, int startColor, int endColor) {
		final int b1 = (startColor >> 16) & 0xff;
		final int g1 = (startColor >> 8) & 0xff;
		final int r1 = startColor & 0xff;
		final int b2 = (endColor >> 16) & 0xff;
		final int g2 = (endColor >> 8) & 0xff;
		final int r2 = endColor & 0xff;
		return 0xff000000 | (((((b1 + (int) (ratio * (b2 - b1))) << 8) | (g1 + (int) (ratio * (g2 - g1)))) << 8) | (r1 + (int) (ratio * (r2 - r1))));
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		switch (action) {
			// This branch runs before the event reaches the detector, so on a tap onSingleTapUp
			// sees state already set to tempState.
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// restore inner content
				if (!tempState) {
					innerAnimator.cancel();
					// Fresh animators start from the current rate, so the restore continues from
					// wherever a drag or press left the pill or knob.
					innerAnimator = ObjectAnimator
							.ofFloat(this, innerBoundProperty, innerContentRate, 1)
							.setDuration(ANIMATION_DURATION);
					innerAnimator.setInterpolator(new DecelerateInterpolator());
					innerAnimator.start();
				}

				// restore knob size
				knobExpandAnimator.cancel();
				knobExpandAnimator = ObjectAnimator
						.ofFloat(this, knobExpandProperty, knobExpandRate, 0)
						.setDuration(ANIMATION_DURATION);
				knobExpandAnimator.setInterpolator(new DecelerateInterpolator());
				knobExpandAnimator.start();

				// A drag that ended on the opposite side commits here and notifies. A plain tap
				// leaves state equal to initialState, so the notification happens in onSingleTapUp
				// instead.
				state = tempState;
				if (switchListener != null && state != initialState) {
					switchListener.onStateChanged(this, state);
				}
				break;
		}

		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Animates to whatever tempState says: knob to 1 with the pill collapsed, or knob to 0 with
	 * the pill full. In both cases the knob width returns to its minimum.
	 */
	private void applyState() {
		if (tempState) {
			knobMoveAnimator.setFloatValues(knobMoveRate, 1);
			knobMoveAnimator.start();
			innerAnimator.setFloatValues(innerContentRate, 0);
			innerAnimator.start();
		} else {
			knobMoveAnimator.setFloatValues(knobMoveRate, 0);
			knobMoveAnimator.start();
			innerAnimator.setFloatValues(innerContentRate, 1);
			innerAnimator.start();
		}

		knobExpandAnimator.setFloatValues(knobExpandRate, 0);
		knobExpandAnimator.start();

		if (switchListener != null && state != initialState) {
			switchListener.onStateChanged(this, state);
		}
	}

	/**
	 * Builds a clockwise path from four quarter-circle arcs of the given radius, starting on the
	 * left edge. The shared arcRect is reused for each corner. When the radius is half the height,
	 * the ends come out as semicircles.
	 */
	private void drawRoundedRect(float left, float top, float right, float bottom, float radius,
			Canvas canvas, Paint paint) {
		path.reset();
		path.moveTo(left, top + radius);
		arcRect.set(left, top, left + radius * 2, top + radius * 2);
		path.arcTo(arcRect, 180, 90, false);
		path.lineTo(right - radius, top);
		arcRect.set(right - radius * 2, top, right, top + radius * 2);
		path.arcTo(arcRect, 270, 90, false);
		path.lineTo(right, bottom - radius);
		arcRect.set(right - radius * 2, bottom - radius * 2, right, bottom);
		path.arcTo(arcRect, 0, 90, false);
		path.lineTo(left + radius, bottom);
		arcRect.set(left, bottom - radius * 2, left + radius * 2, bottom);
		path.arcTo(arcRect, 90, 90, false);
		path.close();
		canvas.drawPath(path, paint);
	}

	private void drawRoundedRectF(RectF rect, float radius, Canvas canvas, Paint paint) {
		drawRoundedRect(rect.left, rect.top, rect.right, rect.bottom, radius, canvas, paint);
	}

	@Override public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// draw track
		paint.setColor(trackColor);
		// The track is painted first and the white pill covers its middle, so trackColor shows as
		// a ring that grows as the pill shrinks.
		paint.setStyle(Paint.Style.FILL);
		drawRoundedRect(padding, padding, viewWidth - padding, viewHeight - padding, cornerRadius,
				canvas, paint);

		// draw inner
		paint.setColor(ON_TRACK_COLOR);
		drawRoundedRectF(innerRect, innerRect.height() / 2, canvas, paint);

		// draw knob
		paint.setShadowLayer(padding / 2, 0f, padding / 2, 0x44000000);
		// The shadow needs the software layer set in the constructor. The knob is filled with the
		// shadow, then outlined without it.
		paint.setColor(KNOB_COLOR);
		drawRoundedRectF(knobRect, cornerRadius - borderWidth, canvas, paint);

		paint.setColor(KNOB_COLOR);
		// The shadow is cleared here because the paint is shared, so the next frame's track and
		// pill are drawn without one.
		paint.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		drawRoundedRectF(knobRect, cornerRadius - borderWidth, canvas, paint);
	}

	float getInnerContentRate() {
		return innerContentRate;
	}

	void setInnerContentRate(float innerContentRate) {
		this.innerContentRate = innerContentRate;
		// Scales innerRect about the view centre. For example, rate 0.5 with innerWidth 274 gives
		// a half width of 68.5, so left = centerX − 68.5.
		final float innerWidthHalf = innerWidth / 2 * innerContentRate;
		final float innerHeightHalf = innerHeight / 2 * innerContentRate;
		innerRect.left = centerX - innerWidthHalf;
		innerRect.top = centerY - innerHeightHalf;
		innerRect.right = centerX + innerWidthHalf;
		innerRect.bottom = centerY + innerHeightHalf;
		invalidate();
	}

	float getKnobExpandRate() {
		return knobExpandRate;
	}

	void setKnobExpandRate(float knobExpandRate) {
		this.knobExpandRate = knobExpandRate;
		// For example, rate 0.5 between 73 and 91.25 gives a width of 82.125.
		final float knobWidth = minKnobWidth + (maxKnobWidth - minKnobWidth) * knobExpandRate;
		final float knobCenterX = knobRect.left + knobRect.width() / 2;
		// The knob grows away from the end it sits at. On the right side the right edge stays
		// fixed and the knob extends leftward.
		if (knobCenterX > centerX) { // at right side
			knobRect.left = knobRect.right - knobWidth;
		} else { // at left side
			knobRect.right = knobRect.left + knobWidth;
		}
		invalidate();
	}

	float getKnobMoveRate() {
		return knobMoveRate;
	}

	void setKnobMoveRate(float knobMoveRate) {
		this.knobMoveRate = knobMoveRate;

		// The current width is kept, and the left edge moves along the travel. For example, width
		// 73 and rate 0.5 give a distance of 100.5, so left = 13 + 100.5 = 113.5. The track colour
		// is blended by the same rate.
		final float knobWidth = knobRect.width();
		final float distance =
				(viewWidth - knobWidth - (padding + borderWidth) * 2) * knobMoveRate;
		trackColor = blendColor(knobMoveRate, DEFAULT_OFF_TRACK_COLOR, offColor);
		knobRect.left = padding + borderWidth + distance;
		knobRect.right = knobRect.left + knobWidth;
		invalidate();
	}

	public OnSwitchStateChangeListener getOnSwitchStateChangeListener() {
		return switchListener;
	}

	public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
		this.switchListener = listener;
	}

	public boolean getState() {
		return state;
	}

	public void toggle  () {
		setState(!state);
	}

	public void setState(boolean state) {
		// Saving the old value as initialState means applyState notifies the listener only when
		// the value actually changes.
		initialState = this.state;
		tempState = state;
		this.state = state;
		applyState();
	}
}

/*
 * Draws an image with a progress overlay on top. A translucent dark mask covers the portion not
 * yet reached, measured from the top down, and the percentage is drawn as text near the center.
 * setProgress stores the value and requests a redraw.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.drabetro.qjwb.utils.biz.AppUtils;

public class ProcessImageView extends AppCompatImageView {
	Context context = null;
	private Paint paint;
	/**
	 * 当前进度
	 */
	int progress = 0;

	public ProcessImageView(Context context) {
		this(context,null);
	}

	public ProcessImageView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public ProcessImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		paint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		//画进度未到的遮罩区域
		paint.setColor(Color.parseColor("#70000000"));
		// The mask height uses integer arithmetic: height − height·progress/100. For example,
		// height 200 and progress 25 give a 150px mask, so only the bottom 50px shows the plain
		// image.
		canvas.drawRect(0,0,getWidth(),getHeight()-getHeight()*progress/100,paint);

		//画进度已到的区域
		paint.setColor(Color.TRANSPARENT);
		canvas.drawRect(0,getHeight()-getHeight()*progress/100,getWidth(),getHeight(),paint);

		paint.setTextSize(30);
		paint.setColor(Color.parseColor("#FFFFFF"));
		paint.setStrokeWidth(2);

		Rect rect = new Rect();
		// Centering uses the width of "100%" instead of the current text, so the text's start
		// point stays fixed as the digits change.
		paint.getTextBounds("100%", 0, 4, rect);
		canvas.drawText(progress+"%", getWidth()/2 + AppUtils.dpToPx(3.0f)-rect.width()/2, getHeight()/2+ AppUtils.dpToPx(3.0f), paint);
	}


	/**
	 * 设置进度
	 *
	 */
	public void setProgress(int progress) {
		this.progress = progress;
		// postInvalidate lets progress updates come from a non-UI thread. The value is not clamped
		// to 0–100.
		postInvalidate();
	}
}

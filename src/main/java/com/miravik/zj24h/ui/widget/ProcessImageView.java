/*
 * Draws a progress overlay on top of its image. A translucent dark band covers the part that is
 * not yet complete, and the percentage is printed near the centre. setProgress stores the value
 * and calls postInvalidate, so it can be called from any thread, and onDraw rebuilds the whole
 * overlay from progress each time.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.miravik.zj24h.utils.ViewUtils;

public class ProcessImageView extends AppCompatImageView {

    private Paint paint;
    Context context = null;
    int progress = 0;

    public ProcessImageView(Context context) {
        this(context, null);
    }

    public ProcessImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProcessImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(Color.parseColor("#70000000"));

        // The bottom of the dark band is height − height·progress/100 in integer arithmetic, so
        // the band shrinks upward as progress grows. For example, a height of 200 with progress 30
        // gives a band from 0 to 140. Progress is not clamped to 0–100.
        canvas.drawRect(0, 0, getWidth(), getHeight() - getHeight() * progress / 100, paint);


        paint.setColor(Color.TRANSPARENT);
        canvas.drawRect(0, getHeight() - getHeight() * progress / 100, getWidth(), getHeight(), paint);

        paint.setTextSize(30);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(2);

        Rect rect = new Rect();
        // The text width is measured on "100%" rather than on the shown text, so the x position
        // stays the same for every value. The extra 3 dp on each axis shifts the text right and
        // down.
        String text = "100%";
        paint.getTextBounds(text, 0, text.length(), rect);
        canvas.drawText(progress + "%", getWidth() / 2 + ViewUtils.dpToPx(3) - rect.width() / 2, getHeight() / 2 + ViewUtils.dpToPx(3), paint);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }
}

/*
 * Text view that draws two white 1dp L-shaped corner marks. One sits at the view's top-left
 * corner. The other sits on the bottom edge, with its vertical arm placed just past the end of the
 * text.
 */
package com.h24.city_calendar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.drabetro.qjwb.utils.biz.AppUtils;

public class LabelTextView extends AppCompatTextView {
    private Paint paint;

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
       initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // The stroke is 1dp wide. Coordinates below are offset by 0.5dp so the stroke, centred on
        // its path, stays inside the view.
        paint.setStrokeWidth(AppUtils.dpToPx(1.0f));
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        Layout layout = getLayout();
        Rect bounds = new Rect();

        // Top-left mark, running from (0.5, 15.5)dp up to (0.5, 0.5) and then right to (15.5,
        // 0.5), giving 15dp arms.
        path.moveTo(AppUtils.dpToPx(0.5f), AppUtils.dpToPx(15.5f));
        path.lineTo(AppUtils.dpToPx(0.5f), AppUtils.dpToPx(0.5f));
        path.lineTo(AppUtils.dpToPx(15.5f), AppUtils.dpToPx(0.5f));
        canvas.drawPath(path, paint);

        layout.getLineBounds(layout.getLineForOffset(getText().length()), bounds);
        // The x position is the left padding, plus where the last character ends, plus a 4dp gap.
        // Example: 8px padding, text ending at 100px and 4dp = 12px give x = 120.
        float x = getPaddingLeft() + layout.getSecondaryHorizontal(getText().length()) + AppUtils.dpToPx(4.0f);
        Path endCorner = new Path();
        // Bottom-right mark with 15dp arms. Its horizontal arm ends at x and its vertical arm
        // rises from the bottom edge.
        endCorner.moveTo(x - AppUtils.dpToPx(15.0f), getHeight() - AppUtils.dpToPx(0.5f));
        endCorner.lineTo(x, getHeight() - AppUtils.dpToPx(0.5f));
        endCorner.lineTo(x, getHeight() - AppUtils.dpToPx(15.5f));
        canvas.drawPath(endCorner, paint);
    }
}

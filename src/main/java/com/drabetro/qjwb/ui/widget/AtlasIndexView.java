/*
 * Draws a page counter badge: a filled shape with a slanted top edge, the current index in bold
 * text, the total set lower to its right, and an accent-colored slash between them. setIndexNum
 * and setTotalNum store the strings and trigger a redraw. onDraw rebuilds the shape from the
 * current size on every pass. Colors are loaded from resources at construction and again in
 * onUiModeChanged, so a theme switch repaints with the new values.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.obribex.uimode.j.UiModeAware;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;

@SuppressWarnings("ALL")
public class AtlasIndexView extends FrameLayout implements UiModeAware {

    private Paint paint;
    private int accentColor;
    private RectF firstRect, secondRect;
    private final Rect layoutBounds = new Rect();
    private Path clipPath;
    private PointF startPoint;
    private PointF endPoint;
    private float strokeWidth = 2;
    private int backgroundColor;
    private int textColor;
    private String indexNum;
    private String totalNum;
    private int textSize;

    public AtlasIndexView(Context context) {
        this(context, null);
    }

    public AtlasIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AtlasIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        // 启用对ViewGroup绘制
        setWillNotDraw(false);
        paint = new Paint();
        paint.setAntiAlias(true);

        loadColors();
        // Converted once here; onDraw passes it to Paint.setTextSize, which takes pixels.
        textSize = AppUtils.spToPx(18f);


        firstRect = new RectF();
        firstRect.left = dp(15);
        firstRect.top = dp(5);
        firstRect.right = firstRect.left + dp(35);
        firstRect.bottom = firstRect.top + dp(39);

        secondRect = new RectF();
        secondRect.left = dp(67);
        secondRect.top = dp(14);
        secondRect.right = secondRect.left + dp(35);
        secondRect.bottom = secondRect.top + dp(39);

        startPoint = new PointF();
        endPoint = new PointF();
        clipPath = new Path();
    }

    private void loadColors() {
        textColor = ContextCompat.getColor(getContext(), R.color.tc_white);
        backgroundColor = ContextCompat.getColor(getContext(), R.color.bg_atlas_opacity);
        accentColor = ContextCompat.getColor(getContext(), R.color.colorAccent);
    }

    public float dp(float value) {
        // Returns an unrounded pixel value for the current density, so dp(15) is 30.0 at density
        // 2.
        return value * getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    public void onUiModeChanged() {
        loadColors();
        invalidate();
    }

    public String getIndexNum() {
        return indexNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The outline runs from the top-left corner to half height on the right edge, then down
        // and back, so the top edge slopes down to the right.
        clipPath.reset();
        clipPath.lineTo(0, 0);
        clipPath.lineTo(getWidth(), getHeight() / 2);
        clipPath.lineTo(getWidth(), getHeight());
        clipPath.lineTo(0, getHeight());
        clipPath.close();

        // Reset clears the typeface, text size and stroke width left from the previous frame
        // before the background fill.
        paint.reset();
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        canvas.drawPath(clipPath, paint);

        // Text and slash drawn after this are cut to the slanted shape.
        canvas.clipPath(clipPath);

        // Numbers are drawn only when both strings are non-empty; otherwise only a fixed slash
        // appears.
        if (!TextUtils.isEmpty(indexNum) && !TextUtils.isEmpty(totalNum)) {
            paint.setColor(textColor);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(textSize);
            float indexNumWidth = paint.measureText(indexNum);
            canvas.drawText(indexNum, dp(15), dp(33), paint);
            // The total starts 15dp to the right of where the index ends and sits 11dp lower. At
            // density 2, with an index 20 pixels wide drawn from x = 30, the total starts at x =
            // 20 + 60 = 80.
            canvas.drawText(totalNum, indexNumWidth + dp(30), dp(44), paint);

            paint.setStrokeWidth(dp(2));
            paint.setColor(accentColor);
            // Continuing that example, the slash runs from the total's left edge at (80, 40) down
            // to the index's right edge at (50, 88).
            canvas.drawLine(indexNumWidth + dp(30), dp(20), indexNumWidth + dp(15), dp(44), paint);
        } else {
            // 没有页码时只画分隔斜线
            paint.setStrokeWidth(dp(2));
            paint.setColor(accentColor);
            canvas.drawLine(dp(48), dp(20), dp(32), dp(44), paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutBounds.set(left, top, right, bottom);
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
        invalidate();
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
        invalidate();
    }
}

/*
 * A FrameLayout whose height is tied to its exact width and which fills a triangle behind its
 * children. The triangle runs from the top-left corner down to the bottom-left and across to the
 * bottom-right. onMeasure fixes the size, onLayout records the bounds used by onDraw, and
 * onUiModeChanged re-reads the fill colour and repaints.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.obribex.uimode.j.UiModeAware;
import com.drabetro.qjwb.R;

/**
 * A FrameLayout that paints a right triangle with its right angle at the bottom-left, recolored
 * through onUiModeChanged().
 */
public class TriangleLayout extends FrameLayout implements UiModeAware {
    private final float aspectRatio = 5.373134f; // 水平方向项目宽度大小 与 该box的高度 宽高比
    /**
     * These are parent-relative layout bounds. onDraw uses only their width and height, so the
     * view's position does not shift the triangle.
     */
    private final Rect bounds = new Rect();
    private Paint paint;
    private int fillColor;


    public TriangleLayout(Context context) {
        this(context, null);
    }

    public TriangleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // FrameLayout skips onDraw by default, and clearing that flag lets the triangle be
        // painted.
        setWillNotDraw(false);
        paint = new Paint();
        updateColor();
    }

    private void updateColor() {
        fillColor =  ContextCompat.getColor(getContext(), R.color.white);
    }

    public float dpToPx(float dp){
        return dp * getContext().getResources().getDisplayMetrics().density;
    }


    @Override
    public void onUiModeChanged() {
        updateColor(); // 接口实现:模式更改时 切换颜色
        // The fill colour is read again from the resource on each mode change, so the next onDraw
        // uses it.
        invalidate();  // 调用 onDraw 重新绘制
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setColor(fillColor);
        Path path = new Path();
        path.moveTo(0, 0); // 先移动到左上角
        // The corners are taken from the last layout. Before the first onLayout, bounds is empty
        // and the path has no area.
        path.lineTo(0, bounds.bottom - bounds.top); //划线到左下角
        path.lineTo(bounds.right - bounds.left, bounds.bottom - bounds.top); //划线到右下角
        path.close();  //结束
        canvas.drawPath(path, paint); //绘制路径
    }

    /**
     * 记录布局边界，用于绘制三角形
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom); //原来的 FrameLayout 布局子视图
        bounds.set(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Only an exact width is accepted, because the height is computed from it.
        if (widthMode != MeasureSpec.EXACTLY) {
            throw new RuntimeException("宽度必须是一个精确值");
        }
        // For example, width 1080 gives 1080 / 5.373134 ≈ 201.0, which rounds to 201 px. The exact
        // height is then passed to both the children and the superclass.
        int targetHeight = (int) (widthSize / aspectRatio + 0.5f);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}

/*
 * Floating action button that paints one of two text labels centred over its normal drawing,
 * choosing between them by isSelected(). The labels and text size come from the TextFAB styleable
 * and the colour from a colour resource; all are read once at construction into a single Paint
 * that onDraw reuses.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;

import com.miravik.zj24h.R;
import com.miravik.zj24h.utils.ViewUtils;

public class TextFloatingActionButton extends FloatingActionButton {

    private String selectedText;

    private String unselectedText;

    private Paint paint;

    public TextFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public TextFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private int measureText(String text) {
        return Math.round(paint.measureText(text));
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Index 0 is the selected label, 1 the unselected label and 2 the text size, which
        // defaults to ViewUtils.toPx(15.0F).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextFAB);
        int color = ContextCompat.getColor(context, R.color.tc_3b424c);
        int textSize = typedArray.getDimensionPixelSize(2, ViewUtils.toPx(15.0F));
        selectedText = typedArray.getString(0);
        unselectedText = typedArray.getString(1);
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    private int getFontHeight() {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return Math.round(fontMetrics.bottom - fontMetrics.top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String text = isSelected() ? selectedText : unselectedText;

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        // Centres the font box, from the top to the bottom metric, vertically: height 56 with top
        // -16 and bottom 4 gives font height 20, padding 18 and baseline 56 - 18 - 4 = 34, so the
        // box spans 18 to 38.
        float padding = (getHeight() - getFontHeight()) / 2.0F;

        int baseline = (int) (getHeight() - padding - fontMetrics.bottom);

        // x uses integer division of the rounded text width, so width 56 and text 30 give 13.
        canvas.drawText(text, (getWidth() - measureText(text)) / 2, baseline, paint);
    }
}

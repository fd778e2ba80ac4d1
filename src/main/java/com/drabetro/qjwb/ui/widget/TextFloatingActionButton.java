/*
 * A FloatingActionButton that paints one of two styleable text labels centred on top of its normal
 * drawing, choosing between them by its selected state. initAttributes runs from every constructor
 * to read the texts and the size and to set up the paint before any draw.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TextFloatingActionButton extends FloatingActionButton {
    private String selectedText;
    private String unselectedText;

    private Paint textPaint;


    public TextFloatingActionButton(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public TextFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public TextFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        //获取自定义属性集合  传入检索集合 declare-styleable 标签 名称表单（内容为各个属性集合）
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextFAB);

        // The text size defaults to 15sp.
        int textSize = typedArray.getDimensionPixelSize(R.styleable.TextFAB_textSize, AppUtils.spToPx(15));
        selectedText = typedArray.getString(R.styleable.TextFAB_selectedText);
        unselectedText = typedArray.getString(R.styleable.TextFAB_unselectedText);

        typedArray.recycle();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(context, R.color.tc_3b424c));
        textPaint.setTextSize(textSize);
    }

    /**
     * Return the width of the text.
     *
     * @param text  The text to measure
     * @return      The width of the text
     */
    //只是指定text到字体大小需要多少宽度
    private int measureTextWidth(String text) {
        // The width is rounded to whole pixels for centring.
        return Math.round(textPaint.measureText(text));
    }


    /**
     * The full line height is taken from the top to the bottom font metrics. It is not limited to
     * the glyphs actually drawn.
     */
    private int getFontHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // 返回计算后的文字高度
        //bottom  float:The greatest distance below the baseline for any glyph. Will typically be positive.
        return Math.round(fm.bottom- fm.top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

       // If the label for the current selected state is missing, only the button itself is drawn.
       String text = isSelected() ? selectedText : unselectedText;
       if (text == null) {
           return;
       }
       Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();  //返回字体信息 记录到fontMetrics

        // Centres the font box vertically, then puts the baseline at the box's bottom minus
        // fm.bottom. For example, height 100, top −16 and bottom 4 give a font height of 20 and a
        // baseline at 100 − 40 − 4 = 56.
        int textBaseY = (int) (getHeight()
                            - (getHeight() - getFontHeight())/2.0f
                            - fontMetrics.bottom);

        int textBaseX = (getWidth() - measureTextWidth(text)) / 2;
        canvas.drawText(text, textBaseX, textBaseY, textPaint); //绘制文字

    }

}

/*
 * Draws String text itself so that each wrapped line except the last is stretched to the view's
 * width by spreading its characters evenly. onDraw walks the lines of the TextView's own layout
 * and hands each one to drawJustifiedLine. That method either draws the line as is or places it
 * character by character with an equal extra gap. The justify attribute also stretches text that
 * fits on a single line, and non-String text falls back to normal TextView drawing.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.drabetro.qjwb.R;

public class AlignTextView extends AppCompatTextView {

    private boolean justify;

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void drawJustifiedLine(final Canvas canvas, final String line,
                                   final float y, final float lineWidth) {
        // An empty line has nothing to draw and would give a gap count of -1.
        if (line.length() < 1) {
            return;
        }

        // 每一行第一个字符 x 坐标
        float x = getPaddingLeft();

        // A line ending in a newline closes a paragraph and, like a single character, is drawn
        // left-aligned without stretching.
        boolean includesLast = line.charAt(line.length() - 1) == '\n';
        int gapCount = line.length() - 1;
        if (includesLast || gapCount == 0) {
            canvas.drawText(line, x, y, getPaint()); // 末行的行尾 -> 不进行等间距调整 添加左边控制 保证对齐
        } else {
            // 计算每个字符的间距，使得文本能够均匀的占据整行
            float gapWidth = (getMeasuredWidth()
                    - lineWidth
                    - getPaddingLeft()
                    - getPaddingRight()) / gapCount;
            for (int i = 0; i < line.length(); i++) {
                String subText = String.valueOf(line.charAt(i));
                float characterWidth = StaticLayout.getDesiredWidth(subText, getPaint());
                canvas.drawText(subText, x, y, getPaint());
                x = x + characterWidth + gapWidth;
            }
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        justify = a.getBoolean(0, false);
        a.recycle();
        // Reapplying the current color routes it through the setTextColor override, so the paint
        // used for custom drawing carries the color set in XML.
        setTextColor(getCurrentTextColor());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final CharSequence content = getText();
        // Spanned or other styled text keeps the default rendering, since the manual drawing below
        // ignores spans.
        if (!(content instanceof String)) {
            super.onDraw(canvas);
            return;
        }

        String string = (String) content;
        Layout layout = getLayout();

        int lineBaseline;
        int lineStart;
        int lineEnd;
        float lineWidth;

        for (int i = 0; i < layout.getLineCount(); i++) {
            lineBaseline = getPaddingTop() + layout.getLineBaseline(i); // 获取每一行的 baseline
            lineStart = layout.getLineStart(i);
            lineEnd = layout.getLineEnd(i);
            // With a single line, justify decides whether it is stretched; when justify is off the
            // line falls to the last-line branch and is drawn plainly.
            if (justify && layout.getLineCount() == 1) {
                lineWidth = StaticLayout.getDesiredWidth(string, lineStart, lineEnd, getPaint());
                String line = string.substring(lineStart, lineEnd);
                drawJustifiedLine(canvas, line, lineBaseline, lineWidth);
            } else {
                if (i == layout.getLineCount() - 1) {
                    canvas.drawText(string.substring(lineStart), getPaddingLeft(), lineBaseline, getPaint());
                    break;
                } else {
                    lineWidth = StaticLayout.getDesiredWidth(string, lineStart, lineEnd, getPaint());
                    String line = string.substring(lineStart, lineEnd);
                    drawJustifiedLine(canvas, line, lineBaseline, lineWidth);
                }
            }
        }
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // onDraw draws with getPaint directly, so the paint color must follow every text color
        // change.
        getPaint().setColor(color);
    }
}

/*
 * A text view that reports its line count and max-lines limit to an optional listener each time it
 * is measured. The report is sent before the superclass measures, so the count comes from the
 * existing text layout, which is zero before the first layout has been built.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {

    /**
     * This is the only listener. Setting a new one replaces the old one, and null stops the
     * reports.
     */
    private OnLineCountListener lineCountListener;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public OnLineCountListener getOnLineCountListener() {
        return lineCountListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (lineCountListener != null) {
            // This may fire several times per layout pass, because Android can measure a view more
            // than once. Listeners should tolerate repeated and unchanged values.
            lineCountListener.onLineCountChanged(getLineCount(), getMaxLines());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnLineCountListener(OnLineCountListener listener) {
        this.lineCountListener = listener;
    }

    public interface OnLineCountListener {
        void onLineCountChanged(int lineCount, int maxLines);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

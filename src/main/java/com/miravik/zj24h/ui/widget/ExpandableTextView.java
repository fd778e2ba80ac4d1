/*
 * Reports line counts to an optional listener during measuring. onMeasure calls the listener
 * before super.onMeasure, so the count comes from the layout built by the previous measure pass.
 * It is 0 before any layout exists, and no callback happens while the listener is null.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Tells the listener the current line count and the max lines
 * each time the view is measured.
 */
public class ExpandableTextView extends AppCompatTextView {

    private LineCountListener lineCountListener;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LineCountListener getOnLineCountListener() {
        return lineCountListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (lineCountListener != null) lineCountListener.onLineCount(getLineCount(), getMaxLines());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Passing null stops the callbacks.
     */
    public void setOnLineCountListener(LineCountListener listener) {
        this.lineCountListener = listener;
    }

    public interface LineCountListener {
        void onLineCount(int totalLineCount, int maxLines);
    }
}

/*
 * A GridView that sizes itself to the full height of all its rows, so it can sit inside a
 * scrolling parent without scrolling on its own.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 在scrollView里嵌套gridView/listView后，scrollView默认滚动到gridView/listView后，
 * 该GridView/listView的高度为子Item的总高。
 * 如果要该GridView/listView的高度为一个高度，可从专门滚动的控件继承改写，
 * 重要是重写OnMeasure的第二个参数的值。
 */
public class GridViewForScrollView extends GridView {
    public GridViewForScrollView(Context context) {
        super(context);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to
        // fit the remaining 30 bits. AT_MOST with that large size lets GridView report the full
        // height of its content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}

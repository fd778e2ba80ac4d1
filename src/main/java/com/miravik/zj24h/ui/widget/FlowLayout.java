/*
 * Lays children out left to right and starts a new row whenever the next child plus its margins
 * would overflow the width inside the padding. onMeasure measures each visible child, adds up row
 * widths and heights and reports the widest row and the total height unless a spec is exact.
 * onLayout repeats the same row split with the final width, keeps the rows in two parallel lists,
 * then places each child by its margins, stacking rows by their tallest child. GONE children take
 * no space in either pass.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局，子View按行排列，超出宽度时换行
 */

public class FlowLayout extends ViewGroup {

  /**
   * Children grouped by row, rebuilt on every layout pass; entry i matches rowHeights entry i.
   */
  private List<List<View>> rows = new ArrayList<List<View>>();

  /**
   * Height of each row: its tallest child plus that child's top and bottom margins.
   */
  private List<Integer> rowHeights = new ArrayList<Integer>();


  public FlowLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }



  /**
   * Inflated children get MarginLayoutParams, which onMeasure and onLayout cast to. Children added
   * from code without params get them from generateDefaultLayoutParams.
   */
  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams( getContext(),attrs);
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Both lists are cleared first, since onLayout runs many times and the rows depend on the
    // current width.
    rows.clear();
    rowHeights.clear();
    int width = getWidth();

    int lineWidth = 0;
    int lineHeight = 0;
    List<View> lineViews = new ArrayList<View>();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == View.GONE) {
        continue;
      }
      MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      // Same wrap test as onMeasure, so both passes split rows alike: a child goes to a new row if
      // the row's used width plus its own width and margins passes the inner width.
      if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
        // a new line
        rowHeights.add(lineHeight);
        rows.add(lineViews);
        lineWidth = 0;
        lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
        lineViews = new ArrayList<View>();
      }
      lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
      lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
          + lp.bottomMargin);
      lineViews.add(child);
    }
    // The row still being filled when the loop ends is stored here, since the wrap test only
    // stores rows it closes.
    rowHeights.add(lineHeight);
    rows.add(lineViews);

    int left =  getPaddingLeft();
    int top = getPaddingTop();

    int lineNum = rows.size();
    for (int i = 0; i < lineNum; i++) {
      lineViews = rows.get(i);
      lineHeight = rowHeights.get(i);

      for (int j = 0; j < lineViews.size(); j++) {
        View child = lineViews.get(j);
        if (child.getVisibility() == View.GONE) {
          continue;
        }
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        // Each child sits at the running x plus its left margin and at the row top plus its top
        // margin, at its measured size.
        int lc = left + lp.leftMargin ;
        int tc = top + lp.topMargin ;
        int rc = lc + child.getMeasuredWidth();
        int bc = tc + child.getMeasuredHeight();

        child.layout(lc, tc, rc, bc);
        left += child.getMeasuredWidth() + lp.rightMargin
            + lp.leftMargin ;
      }
      // next line
      left =  getPaddingLeft();
      // The next row starts below the tallest child of this one, at the left padding.
      top += lineHeight;
    }

  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 0;
    int height = 0;

    int lineWidth = 0;
    int lineHeight = 0;
    int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
    int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
    int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
    int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

    int cCount = getChildCount();

    for (int i = 0; i < cCount; i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == View.GONE) {
        continue;
      }
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      MarginLayoutParams lp = (MarginLayoutParams) child
          .getLayoutParams();


      int childWidth = child.getMeasuredWidth() + lp.leftMargin
          + lp.rightMargin;
      int childHeight = child.getMeasuredHeight() + lp.topMargin
          + lp.bottomMargin;
      // With 300 px inner width and children 120, 120 and 100 px wide including margins, the third
      // gives 240 + 100 = 340 > 300, so the first row closes at 240 px and the third child opens
      // row two.
      if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
        width = Math.max(width, lineWidth);
        height += lineHeight;
        lineWidth = childWidth;
        lineHeight = childHeight;
      } else {
        lineWidth += childWidth;
        lineHeight = Math.max(lineHeight, childHeight);
      }
    }

    // Folds in the last row, which the loop never closes.
    width = Math.max(lineWidth, width);
    height += lineHeight;

    // An EXACTLY spec wins outright; otherwise the content size plus padding is reported.
    setMeasuredDimension(
        modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
        modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
  }



}

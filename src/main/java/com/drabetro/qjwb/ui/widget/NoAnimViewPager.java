/*
 * Replaces ViewPager's page switching so that both setCurrentItem overloads always jump without
 * animation, whatever smoothScroll says. The view also holds one arbitrary target object, set and
 * read by callers.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class NoAnimViewPager extends ViewPager {
  public NoAnimViewPager(Context context) {
    super(context);
  }

  public NoAnimViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setCurrentItem(int item) {
    super.setCurrentItem(item, false);
  }

  @Override
  public void setCurrentItem(int item, boolean smoothScroll) {
    super.setCurrentItem(item, false);
  }

  /**
   * This is stored only for callers; the pager itself never reads it.
   */
  private Object target;
  public void setTarget(Object target) {
    this.target = target;
  }

  public Object getTarget() {
    return target;
  }
}

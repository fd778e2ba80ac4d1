/*
 * An EditText that keeps touch scrolling for its own text while inside a scrolling parent. While
 * the content can scroll and is not at an edge, each touch asks the parent not to intercept. Once
 * the scroll reaches the top or bottom, the parent may intercept again until the next press.
 * onMeasure computes the range that onScrollChanged compares against.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollEdittext extends AppCompatEditText { 
 
   private int scrollRange;
   private boolean atEdge;
   
    
   public ScrollEdittext(Context context, AttributeSet attrs, int defStyle) { 
       super(context, attrs, defStyle); 
   }
  
   public ScrollEdittext(Context context, AttributeSet attrs) { 
       super(context, attrs); 
   } 
  
   public ScrollEdittext(Context context) {
	   super(context);
   }
   

   
   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
       // atEdge is reset here, before the touch is handled, so each new press starts out keeping
       // the parent from intercepting.
       if (event.getAction() == MotionEvent.ACTION_DOWN) {
           // 初始化标记
           atEdge = false;
       }
       return super.dispatchTouchEvent(event);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
       super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      
       //计算最大滚动范围
       scrollRange = getLayout().getHeight() + getTotalPaddingBottom() + getTotalPaddingTop() - getMeasuredHeight();
   }

   @Override
   protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
       super.onScrollChanged(horiz, vert, oldHoriz, oldVert);

       // 滚动到顶部或底部时，允许父布局拦截触摸事件
       if (vert == scrollRange || vert == 0) {
           // Only exact equality with 0 or scrollRange counts as an edge.
           getParent().requestDisallowInterceptTouchEvent(false);
           atEdge = true;
       }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
       // When all the content fits, scrollRange is 0 or less, so the parent is never blocked and
       // scrolls as usual.
       if (!atEdge && scrollRange > 0) {
           getParent().requestDisallowInterceptTouchEvent(true);
       }
       
	return super.onTouchEvent(event);
   }
  

   
}

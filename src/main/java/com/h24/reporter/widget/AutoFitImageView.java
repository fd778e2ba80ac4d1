/*
 * Sizes an image view so that its drawable's aspect ratio fits inside the sizes taken from the
 * parent's measure specs, whatever the spec modes are. With no drawable it measures to zero. When
 * one side is zero it derives that side from the other; otherwise it fits the image inside both
 * bounds.
 */
package com.h24.reporter.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class AutoFitImageView extends AppCompatImageView {


  public AutoFitImageView(Context context) {
    super(context);

  }

  public AutoFitImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public AutoFitImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    try {
      Drawable d = getDrawable();

      if (d == null) {
        setMeasuredDimension(0, 0);
      } else {
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();

        float aspectRatio = (float) dw / dh;  //宽高比
        int vWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int vHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        float viewAspectRatio = (float) vWidth / vHeight;

        if (vHeight == 0 && vWidth == 0) {
          setMeasuredDimension(vWidth, vHeight);
        } else if (vHeight == 0) {// 按宽度计算高度
          // Only the width is known: a 400x200 drawable at width 300 gives height 300*200/400 =
          // 150.
          setMeasuredDimension(vWidth, vWidth * dh / dw);
        } else if (vWidth == 0) {// 按高度计算宽度
          setMeasuredDimension(vHeight * dw / dh, vHeight);
        } else if (aspectRatio >= viewAspectRatio) {// 图的宽高比大于view的宽高比，宽度确定
          int height = (int)(vWidth / aspectRatio);
          setMeasuredDimension(vWidth, height);
        } else {// 图的宽高比小于view的宽高比，高度确定
          int width = (int)(aspectRatio * vHeight);
          setMeasuredDimension(width, vHeight);
        }
      }
    } catch (Exception e) {
      // Integer division by a zero intrinsic size throws inside the branches above; the view then
      // falls back to standard ImageView measuring.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

}

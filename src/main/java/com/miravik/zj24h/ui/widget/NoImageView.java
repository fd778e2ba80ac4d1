/*
 * An AppCompatImageView subclass that adds no behaviour of its own. Its three constructors only
 * pass their arguments to the matching superclass constructors, so it acts exactly like its base
 * class.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

public class NoImageView extends AppCompatImageView {
  public NoImageView(Context context) {
    super(context);
  }

  public NoImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public NoImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}

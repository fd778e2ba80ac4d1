/*
 * A black full-size container that returns true from onTouchEvent. Touches that no child handles
 * are consumed here and go no further.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WebFullScreenContainer extends FrameLayout {
    public WebFullScreenContainer(@NonNull Context context) {
        this(context, null);
    }

    public WebFullScreenContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebFullScreenContainer(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(android.R.color.black);
    }

    // 消费所有触摸事件，不向下层传递
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}

/*
 * RecyclerView that reports a null focused view whenever the newly focused view is an H24WebView.
 * This means RecyclerView does not scroll to bring a focused web view on screen.
 */
package com.h24.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.ui.widget.webview.H24WebView;

public class DetailRecyclerView extends RecyclerView {
    public DetailRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * Other focused views pass through unchanged, and the child itself is still reported to the
     * superclass.
     */
    @Override
    public void requestChildFocus(View child, View focused) {
        // 不允许H5获取焦点
        super.requestChildFocus(child, focused instanceof H24WebView ? null : focused);
    }

    public DetailRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package com.drabetro.qjwb.ui.widget.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image of a photo page; a PhotoViewAttacher on it adds zoom, drag and taps.
 */
public class PhotoView extends AppCompatImageView {

    PhotoViewAttacher attacher;
    private boolean scrollMode;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * For a long picture inside a scroll view: the image takes the full width and as much height
     * as its aspect ratio asks, so the scroll view scrolls it.
     */
    public void enableScrollMode() {
        scrollMode = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable d = getDrawable();
        if (scrollMode && d != null && d.getIntrinsicWidth() > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) ((long) width * d.getIntrinsicHeight() / d.getIntrinsicWidth()));
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image (often set later by an image loader) is fitted again.
        if (attacher != null) attacher.update();
    }
}

/*
 * Turns an ImageView into a zoomable photo using three matrices. baseMatrix fits the drawable
 * inside the view, suppMatrix holds the user's zoom and pan, and drawMatrix is base followed by
 * supp and is what the view draws. Pinch, double tap and drag change suppMatrix, and every change
 * goes through applyMatrix, which re-centres or closes edge gaps and pushes the result to the
 * view. update refits after a new drawable or a size change and drops the zoom. onTouch feeds both
 * gesture detectors and decides whether the parent may intercept.
 */
package com.drabetro.qjwb.ui.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Makes an ImageView a zoomable photo: the image is fitted to the view, a pinch or a double tap
 * zooms it (1x to 3x), a drag moves a zoomed image, and taps go to the listeners: a tap on the
 * image to OnPhotoTapListener (with x, y as fractions of the image), a tap beside it to
 * OnViewTapListener, a long press to the OnLongClickListener.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    /**
     * Zoom is measured against the fitted size: 1 is the fitted image and 3 the closest zoom, and
     * zoomBy clamps to this range.
     */
    private static final float MAX_SCALE = 3f;
    /**
     * A double tap toggles between this scale and 1.
     */
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;
    private View.OnLongClickListener longClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // MATRIX scale type is required, or the view ignores setImageMatrix.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // Links a PhotoView back to this attacher, so its setImageDrawable triggers update.
        if (imageView instanceof PhotoView) ((PhotoView) imageView).attacher = this;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is relative to the previous scale event, so the steps multiply
                // through zoomBy's clamp.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Pans are ignored during a pinch, so that two moving fingers do not also
                // translate the image.
                if (scaleDetector.isInProgress()) return false;
                // The scroll distances are previous minus current position, so the negatives move
                // the image with the finger.
                suppMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Example: at scale 1 the factor is 2 / 1 and the image zooms to 2x around the
                // tap. At 2.5 the factor is 1 / 2.5, which returns it to 1x.
                zoomBy((scale < DOUBLE_TAP_SCALE ? DOUBLE_TAP_SCALE : 1f) / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // The tap point becomes a fraction of the displayed image. With the image
                    // drawn from 0 to 1000 wide, a tap at x 250 gives 0.25.
                    photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                } else if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) longClickListener.onLongClick(PhotoViewAttacher.this.imageView);
            }
        });
        // The first fit often runs before the view has a size. baseMatrix then stays identity
        // until onLayoutChange calls update.
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * Fits the current drawable to the view again and drops any zoom; call it after the image
     * changes.
     */
    public void update() {
        suppMatrix.reset();
        Drawable d = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        // A missing drawable, an unknown intrinsic size or an unmeasured view leaves baseMatrix as
        // identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
            // CENTER scales uniformly and centres the image. Example: a 2000 × 1000 drawable in a
            // 1000 × 1000 area scales by 0.5 to 1000 × 500 and sits at top 250. The destination
            // excludes padding but starts at 0.
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Reads only the x scale of suppMatrix. This holds because every zoom posts the same
        // factor on both axes, and it is independent of the fit in baseMatrix.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Example: scale 2.5 and factor 1.5 would give 3.75, which clamps to 3, so suppMatrix
        // scales by 3 / 2.5 = 1.2 around the focus.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    private RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) return null;
        // Uses the intrinsic size through the current drawMatrix, so callers must rebuild
        // drawMatrix first. The same RectF is reused and returned on every call.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /**
     * Keeps the zoomed image over the view: no gap shows at an edge that the image can cover.
     */
    private void applyMatrix() {
        // drawMatrix is built once to measure the image, then rebuilt after the correction so the
        // view gets the corrected matrix.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            float width = imageView.getWidth(), height = imageView.getHeight();
            // An image no wider than the view is centred. A wider one is pulled back to close a
            // gap at either edge. Example: view width 1000 and image from 50 to 2050 gives dx -50.
            // The view's full size is used here, padding included.
            float dx = rect.width() <= width ? (width - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < width ? width - rect.right : 0;
            float dy = rect.height() <= height ? (height - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < height ? height - rect.bottom : 0;
            // The correction is posted into suppMatrix, so it persists and later pans start from
            // the corrected position.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = v.getParent();
        if (parent != null) {
            // A zoomed photo keeps the drag; at 1x the pager may take a swipe.
            parent.requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP
                    && (getScale() > 1f || event.getPointerCount() > 1));
        }
        // Both detectors see every event: the scale detector handles pinches, and the gesture
        // detector handles drags, taps, double taps and long presses.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Consuming every event keeps the whole gesture, including the later MOVE and UP events,
        // coming to this listener.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change in width or height refits; a pure move keeps the current zoom and pan.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }
}

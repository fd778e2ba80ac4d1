/*
 * Glide bitmap transformation that blurs an image with RenderScript's intrinsic blur and can tint
 * it with a color drawn over the pixels. Glide calls transform on a worker thread. transform
 * resolves the target size and hands off to blur, which draws the source into a pooled, possibly
 * shrunk copy, blurs that copy in place and scales it back up. The radius, scale and color fixed
 * in the constructor feed the disk cache key, equals and hashCode, so instances with the same
 * values count as the same transformation.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

/**
 * 毛玻璃效果Transformation
 */
public class BlurTransformation implements Transformation<Bitmap> {

    /**
     * Prefix of the string digested into the disk cache key; changing it stops earlier cached
     * results from matching.
     */
    private static final String CACHE_KEY = "com.drabetro.qjwb.ui.widget.g";
    /**
     * ScriptIntrinsicBlur accepts radii only up to 25, so larger requests are met by shrinking the
     * image instead.
     */
    public static final float MAX_RADIUS = 25.0F;
    private static final float DEFAULT_SCALE = 1.0F;

    private float radius;
    private int color;
    /**
     * Downscale factor applied before blurring; it stays 1 unless the requested radius exceeded
     * MAX_RADIUS.
     */
    private float scale = DEFAULT_SCALE;

    public BlurTransformation(@FloatRange(from = 0.0F) float radius) {
        this(radius, 0);
    }

    /**
     * Splits a radius above 25 into a scale and the capped radius: 50 gives scale 2 and radius 25,
     * so a half-size copy is blurred, while 10 keeps scale 1 and radius 10.
     */
    public BlurTransformation(@FloatRange(from = 0.0F) float radius, int color) {
        if (radius > MAX_RADIUS) {
            this.scale = radius / MAX_RADIUS;
            this.radius = MAX_RADIUS;
        } else {
            this.radius = radius;
        }
        this.color = color;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key covers radius, scale and color, matching equals and hashCode.
        messageDigest.update((CACHE_KEY + this.radius + this.scale + this.color).getBytes(Key.CHARSET));
    }

    @Override
    @NonNull
    @WorkerThread
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Valid sizes are positive or Target.SIZE_ORIGINAL; anything else is rejected before the
        // pool is touched.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        } else {
            BitmapPool pool = Glide.get(context).getBitmapPool();
            Bitmap bitmap = resource.get();
            // SIZE_ORIGINAL is replaced by the source bitmap's own dimension.
            int width = outWidth == Target.SIZE_ORIGINAL ? bitmap.getWidth() : outWidth;
            int height = outHeight == Target.SIZE_ORIGINAL ? bitmap.getHeight() : outHeight;
            Bitmap transformed = this.blur(context, pool, bitmap, width, height);
            // If the source bitmap itself comes back, the original resource is handed back
            // instead of being wrapped a second time.
            boolean changed = !bitmap.equals(transformed);
            return changed ? BitmapResource.obtain(transformed, pool) : resource;
        }
    }

    @WorkerThread
    protected Bitmap blur(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        boolean notScaled = this.scale == 1.0F;
        int startWidth = toTransform.getWidth();
        int startHeight = toTransform.getHeight();
        // The working copy's size comes from the source bitmap alone, divided by scale and
        // truncated: a 1080x720 source with scale 2 gives 540x360.
        int scaledWidth = notScaled ? startWidth : (int) ((float) startWidth / this.scale);
        int scaledHeight = notScaled ? startHeight : (int) ((float) startHeight / this.scale);
        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (this.scale != 1.0F) {
            // Scaling the canvas by 1/scale makes the whole source fit the smaller copy when it is
            // drawn at the origin.
            canvas.scale(1.0F / this.scale, 1.0F / this.scale);
        }
        final Paint paint = new Paint();
        // Anti-aliasing and bitmap filtering smooth the downscale.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // SRC_OVER lays the color over each source pixel according to its alpha; the default color
        // 0 is fully transparent and leaves the pixels unchanged.
        paint.setColorFilter(
                new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_OVER)
        );
        canvas.drawBitmap(toTransform, 0.0F, 0.0F, paint);
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            rs = RenderScript.create(context);
            // The pixels go into an input allocation, the intrinsic writes into a second
            // allocation of the same type, and the result is copied back into the working bitmap.
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());
            blur = ScriptIntrinsicBlur.create(rs, input.getElement());
            blur.setInput(input);
            blur.setRadius(this.radius);
            blur.forEach(output);
            output.copyTo(bitmap);
        } catch (Exception e) {
            // On any RenderScript failure the copy is filled with the color and returned without
            // a blur.
            new Canvas(bitmap).drawColor(color);
        } finally {
            // Each object is null-checked because creation can fail partway, and they are released
            // in reverse order of creation.
            if (blur != null) blur.destroy();
            if (output != null) output.destroy();
            if (input != null) input.destroy();
            if (rs != null) rs.destroy();
        }
        if (notScaled) {
            return bitmap;
        } else {
            // The blurred copy is stretched back to the source size with filtering, and the small
            // intermediate is recycled rather than returned to the pool.
            Bitmap result = Bitmap.createScaledBitmap(bitmap, startWidth, startHeight, true);
            bitmap.recycle();
            return result;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlurTransformation)) {
            return false;
        } else {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == this.radius && other.scale == this.scale && other.color == this.color;
        }
    }

    @Override
    public int hashCode() {
        // The fractional parts of radius and scale are truncated, so equal instances always hash
        // alike, while radius 10.2 and 10.7 collide and are told apart only by equals.
        return CACHE_KEY.hashCode() + (int) this.radius * 1000 + (int) this.scale * 10 + this.color * 31;
    }
}

/*
 * Blurs a bitmap with RenderScript's blur intrinsic: the source is copied to a mutable ARGB_8888
 * bitmap, run through the script into a second allocation, and the result is copied back into that
 * copy, which is returned.
 */
package com.h24.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 高斯模糊
 */
public final class BitmapBlur {

    private static final float MAX_RADIUS = 25f;

    private BitmapBlur() {
    }

    /**
     * Returns a blurred copy of the bitmap; when RenderScript fails the copy stays unblurred.
     *
     * @param radius blur radius, at most 25
     */
    public static Bitmap blur(Context context, Bitmap source, int radius) {
        if (source == null) {
            return null;
        }
        // The source itself is not changed; the copy is mutable so the blurred pixels can be
        // written back into it.
        Bitmap output = source.copy(Bitmap.Config.ARGB_8888, true);
        RenderScript rs = null;
        try {
            rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(rs, output);
            Allocation result = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // Clamped to 1 to 25, e.g. 40 becomes 25 and 0 becomes 1.
            script.setRadius(Math.min(MAX_RADIUS, Math.max(1f, radius)));
            script.setInput(input);
            script.forEach(result);
            result.copyTo(output);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Destroyed in finally, so the RenderScript context is released even when blurring
            // throws.
            if (rs != null) {
                rs.destroy();
            }
        }
        return output;
    }
}

package com.h24.common.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {

    private static final int MIN_QUALITY = 10;
    private static final int QUALITY_STEP = 10;

    private BitmapUtils() {
    }

    /**
     * Writes the bitmap as JPEG, lowering the quality step by step until the data fits maxBytes
     * (or the lowest quality is reached).
     *
     * @return false when the bitmap is null or the file can't be written
     */
    public static boolean compressToFile(Bitmap bitmap, long maxBytes, File file) {
        if (bitmap == null || file == null) {
            return false;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > MIN_QUALITY) {
            quality -= QUALITY_STEP;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

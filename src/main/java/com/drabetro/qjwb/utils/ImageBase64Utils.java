/*
 * Turns an image into a Base64 string using Base64.DEFAULT, which wraps lines. encodeFileToBase64
 * encodes the file's raw bytes. compressBitmapToBase64 re-encodes a bitmap as JPEG, lowering
 * quality until the result fits a size limit. compressFileToBase64 decodes a file to a bitmap and
 * hands it to compressBitmapToBase64. Each method returns null on failure.
 */
package com.drabetro.qjwb.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.drabetro.qjwb.utils.io.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片压缩工具类
 */

public class ImageBase64Utils {

    /**
     * 将图片转换成Base64编码
     *
     * @param filePath 待处理图片
     */
    @Nullable
    public static String encodeFileToBase64(String filePath) {
        FileInputStream imageFile = null;
        ByteArrayOutputStream baos = null;
        try {
            imageFile = new FileInputStream(filePath);

            // available() is only an initial capacity hint; the stream grows as the loop writes.
            baos = new ByteArrayOutputStream(imageFile.available());
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = imageFile.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

        } catch (IOException | IllegalArgumentException e) {
            // A missing or unreadable file ends here with null, and the finally block still closes
            // both streams.
            return null;
        } finally {
            IoUtils.close(imageFile, baos);
        }
    }

    /**
     * 压缩图片，得到Base64编码
     */
    @Nullable
    public static String compressBitmapToBase64(Bitmap bitmap, int maxKb) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // The loop below checks size in whole kilobytes by integer division, so 2047 bytes
                // counts as 1 KB and passes maxKb 1. Quality drops 100, 90, down to 10, which is
                // at most nine re-encodes; if the quality-10 output is still too big, it is
                // returned anyway.
                int options = 100;
                // 质量最低压到 10
                while (baos.toByteArray().length / 1024 > maxKb && options > 10) {
                    // Clears the previous attempt so the new JPEG is not appended to it.
                    baos.reset();
                    options = options - 10;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                }
                return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            } catch (Exception e) {
                // Any failure is printed, and the method falls through to return null.
                e.printStackTrace();
            } finally {
                IoUtils.close(baos);
            }
        }
        return null;
    }

    /**
     * 压缩文件，得到base64
     *
     * @param filePath 待处理文件
     * @param maxKb    修正后的文件磁盘占用
     */
    @Nullable
    public static String compressFileToBase64(String filePath, int maxKb) {
        // decodeFile gives null for unreadable or non-image files, and the next call turns that
        // into a null result.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        return compressBitmapToBase64(bitmap, maxKb);
    }

}

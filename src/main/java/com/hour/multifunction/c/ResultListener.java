package com.hour.multifunction.c;

import android.graphics.Bitmap;

/**
 * A photo was taken, or a video recorded (its file and its first frame).
 */
public interface ResultListener {
    void onImageCaptured(Bitmap bitmap);

    void onVideoRecorded(String path, Bitmap firstFrame);
}

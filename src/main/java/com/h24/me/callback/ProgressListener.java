/*
 * A callback pair: onStart when work begins, then onProgress with an int value.
 */
package com.h24.me.callback;

public interface ProgressListener {
    // 开始时回调
    void onStart();

    // 进度回调
    void onProgress(int progress);
}

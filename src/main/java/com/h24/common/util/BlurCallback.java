package com.h24.common.util;

/**
 * Told when {@link BlurBehind} has the blurred snapshot ready.
 */
public interface BlurCallback {
    void onBlurComplete();
}

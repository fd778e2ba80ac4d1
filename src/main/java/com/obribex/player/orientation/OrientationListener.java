package com.obribex.player.orientation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Receives orientation codes: 0 landscape, 1 portrait, 8 reverse landscape, 9 reverse portrait.
 */
public interface OrientationListener {

    void onOrientationChanged(@OrientationMode int orientationMode);

    /**
     * Source-only marker; it lists no values and is not kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface OrientationMode {
    }

}

/*
 * Callback for a new screen orientation; OrientationManager passes ActivityInfo orientation
 * constants, and the source-only annotation merely marks the parameter.
 */
package app.player.orientation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface OrientationObserver {

    @Retention(RetentionPolicy.SOURCE)
    @interface SourceRetention {

    }

    /**
     * 手机方向翻转回调
     *
     * @param orientation 手机当前方向
     */
    void onOrientationChanged(@SourceRetention int orientation);
}

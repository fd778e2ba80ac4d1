/*
 * One static helper that applies a visibility to many views at once; the class has no instances.
 */
package com.h24.common.util;

import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Gives every non-null view the same visibility.
     */
    public static void setVisibility(int visibility, View... views) {
        // An explicit null array does nothing.
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}

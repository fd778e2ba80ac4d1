package lib.activity.setup;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.WindowManager;

/**
 * Window setup that has to happen before an activity's super.onCreate.
 */
public class ActivitySetup {

    /**
     * @param orientation a requested orientation (ActivityInfo.SCREEN_ORIENTATION_*); skipped for a
     *                    translucent activity on Android 8.0, which throws when one asks for a fixed
     *                    orientation
     * @param fullScreen  hides the status bar
     */
    public static void apply(Activity activity, int orientation, boolean fullScreen) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucent(activity)) {
            activity.setRequestedOrientation(orientation);
        }
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private static boolean isTranslucent(Activity activity) {
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }
}

package com.h24.common.compat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.h24.common.activity.ActivityStack;

public class ActivityUtils {

    public static boolean isFragmentAdded(Fragment fragment) {
        return fragment != null && fragment.isAdded();
    }

    /**
     * Walks the ContextWrapper chain down to the first Activity. Returns null for a null context
     * or one with no Activity in the chain, such as the application context.
     */
    public static Activity getActivity(Context context) {
        for (; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }


    /**
     * check if Activity is alive.
     *
     * @param activity activity
     *
     * @return true if {@link Activity#isDestroyed} is false or not called {@link Activity#finish}.
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity != null) {
            // isDestroyed exists only from API 17; older versions fall back to isFinishing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return !activity.isDestroyed();
            }
            return !activity.isFinishing();
        }
        return false;
    }

    /**
     * check if Context is alive.
     *
     * @param context Activity context
     *
     * @return true if {@link Activity#isDestroyed} is false or not called {@link Activity#finish}.</P>
     * if not an activity context, returns false.
     */
    public static boolean isContextAlive(Context context) {
        // A null or non-Activity context gives false here.
        return isActivityAlive(getActivity(context));
    }


    /**
     * Finishes every tracked activity when the app's last screen goes away.
     */
    public static void finishAndExit() {
        ActivityStack stack = ActivityStack.getInstance();
        if (stack != null) {
            stack.finishAllSafely();
        }
    }

}

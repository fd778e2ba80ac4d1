package com.h24.common.compat;

import android.app.Activity;
import android.content.Context;

/**
 * 检查 Context 所属 Activity 状态的工具
 *
 */
public final class ContextDestroyChecker {
    /**
     * context 为 null 时返回 false；context 不属于任何 Activity，或其 Activity 仍存活时返回 true。
     * 不同于{@link ActivityUtils#isContextAlive(Context)} 方法，非 Activity 的 context 也返回 true
     */
    public static boolean isContextUsable(Context context) {
        if (context == null) {
            return false;
        }

        // No Activity in the chain returns true, while a null context returns false; the result is
        // the Activity's liveness.
        Activity activity = ActivityUtils.getActivity(context);
        if (activity == null) {
            return true;
        }

        return ActivityUtils.isActivityAlive(activity);
    }
}

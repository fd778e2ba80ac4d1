package com.obribex.permission;

import android.content.Context;

/**
 * {@link PermissionManager#requestPermissions} under the name some screens call.
 */
public final class c {
    private c() {
    }

    public static boolean k(Context context, PermissionListener callback, Permission... permissions) {
        return PermissionManager.requestPermissions(context, callback, permissions);
    }
}

package com.obribex.permission.a;

import com.obribex.permission.callback.DefaultPermissionCallback;

/**
 * Permission callback as some screens write it: {@link #a(boolean)} when all are granted,
 * {@link #c()} on a denial.
 */
public abstract class a extends DefaultPermissionCallback {

    public abstract void a(boolean alreadyGranted);

    public void c() {
    }

    @Override
    public void onGranted(boolean alreadyGranted) {
        a(alreadyGranted);
    }

    @Override
    public void onDeniedNotify() {
        c();
    }
}

/*
 * Holds one permission request: a weak reference to its activity, its callback, a request code
 * unique among recent requests, and four lists that sort its permissions by outcome. Each list is
 * created on its first add and never holds duplicates.
 */
package com.obribex.permission;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One permission request: the permissions sorted by state, its callback and request code.
 */
class OpEntity {
    /**
     * Shared counter across all requests, counting up from 0x100.
     */
    private static final AtomicInteger NEXT_CODE = new AtomicInteger(0x100);

    final int requestCode;
    final PermissionListener callback;
    /**
     * Weak, so a pending request does not keep its activity alive; getActivity then returns null.
     */
    private final WeakReference<Activity> activity;
    List<String> grantedPermissions;
    List<String> waitPermissions;
    List<String> deniedPermissions;
    List<String> neverAskPermissions;

    OpEntity(Activity activity, PermissionListener callback) {
        this.activity = new WeakReference<>(activity);
        this.callback = callback;
        // Request codes must fit in the lower 16 bits for FragmentActivity.
        requestCode = NEXT_CODE.getAndIncrement() & 0xffff;
    }

    Activity getActivity() {
        return activity.get();
    }

    /**
     * Creates the list on first use and skips duplicates. It returns the list so the caller can
     * store a newly created one.
     */
    private static List<String> add(List<String> list, String permission) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!list.contains(permission)) {
            list.add(permission);
        }
        return list;
    }

    void addGrantedPermission(String permission) {
        grantedPermissions = add(grantedPermissions, permission);
    }

    void addWaitPermission(String permission) {
        waitPermissions = add(waitPermissions, permission);
    }

    void addDeniedPermission(String permission) {
        deniedPermissions = add(deniedPermissions, permission);
    }

    void addNeverAskPermission(String permission) {
        neverAskPermissions = add(neverAskPermissions, permission);
    }

    String[] getWaitPermsArray() {
        // Gives an empty array, not null, when nothing is waiting.
        return waitPermissions == null ? new String[0] : waitPermissions.toArray(new String[0]);
    }
}

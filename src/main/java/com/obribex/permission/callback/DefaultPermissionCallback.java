/*
 * Gives PermissionListener empty defaults so subclasses override only what they need; any denial
 * is forwarded to onDeniedNotify.
 */
package com.obribex.permission.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obribex.permission.PermissionListener;

import java.util.List;

/**
 * @Description 默认实现类，用于简化回调接口方法。
 */
public abstract class DefaultPermissionCallback implements PermissionListener {

    @Override
    public void onDenied(@NonNull List<String> permissions, @Nullable List<String> denialNeverAskPermissions) {
        // Both permission lists are dropped here; override onDenied itself to read them.
        onDeniedNotify();
    }

    public void onDeniedNotify() {

    }

    @Override
    public void onGranted(boolean all) {
    }
}

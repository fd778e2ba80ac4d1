package com.obribex.permission;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 权限申请回调接口
 */
public interface PermissionListener {

    /**
     * 申请的权限都已获得授权时回调
     *
     * @param alreadyGranted true 未经系统申请即已授权
     */
    void onGranted(boolean alreadyGranted);

    /**
     * 当申请的权限存在被拒绝时回调
     *
     * @param deniedPerms  被拒绝可再次询问的权限列表
     * @param neverAskPerm 被拒绝且不再询问的权限列表
     */
    void onDenied(@NonNull List<String> deniedPerms, @Nullable List<String> neverAskPerm);
}

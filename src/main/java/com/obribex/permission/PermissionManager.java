/*
 * Runs Android runtime-permission requests. The public request methods merge Permission values and
 * raw names into one OpEntity, and each name is checked against the application context and sorted
 * into granted or pending lists. The PermissionListener is then either answered at once or the
 * pending names go to ActivityHelper. On Android 6.0 and above the entity waits in pendingRequests
 * under its request code until the system result arrives through onRequestPermissionsResult, which
 * sorts each answer and calls dispatchResult. A lazily created singleton holds those pending
 * entities, while appContext and isDebuggable are static and set once by init, which
 * requestInternal calls first.
 */
package com.obribex.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 权限请求管理器
 */
public class PermissionManager {

    /**
     * Starting value of the requested-name total; a total still equal to it means the caller asked
     * for nothing, which counts as success.
     */
    private final static int INITIAL_COUNT = 0;

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built manager.
     */
    private static volatile PermissionManager instance;
    /**
     * Set by init from the app's debuggable flag; when true, a null Activity throws instead of
     * quietly returning false.
     */
    static boolean isDebuggable;

    /** Get an instance. */
    private static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    /** Application context **/
    private static Context appContext;

    private Set<String> requestedPermissions;

    /** Pending permissions requested **/
    private final SparseArray<OpEntity> pendingRequests;

    /** request callback implement **/
    private final ActivityHelper.RequestCallback requestCallback = new ActivityHelper.RequestCallback() {
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    };

    private PermissionManager() {
        pendingRequests = new SparseArray<OpEntity>();
    }

    /**
     * Request Runtime Permissions and return whether all are already granted.
     */
    public static boolean requestPermissions(Context context, PermissionListener callback, Permission... permissions) {
        return request(ActivityHelper.getActivity(context), callback, permissions);
    }

    /**
     * Request Runtime Permissions and return whether all are already granted.
     */
    public static boolean request(Activity activity, PermissionListener callback, Permission... permissions) {
        return requestInternal(activity, callback, permissions, null);
    }

    /**
     * Request Runtime Permissions and return whether all are already granted.
     */
    public static boolean requestPermissionNames(Context context, PermissionListener callback, String... permissionNames) {
        return requestByName(ActivityHelper.getActivity(context), callback, permissionNames);
    }

    /**
     * Request Runtime Permissions by permission name and return whether all are already granted.
     */
    public static boolean requestByName(Activity activity, PermissionListener callback, String... permissionNames) {
        return requestInternal(activity, callback, null, permissionNames);
    }

    /**
     * Request Runtime Permissions by permission group and return whether all are already granted.
     */
    public static boolean requestGroups(Context context, PermissionListener callback, Permission.Group... permission) {
        // Concatenates every group's permissions into one array, e.g. groups of 2 and 3 give a
        // copy of length 5 with the second group copied into indices 2 to 4; with no groups perms
        // stays null, and requestInternal then returns true without asking.
        Permission[] perms = null;
        for (Permission.Group group : permission) {
            Permission[] cpms = group.getGroup();
            if (perms == null) {
                perms = cpms;
            } else {
                perms = Arrays.copyOf(perms, perms.length + cpms.length);
                System.arraycopy(cpms, 0, perms, perms.length - (cpms.length), cpms.length);
            }
        }
        return requestPermissions(context, callback, perms);
    }

    /**
     * Returns true only when the answer is known to be full success right now; false when a system
     * prompt was started, with the real outcome arriving later through the listener.
     */
    static boolean requestInternal(Activity activity, PermissionListener callback,
                                   Permission[] permissions, String[] permissionNames) {
        init(activity);

        int totalSize = INITIAL_COUNT;
        if (permissions != null) {
            totalSize += permissions.length;
        }
        if (permissionNames != null) {
            totalSize += permissionNames.length;
        }

        // Nothing requested: report success without calling the listener.
        if (totalSize == INITIAL_COUNT) {
            return true;
        }

        // Checked after init so a null Activity still leaves the static context untouched.
        if (activity == null) {
            if (isDebuggable) {
                throw new IllegalArgumentException("Activity shouldn't be null.");
            } else {
                return false;
            }
        }

        OpEntity entity = new OpEntity(activity, callback);

        if (permissions != null) {
            for (Permission permission : permissions) {
                addPermission(entity, permission.getPermission());
            }
        }

        if (permissionNames != null) {
            for (String permission : permissionNames) {
                addPermission(entity, permission);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Every requested name is already granted, so the listener hears alreadyGranted true
            // and no prompt is shown.
            if (hasSize(entity.grantedPermissions, totalSize)) {
                if (callback != null) {
                    callback.onGranted(true);
                }
                return true;
            } else if (!hasSize(entity.waitPermissions, 0)) {
                getInstance().requestFromSystem(activity, entity);
            } else { // Not request.
                if (callback != null) {
                    callback.onDenied(entity.deniedPermissions, entity.neverAskPermissions);
                }
            }
        } else {
            // Below Android 6.0 there is no runtime prompt; addPermission has already filed each
            // ungranted name as never-ask, so the result is dispatched at once.
            return dispatchResult(entity);
        }

        return false;
    }

    /**
     * 将权限添加到申请队列
     *
     * @param entity 申请实体
     * @param perm   权限名称
     */
    static void addPermission(OpEntity entity, String perm) {
        // Granted names are never put to the system again; ungranted ones wait for a prompt on 6.0
        // and above, while older versions cannot prompt and treat them as never-ask.
        if (hasAllPermissionNames(appContext, perm)) {
            entity.addGrantedPermission(perm);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                entity.addWaitPermission(perm);
            } else {
                entity.addNeverAskPermission(perm);
            }
        }
    }

    /**
     * System permission request.
     * Just for android 6.0 and above version
     */
    @RequiresApi(api = 23)
    private void requestFromSystem(Activity activity, OpEntity entity) {
        // 1.put entity
        pendingRequests.put(entity.requestCode, entity);
        // 2.request permissions
        ActivityHelper.requestPermissions(activity,
                entity.getWaitPermsArray(), entity.requestCode, requestCallback);

        // 3.gc
        entity.waitPermissions = null;
    }

    /**
     * Dispatch permissions request result.
     */
    static boolean dispatchResult(OpEntity entity) {
        // Success needs both the re-askable denied list and the never-ask list to be empty.
        boolean noDenied = hasSize(entity.deniedPermissions, 0) && hasSize(entity.neverAskPermissions, 0);
        PermissionListener callback = entity.callback;
        if (callback != null) {
            if (noDenied) {
                // On versions below 6.0 success means grants made at install, so alreadyGranted is
                // true; after a runtime prompt it is false.
                callback.onGranted(Build.VERSION.SDK_INT < Build.VERSION_CODES.M);
            } else {
                // The denied list may be null when nothing was filed there, so an empty list is
                // passed to honour the listener's non-null contract.
                callback.onDenied(entity.deniedPermissions != null ? entity.deniedPermissions
                        : Collections.<String>emptyList(), entity.neverAskPermissions);
            }
        }
        return noDenied;
    }

    /**
     * Just for android 6.0 and above version
     */
    static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager manager = getInstance();

        OpEntity entity = manager.pendingRequests.get(requestCode);
        if (entity != null) {
            // Removing the entry before handling means a repeated result for the same code finds
            // nothing and is ignored.
            manager.pendingRequests.remove(requestCode);

            // An interrupted request delivers empty results, so nothing was granted.
            if (grantResults.length == 0) {
                if (entity.callback != null) {
                    entity.callback.onDenied(Collections.<String>emptyList(), entity.neverAskPermissions);
                }
                return;
            }

            // Walks the names and results in parallel by index, so both arrays are expected to
            // have the same length.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    entity.addGrantedPermission(permissions[i]);
                } else {
                    // A refused permission whose rationale is no longer offered is filed as
                    // never-ask; one that may still be asked again goes to the denied list.
                    if (!shouldShowRationale(entity.getActivity(), permissions[i])) {
                        entity.addNeverAskPermission(permissions[i]);
                    } else {
                        entity.addDeniedPermission(permissions[i]);
                    }
                }
            }
            dispatchResult(entity);
        }
    }


    /**
     * Judge whether {@link Context} has been granted all {@code permissions}.
     */
    public static boolean hasAllPermissions(Context context, Permission... permissions) {
        // Checks against this process's own pid and uid and stops at the first ungranted
        // permission; an empty argument list returns true.
        for (Permission perm : permissions) {
            if (context.checkPermission(perm.getPermission(), Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Returns false below Android 6.0 or when no Activity can be obtained from the context, so the
     * result loop files such refusals as never-ask.
     */
    public static boolean shouldShowRationale(Context context, @NonNull String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Activity activity = ActivityHelper.getActivity(context);
            if (activity != null) {
                return activity.shouldShowRequestPermissionRationale(name);
            }
        }
        return false;
    }

    @Deprecated
    private Set<String> getRequestedPermissions() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String[] requestedPermissions = null;
        if (packageInfo != null) {
            requestedPermissions = packageInfo.requestedPermissions;
        }

        if (requestedPermissions == null || requestedPermissions.length == 0) {
            return new HashSet<String>(0);
        } else {
            return new HashSet<String>(Arrays.asList(requestedPermissions));
        }
    }


    /**
     * 判断所有权限是否都己授权
     *
     * @param context 上下文
     * @param perms   权限名称列表
     * @return true 所有权限都己授权
     */
    public static boolean hasAllPermissionNames(Context context, String... perms) {
        // Same per-process check as hasAllPermissions but on raw names; addPermission calls it
        // with a single name.
        for (String perm : perms) {
            if (context.checkPermission(perm, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * 判断集合是否有指定的大小
     *
     * @param list 需要判断的集合
     * @param size 指定的大小
     * @return true：有指定的大小
     */
    static boolean hasSize(List list, int size) {
        // A null list counts as size 0, which lets callers test unset entity lists for emptiness
        // without null checks.
        int count = 0;
        if (list != null) {
            count = list.size();
        }
        return count == size;
    }

    //----------------------------------------------------------------
    //  外部提供的方法
    //  Methods provided
    //----------------------------------------------------------------

    /**
     * 返回权限请求页面的 Intent , 用于被拒绝后跳转系统设置。
     */
    public static Intent buildSettingsIntent(Context context) {
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI makes the settings screen open on this app's own details page.
        localIntent.setData(Uri.parse("package:" + context.getPackageName()));
        return localIntent;
    }

    /**
     * 初始化设置
     */
    static void init(Context context) {
        // Runs only on the first call with a non-null context, so later Activities never replace
        // the stored application context or the debug flag.
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();

            try {
                ApplicationInfo info = context.getApplicationInfo();
                // Any failure while reading the flag falls back to non-debug behaviour, in which a
                // null Activity returns false instead of throwing.
                isDebuggable = 0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE);
            } catch (Exception e) {
                isDebuggable = false;
            }
        }
    }
}

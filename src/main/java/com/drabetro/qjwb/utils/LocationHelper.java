/*
 * Runs a single location fix with the AMap SDK behind a runtime permission request and reports the
 * outcome through LocationCallback. The constructor configures the client and then registers the
 * listener on it. start optionally shows a loading dialog, requests coarse and fine location, and
 * starts the client once permission is granted. The listener stores latitude, longitude and
 * address in preferences. It then resolves fixes whose adCode starts with "33", or shows a confirm
 * dialog that falls back to the default city. release unregisters and destroys the client and
 * dismisses both dialogs.
 */
package com.drabetro.qjwb.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.obribex.permission.Permission;
import com.obribex.permission.callback.DefaultPermissionCallback;
import com.obribex.permission.PermissionManager;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;
import com.drabetro.qjwb.ui.widget.dialog.LoadingDialog;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.compat.ActivityUtils;

public class LocationHelper {

    /**
     * Reported through onLocationResolved when the user confirms the dialog shown for a fix
     * outside the "33" range. DEFAULT_AD_CODE starts with "3301", so isHangzhouAdCode accepts it.
     */
    public static final String DEFAULT_CITY = "杭州市";
    public static final String DEFAULT_AD_CODE = "330100";
    private Activity activity;
    private LocationCallback callback;

    public interface LocationCallback {
        void onLocationFailed();

        void onLocationResolved(String city, String adCode);

        void onPermissionDenied();
    }

    private AMapLocationClient locationClient;
    private AMapLocationListener locationListener;
    private ConfirmDialog cityDialog;
    private LoadingDialog loadingDialog;

    /**
     * Private, so instances come from create. setupLocationClient must run first because
     * setupLocationListener registers on locationClient.
     */
    private LocationHelper(Activity activity, LocationCallback callback) {
        this.callback = callback;
        this.activity = activity;

        setupLocationClient();
        setupLocationListener();
    }

    /**
     * Used by release. Nulling both fields means the helper no longer holds the dialogs.
     */
    private void dismissDialogs() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        if (cityDialog != null) {
            if (cityDialog.isShowing()) {
                cityDialog.dismiss();
            }
            cityDialog = null;
        }
    }

    /**
     * Keeps the instance, so a later start can show the same dialog again.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public static LocationHelper create(Activity activity, LocationCallback callback) {
        return new LocationHelper(activity, callback);
    }

    private void setupLocationClient() {
        // Uses the application context, so the client does not hold the activity.
        locationClient = new AMapLocationClient(AppUtils.getApp());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One fix per start, preferring the latest result and skipping the cache. setNeedAddress
        // fills the address, city and ad code that the listener reads, and the HTTP timeout is
        // 10000 ms.
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        option.setNeedAddress(true);
        option.setWifiActiveScan(false);
        option.setMockEnable(false);
        option.setHttpTimeOut(10000);
        option.setLocationCacheEnable(false);
        // 将以上option的设置复制到AMapLocationClient
        locationClient.setLocationOption(option);
    }

    private void setupLocationListener() {
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 means a valid fix; a null result or any other code goes to
                // onLocationFailed. The coordinates are stored as floats, which narrows the
                // doubles.
                if (null != aMapLocation
                        && aMapLocation.getErrorCode() == 0) {
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();

                    PreferencesHelper.getInstance()
                            .putValue(PrefKeys.latitude, (float) latitude)
                            .putValue(PrefKeys.longitude, (float) longitude)
                            .putValue(PrefKeys.address, aMapLocation.getAddress())
                            .apply();
                    String city = aMapLocation.getCity();
                    String adCode = aMapLocation.getAdCode();
                    // Outside the range, the callback is not called until the user chooses in the
                    // dialog.
                    if (isZhejiangAdCode(adCode)) {
                        callback.onLocationResolved(city, adCode);
                    } else {
                        showNotZjDialog();
                    }

                } else {
                    //定位失败
                    callback.onLocationFailed();
                }
                // Runs after every branch, so the loading dialog closes whether the fix succeeded,
                // failed or opened the city dialog.
                dismissLoading();
            }
        };
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Matches by prefix only; for example, "330100" passes.
     */
    public static boolean isHangzhouAdCode(@NonNull String adCode) {
        return adCode.startsWith("3301");
    }

    private boolean isZhejiangAdCode(String adCode) {
        return adCode.startsWith("33");
    }


    private void showNotZjDialog() {
        if (!ActivityUtils.isActivityAlive(this.activity)) {
            return;
        }
        // Built once and reused. Its listener maps confirm to the default city and cancel to
        // onLocationFailed.
        if (cityDialog == null) {
            cityDialog = new ConfirmDialog(activity);
            cityDialog.setSubtitle("");
            cityDialog.setMessageText(AppUtils.getString(R.string.location_no_zj));
            cityDialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    callback.onLocationResolved(DEFAULT_CITY, DEFAULT_AD_CODE);
                }

                @Override
                public void onCancel() {
                    callback.onLocationFailed();
                }

            });
        }
        cityDialog.show();
    }

    private void showLoading() {
        if (!ActivityUtils.isActivityAlive(this.activity)) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.setMessage("定位中");
        }
        loadingDialog.show();
    }

    /**
     * With showLoading false, no dialog appears. After a grant, the loading dialog stays until the
     * listener fires. After a denial, onPermissionDenied is called and the loading dialog closes.
     */
    public void start(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        PermissionManager.request(activity, new DefaultPermissionCallback() {
                    @Override
                    public void onGranted(boolean fromSetting) {
                        locationClient.startLocation();
                    }

                    @Override
                    public void onDeniedNotify() {
                        if (callback != null) {
                            callback.onPermissionDenied();
                        }
                        dismissLoading();
                    }
                }
                , Permission.LOCATION_COARSE, Permission.LOCATION_FINE);
    }

    /**
     * Clears the callback and unregisters the listener. The client is stopped only if it is
     * running, then destroyed, and both dialogs are dismissed and dropped.
     */
    public void release() {
        if (callback != null) {
            callback = null;
        }
        if (locationClient != null) {
            if (locationListener != null) {
                locationClient.unRegisterLocationListener(locationListener);
            }
            if (locationClient.isStarted()) {
                locationClient.stopLocation();
            }
            locationListener = null;
            locationClient.onDestroy();
        }
        dismissDialogs();
    }
}

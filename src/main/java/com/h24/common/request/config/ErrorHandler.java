/*
 * Turns a failed network call's IOException into an error code and message for the callback. The
 * exception's class picks the code: unknown host, socket timeout and connect failures each have
 * their own, and anything else, null included, gets a fourth. In the test environment, when
 * isPendingSync is true, the exception's class and message are also shown in a long toast over the
 * top activity.
 */
package com.h24.common.request.config;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.common.biz.AppEnvironment;
import com.drabetro.qjwb.common.biz.AppSettings;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.activity.ActivityStack;
import com.h24.common.api.base.ApiErrorMessages;
import com.h24.common.compat.ActivityUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.network.request.NetworkHelper;
import network.callback.ResultCallback;

public class ErrorHandler implements network.client.ErrorHandler {

    @Override
    public <Entity> void handleError(final IOException exception, @NonNull ResultCallback<Entity> callback) {
        int errorCode;
        if (exception instanceof UnknownHostException) {
            errorCode = 85310303;
        } else if (exception instanceof SocketTimeoutException) {
            //超时后清理链接池
            errorCode = 85310301;
            // Emptying the shared client's pool makes later calls open new connections instead of
            // reusing pooled ones after the timeout.
            NetworkHelper.getHttpClient().connectionPool().evictAll();
        } else if (exception instanceof ConnectException) {
            errorCode = 85310302;
        } else {
            errorCode = 85310304;
        }
        // The callback is told before any toast; a null exception is described by the fixed
        // fallback text.
        callback.onError(errorCode, ApiErrorMessages.getErrorMessage(errorCode, exception == null ? "未知异常(Api)" : exception.toString()));
        //测试环境，直接吐司出具体异常信息
        if (AppEnvironment.isTestEnv() && AppSettings.getInstance().isPendingSync()) {
            final Activity activity = ActivityStack.getInstance().getTopActivity();
            // The top activity may be null or finishing, and then no toast is shown.
            if (ActivityUtils.isActivityAlive(activity)) {
                AppUtils.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToast(activity, exception == null ? "未知异常(Api)" : exception.getClass().getSimpleName()+" - "+exception.getMessage());
                    }
                });
            }
        }
    }
}

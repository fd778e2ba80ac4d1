/*
 * Creates a guest session when none exists and holds back other API calls until one does.
 * requestSession queues the caller's ApiCall in a shared static set and starts at most one
 * creation request while isRequesting is set; when a session already exists, the call is retried
 * straight away. When the init reply succeeds, the returned salt is stored through UserBiz and
 * every queued call is retried; a failed or unsuccessful reply goes to onSessionFailed, and a
 * cancel cancels the queued calls. All state is static, so every instance shares the queue, the
 * flag and the failure count.
 */
package com.drabetro.qjwb.net.request;

import android.os.Build;

import app.network.request.BaseRequest;
import network.callback.DetailedCallback;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.domain.InitApiBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.core.network.api.ApiCall;
import com.h24.common.request.PostRequest;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GuestSessionRequest extends PostRequest {
    /**
     * 创建游客session_id时连续失败的请求，再次请求的时候，最大的重试次数
     */
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * 请求失败重试次数计数
     */
    private static int retryCount;

    /**
     * 是否正在创建游客sessionId，如果正在创建，则不再请求
     */
    private static boolean isRequesting;
    /**
     * 等待游客sessionId创建成功后继续执行的请求
     */
    private static Set<ApiCall> pendingCallbacks = Collections.synchronizedSet(new HashSet<ApiCall>());

    /**
     * Private so that creation only goes through newInstance from requestSession, which sets
     * isRequesting first; the callback below clears that flag again on success, failure and cancel
     * alike.
     */
    private GuestSessionRequest() {
        super(new DetailedCallback<InitApiBean>() {
            @Override
            public void onSuccess(final InitApiBean entity) {
                if (entity != null && entity.isSucceed()) {
                    isRequesting = false;
                    retryCount = 0;
                    UserBiz.getInstance().setSignSalt(entity.getSalt());
                    // Snapshot, then clear, before retrying, so a call that queues itself again
                    // while being retried lands in the emptied set instead of the one being
                    // walked.
                    Set<ApiCall> pendingCallbacksCopy = new HashSet<>(pendingCallbacks);
                    pendingCallbacks.clear();
                    for (ApiCall callback : pendingCallbacksCopy) {
                        callback.retry(false);
                    }
                } else {
                    onSessionFailed();
                }
            }

            @Override
            public void onError(String message, int errorCode) {
                onSessionFailed();
            }

            @Override
            public void onCancel() {
                isRequesting = false;
                Set<ApiCall> pendingCallbacksCopy = new HashSet<>(pendingCallbacks);
                pendingCallbacks.clear();
                for (ApiCall callback : pendingCallbacksCopy) {
                    if (callback instanceof BaseRequest) {
                        ((BaseRequest) callback).getTask().onCancel();
                    }
                }
            }
        });
    }

    /**
     * 游客sessionId不存在时先创建，创建成功后继续执行请求；已存在则直接执行
     *
     * @param request 需要调用接口的请求对象
     */
    public static void requestSession(ApiCall request) {
       if (!UserBiz.getInstance().hasSession()) {
            if (request != null) {
                pendingCallbacks.add(request);
            }
            // Only one creation request runs at a time; later callers just join the queue and are
            // served when that request finishes.
            if (!isRequesting) {
                isRequesting = true;
                newInstance().execute();
            }
        } else {
            if (request != null) {
               request.retry(false);
            }
        }
    }

    private static GuestSessionRequest newInstance() {
        return new GuestSessionRequest();
    }

    /**
     * 游客sessionId不存在时创建
     */
    public static void startSession() {
        requestSession(null);
    }

    /**
     * Failures are counted until a success resets them. The first and second retry at once. The third
     * fails every queued BaseRequest with code 1 and resets the count.
     */
    private static void onSessionFailed() {
        isRequesting = false;
        retryCount++;
        if (retryCount < MAX_RETRY_COUNT) {
            // Passing null restarts creation without queuing anything new; isRequesting was
            // cleared above, so the guard in requestSession lets the new request through.
            requestSession(null);
        } else {
            retryCount = 0;
            Set<ApiCall> pendingCallbacksCopy = new HashSet<>(pendingCallbacks);
            pendingCallbacks.clear();
            for (ApiCall callback : pendingCallbacksCopy) {
                if (callback instanceof BaseRequest) {
                    ((BaseRequest) callback).getTask().onError(1, "创建游客session_id接口失败");
                }
            }
        }
    }

    @Override
    public void buildParams(Object... params) {
        addParam("did", AppUtils.getDeviceId());
        addParam("deviceType", Build.MANUFACTURER);
        addParam("os", "Android");
        addParam("appVersion", "TwentyFourHours" + AppUtils.getVersionName());
        // Joined as short side then long side, e.g. 1080 and 1920 give "1080*1920".
        addParam("screenSize", AppUtils.getScreenShortSide() + "*" + AppUtils.getScreenLongSide());
        addParam("regionCode", "");
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.USER_INIT;
    }
}

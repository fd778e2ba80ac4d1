/*
 * Holds one process-wide flag for whether the guessing service answered: init() fires a single
 * GuessingListRequest whose callback writes the flag, and isAvailable() reads it. Until a callback
 * runs, the flag is false.
 */
package com.drabetro.qjwb.common.biz;

import com.drabetro.qjwb.net.request.GuessingListRequest;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;

/**
 * 竞猜服务是否可用：启动时向竞猜列表接口查询一次（checkServer）
 */
public class ServerStatusBiz {

    private static final ServerStatusBiz INSTANCE = new ServerStatusBiz();

    /**
     * Volatile so that a write from the request callback is seen by readers on other threads.
     */
    private volatile boolean available;

    private ServerStatusBiz() {
    }

    public static ServerStatusBiz getInstance() {
        return INSTANCE;
    }

    public static void init() {
        new GuessingListRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                INSTANCE.available = data != null && data.isSucceed();
            }

            @Override
            public void onError(String err, int errCode) {
                INSTANCE.available = false;
            }
        }).execute();
    }

    public boolean isAvailable() {
        return available;
    }
}

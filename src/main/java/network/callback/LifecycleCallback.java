/*
 * Extends DetailedCallback with main-thread start and finish notifications around its results.
 */
package network.callback;

import androidx.annotation.MainThread;

public interface LifecycleCallback<EntityType> extends DetailedCallback<EntityType> {

    /**
     * 接口请求开始
     */
    @MainThread
    void onStart();

    /**
     * 接口请求结束
     */
    @MainThread
    void onFinish();

}

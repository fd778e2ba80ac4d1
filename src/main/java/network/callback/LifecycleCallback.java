package network.callback;

import androidx.annotation.d0;

/**
 * Adds start and finish hooks around the DetailedCallback result methods.
 */
public interface LifecycleCallback<EntityType> extends DetailedCallback<EntityType> {

    /**
     * 接口请求开始
     */
    @d0
    void onStart();

    /**
     * 接口请求结束
     */
    @d0
    void onFinish();

}

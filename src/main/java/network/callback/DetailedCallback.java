package network.callback;

import androidx.annotation.MainThread;

/**
 * Caller-facing callback. DefaultResponseHandler reads its type argument to decide how the body is
 * parsed.
 */
public interface DetailedCallback<EntityType> {

    /**
     * 接口请求取消
     */
    @MainThread
    void onCancel();

    /**
     * 接口请求成功
     *
     * @param entity 解析后的实体
     */
    @MainThread
    void onSuccess(EntityType entity);

    /**
     * 接口请求错误
     * Http相关错误也会回到这里
     *
     * @param desc 错误描述
     * @param code 错误码 http code or -1
     */
    @MainThread
    void onError(String desc, int code);
}

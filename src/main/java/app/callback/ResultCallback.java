/*
 * Generic one-method callback that receives a single result value.
 */
package app.callback;

/**
 * @description 结果回调
 */
public interface ResultCallback<T> {
    void onResult(T t);
}

/*
 * Receives a request's outcome as data, an error code with description, or cancellation.
 */
package network.callback;

public interface ResultCallback<T> {

    void onSuccess(T data);

    void onError(int errorCode, String errorDesc);

    void onCancel();

}

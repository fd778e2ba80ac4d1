/*
 * Reports an I/O failure as error code -1 with the exception's toString text, or a fixed message
 * when the exception is null.
 */
package network.client.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import network.callback.ResultCallback;
import network.client.ErrorHandler;

public class DefaultErrorHandler implements ErrorHandler {

    @Override
    public <T> void handleError(IOException ioException, @NonNull ResultCallback<T> resultCallback) {

        //net work error
        resultCallback.onError(-1, ioException != null ? ioException.toString() : "未知异常");
    }

}

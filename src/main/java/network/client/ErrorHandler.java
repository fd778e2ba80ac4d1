package network.client;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.IOException;

import network.callback.ResultCallback;

/**
 * 错误处理器
 */
public interface ErrorHandler {

    //默认实现类包括 DefaultErrorHandler
    @WorkerThread
    <T> void handleError(IOException ioException, @NonNull ResultCallback<T> resultCallback);

}

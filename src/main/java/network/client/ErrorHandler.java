package network.client;

import androidx.annotation.g0;
import androidx.annotation.w0;

import java.io.IOException;

import network.callback.Callback2;

/**
 * 错误处理器
 */
public interface ErrorHandler {

    //默认实现类包括 DefaultErrorHandler
    @w0
    <T> void handleError(IOException ioException, @g0 Callback2<T> resultCallback);

}

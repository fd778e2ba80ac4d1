package network.client;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.core.network.api.ApiCall;

import network.callback.ResultCallback;
import okhttp3.Response;

/**
 * Response 处理器
 */
public interface ResponseHandler {

    //默认实现类包括 DefaultResponseHandler
    @WorkerThread
    <T> void handleResponse(@NonNull Response response, @NonNull ResultCallback<T> resultCallback, @NonNull ApiCall request);

}

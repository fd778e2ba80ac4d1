package network.client;

import androidx.annotation.g0;
import androidx.annotation.w0;

import com.core.network.api.ApiRequest2;

import network.callback.Callback2;
import okhttp3.Response;

/**
 * Response 处理器
 */
public interface ResponseHandler {

    //默认实现类包括 DefaultResponseHandler
    @w0
    <T> void handleResponse(@g0 Response response, @g0 Callback2<T> resultCallback, @g0 ApiRequest2 request);

}

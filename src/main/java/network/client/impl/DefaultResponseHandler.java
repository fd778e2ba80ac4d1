/*
 * Turns an HTTP response into a callback result: a 200 status has its body parsed into the type
 * that the request's DetailedCallback declares, and any other status becomes an error carrying
 * that code. The target type comes from the callback's generic supertype, or, for a
 * TypedResultCallback, from its listener class and type. Failures while reading the body go to the
 * handleError of the configured cache store.
 */
package network.client.impl;

import androidx.annotation.NonNull;

import app.network.request.NetworkHelper;
import app.net.util.TypeResolver;
import com.core.network.api.ApiCall;
import com.core.network.api.TypedResultCallback;

import java.io.IOException;
import java.lang.reflect.Type;

import network.callback.ResultCallback;
import network.callback.DetailedCallback;
import network.client.ResponseHandler;
import okhttp3.Response;

public class DefaultResponseHandler implements ResponseHandler {

    private <T> void parseResponse(@NonNull Response response, @NonNull ResultCallback<T> resultCallback, @NonNull ApiCall request) throws IOException {

        // The body is read whole into a string, which consumes it, so it can be read only once.
        String jsonResult = response.body().string();
        Object entity = jsonResult;

        DetailedCallback callback = request.getCallback();
        if (callback != null) {

            Type desiredType = TypeResolver.resolveTypeArgumentFromSupertypes(callback.getClass(), DetailedCallback.class);
            if (desiredType == null && callback instanceof TypedResultCallback) {
                TypedResultCallback<?> typedResultCallback = (TypedResultCallback<?>) callback;
                if (typedResultCallback != null) {
                    //从实现类与基类再解析一次类型参数
                    desiredType = TypeResolver.resolveTypeArgumentFromSupertypes(typedResultCallback.getListenerClass(), typedResultCallback.getListenerType());
                }
            }

            // With no resolvable type, or with no callback at all, onSuccess still runs but
            // receives null.
            if (desiredType == null) {

                entity = null;

                if (NetworkHelper.isDebuggable()) {

                    String error = callback.getClass().getName() + "类型参数未声明";
                }

            } else {

                // Void yields null, String keeps the raw text, and any other type goes through the
                // configured JSON parser.
                if (desiredType == Void.class) {

                    entity = null;

                } else if (desiredType == String.class) {
                    //保留原始字符串
                } else {
                    entity = NetworkHelper.getConfig().getJsonParser().fromJson(jsonResult, desiredType);
                }
            }

        } else {

            entity = null;
        }

        resultCallback.onSuccess((T) entity);
    }

    @Override
    public <T> void handleResponse(@NonNull Response response, @NonNull ResultCallback<T> resultCallback, @NonNull ApiCall request) {

        // Only exactly 200 is parsed; 204 or 304, for instance, report an error with that code.
        String tips = response.code() == 200 ? null : "HTTP status code != 200";
        if (tips == null) {
            try {
                parseResponse(response, resultCallback, request);
            } catch (IOException e) {
                NetworkHelper.getConfig().getCacheStore().handleError(e, resultCallback);
            }
        } else {
            resultCallback.onError(response.code(), tips);
        }
    }
}

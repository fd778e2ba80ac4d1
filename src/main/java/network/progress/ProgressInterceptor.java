/*
 * Adds upload and download progress reporting to requests whose tag is a RequestTag carrying a
 * ProgressListener. It wraps the request body before sending and the response body after. Requests
 * without such a listener pass through unchanged.
 */
package network.progress;

import com.core.network.api.RequestTag;

import java.io.IOException;

import network.callback.ProgressListener;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Object tag = request.tag();
        if (tag instanceof RequestTag) {
            Object listener = ((RequestTag) tag).getListener();
            if (listener instanceof ProgressListener) {

                ProgressListener progressListener = (ProgressListener) listener;

                // Bodyless requests such as GET skip upload wrapping but still get download
                // progress.
                if (request.body() != null) {// 包装请求体
                    // The body is reattached with the original method, so the request keeps
                    // its method.
                    request = request.newBuilder()
                            .method(request.method(), new RequestProgressBody(request.body(), progressListener))
                            .build();
                }

                Response response = chain.proceed(request);

                // The wrapped response body reports progress only as the caller reads it.
                if (response.body() != null) {// 包装响应体
                    response = response.newBuilder().body(new ResponseProgressBody(response.body(), progressListener))
                            .build();
                }

                return response;
            }
        }
        return chain.proceed(request);
    }
}

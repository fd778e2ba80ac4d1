/*
 * Runs one HTTP request for a BaseRequest and delivers its outcome. execute builds an OkHttp
 * request from the owner's path, the collected params, the headers and the cache policy. It
 * enqueues the request with this object as the OkHttp callback and registers the handle in
 * CallRegistry under the tag. onResponse and onFailure hand off to the configured handlers or to
 * saveDownload, which report back through onSuccess, onError or onCancel. The finished flag lets
 * only the first of these through, and delivery then goes through ThreadUtils.post to the listener
 * and the callback.
 */
package app.network.request;

import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import app.net.util.RequestHelper;
import app.network.request.util.ThreadUtils;

import com.core.network.api.ApiCall;
import com.core.network.api.ApiInterceptor;
import com.core.network.api.ApiListener;
import com.core.network.api.ApiRequest;
import com.core.network.api.ApiType;
import com.core.network.api.RequestTag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.network.request.cache.CachePolicy;
import network.callback.ResultCallback;
import network.callback.DetailedCallback;
import network.callback.LifecycleCallback;
import network.callback.ProgressListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

class RequestTask<T> implements Callback, ResultCallback<T> {
    private DetailedCallback<T> callback;
    private ApiType apiType;

    private Map<String, Object> params;
    private Map<String, String> stringParams;
    private Map<String, Set<String>> headers;
    private String filePath;
    private ApiListener listener;
    private CachePolicy cache;
    private ApiRequest handle;
    private long minDelay;
    private long startTime;
    private Object tag;
    private ApiCall owner;
    /**
     * Set by the first of onSuccess, onError or onCancel. It is package-private so that
     * BaseRequest.retry(true) can clear it before re-executing.
     */
    boolean finished;

    public RequestTask(@NonNull ApiCall owner, DetailedCallback<T> callback, ApiType apiType) {
        this.owner = owner;
        this.callback = callback;
        this.apiType = (apiType != null) ? apiType : ApiType.GET;
    }

    /**
     * Delivery order for every outcome: unregister the handle, notify the listener, then notify
     * the callback, wrapped in onStart/onFinish when it is a LifecycleCallback.
     */
    private void dispatchCancel() {
        CallRegistry.getInstance().unregister(tag, handle);

        if (listener != null) listener.onCancel();
        if (callback != null) {
            if (callback instanceof LifecycleCallback) ((LifecycleCallback) callback).onStart();
            callback.onCancel();
            if (callback instanceof LifecycleCallback) ((LifecycleCallback) callback).onFinish();
        }
    }

    private void dispatchError(int code, String e) {
        // If the handle was canceled by the time this posted runnable runs, cancel is delivered
        // instead, so a canceled request never reports an error.
        if (handle != null && handle.isCanceled()) {
            dispatchCancel();
            return;
        }
        CallRegistry.getInstance().unregister(tag, handle);

        if (listener != null) listener.onError(e, code);
        if (callback != null) {
            if (callback instanceof LifecycleCallback) ((LifecycleCallback) callback).onStart();
            callback.onError(e, code);
            if (callback instanceof LifecycleCallback) ((LifecycleCallback) callback).onFinish();
        }
    }

    private void dispatchSuccess(T data) {
        // Same late-cancel check as in dispatchError, so a canceled request never receives
        // onSuccess.
        if (handle != null && handle.isCanceled()) {
            dispatchCancel();
            return;
        }

        CallRegistry.getInstance().unregister(tag, handle);

        if (listener != null) listener.onSuccess(data);
        if (callback != null) {
            if (callback instanceof LifecycleCallback) ((LifecycleCallback) callback).onStart();
            callback.onSuccess(data);
            if (callback instanceof LifecycleCallback) ((LifecycleCallback) callback).onFinish();
        }
    }

    /**
     * Blocks the thread reporting the result until minDelay has passed since execute. For example,
     * minDelay 500 with 120 ms elapsed sleeps 380 ms, while 600 ms elapsed or a minDelay of 0
     * waits nothing. An interrupt ends the wait early and delivery continues.
     */
    private void throttle() {
        long process = SystemClock.uptimeMillis() - startTime;
        if (process < minDelay) {
            try {
                Thread.sleep(minDelay - process);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns an OkHttp-level cancel into this task's onCancel, so both OkHttp callbacks stop early.
     */
    private boolean cancelIfCanceled(Call call) {
        final boolean cancel = call != null && call.isCanceled();
        if (cancel) onCancel();
        return cancel;
    }

    /**
     * Streams the body to filePath in 2048-byte chunks, creating missing parent directories and
     * the file first, then reports onSuccess(null).
     */
    private void saveDownload(Response response) {
        File file = new File(filePath);
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;

        try {
            // A status outside 200–299 is closed unread and reported with that status as the error
            // code.
            if (!response.isSuccessful()) {
                response.close();
                onError(response.code(), "下载失败:" + response.code());
                return;
            }
            if (!file.exists()) {
                File dir = file.getParentFile();
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                file.createNewFile();
            }
            is = response.body().byteStream();
            fos = new FileOutputStream(file);

            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            onSuccess(null);
        } catch (Exception e) {
            // Any exception while creating or writing the file is reported with code 400.
            onError(400, "下载失败:" + e.toString());
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                // do nothing
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                // do nothing
            }
        }
    }

    @Override
    public void onError(final int code, final String message) {
        // The first outcome wins, and later onError, onSuccess or onCancel calls are ignored until
        // retry(true) clears the flag.
        if (finished) return;
        finished = true;

        // With nobody to notify, only the registry entry is dropped and no throttle delay is
        // spent.
        if (callback == null && listener == null) {
            CallRegistry.getInstance().unregister(tag, handle);
        } else {
            throttle();
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    dispatchError(code, message);
                }
            });
        }
    }

    public void addHeader(String name, String value) {
        if (headers == null) headers = new HashMap<>();
        // Values are kept per header name in a set, so a repeated name and value pair is stored
        // once, while different values for one name all stay.
        Set<String> values = headers.get(name);
        if (values == null) {
            values = new HashSet<>();
            headers.put(name, values);
        }
        values.add(value);
    }

    public ApiRequest execute() {
        Call call = null;
        startTime = SystemClock.uptimeMillis();

        // listener.onStart fires before the interceptors run, even when the request ends up
        // skipped.
        if (listener != null) listener.onStart();

        boolean skipped = false;
        List<ApiInterceptor> interceptors = NetworkHelper.getConfig().getInterceptors();
        if (interceptors != null) {
            // Every interceptor runs with no early exit; any one returning true skips the request.
            for (ApiInterceptor interceptor : interceptors) {
                if (interceptor != null && interceptor.intercept(owner)) {
                    skipped = true;
                }
            }
        }
        if (!skipped) {
            Request.Builder builder = new Request.Builder();
            String url = NetworkHelper.getConfig().getNetworkClient().resolve(owner.getPath());
            switch (apiType) {
                case GET:
                    // Only GET encodes params into the URL. DOWNLOAD sets just the URL, which
                    // leaves OkHttp's default GET method, and ignores params.
                    url = RequestHelper.buildUrl(params, url);
                    builder.url(url);
                    break;
                case POST:
                    builder.url(url).post(RequestHelper.buildJsonBody(params));
                    break;
                case POST_FORM:
                    builder.url(url).post(RequestHelper.buildFormBody(params));
                    break;
                case POST_UPLOAD:
                    builder.url(url).post(RequestHelper.buildMultipartBody(params, stringParams));
                    break;
                case DOWNLOAD:
                    builder.url(url);
                    break;
                default:
                    break;
            }
            RequestHelper.addHeaderMap(builder, headers);
            // The cache policy is turned into headers only for GET requests.
            if (apiType == ApiType.GET) {
                RequestHelper.applyHeaders(builder, cache);
            }

            RequestTag requestTag = null;
            // A ProgressListener callback travels as the request tag. The tag must be on the
            // builder before build, so it receives the built request afterwards.
            if (callback instanceof ProgressListener) {
                requestTag = new RequestTag(null, callback);
                builder.tag(requestTag);
            }

            Request request = builder.build();
            if (requestTag != null) requestTag.setRequest(request);

            call = NetworkHelper.getHttpClient().newCall(request);
        }
        // When skipped, call stays null and nothing is enqueued, but a handle wrapping null is
        // still created and registered.
        if (call != null) call.enqueue(this);

        handle = new ApiRequest(call);
        // A View tag gets the shared detach listener so that its requests are canceled when it
        // leaves the window.
        if (tag instanceof View) NetworkHelper.addAttachListener((View) tag);
        CallRegistry.getInstance().register(tag, handle);

        return handle;
    }

    public DetailedCallback<T> getCallback() {
        return callback;
    }

    public boolean isCanceled() {
        return handle != null && handle.isCanceled();
    }

    public void addParam(String key, Object value) {
        if (params == null) params = new HashMap<>();
        params.put(key, value);
    }

    @Override
    public void onCancel() {
        if (finished) return;
        finished = true;

        if (callback == null && listener == null) {
            CallRegistry.getInstance().unregister(tag, handle);
        } else {
            // Unlike onSuccess and onError, cancellation skips the throttle delay.
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    dispatchCancel();
                }
            });
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (cancelIfCanceled(call)) return;

        // The exception and this task go to the config's ErrorHandler, held in cacheStore.
        NetworkHelper.getConfig().getCacheStore().handleError(e, this);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (cancelIfCanceled(call)) {
            // A response for a call that was canceled in the meantime is closed without being
            // read, which releases its connection.
            response.close();
            return;
        }

        if (apiType == ApiType.DOWNLOAD) {
            saveDownload(response);
        } else {
            // Non-download responses go to the config's ResponseHandler, which receives this task
            // and the owner.
            NetworkHelper.getConfig().getHeaderSource().handleResponse(response, this, owner);
        }
    }

    @Override
    public void onSuccess(final T data) {
        if (finished) return;
        finished = true;

        if (callback == null && listener == null) {
            CallRegistry.getInstance().unregister(tag, handle);
        } else {
            throttle();

            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    dispatchSuccess(data);
                }
            });
        }
    }

    public void addStringParam(String key, String value) {
        if (stringParams == null) stringParams = new HashMap<>();
        stringParams.put(key, value);
    }

    public void setCache(CachePolicy cache) {
        this.cache = cache;
    }


    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setListener(ApiListener listener) {
        this.listener = listener;
        // onAttach fires right away on set, before any execute.
        if (listener != null) listener.onAttach(owner);
    }

    public void setMinDelay(long minDelay) {
        this.minDelay = minDelay;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}

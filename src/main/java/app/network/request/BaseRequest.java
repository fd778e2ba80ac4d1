/*
 * Abstract base for one API call, where every builder-style setter forwards to a single
 * RequestTask created in the constructor. That task owns the HTTP call and delivers the result.
 * execute runs the subclass hooks in a fixed order and then starts the task. retry re-runs execute
 * with the last arguments.
 */
package app.network.request;

import androidx.annotation.Nullable;

import com.core.network.api.ApiCall;
import com.core.network.api.ApiListener;
import com.core.network.api.ApiRequest;
import com.core.network.api.ApiType;

import app.network.request.cache.CachePolicy;
import network.callback.ResultCallback;
import network.callback.DetailedCallback;

public abstract class BaseRequest implements ApiCall {
    private RequestTask task;
    private Object[] args;

    public <T> BaseRequest(DetailedCallback<T> callback, ApiType apiType) {
        task = new RequestTask<T>(this, callback, apiType);
    }

    /**
     * The default never skips; subclasses may return true to keep the request from being sent.
     */
    protected boolean shouldSkip(Object... args) {
        return false;
    }

    /**
     * Hook for subclass setup that must happen before parameters are built on each execute,
     * including each retry.
     */
    protected void onPrepare() {

    }

    @Override
    public @Nullable
    ApiRequest execute(Object... args) {
        // The args are kept for retry. onPrepare runs before buildParams. A skip returns null without
        // starting the task.
        this.args = args;
        onPrepare();
        buildParams(args);
        if (shouldSkip(args)) return null;
        return task.execute();
    }

    @Override
    public @Nullable
    ApiRequest retry(boolean force) {
        // With force, the task's finished flag is cleared so its onSuccess/onError/onCancel guards
        // accept a new result. Without force, a canceled task is not re-run and onCancel is
        // delivered instead, which does nothing if the task had already finished.
        if (force || (!task.isCanceled())) {
            if (force) task.finished = false;
            return execute(args);
        } else {
            task.onCancel();
            return null;
        }
    }

    @Override
    public <T> DetailedCallback<T> getCallback() {
        return task.getCallback();
    }

    @Deprecated
    @Override
    public ApiRequest executeWithoutRetry() {
        // Same as a non-forced retry: a canceled task is not resent.
        return retry(false);
    }

    @Override
    public BaseRequest addHeader(String name, String value) {
        task.addHeader(name, value);
        return this;
    }

    @Override
    public BaseRequest addParam(String name, Object value) {
        task.addParam(name, value);
        return this;
    }

    @Override
    public BaseRequest addStringParam(String key, String value) {
        task.addStringParam(key, value);
        return this;
    }

    @Override
    public BaseRequest setCache(CachePolicy cache) {
        task.setCache(cache);
        return this;
    }

    public BaseRequest setFilePath(String filePath) {
        task.setFilePath(filePath);
        return this;
    }

    @Override
    public BaseRequest setListener(ApiListener listener) {
        task.setListener(listener);
        return this;
    }

    @Override
    public BaseRequest setMinDelay(long millis) {
        task.setMinDelay(millis);
        return this;
    }

    @Override
    public BaseRequest setTag(Object tag) {
        task.setTag(tag);
        return this;
    }

    /**
     * Returns the raw task under the caller's chosen type, an unchecked cast.
     */
    public <T> ResultCallback<T> getTask() {
        return task;
    }
}

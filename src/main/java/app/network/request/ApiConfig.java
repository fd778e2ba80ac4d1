/*
 * Holds the request layer's pluggable pieces (URL resolver, response handler, error handler, JSON
 * parser, client config, interceptors and cache age), and it can only be built through Builder.
 * The private constructor copies the builder's values and puts a fresh default object in place of
 * each handler left null, so every @NonNull getter returns a non-null value. The class has getters
 * only, so a built config offers no way to swap its pieces afterwards.
 */
package app.network.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.core.network.api.ApiInterceptor;
import network.client.ClientConfig;
import network.client.ErrorHandler;
import network.client.JsonParser;
import network.client.ResponseHandler;
import network.client.UrlResolver;
import network.client.impl.DefaultErrorHandler;
import network.client.impl.DefaultResponseHandler;
import network.client.impl.HttpCacheConfig;
import network.client.impl.PassThroughUrlResolver;

public class ApiConfig {
    private ResponseHandler headerSource;
    private ErrorHandler cacheStore;
    private JsonParser jsonParser;
    /**
     * Null when the builder never received a non-null interceptor; it is kept null rather than
     * empty.
     */
    private List<ApiInterceptor> interceptors;
    private UrlResolver networkClient;
    private int cacheMaxAge;
    private ClientConfig logger;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Callers must null-check, because the list exists only after addInterceptor got a non-null
     * value.
     */
    @Nullable
    public List<ApiInterceptor> getInterceptors() {
        return interceptors;
    }

    public int getCacheMaxAge() {
        return cacheMaxAge;
    }

    public @NonNull
    ErrorHandler getCacheStore() {
        return cacheStore;
    }

    public @NonNull
    JsonParser getJsonParser() {
        return jsonParser;
    }

    public @NonNull
    ClientConfig getLogger() {
        return logger;
    }

    public @NonNull
    ResponseHandler getHeaderSource() {
        return headerSource;
    }

    public @NonNull
    UrlResolver getNetworkClient() {
        return networkClient;
    }

    private ApiConfig(Builder builder) {
        this.cacheMaxAge = builder.cacheMaxAge;
        // Each block below takes the builder's value when set and a new default otherwise, so a
        // config from an empty builder still satisfies every @NonNull getter.
        if (builder.networkClient == null) {
            this.networkClient = new PassThroughUrlResolver();
        } else {
            this.networkClient = builder.networkClient;
        }

        if (builder.headerSource == null) {
            this.headerSource = new DefaultResponseHandler();
        } else {
            this.headerSource = builder.headerSource;
        }

        if (builder.cacheStore == null) {
            this.cacheStore = new DefaultErrorHandler();
        } else {
            this.cacheStore = builder.cacheStore;
        }

        if (builder.jsonParser == null) {
            // Fallback parser backed by Gson, which creates a new Gson instance on each call.
            this.jsonParser = new JsonParser() {
                @Override
                public <T> T fromJson(String jsonString, Type type) {
                    return new Gson().fromJson(jsonString, type);
                }

                @Override
                public String toJson(Object value) {
                    // A null value serializes to "{}" instead of Gson's "null", so callers always
                    // get a JSON object text for null input.
                    return value == null ? "{}" : new Gson().toJson(value);
                }
            };
        } else {
            this.jsonParser = builder.jsonParser;
        }

        if (builder.logger == null) {
            this.logger = new HttpCacheConfig();
        } else {
            this.logger = builder.logger;
        }

        // Taken by reference from the builder, so it stays null when no interceptor was added.
        interceptors = builder.interceptors;
    }

    /**
     * Fluent builder in which each setter stores its argument, including null, and returns this;
     * nulls are replaced by defaults only when build runs the constructor.
     */
    public final static class Builder {
        private ResponseHandler headerSource;
        private ErrorHandler cacheStore;
        private JsonParser jsonParser;
        private ClientConfig logger;
        private List<ApiInterceptor> interceptors;
        private UrlResolver networkClient;
        /**
         * 30 * 24 * 3600 = 2,592,000 seconds, which is thirty days.
         */
        private int cacheMaxAge = 30 * 24 * 3600;

        private Builder() {
        }

        /**
         * Null interceptors are dropped silently. The list is created on the first non-null one
         * and keeps insertion order, which is the order RequestTask.execute runs them in.
         */
        public Builder addInterceptor(ApiInterceptor interceptor) {
            if (interceptor != null) {
                if (interceptors == null) interceptors = new ArrayList<>();
                interceptors.add(interceptor);
            }
            return this;
        }

        /**
         * May be called more than once, and each call makes a separate ApiConfig with its own
         * fresh defaults.
         */
        public ApiConfig build() {
            return new ApiConfig(this);
        }

        public Builder setCacheMaxAge(int seconds) {
            this.cacheMaxAge = seconds;
            return this;
        }

        public Builder setCacheStore(ErrorHandler cacheStore) {
            this.cacheStore = cacheStore;
            return this;
        }

        public Builder setJsonParser(JsonParser jsonParser) {
            this.jsonParser = jsonParser;
            return this;
        }

        public Builder setLogger(ClientConfig logger) {
            this.logger = logger;
            return this;
        }

        public Builder setHeaderSource(ResponseHandler headerSource) {
            this.headerSource = headerSource;
            return this;
        }

        public Builder setNetworkClient(UrlResolver networkClient) {
            this.networkClient = networkClient;
            return this;
        }
    }
}

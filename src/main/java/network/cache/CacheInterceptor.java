/*
 * Sets each OkHttp request's cache policy from a per-request cache-mode header and an optional
 * max-age header. It then rewrites the response's Cache-Control so the HTTP cache keeps it for
 * that age. The mode defaults from CacheHeaders and the age from the configured cache max age.
 * Network modes force a fresh fetch, cache modes accept cached data up to that age of staleness,
 * and any other mode leaves the request as sent.
 */
package network.cache;

import android.text.TextUtils;

import app.network.request.ApiConfig;
import app.network.request.NetworkHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    /**
     * Shared stale-allowed policy built from the configured max age on first use; a later change
     * to the config does not alter it.
     */
    private static CacheControl staleCacheControl;

    private static final CacheControl getStaleCacheControl() {

        if (staleCacheControl == null) {
            synchronized (CacheInterceptor.class) {
                if (staleCacheControl == null) {
                    staleCacheControl = new CacheControl.Builder()
                            .maxStale(NetworkHelper.getConfig().getCacheMaxAge(), TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return staleCacheControl;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        String cacheMode = request.header(CacheHeaders.getCacheModeHeader());
        if (TextUtils.isEmpty(cacheMode)) {
            cacheMode = CacheHeaders.getDefaultCacheMode();
        }

        ApiConfig config = NetworkHelper.getConfig();

        // A max-age header overrides the default only when it parses to a non-negative int: "30"
        // gives 30 seconds, while "-5" or "abc" keep the configured value.
        int maxAge = config.getCacheMaxAge();
        {
            String headerVal = request.header(CacheHeaders.getMaxAgeHeader());
            if (!TextUtils.isEmpty(headerVal)) {
                try {
                    int overrideAge = Integer.parseInt(headerVal);
                    if (overrideAge >= 0) {
                        maxAge = overrideAge;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        // 按缓存模式设置请求的CacheControl
        if (TextUtils.equals(cacheMode, "no_cache") || (
                TextUtils.equals(cacheMode, "cache_no_network") && NetworkHelper.isNetworkConnected())) {
            // Both branches strip the two custom headers so they are not sent onward; since &&
            // binds tighter than ||, the second branch covers cache_only, or cache_no_network
            // while offline.
            request = request.newBuilder()
                    .removeHeader(CacheHeaders.getCacheModeHeader())
                    .removeHeader(CacheHeaders.getMaxAgeHeader())
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();
        } else if (TextUtils.equals(cacheMode, "cache_only")
                || TextUtils.equals(cacheMode, "cache_no_network") && !NetworkHelper.isNetworkConnected()) {
            // The shared policy is reused when the age equals the default; any other age gets a
            // fresh max-stale policy for this request.
            request = request.newBuilder()
                    .removeHeader(CacheHeaders.getCacheModeHeader())
                    .removeHeader(CacheHeaders.getMaxAgeHeader())
                    .cacheControl(maxAge == config.getCacheMaxAge() ? getStaleCacheControl() : new CacheControl.Builder()
                            .maxStale(maxAge, TimeUnit.SECONDS)
                            .build())
                    .build();
        }
        Response originalResponse = chain.proceed(request);
        return originalResponse.newBuilder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", "public, max-age=" + maxAge)
                .build();
    }
}

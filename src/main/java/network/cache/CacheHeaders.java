package network.cache;

/**
 * Request headers that carry a request's cache policy to CacheInterceptor, which removes them
 * before the request goes out.
 */
public final class CacheHeaders {
    private static final String CACHE_MODE_HEADER = "X-Cache-Mode";
    private static final String MAX_AGE_HEADER = "X-Cache-Max-Age";
    /**
     * Without a mode the network is always asked; the stored response serves the cache modes.
     */
    private static final String DEFAULT_CACHE_MODE = "no_cache";

    private CacheHeaders() {
    }

    public static String getCacheModeHeader() {
        return CACHE_MODE_HEADER;
    }

    public static String getMaxAgeHeader() {
        return MAX_AGE_HEADER;
    }

    public static String getDefaultCacheMode() {
        return DEFAULT_CACHE_MODE;
    }
}

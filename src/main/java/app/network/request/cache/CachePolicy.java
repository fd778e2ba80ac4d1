package app.network.request.cache;

/**
 * Cache use of one GET request: the mode ("no_cache", "cache_only", "cache_no_network", or empty for
 * the default) and the max age in seconds (-1 for the configured one). CacheInterceptor applies it.
 */
public class CachePolicy {
    public final String mode;
    public final int maxAge;

    public CachePolicy(String mode, int maxAge) {
        this.mode = mode;
        this.maxAge = maxAge;
    }
}

/*
 * Builds an OkHttp client builder with retry on connection failure, TLS settings from SslConfig
 * and a disk response cache.
 */
package network.client.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

import app.network.request.NetworkHelper;
import network.client.ClientConfig;
import network.progress.SslConfig;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class HttpCacheConfig implements ClientConfig {

    //缓存目录，缓存大小
    public static final int CACHE_SIZE = 10 * 1024 * 1024;
    public static final String CACHE_DIR_NAME = "HttpCache";

    /**
     * The cache holds CACHE_SIZE, 10 × 1024 × 1024 = 10,485,760 bytes, in the HttpCache folder
     * under the app's cache directory.
     */
    private static Cache createCache() {
        Context context = NetworkHelper.getAppContext();
        File cacheFile = new File(context.getCacheDir(), CACHE_DIR_NAME);
        return new Cache(cacheFile, CACHE_SIZE);
    }

    /**
     * Each call makes a new builder and a new Cache object for that same directory.
     */
    @Override
    @NonNull
    public OkHttpClient.Builder createClientBuilder() {
        SslConfig sslCfg = new SslConfig();
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .sslSocketFactory(sslCfg.getSslSocketFactory(), sslCfg.getTrustManager())
                .hostnameVerifier(sslCfg.getHostnameVerifier())
                .cache(createCache());
        return builder;
    }
}

/*
 * Supplies the OkHttp builder for every API call: a signing interceptor, a session cookie jar, SSL
 * settings, timeouts and a disk cache. It returns the builder rather than a built client, so the
 * caller can add to it before building.
 */
package com.h24.common.request.config;

import androidx.annotation.NonNull;

import com.h24.common.net.interceptor.SessionCookieJar;
import com.h24.common.net.interceptor.SignatureInterceptor;

import app.network.request.NetworkHelper;
import network.client.ClientConfig;
import network.progress.SslConfig;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class HttpClientFactory implements ClientConfig {

    private Cache createCache() {
        // The cache lives in an "HttpCache" folder under the app's cache directory, which the
        // system may clear.
        File httpCacheDirectory = new File(NetworkHelper.getAppContext().getCacheDir(), "HttpCache");
        // 10 * 1024 * 1024 = 10,485,760 bytes, the most the cache may hold.
        int cacheSize = 10 * 1024 * 1024;
        return new Cache(httpCacheDirectory, cacheSize);
    }

    @NonNull
    @Override
    public OkHttpClient.Builder createClientBuilder() {
        // One SslConfig supplies the socket factory, its trust manager and the hostname verifier,
        // so all three come from the same setup.
        SslConfig sslConfig = new SslConfig();
        return new OkHttpClient.Builder().
                addInterceptor(new SignatureInterceptor())
                // 添加会话
                .cookieJar(new SessionCookieJar())
                //配置https
                .sslSocketFactory(sslConfig.getSslSocketFactory(), sslConfig.getTrustManager())
                //配置主机名校验
                .hostnameVerifier(sslConfig.getHostnameVerifier())
                //配置超时时间
                .connectTimeout(10, TimeUnit.SECONDS)
                //配置读超时时间
                .readTimeout(20, TimeUnit.SECONDS)
                //写超时
                .writeTimeout(20, TimeUnit.SECONDS)
                //缓存策略,内置缓存拦截器
                .cache(createCache());
    }
}

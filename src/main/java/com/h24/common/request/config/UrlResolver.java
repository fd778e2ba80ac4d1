/*
 * Prefixes the API base URL to a path that begins with "/", so "/user/init" becomes the base URL
 * followed by "/user/init"; any other value, null included, is returned unchanged.
 */
package com.h24.common.request.config;

import com.drabetro.qjwb.url.ServerUrls;

public class UrlResolver implements network.client.UrlResolver {

    private String getBaseUrl() {
        return ServerUrls.getApiBaseUrl();
    }

    @Override
    public String resolve(String url) {
        //非全url ， 自动加上域名
        if (url != null && url.startsWith("/")) {
            return getBaseUrl() + url;
        }
        return url;
    }
}

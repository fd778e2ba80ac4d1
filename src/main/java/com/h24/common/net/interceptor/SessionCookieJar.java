/*
 * Never attaches cookies to requests and only watches responses for the session id cookie, storing
 * its value in UserBiz. Responses from URLs containing "/user/thirdlogin" are skipped.
 * SignatureInterceptor sends the stored id back as a Cookie header.
 */
package com.h24.common.net.interceptor;

import com.drabetro.qjwb.common.biz.UserBiz;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 获取 session
 *
 */
public class SessionCookieJar implements CookieJar {

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return Collections.emptyList();
    }
    // 缓存 session id
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookies == null){
            return;
        }
        for (Cookie cookie : cookies) {
            if (SessionKeys.SESSION_ID.equals(cookie.name())) {
                if (!url.toString().contains("/user/thirdlogin")) {
                    UserBiz.getInstance().setSessionId(cookie.value());
                }
                // Stops at the first session id cookie, whether or not it was stored.
                break;
            }
        }
    }

    public static final class SessionKeys {
        public static final String SESSION_ID = "sessionId";
    }
}

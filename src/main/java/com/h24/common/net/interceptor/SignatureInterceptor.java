/*
 * Rewrites each outgoing request before it is sent. A non-multipart body is read as text, with
 * "{}" as the default; a POST to one of two login endpoints gets a token field added to its JSON
 * body, and a GET to one of two listing endpoints gets a token query parameter. Every request then
 * receives the session cookie and common headers, and its URL is replaced with one signed by
 * RequestSigner over the URL and body text. Multipart bodies are neither read nor changed, so they
 * are signed with "{}".
 */
package com.h24.common.net.interceptor;

import android.text.TextUtils;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.utils.JsonUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.RequestSigner;
import com.drabetro.qjwb.utils.biz.RiskMonitor;
import com.drabetro.qjwb.utils.io.IoUtils;
import com.netease.mobsec.GetTokenCallback;
import com.netease.mobsec.WatchMan;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Random;

import app.net.util.RequestHelper;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 签名
 *
 */
public class SignatureInterceptor implements Interceptor {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Builds a string of the given length from lowercase letters and digits, drawing each
     * character independently from the 36 choices.
     */
    private static String randomString(int length) {
        Random random = new Random();
        String allChar = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            sb.append(allChar.charAt(random.nextInt(allChar.length())));
        }
        return sb.toString();
    }

    private String obtainToken(String publicKey){
        RiskMonitor.initWatchMan();
        // A one-element array lets the anonymous callback write the token back to this method.
        final String[] result = {""};
        WatchMan.getToken(new GetTokenCallback() {
            @Override
            public void onResult(int i, String message, String token) {
                result[0] = token;
            }
        });
        String token = result[0];
        // If the callback has not set a token by the time getToken returns, or sets an empty one,
        // a 32-character random string plus a fixed suffix is used instead.
        if (TextUtils.isEmpty(token)) {
            token = randomString(32) + "tianmuandroid";
        }
        return token;
    }

    private String appendTokenToUrl(String url) {
        String publicKey = null;

        int queryStart = url.indexOf('?');
        String path = queryStart >= 0 ? url.substring(0, queryStart) : url;
        if (path.endsWith("/redpacket/myList") || path.endsWith("/eachweek/detail")) {
            publicKey = "YOUR_REDPACKET_BUSINESS_ID";
        }

        String token = publicKey != null ? obtainToken(publicKey) : null;
        if (token != null) {
            // The separator depends on whether the URL already has a query: "&" if it does, "?"
            // otherwise.
            url += (url.contains("?") ? "&" : "?") + "token=" + token;
        }
        return url;
    }

    private void addCommonHeaders(Request.Builder request) {
        String sid = UserBiz.getInstance().getSessionId();
        if (!TextUtils.isEmpty(sid)) {
            request.header("Cookie", SessionCookieJar.SessionKeys.SESSION_ID + "=" + sid);
        }
        // header replaces any earlier value, so every request goes out with a JSON content type,
        // multipart ones included.
        request.header("Content-Type", "application/json");
        request.header("deviceInfo", RequestSigner.urlEncodeIfNeeded(AppUtils.buildCommonParams()));
        request.header("User-Agent", RequestSigner.urlEncodeIfNeeded(AppUtils.getUserAgent()));
    }

    private String signPostBody(String body, Request.Builder request, String url) {
        String publicKey = null;
        // Matching uses the full URL, so these endpoints match only when the URL ends with the
        // path and carries no query.
        if (url.endsWith("/user/thirdlogin")) {
            publicKey = "YOUR_THIRD_LOGIN_BUSINESS_ID";
        } else if (url.endsWith("/user/woavalidate")) {
            publicKey = "YOUR_WO_VALIDATE_BUSINESS_ID";
        }

        if (publicKey != null) {
            // The body is parsed as a JSON object, given a "token" entry and serialised again; the
            // rebuilt body replaces the request body and is also returned for signing.
            HashMap hashMap = JsonUtils.fromJson(body, HashMap.class);
            hashMap.put("token",obtainToken(publicKey));
            body = JsonUtils.toJson(hashMap);
            RequestBody requestBody = RequestBody.create(RequestHelper.JSON_MEDIA_TYPE, body);
            request.post(requestBody);
        }

        return body;
    }

    private String readBody(RequestBody requestBody) {
        String body = "{}";
        if (null != requestBody) {
            Buffer buf = new Buffer();
            try {
                requestBody.writeTo(buf);
                // UTF-8 is used when the body has no content type or its content type names no
                // charset.
                Charset charset = UTF_8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF_8);

                    if (charset == null) charset = UTF_8;
                }

                body = buf.readString(charset);
            } catch (Exception e) {
                // 读取失败时使用默认的空 JSON
            } finally {
                // The buffer is closed in every case, including after a failed read.
                IoUtils.closeQuietly(buf);
            }
        }

        return body;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        okhttp3.Request.Builder build = request.newBuilder();
        String originalHttpUrl = request.url().toString();
        RequestBody requestBody = request.body();
        String bodyContent = "{}";

        // Multipart bodies are skipped so they are neither buffered into a string nor rewritten.
        if (!(requestBody instanceof MultipartBody)) {
            bodyContent = readBody(requestBody);

            if ("POST".equalsIgnoreCase(request.method())) {
                bodyContent = signPostBody(bodyContent, build, originalHttpUrl);
            } else if ("GET".equalsIgnoreCase(request.method())) {
                originalHttpUrl = appendTokenToUrl(originalHttpUrl);
            }
        }

        // Headers are added after any body change, so they apply whichever branch ran.
        addCommonHeaders(build);
        // The body text passed here is the token-bearing one for rewritten POSTs, so the signature
        // covers the body actually sent.
        build.url(RequestSigner.signUrlWithBody(originalHttpUrl, bodyContent));
        return chain.proceed(build.build());
    }
}

/*
 * The Builder collects a path, a token and params in a name-sorted map. createRequest or
 * createSignedRequest then copies them into a Request whose URL is the host from the ZbPassport
 * config joined to the path. Signing puts in the timestamp and nonce first, so both are covered by
 * the hash, and adds "signature" last, so it is never part of its own input. HttpClient reads the
 * finished Request's url, token and params to send it.
 */
package com.selrovel.passport.util;

import android.text.TextUtils;

import com.selrovel.passport.ZbPassport;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Builds passport requests: a form POST to the configured host plus the path. A signed request also
 * carries a timestamp, a nonce and "signature", the SHA-256 (hex) of all its parameters sorted by
 * name as name=value joined by '&', so the service can tell a tampered request.
 */
public class RequestFactory {

    public static class Builder {
        private String path;
        private String token;
        /**
         * The TreeMap keeps names sorted, which sign relies on for a stable order; a repeated name
         * replaces the earlier value.
         */
        private final Map<String, String> params = new TreeMap<>();

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        /**
         * The user's access token, sent in the X-Access-Token header.
         */
        public Builder token(String token) {
            this.token = token;
            return this;
        }

        /**
         * A null value is left out.
         */
        public Builder param(String name, String value) {
            if (value != null) {
                params.put(name, value);
            }
            return this;
        }
    }

    public static class Request {
        public final String url;
        public final String token;
        public final Map<String, String> params;

        Request(String url, String token, Map<String, String> params) {
            this.url = url;
            this.token = token;
            this.params = params;
        }
    }

    private static String url(Builder builder) {
        String host = ZbPassport.getZbConfig().getHost();
        // Keeps a single slash: a host ending in / and the path /login join with one slash, while
        // no slash is added when neither side has one.
        if (host.endsWith("/") && builder.path.startsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host + builder.path;
    }

    public static Request createRequest(Builder builder) {
        // Copied, so later changes to the Builder do not alter a Request already made.
        return new Request(url(builder), builder.token, new TreeMap<>(builder.params));
    }

    public static Request createSignedRequest(Builder builder) {
        Map<String, String> params = new TreeMap<>(builder.params);
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // A random UUID without its dashes, 32 hex characters, so two requests in the same
        // millisecond still differ.
        params.put("nonce", UUID.randomUUID().toString().replace("-", ""));
        // The signature covers the params already including timestamp and nonce; putting it in
        // afterwards keeps it out of its own hash.
        params.put("signature", sign(params));
        return new Request(url(builder), builder.token, params);
    }

    static String sign(Map<String, String> sortedParams) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
            // Empty values are still sent but left out of the signed text, e.g. {a=1, b="", c=3}
            // signs "a=1&c=3".
            if (TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sha256Hex(text.toString());
    }

    static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte as two lowercase hex digits, so the result is always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // SHA-256 and UTF-8 are required on every Java platform, so this path is not expected
            // in practice.
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Static helpers that turn parameter maps into OkHttp request parts: a query string appended to a
 * URL, cache and custom headers on a Request.Builder, and JSON, form or multipart bodies. Each
 * map-based helper skips entries with an empty key and turns null values into empty strings. The
 * JSON body relies on the parser held by the shared NetworkHelper config. Multipart bodies combine
 * plain form fields with file parts read from local paths.
 */
package app.net.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network.request.NetworkHelper;
import app.network.request.cache.CachePolicy;
import network.cache.CacheHeaders;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class RequestHelper {
    /**
     * UTF-8 JSON media type used by buildJsonBody for every JSON body.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Does nothing when the builder is null. With a null policy the request goes out without cache
     * headers. The mode header is set only for non-empty text.
     */
    public static void applyHeaders(Request.Builder builder, CachePolicy headers) {
        if (builder == null) {
            return;
        }
        if (headers != null) {
            if (!TextUtils.isEmpty(headers.mode)) {
                builder.header(CacheHeaders.getCacheModeHeader(), headers.mode);
            }
            // Values below zero mean no max age, so -1 omits the header while 0 is still sent.
            if (headers.maxAge > -1) {
                builder.header(CacheHeaders.getMaxAgeHeader(), String.valueOf(headers.maxAge));
            }
        }
    }

    /**
     * Returns url unchanged when the map is null or empty, or when every key is empty; otherwise
     * appends "?" and the joined pairs. Example: {a:"x y", b:null} gives url + "?a=x+y&b=",
     * because URLEncoder writes a space as '+'.
     */
    @Nullable
    public static String buildUrl(Map<String, Object> map, String url) {
        StringBuilder query;
        if (map == null || map.isEmpty()) {
            query = null;
        } else {
            query = new StringBuilder();
            for (Map.Entry<String, Object> m : map.entrySet()) {
                if (!TextUtils.isEmpty(m.getKey())) {
                    query.append(m.getKey()).append('=');
                    Object value = m.getValue();
                    try {
                        // Null or empty values still produce "key=" with nothing after it, so the
                        // key stays in the query.
                        query.append((value == null || TextUtils.isEmpty(value.toString())) ? "" : URLEncoder.encode(value.toString(), "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Every kept pair ends with '&', including when encoding threw, so the last
                    // one is trimmed below.
                    query.append('&');
                }
            }
            if (query.length() > 0) {
                query.deleteCharAt(query.length() - 1);
            }
        }
        // An empty builder counts like a null one, so no bare "?" is ever appended.
        return (query == null || query.length() <= 0) ? url : url + "?" + query.toString();
    }

    /**
     * Uses addHeader rather than header, so a key with several values yields one header line per
     * value instead of replacing them. Entries with a null value set are skipped.
     */
    public static void addHeaderMap(Request.Builder builder, Map<String, Set<String>> headers) {
        if (builder == null) {
            return;
        }
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, Set<String>> entry : headers.entrySet()) {
                String key = entry.getKey();
                Set<String> values = entry.getValue();
                if (values != null) {
                    for (String value : values) {
                        builder.addHeader(key, value);
                    }
                }
            }
        }
    }

    /**
     * The params map goes to the configured JSON parser, and the resulting string is sent with
     * JSON_MEDIA_TYPE.
     */
    @NonNull
    public static RequestBody buildJsonBody(Map<String, Object> params) {
        return RequestBody.create(JSON_MEDIA_TYPE, NetworkHelper.getConfig().getJsonParser().toJson(params));
    }

    /**
     * A null or empty map gives an empty form body rather than null.
     */
    @NonNull
    public static RequestBody buildFormBody(Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> m : params.entrySet()) {
                if (!TextUtils.isEmpty(m.getKey())) {
                    builder.add(m.getKey(), m.getValue() == null ? "" : m.getValue().toString());
                }
            }
        }
        return builder.build();
    }

    /**
     * Text fields come first, then file parts. A file entry is added only when its path is
     * non-empty and exists on disk; other entries are left out without an error.
     */
    @NonNull
    public static RequestBody buildMultipartBody(Map<String, Object> params, Map<String, String> fileParams) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> m : params.entrySet()) {
                if (!TextUtils.isEmpty(m.getKey())) {
                    builder.addFormDataPart(m.getKey(), m.getValue() == null ? "" : m.getValue().toString());
                }
            }
        }
        if (fileParams != null && !fileParams.isEmpty()) {
            for (Map.Entry<String, String> file : fileParams.entrySet()) {
                if (!TextUtils.isEmpty(file.getKey())) {
                    String value = file.getValue();
                    if (!TextUtils.isEmpty(value) && new File(value).exists()) {
                        // The part's filename is the base name of the path, not the full path.
                        String fileName = new File(value).getName();
                        builder.addFormDataPart(file.getKey(), fileName, RequestBody.create(guessMediaType(fileName), new File(value)));
                    }
                }
            }
        }
        return builder.build();
    }

    /**
     * Looks up a content type from the text after the last dot, or the whole name if it has none.
     * Returns null when no type is known, and that null becomes the part's media type.
     */
    private static MediaType guessMediaType(String path) {
        String extension = path.substring(path.lastIndexOf(".") + 1);
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(extension);
        return contentType == null ? null : MediaType.parse(contentType);
    }
}

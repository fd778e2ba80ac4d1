/*
 * Turns a RequestFactory.Request into a Call that posts its params as a form body, adding the
 * token header when one is set, through a single OkHttp client with 15-second connect and read
 * timeouts. OkHttp answers on its own threads, and every outcome is handed to the main looper
 * through mainHandler. An HTTP error status or a missing body goes to onFailure with the HTTP
 * status, and a network or parse error goes with -1. Any parsed JSON envelope goes to onSuccess,
 * whatever its code. Instances come only from Builder.
 */
package com.selrovel.passport.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrovel.passport.http.response.Response;
import com.selrovel.passport.net.interfaces.Call;
import com.selrovel.passport.net.interfaces.Callback;
import com.selrovel.passport.util.RequestFactory;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Sends passport requests with OkHttp and reports on the main thread.
 */
public class HttpClient {
    private final OkHttpClient client;
    /**
     * Bound to the main looper, so both callback methods run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpClient(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Nothing is sent until enqueue, and each enqueue builds and sends a fresh HTTP request from
     * the same fields.
     */
    public Call newCall(final RequestFactory.Request request) {
        return new Call() {
            @Override
            public void enqueue(final Callback callback) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : request.params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
                Request.Builder builder = new Request.Builder().url(request.url).post(form.build());
                // Requests built without a token carry no X-Access-Token header at all.
                if (request.token != null) {
                    builder.header("X-Access-Token", request.token);
                }
                client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        deliverFailure(callback, -1, e.getMessage());
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response httpResponse) {
                        // The try-with-resources closes the body on every path, including the
                        // early failure return.
                        try (ResponseBody body = httpResponse.body()) {
                            if (!httpResponse.isSuccessful() || body == null) {
                                deliverFailure(callback, httpResponse.code(), httpResponse.message());
                                return;
                            }
                            // The body is read on the OkHttp thread; text that is not a JSON
                            // object throws into the catch below and is reported with code -1.
                            final Response response = parse(body.string());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(response);
                                }
                            });
                        } catch (Exception e) {
                            deliverFailure(callback, -1, e.getMessage());
                        }
                    }
                });
            }
        };
    }

    private void deliverFailure(final Callback callback, final int code, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, msg);
            }
        });
    }

    /**
     * A missing code becomes -1, so a body without one never counts as success; a JSON null
     * message becomes null, and data is kept as raw JSON text. E.g. {"code":0,"data":{"uid":"7"}}
     * gives code 0, message null and data {"uid":"7"}.
     */
    static Response parse(String body) {
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        JsonElement data = json.get("data");
        return new Response(json.has("code") ? json.get("code").getAsInt() : -1,
                json.has("message") && !json.get("message").isJsonNull() ? json.get("message").getAsString() : null,
                data == null || data.isJsonNull() ? null : data.toString());
    }

    public static class Builder {
        /**
         * Each build makes a new OkHttpClient, with its own connection pool.
         */
        public HttpClient build() {
            return new HttpClient(new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build());
        }
    }
}

// Part of the stand-ins for the sign-in SDKs (com.passport.sdk, com.account.*; no registry serves them):
// their service is the passport stand-in of the app's API server (stubs/server), which the qjwb.server
// setting names. That server sends the SMS codes and checks them, so the codes the SDKs check are the ones
// it sent. A request is a form POST; the answer {"code", "message", "data"} reaches the callback on the
// main thread: code 0 with its data, any other code (or no answer) as an error.
package com.passport.sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class PassportService {

    private static final int CODE_UNAVAILABLE = -1;
    private static final String MSG_UNAVAILABLE = "登录服务不可用";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface Answer {
        void onData(JsonObject data);

        void onError(int code, String message);
    }

    private PassportService() {
    }

    public static void post(String path, Map<String, String> params, final Answer answer) {
        final Handler main = new Handler(Looper.getMainLooper());
        String server = System.getProperty("qjwb.server");
        if (server == null || server.isEmpty()) {
            main.post(() -> answer.onError(CODE_UNAVAILABLE, MSG_UNAVAILABLE));
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                form.add(param.getKey(), param.getValue());
            }
        }
        CLIENT.newCall(new Request.Builder().url(server + path).post(form.build()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> answer.onError(CODE_UNAVAILABLE, MSG_UNAVAILABLE));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                final JsonObject json;
                try {
                    json = response.isSuccessful() ? JsonParser.parseString(body).getAsJsonObject() : null;
                } catch (RuntimeException e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                if (json == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                main.post(() -> {
                    if (json.get("code").getAsInt() == 0) {
                        answer.onData(json.get("data").isJsonObject() ? json.getAsJsonObject("data") : new JsonObject());
                    } else {
                        answer.onError(json.get("code").getAsInt(), json.get("message").getAsString());
                    }
                });
            }
        });
    }
}

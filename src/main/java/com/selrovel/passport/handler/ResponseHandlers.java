package com.selrovel.passport.handler;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.selrovel.passport.http.response.Response;
import com.selrovel.passport.listener.IFailure;
import com.selrovel.passport.listener.ZbGraphicListener;
import com.selrovel.passport.listener.ZbResultListener;

/**
 * Turns a passport answer into a listener call: code 0 goes to the success side, any other code to
 * onFailure with the service's message.
 */
public class ResponseHandlers {
    static final Gson GSON = new Gson();

    /**
     * Reads the "data" of a successful answer.
     */
    public interface DataHandler {
        void handle(String data);
    }

    public static void handleResult(Response response, ZbResultListener listener) {
        if (response.isSuccess()) {
            listener.onSuccess();
        } else {
            listener.onFailure(response.getCode(), response.getMessage());
        }
    }

    /**
     * A data answer that cannot be read counts as a failure with code -1.
     */
    public static void handle(Response response, DataHandler handler, IFailure failure) {
        if (!response.isSuccess()) {
            failure.onFailure(response.getCode(), response.getMessage());
            return;
        }
        try {
            handler.handle(response.getData());
        } catch (RuntimeException e) {
            failure.onFailure(-1, e.getMessage());
        }
    }

    /**
     * The image arrives base64-encoded in data.captcha_image.
     */
    public static void handleGraphic(Response response, final ZbGraphicListener listener) {
        handle(response, new DataHandler() {
            @Override
            public void handle(String data) {
                String image = JsonParser.parseString(data).getAsJsonObject().get("captcha_image").getAsString();
                listener.onSuccess(Base64.decode(image, Base64.DEFAULT));
            }
        }, listener);
    }
}

package com.selrovel.passport.handler;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbInitListener;

/**
 * The init answer names the captcha the service wants before it sends an SMS code
 * (data.captcha_type); it goes into the passport config.
 */
public class InitHandler implements ResponseHandlers.DataHandler {
    private final ZbInitListener listener;

    public InitHandler(ZbInitListener listener) {
        this.listener = listener;
    }

    @Override
    public void handle(String data) {
        String captchaType = null;
        if (data != null) {
            JsonObject json = JsonParser.parseString(data).getAsJsonObject();
            JsonElement type = json.get("captcha_type");
            captchaType = type == null || type.isJsonNull() ? null : type.getAsString();
        }
        ZbPassport.onInit(captchaType);
        listener.onSuccess();
    }
}

package com.h24.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 设备唯一标识：首次生成后保存，之后一直返回同一个值
 */
public final class UniqueID {

    private static final String PREFS_NAME = "unique_id";
    private static final String KEY_ID = "id";

    private UniqueID() {
    }

    /**
     * Built from ANDROID_ID when the device has a usable one, else from a random UUID, and kept
     * in preferences. The prefix is put in front, e.g. "24" + 32 hex digits.
     */
    public static synchronized String getUniqueId(Context context, String prefix) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_ID, null);
        if (TextUtils.isEmpty(id)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // 9774d56d682e549c is the id many old emulators and devices share.
            UUID uuid = TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)
                    ? UUID.randomUUID()
                    : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
            id = uuid.toString().replace("-", "");
            sp.edit().putString(KEY_ID, id).apply();
        }
        return (prefix == null ? "" : prefix) + id;
    }
}

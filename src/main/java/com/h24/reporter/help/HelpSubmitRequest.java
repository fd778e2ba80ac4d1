package com.h24.reporter.help;

import android.text.TextUtils;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class HelpSubmitRequest extends PostRequest {

    public <EntityType> HelpSubmitRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void fillParams(Object... params) {
        put("content", params[0]);
        put("groupId", params[1]);
        // Image and video URLs are optional: null or empty leaves the key out. Both slots must
        // exist and hold Strings.
        if (!TextUtils.isEmpty((String) params[2])) {
            put("imageUrl", params[2]);
        }
        if (!TextUtils.isEmpty((String) params[3])) {
            put("videoUrl", params[3]);
        }
    }

    @Override
    public String getApiPath() {
        return "/forum/help/submit";
    }
}

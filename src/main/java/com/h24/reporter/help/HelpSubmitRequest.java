/*
 * Submits a help post: the content and group id are always sent, and the image and video URLs only
 * when they are non-empty.
 */
package com.h24.reporter.help;

import android.text.TextUtils;
import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class HelpSubmitRequest extends PostRequest {

    public <EntityType> HelpSubmitRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("content", params[0]);
        addParam("groupId", params[1]);
        // Arguments two and three must be Strings or null, since TextUtils.isEmpty treats null and
        // "" alike and either one omits the field.
        if (!TextUtils.isEmpty((String) params[2])) {
            addParam("imageUrl", params[2]);
        }
        if (!TextUtils.isEmpty((String) params[3])) {
            addParam("videoUrl", params[3]);
        }
    }

    @Override
    public String getPath() {
        return "/forum/help/submit";
    }
}

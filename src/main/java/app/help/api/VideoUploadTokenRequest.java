/*
 * Builds a POST call to /video/uploadToken that sends fileName from the first argument.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class VideoUploadTokenRequest extends PostRequest {


    public <EntityType> VideoUploadTokenRequest(DetailedCallback<EntityType> apiCallback) {
        super(apiCallback);
    }

    @Override
    public void buildParams(Object... objects) {
        addParam("fileName", objects[0]);
        // libType is fixed at 100 on every call; callers cannot set it.
        addParam("libType", 100);
    }

    @Override
    public String getPath() {
        return "/video/uploadToken";
    }
}

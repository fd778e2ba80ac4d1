/*
 * Builds an upload POST to /help/uploadimage, passing the first argument, cast to String, to
 * addStringParam under the key file; a non-String throws ClassCastException.
 */
package app.help.api;

import com.h24.common.request.PostUploadRequest;
import network.callback.DetailedCallback;

/**
 * 上传用户发布帖子图片
 */
public class UploadImageRequest extends PostUploadRequest {


    public <EntityType> UploadImageRequest(DetailedCallback<EntityType> apiCallback) {
        super(apiCallback);
    }

    @Override
    public void buildParams(Object... objects) {
        addStringParam("file", (String) objects[0]);
    }

    @Override
    public String getPath() {
        return "/help/uploadimage";
    }
}

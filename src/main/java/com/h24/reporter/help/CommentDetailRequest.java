package com.h24.reporter.help;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class CommentDetailRequest extends PostRequest {

    public <EntityType> CommentDetailRequest(DetailedCallback<EntityType> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        // The second argument may be any type whose string form is a long; anything else throws
        // NumberFormatException.
        addParam("commentId", params[0]);
        // a publish time of 0 loads the first page, so no cursor is sent
        if (Long.parseLong(params[1].toString()) != 0) {
            addParam("lastMinPublishTime", params[1]);
        }
    }

    @Override
    public String getPath() {
        return "/forum/help/comment/detail";
    }
}

/*
 * Loads more articles of a topic group, posting the group id and listCount (the first two
 * arguments) to the subject load-more path and returning a TopicGroupLoadBean.
 */
package com.drabetro.qjwb.net.request;

import network.callback.DetailedCallback;
import com.drabetro.qjwb.domain.TopicGroupLoadBean;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.request.PostRequest;

/**
 *  专题加载更多
 */
public class TopicGroupLoadMoreRequest extends PostRequest {
    public TopicGroupLoadMoreRequest(DetailedCallback<TopicGroupLoadBean> callback) {
        super(callback);
    }

    @Override
    public void buildParams(Object... params) {
        addParam("groupId", params[0]);
        addParam("listCount", params[1]);
    }

    @Override
    public String getPath() {
        return ServerUrls.ApiPaths.SUBJECT_ARTICLE_LOAD_MORE;
    }


}

/*
 * Builds the POST request to /ad/. The first parameter is always sent as adSpace, and a second
 * parameter is added only for certain integer ad spaces.
 */
package app.channel.request;

import com.miravik.zj24h.domain.ADBean;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 获取广告接口请求
 */
public class AdRequest extends PostRequest {

    public AdRequest(DetailedCallback<ADBean> callback) {
        super(callback);
    }


    @Override
    public void buildParams(Object... params) {
        Object adSpace = params[0];
        addParam("adSpace", adSpace);
        // Only ad space 3 sends params[1] as articleId, and only 14 sends it as channelId; every
        // other space ignores extra parameters.
        if (adSpace instanceof Integer && params.length > 1) {
            int type = (int) adSpace;

            switch (type){
                case 3:
                    addParam("articleId",params[1]);
                    break;
                case 14:
                    addParam("channelId",params[1]);
                    break;
            }
        }
    }

    @Override
    public String getPath() {
        return "/ad/";
    }
}

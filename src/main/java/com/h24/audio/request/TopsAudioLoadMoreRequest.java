/*
 * Paging request for more top audio items: POSTs to the loadmore path and sends the first execute
 * argument as lastMinPublishTime.
 */
package com.h24.audio.request;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 顶流语音
 */
public class TopsAudioLoadMoreRequest extends PostRequest {

  @Override
  public String getPath() {
    return "/hot/news/audio/loadmore";
  }

  public <EntityType> TopsAudioLoadMoreRequest(DetailedCallback<EntityType> cb) {
    super(cb);
  }


  @Override
  public void buildParams(Object... params) {
    addParam("lastMinPublishTime", params[0]);
  }
}

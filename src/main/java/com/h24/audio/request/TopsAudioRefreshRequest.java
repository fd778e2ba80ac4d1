/*
 * Refresh request for top audio items: POSTs to the refresh path and adds no parameters, since
 * buildParams ignores its arguments.
 */
package com.h24.audio.request;

import com.h24.common.request.PostRequest;

import network.callback.DetailedCallback;

/**
 * 顶流语音
 */
public class TopsAudioRefreshRequest extends PostRequest {

  @Override
  public String getPath() {
    return "/hot/news/audio/refresh";
  }

  public <EntityType> TopsAudioRefreshRequest(DetailedCallback<EntityType> cb) {
    super(cb);
  }

  @Override
  public void buildParams(Object... params) {
  }
}

/*
 * Builds a POST call to /help/follow/list; when arguments are given, the first is sent as
 * lastMinUpdateAt, otherwise the request has no parameters.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

/**
 * 关注到字贴列表
 */
public class HelpFollowListRequest extends PostRequest {
	
	public <T> HelpFollowListRequest(DetailedCallback<T> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		if (objects!=null && objects.length != 0){
			addParam("lastMinUpdateAt",objects[0]);
		}
	}
	
	@Override
	public String getPath() {
		return "/help/follow/list";
	}
}

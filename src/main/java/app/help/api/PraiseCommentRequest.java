/*
 * Builds a POST call to /help/comment/praise whose single commentId parameter is the first
 * argument given to buildParams.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class PraiseCommentRequest extends PostRequest {
	
	
	public <T> PraiseCommentRequest(DetailedCallback<T> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		addParam("commentId",objects[0]);
	}
	
	@Override
	public String getPath() {
		return "/help/comment/praise";
	}
}

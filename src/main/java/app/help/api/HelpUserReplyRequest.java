/*
 * Builds a POST call to /help/userreplay; the argument order is content first and helpId second,
 * the reverse of the comment request.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class HelpUserReplyRequest  extends PostRequest {
	
	
	public <EntityType> HelpUserReplyRequest(DetailedCallback<EntityType> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		addParam("content", objects[0]);
		addParam("helpId", objects[1]);
	}
	
	@Override
	public String getPath() {
		return "/help/userreplay";
	}
}

/*
 * Builds a parameterless POST call to /help/group/list; buildParams ignores whatever arguments it
 * is given, so callers may pass none.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class GroupAllListRequest extends PostRequest {
	
	
	public <EntityType> GroupAllListRequest(DetailedCallback<EntityType> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
	}
	
	@Override
	public String getPath() {
		return "/help/group/list";
	}
}

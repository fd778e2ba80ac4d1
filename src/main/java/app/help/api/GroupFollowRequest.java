/*
 * Builds a POST call to /group/follow that sends groupId from the first argument; null or empty
 * arguments send no parameters rather than throwing.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class GroupFollowRequest extends PostRequest {
	
	public <EntityType> GroupFollowRequest(DetailedCallback<EntityType> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		if (objects != null && objects.length != 0)
			addParam("groupId", objects[0]);
	}
	
	@Override
	public String getPath() {
		return "/group/follow";
	}
}

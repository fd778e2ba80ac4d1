/*
 * Builds a POST call to /help/group/detail with a group id and an optional update-time value.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class GroupDetailRequest extends PostRequest {
	
	public <EntityType> GroupDetailRequest(DetailedCallback<EntityType> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		// With null or no arguments nothing is sent; one argument adds groupId, a second adds
		// lastMinUpdateAt, and further arguments are ignored.
		if (objects != null && objects.length != 0) {
			addParam("groupId", objects[0]);
			if (objects.length >= 2) {
				addParam("lastMinUpdateAt", objects[1]);
			}
		}
	}
	
	@Override
	public String getPath() {
		return "/help/group/detail";
	}
}

/*
 * Builds a POST call to /help/group that adds lastSortNum from the first argument; with null or no
 * arguments the request carries no parameters.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class GroupListRequest extends PostRequest {
	
	
	public <EntityType> GroupListRequest(DetailedCallback<EntityType> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		if (objects != null && objects.length > 0) {
			addParam("lastSortNum", objects[0]);
		}
	}
	
	@Override
	public String getPath() {
		return "/help/group";
	}
}

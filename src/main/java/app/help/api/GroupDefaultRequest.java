/*
 * Builds a POST call to /help/group/default with a single type parameter from the first argument;
 * calling buildParams with no arguments throws ArrayIndexOutOfBoundsException.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class GroupDefaultRequest extends PostRequest {
	
	
	public <EntityType> GroupDefaultRequest(DetailedCallback<EntityType> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		addParam("type", objects[0]);
	}
	
	@Override
	public String getPath() {
		return "/help/group/default";
	}
}

/*
 * Builds a POST call to /check/help/limitvalue with a single type parameter from the first
 * argument, which buildParams requires to exist.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class HelpLimitValueCheckRequest extends PostRequest {
	
	
	public <EntityType> HelpLimitValueCheckRequest(DetailedCallback<EntityType> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		addParam("type", objects[0]);
	}
	
	@Override
	public String getPath() {
		return "/check/help/limitvalue";
	}
}

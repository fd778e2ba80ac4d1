/*
 * Builds a POST call to /help/share whose only parameter, helpId, comes from the first argument
 * passed to buildParams.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class HelpShareRequest extends PostRequest {
	
	public <EntityType> HelpShareRequest(DetailedCallback<EntityType> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		addParam("helpId", objects[0]);
	}
	
	@Override
	public String getPath() {
		return "/help/share";
	}
}

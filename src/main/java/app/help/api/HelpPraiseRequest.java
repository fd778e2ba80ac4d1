/*
 * Builds a POST call to /help/praise whose single parameter, keyed helpid in lower case, is the
 * first argument.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class HelpPraiseRequest extends PostRequest {
	
	
	public <EntityType> HelpPraiseRequest(DetailedCallback<EntityType> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		addParam("helpid", objects[0]);
	}
	
	@Override
	public String getPath() {
		return "/help/praise";
	}
}

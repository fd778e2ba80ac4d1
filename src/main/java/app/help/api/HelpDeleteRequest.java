/*
 * Builds a POST call to /help/delete with helpId from the first argument; null or empty arguments
 * produce a request with no parameters.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class HelpDeleteRequest extends PostRequest {
	
	
	public <T> HelpDeleteRequest(DetailedCallback<T> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		if (objects != null && objects.length != 0)
			addParam("helpId", objects[0]);
	}
	
	@Override
	public String getPath() {
		return "/help/delete";
	}
}

/*
 * Builds a POST call to /help/onlookers/helplist, sending lastMinUpdateAt from the first argument
 * when present, and no parameters when arguments are null or empty.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class OnlookersHelpListRequest extends PostRequest {
	
	public <T> OnlookersHelpListRequest(DetailedCallback<T> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		if (objects != null && objects.length != 0) {
			addParam("lastMinUpdateAt", objects[0]);
		}
	}
	
	@Override
	public String getPath() {
		return "/help/onlookers/helplist";
	}
}

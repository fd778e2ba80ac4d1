/*
 * Builds a POST call to /help/onlookers sending helpId from the first argument; the matching
 * cancel call uses /help/cancel/onlookers.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class OnlookersRequest extends PostRequest {
	
	
	public <T> OnlookersRequest(DetailedCallback<T> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		addParam("helpId",objects[0]);
	}
	
	@Override
	public String getPath() {
		return "/help/onlookers";
	}
}

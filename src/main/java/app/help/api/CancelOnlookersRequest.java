/*
 * Builds a POST call to /help/cancel/onlookers whose only parameter, helpId, is taken from the
 * first argument given to buildParams.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class CancelOnlookersRequest extends PostRequest {
	
	
	public <T> CancelOnlookersRequest(DetailedCallback<T> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		addParam("helpId",objects[0]);
	}
	
	@Override
	public String getPath() {
		return "/help/cancel/onlookers";
	}
}

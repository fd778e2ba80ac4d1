/*
 * Builds a POST call to /help/myhelplist, sending lastMinUpdateAt from the first argument when
 * present, and no parameters when arguments are null or empty.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class MyHelpListRequest extends PostRequest {
	
	public <T> MyHelpListRequest(DetailedCallback<T> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		if (objects!=null && objects.length != 0){
			addParam("lastMinUpdateAt",objects[0]);
		}
	}
	
	@Override
	public String getPath() {
		return "/help/myhelplist";
	}
}

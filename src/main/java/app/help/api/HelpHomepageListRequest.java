/*
 * Builds a POST call to /help/homepage/helplist with optional update-time and size values.
 */
package app.help.api;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class HelpHomepageListRequest extends PostRequest {
	
	public <T> HelpHomepageListRequest(DetailedCallback<T> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		// size is read only together with lastMinUpdateAt: one argument sends the first alone, two
		// send both, and null or no arguments send neither.
		if (objects != null && objects.length != 0) {
			addParam("lastMinUpdateAt", objects[0]);
			if (objects.length > 1) {
				addParam("size", objects[1]);
			}
		}
	}
	
	@Override
	public String getPath() {
		return "/help/homepage/helplist";
	}
}

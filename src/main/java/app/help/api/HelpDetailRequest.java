/*
 * Builds a POST call to /help/detail that sends helpId from the first argument; its constructor
 * accepts only a SimpleApiCallback typed to DataPostDetail.
 */
package app.help.api;

import com.h24.melrotix.bean.DataPostDetail;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.request.PostRequest;

public class HelpDetailRequest extends PostRequest {
	
	
	public HelpDetailRequest(SimpleApiCallback<DataPostDetail> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		addParam("helpId", objects[0]);
	}
	
	@Override
	public String getPath() {
		return "/help/detail";
	}
}

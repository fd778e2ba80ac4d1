/*
 * Builds the /help/submit POST from six positional arguments, so buildParams needs at least six
 * elements; title, content and groupId are always sent.
 */
package app.help.api;

import android.text.TextUtils;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class HelpSubmitRequest extends PostRequest {
	
	public <EntityType> HelpSubmitRequest(DetailedCallback<EntityType> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {
		
		addParam("title", objects[0]);//标题
		addParam("content", objects[1]);//内容
		if (objects[2] != null)
			addParam("contactWay", objects[2]);//联系方式
		addParam("groupId", objects[3]);//分组Id
		// The String cast means a non-String here throws ClassCastException; a null or empty url
		// is omitted.
		if (!TextUtils.isEmpty((String) objects[4])) {
			addParam("imageUrl", objects[4]);
		}
		if (!TextUtils.isEmpty((String) objects[5])) {
			addParam("videoUrl", objects[5]);
		}
	}
	
	@Override
	public String getPath() {
		return "/help/submit";
	}
}

/*
 * Builds a comment POST to /help/comment, or to the path given to the second constructor, with
 * helpId and content always present.
 */
package app.help.api;

import android.text.TextUtils;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class HelpCommentRequest extends PostRequest {
	
	
	/**
	 * When non-empty, replaces the default path returned by getPath.
	 */
	private String url;
	public <EntityType> HelpCommentRequest(DetailedCallback<EntityType> apiCallback) {
		super(apiCallback);
	}
	
	@Override
	public void buildParams(Object... objects) {

		addParam("helpId", objects[0]);
		addParam("content", objects[1]);
		
		// A null third argument becomes the string "null" through String.valueOf, which is not
		// empty, so parentId is still added; an empty string leaves it out.
		if (objects.length > 2 && !TextUtils.isEmpty(String.valueOf(objects[2]))) {
			addParam("parentId",objects[2]);
		}
	}
	
	@Override
	public String getPath() {
		if(!TextUtils.isEmpty(url))
			return url;
		return "/help/comment";
	}
	public <EntityType> HelpCommentRequest(DetailedCallback<EntityType> apiCallback,String Url) {
		super(apiCallback);
		this.url=Url;
	}
}

/*
 * Builds a POST call for loading more comments, sent to /help/comment/loadmore or to a path given
 * to the second constructor. helpId is always sent, and lastMinPublishTime is sent when the second
 * argument is nonzero.
 */
package app.help.api;

import android.text.TextUtils;

import com.h24.common.request.PostRequest;
import network.callback.DetailedCallback;

public class CommentLoadMoreRequest extends PostRequest {
	
	public <EntityType> CommentLoadMoreRequest(DetailedCallback<EntityType> apiCallback) {
		super(apiCallback);
	}
	
	String url;
	
	@Override
	public void buildParams(Object... objects) {
		 addParam("helpId",objects[0]);
		// The second argument is parsed as a long, so 0 leaves lastMinPublishTime out, and a
		// non-numeric value throws NumberFormatException.
		if (Long.parseLong(objects[1].toString()) != 0) {
			addParam("lastMinPublishTime", objects[1]);
		}
	}
	
	@Override
	public String getPath() {
		if(!TextUtils.isEmpty(url))
			return url;
		return "/help/comment/loadmore";
	}
	public <EntityType>  CommentLoadMoreRequest(DetailedCallback<EntityType> apiCallback,String Url) {
		super(apiCallback);
		this.url=Url;
	}
}

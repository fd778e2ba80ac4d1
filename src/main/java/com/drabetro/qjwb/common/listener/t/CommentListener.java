/*
 * Comment callback: a reply as a plain string, or a full CommentInfo.
 */
package com.drabetro.qjwb.common.listener.t;

import com.h24.comment.bean.CommentInfo;

public interface CommentListener {

    void onReply(String input);

    void onComment(CommentInfo input);
}

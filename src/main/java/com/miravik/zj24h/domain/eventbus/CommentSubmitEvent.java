/*
 * Reports for one article id whether a comment submission succeeded, through public
 * constructor-set fields.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

/**
 * 评论是否发送成功
 */
public class CommentSubmitEvent extends EventBase {

    public int articleId;
    public boolean isSuccess;

    public CommentSubmitEvent(int articleId, boolean isSuccess) {
        this.articleId = articleId;
        this.isSuccess = isSuccess;
    }
}

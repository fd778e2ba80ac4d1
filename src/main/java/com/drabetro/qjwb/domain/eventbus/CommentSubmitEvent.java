/*
 * Reports the outcome of a comment submission for one article through two public mutable fields;
 * the inherited data and type stay unset.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;

public class CommentSubmitEvent extends EventBase {
    public int articleId;
    public boolean isSuccess;

    public CommentSubmitEvent(int articleId, boolean isSuccess)  {
        this.articleId = articleId;
        this.isSuccess = isSuccess;
    }
}

/*
 * Carries an article id and its praised state as an int, where STATUS_PRAISED is 1 and
 * STATUS_UN_PRAISED is 0. The int constructor and the setter accept any number without checking
 * it.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

public class DraftPraiseEvent extends EventBase{

    public static final int STATUS_PRAISED = 1;
    public static final int STATUS_UN_PRAISED = 0;

    private int articleId;
    private int isPraised;

    public DraftPraiseEvent(int articleId, int isPraised) {
        this.articleId = articleId;
        this.isPraised = isPraised;
    }

    /**
     * Maps the boolean to a constant: (3, false) stores isPraised 0.
     */
    public DraftPraiseEvent(int articleId, boolean isPraised) {
        this.articleId = articleId;
        this.isPraised = isPraised ? STATUS_PRAISED : STATUS_UN_PRAISED;
    }

    public int getArticleId() {
        return articleId;
    }

    public int getIsPraised() {
        return isPraised;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setIsPraised(int isPraised) {
        this.isPraised = isPraised;
    }
}

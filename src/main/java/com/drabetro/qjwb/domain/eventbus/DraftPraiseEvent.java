/*
 * Reports an article's praise state as an int flag; the boolean constructor maps true to
 * STATUS_PRAISED (1) and false to STATUS_UN_PRAISED (0).
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;

public class DraftPraiseEvent extends EventBase {
    private int articleId;
    private int isPraised;


    public static final int STATUS_UN_PRAISED = 0;
    public static final int STATUS_PRAISED = 1;

    public DraftPraiseEvent(int articleId, boolean isPraised) {
        this.articleId = articleId;
        this.isPraised = isPraised ? 1 : 0;
    }

    /**
     * Keeps the given int without a range check, so callers must pass 0 or 1 to match the
     * constants.
     */
    public DraftPraiseEvent(int articleId, int isPraised) {
        this.articleId = articleId;
        this.isPraised = isPraised;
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

/*
 * Reports whether an article is collected, stored as an int flag; the boolean constructor maps
 * true to STATUS_COLLECTED (1) and false to STATUS_UN_COLLECTED (0).
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;

public class DraftCollectionEvent extends EventBase {
    private int articleId;
    private int isCollected;


    public static final int STATUS_UN_COLLECTED = 0;
    public static final int STATUS_COLLECTED = 1;

    public DraftCollectionEvent(int articleId, boolean isCollected) {
        this.articleId = articleId;
        this.isCollected = isCollected ? 1 : 0;
    }

    /**
     * Keeps the int without a range check, so a value such as 2 is stored and returned as is.
     */
    public DraftCollectionEvent(int articleId, int isCollected) {
        this.articleId = articleId;
        this.isCollected = isCollected;
    }

    public int getArticleId() {
        return articleId;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }
}

/*
 * Carries an article id and its collected state as an int, where STATUS_COLLECTED is 1 and
 * STATUS_UN_COLLECTED is 0. The int constructor and the setter store any value they are given
 * without checking it.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

public class DraftCollectionEvent extends EventBase {

    public static final int STATUS_COLLECTED = 1;
    public static final int STATUS_UN_COLLECTED = 0;

    private int articleId;
    private int isCollected;

    public DraftCollectionEvent(int articleId, int isCollected) {
        this.articleId = articleId;
        this.isCollected = isCollected;
    }

    /**
     * The boolean form maps true to 1 and false to 0, so (7, true) stores articleId 7 and
     * isCollected 1.
     */
    public DraftCollectionEvent(int articleId, boolean isCollected) {
        this.articleId = articleId;
        this.isCollected = isCollected ? STATUS_COLLECTED : STATUS_UN_COLLECTED;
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

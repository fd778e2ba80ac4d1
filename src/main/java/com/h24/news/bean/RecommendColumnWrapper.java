/*
 * Holds one NewsColumnBean set only in the constructor; there is no setter, so the wrapped
 * reference cannot be replaced.
 */
package com.h24.news.bean;

public class RecommendColumnWrapper {
    private NewsColumnBean mRecommendColumn;

    public RecommendColumnWrapper(NewsColumnBean mRecommendColumn) {
        this.mRecommendColumn = mRecommendColumn;
    }

    public NewsColumnBean getRecommendColumn() {
        return mRecommendColumn;
    }

}

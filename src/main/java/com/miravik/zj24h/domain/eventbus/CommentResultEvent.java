/*
 * Carries an article id and the experience points gained, as public fields set by the constructor.
 */
package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

/**
 * 刷新评论列表
 */
public class CommentResultEvent extends EventBase {

    public int articleId;
    public int growthNum; // 获取的经验值

    public CommentResultEvent(int articleId, int growthNum) {
        this.articleId = articleId;
        this.growthNum = growthNum;
    }
}

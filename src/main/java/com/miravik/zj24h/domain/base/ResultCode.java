/*
 * Names integer result codes so callers can compare a returned code by name: 0 and 1 for plain
 * success and failure, and five-digit codes for specific states.
 */
package com.miravik.zj24h.domain.base;

public class ResultCode {

    public static final int SUCCEED = 0; // 成功
    public static final int FAILED = 1; // 失败
    public static final int HAS_PRAISED = 10004; // 已点赞
    public static final int HAS_SUBSCRIBE = 10005; // 已订阅
    public static final int HAS_ATTENTION = 10011; // 已经关注了
    public static final int UNATTENTION = 10013; // 取消关注
    public static final int DRAFT_NOT_EXIST = 10014; // 草稿不存在
    public static final int CONTAINS_SENSITIVE = 10034; // 内容包含敏感字
    /**
     * The values are out of numeric order and not contiguous, so only exact equality against each
     * constant is meaningful.
     */
    public static final int HAS_SUBSCRIBED_OR_CANCELLED = 10030; // 您已经订阅了/已经取消订阅了
    public static final int HAS_COLLECTION = 10024; // 已收藏
    public static final int HAS_CANCEL_COLLECTION = 10025; // 没有收藏
}

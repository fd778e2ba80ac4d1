/*
 * Names the int codes 1, 2 and 3 for relevance kinds.
 */
package com.miravik.zj24h.domain.find;

public class RelevanceType {
    /** 链接 */
    public static final int LINK = 1;
    /** 稿件 */
    public static final int DRAFT = 2;
    /** 栏目 */
    public static final int COLUMN = 3;
}

package com.drabetro.qjwb.domain.type;

/**
 * 订阅相关标记
 */
public class SubscriptionType {
    /**
     *  其他
     */
    public final static int OTHER =0;
    /**
     * 栏目详情
     */
    public final static int COLUMN_DETAIL =1;
    /**
     *  首页
     */
    public final static int HOMEPAGE =2;
}

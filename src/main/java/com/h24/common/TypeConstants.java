/*
 * String type keys, one for each kind named by a constant and its inline comment.
 */
package com.h24.common;

public class TypeConstants {
    public static final String  WAVE_TYPE = "WaveType";
    public static final String  CATEGORY_TYPE = "CategoryType";//分类
    public static final String  AUTHOR_TYPE = "AuthorType";//作者
    public static final String SUBJECT_TYPE = "SubjectType";//专题
    public static final String GOODS_TYPE = "GoodsType";//商品
}

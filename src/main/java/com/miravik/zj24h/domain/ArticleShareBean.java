/*
 * Declares an empty subtype of BaseInnerData that adds no fields or methods.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

public class ArticleShareBean extends BaseInnerData {

}

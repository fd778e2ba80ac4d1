/*
 * Empty subclass of BaseInnerData; it adds no fields or methods.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

public class ArticleShareBean extends BaseInnerData {

}

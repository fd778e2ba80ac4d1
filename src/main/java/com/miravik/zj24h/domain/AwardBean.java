/*
 * Empty subclass of BaseInnerData that adds no fields or behaviour of its own.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

public class AwardBean extends BaseInnerData {
}

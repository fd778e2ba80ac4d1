package com.miravik.zj24h.domain;

import com.miravik.zj24h.domain.base.BaseInnerData;

/**
 * Adds no members of its own; everything comes from BaseInnerData.
 */
public class AwardBean extends BaseInnerData {
}

package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

/**
 * 保存偏好栏目的结果
 */
public class FavoriteSelectBean extends BaseInnerData {
}

package com.drabetro.qjwb.domain;

/**
 * 城市日历活动加载更多（/activity/loadmore），与 {@link TabActivityMoreBean} 同一结构
 */
public class TabCityCalendarMoreBean extends TabActivityMoreBean {
}

package com.drabetro.qjwb.domain;

/**
 * 列表中“上次看到这里，点击刷新”的位置标记，不携带数据
 */
public class RefreshMarker {
}

package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * 焦点图专题（/discover/focus/image/relevance/column/list）：专题图文和关联栏目
 */
public class ThemeBean extends BaseInnerData {
    private String title;
    private String focusDescribe;
    private String imageUrl;
    private String shareUrl;
    private List<FindColumnItemBean> columnList;

    public String getTitle() {
        return title;
    }

    public String getFocusDescribe() {
        return focusDescribe;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<FindColumnItemBean> getColumnList() {
        return columnList;
    }
}

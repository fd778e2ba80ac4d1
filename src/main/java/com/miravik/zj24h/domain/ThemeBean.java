package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;
import com.drabetro.qjwb.domain.FindColumnItemBean;

import java.util.List;

/**
 * columnList holds FindColumnItemBean entries, not ReporterColumnBean, and is null until set.
 * Strings are null and id is 0 until set.
 */
public class ThemeBean extends BaseInnerData {

    private String focusDescribe;
    private int id;
    private String imageUrl;
    private String title;
    private String shareUrl;

    private List<FindColumnItemBean> columnList;

    public List<FindColumnItemBean> getColumnList() {
        return columnList;
    }

    public String getFocusDescribe() {
        return focusDescribe;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setColumnList(List<FindColumnItemBean> columnList) {
        this.columnList = columnList;
    }

    public void setFocusDescribe(String focusDescribe) {
        this.focusDescribe = focusDescribe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

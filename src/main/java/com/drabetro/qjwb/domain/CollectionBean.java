/*
 * Holds a list of kept articles; the getter returns the stored list itself, which is null until
 * the setter runs.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class CollectionBean extends BaseInnerData {
    public void setKeepList(List<ArticleItemBean> keepList) {
        this.keepList = keepList;
    }

    private List<ArticleItemBean> keepList;

    public List<ArticleItemBean> getKeepList() {
        return keepList;
    }
}

/*
 * Carries column recommendations in three lists: a list of ClassList categories, each with an id,
 * a name and its own recommended columns, and two flat lists of FindColumnItemBean, one for news
 * and one for region. It extends BaseInnerData and adds only plain getters and setters, so a list
 * that was never set is returned as null.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;
import com.drabetro.qjwb.domain.FindColumnItemBean;

import java.io.Serializable;
import java.util.List;

public class FindColumnRecommendBean extends BaseInnerData {
    private List<ClassList> classList;
    private List<FindColumnItemBean> newsRecomColumns;
    private List<FindColumnItemBean> regionRecomColumns;

    public List<ClassList> getClassList() {
        return classList;
    }

    public List<FindColumnItemBean> getNewsRecomColumns() {
        return newsRecomColumns;
    }

    public List<FindColumnItemBean> getRegionRecomColumns() {
        return regionRecomColumns;
    }

    public void setClassList(List<ClassList> classList) {
        this.classList = classList;
    }

    public void setNewsRecomColumns(List<FindColumnItemBean> newsRecomColumns) {
        this.newsRecomColumns = newsRecomColumns;
    }

    public void setRegionRecomColumns(List<FindColumnItemBean> regionRecomColumns) {
        this.regionRecomColumns = regionRecomColumns;
    }

    /**
     * One category: its id and name plus the columns recommended under it. It is static and
     * implements Serializable on its own, apart from the outer bean.
     */
    public static class ClassList implements Serializable {
        private int id;
        private String name;

        private List<FindColumnItemBean> recomColumnList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<FindColumnItemBean> getRecomColumnList() {
            return recomColumnList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecomColumnList(List<FindColumnItemBean> recomColumnList) {
            this.recomColumnList = recomColumnList;
        }
    }
}

/*
 * Carries a list of calendar categories. Each category is a serializable bean that pairs an int id
 * with a display name, read and written through plain accessors.
 */
package com.h24.city_calendar.bean;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

/**
 * 日历类别列表
 */
public class CalendarClassifyListBean extends BaseInnerData {
    private static final long serialVersionUID = -396304809577256870L;

    private List<ClassifyListBean> classifyList;

    /**
     * Returns the stored list reference itself rather than a copy, and it is null until
     * setClassifyList runs.
     */
    public List<ClassifyListBean> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<ClassifyListBean> classifyList) {
        this.classifyList = classifyList;
    }

    /**
     * Each entry is Serializable on its own with a fixed version id. Until it is set, classifyId
     * stays 0 and classifyName stays null.
     */
    public static class ClassifyListBean implements Serializable {
        private static final long serialVersionUID = 2055721459199258989L;

        private int classifyId;
        private String classifyName;

        public int getClassifyId() {
            return classifyId;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyId(int classifyId) {
            this.classifyId = classifyId;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

    }
}

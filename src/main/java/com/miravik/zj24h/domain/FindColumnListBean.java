/*
 * Response data holding the column categories a user can pick as favourites; each entry has an
 * integer id and a name.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * 可选的栏目分类（偏好选择页）
 */
public class FindColumnListBean extends BaseInnerData {

    /**
     * No default is set, so the getter returns null until this field is filled.
     */
    private List<ClassesBean> allFavoriteList;

    public List<ClassesBean> getAllFavoriteList() {
        return allFavoriteList;
    }

    public static class ClassesBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

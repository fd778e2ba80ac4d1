/*
 * Holds a list of FocusImageBean items, keeping the caller's reference, so later changes to that
 * list show through getList.
 */
package com.h24.news.bean;

import com.miravik.zj24h.domain.find.FocusImageBean;

import java.util.List;

public class BannerWrapper {
    private List<FocusImageBean> list;

    public BannerWrapper(List<FocusImageBean> list) {
        this.list = list;
    }

    public List<FocusImageBean> getList() {
        return list;
    }

    public void setList(List<FocusImageBean> list) {
        this.list = list;
    }
}

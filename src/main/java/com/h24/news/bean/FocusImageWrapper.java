/*
 * Mutable wrapper around a list of focus images; the list reference is stored and returned
 * unchanged.
 */
package com.h24.news.bean;

import com.miravik.zj24h.domain.find.FocusImageBean;

import java.util.List;

/**
 * @desc 包装焦点图列表
 */
public class FocusImageWrapper {
    private List<FocusImageBean> focusImages;

    public FocusImageWrapper(List<FocusImageBean> focusImages) {
        this.focusImages = focusImages;
    }

    public List<FocusImageBean> getFocusImages() {
        return focusImages;
    }

    public void setFocusImages(List<FocusImageBean> focusImages) {
        this.focusImages = focusImages;
    }
}

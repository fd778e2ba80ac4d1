/*
 * Holds the plaza page data: carousel items of type FocusImageBean, a list of posts, and two
 * reminder flags. Each member is a plain getter or setter, and nothing is derived or checked.
 */
package com.h24.melrotix.bean;

import com.h24.common.bean.BaseInnerData;
import com.miravik.zj24h.domain.find.FocusImageBean;

import java.util.List;

/**
 * 广场页列表数据
 */
public class DataPlazaList extends BaseInnerData {

    private List<FocusImageBean> focusImageList;// 推荐(轮播)帖子list
    private List<PostBean> helpList;// 帖子list
    /**
     * Both flags are plain ints and read as 0, meaning no reminder, until their setters run.
     */
    private int myHelpRemind;// 我的帖子是否有新提醒 1是 0 否
    private int onlookersRemind;// 求乐助下方我的帖子是否有新提醒 1是 0 否

    public List<FocusImageBean> getFocusImageList() {
        return focusImageList;
    }

    public List<PostBean> getHelpList() {
        return helpList;
    }

    public int getMyHelpRemind() {
        return myHelpRemind;
    }

    public int getOnlookersRemind() {
        return onlookersRemind;
    }

    public void setFocusImageList(List<FocusImageBean> focusImageList) {
        this.focusImageList = focusImageList;
    }

    public void setHelpList(List<PostBean> helpList) {
        this.helpList = helpList;
    }

    public void setMyHelpRemind(int myHelpRemind) {
        this.myHelpRemind = myHelpRemind;
    }

    public void setOnlookersRemind(int onlookersRemind) {
        this.onlookersRemind = onlookersRemind;
    }
}

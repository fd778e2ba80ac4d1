/*
 * Bottom-navigation configuration as a list of entries. Unlike most response beans here, the list
 * also has a setter, so it can be replaced after parsing. Each entry carries a position number, a
 * name and two image addresses for the selected and unselected states.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

/**
 * 底部导航配置
 */
public class NavigationTabBean extends BaseInnerData {

    private List<NavigationListBean> navigationList;

    public List<NavigationListBean> getNavigationList() {
        return navigationList;
    }

    public void setNavigationList(List<NavigationListBean> navigationList) {
        this.navigationList = navigationList;
    }

    /**
     * 一个导航位：orderNo 1 到 5 是底部 tab，其余序号是其他位置的图标
     */
    public static class NavigationListBean implements Serializable {
        /**
         * Decides where an entry goes: values 1 to 5 fill bottom tab slots, and any other value
         * places an icon elsewhere.
         */
        private int orderNo;
        private String naviName;
        private String naviCurrentImage;
        private String naviUnselectedImage;

        public int getOrderNo() {
            return orderNo;
        }

        public String getNaviName() {
            return naviName;
        }

        public String getNaviCurrentImage() {
            return naviCurrentImage;
        }

        public String getNaviUnselectedImage() {
            return naviUnselectedImage;
        }
    }
}

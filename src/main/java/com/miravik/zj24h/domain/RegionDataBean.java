/*
 * Response data for region selection: the user's previously chosen cities plus provinces, each
 * with its own city list. Neither list, nor any province's childList, has a default, so each stays
 * null unless filled and callers must check before iterating.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * 地区列表：用户选过的城市与按省份分组的城市
 */
public class RegionDataBean extends BaseInnerData {

    private List<City> userRegionHis;
    private List<RegionListBean> regionList;

    public List<City> getUserRegionHis() {
        return userRegionHis;
    }

    public List<RegionListBean> getRegionList() {
        return regionList;
    }

    public static class RegionListBean {
        private String regionName;
        private String code;
        private List<City> childList;

        public String getRegionName() {
            return regionName;
        }

        public String getCode() {
            return code;
        }

        public List<City> getChildList() {
            return childList;
        }
    }

    /**
     * City is shared by the history list and every province's children.
     */
    public static class City {
        private String regionName;
        private String code;

        public String getRegionName() {
            return regionName;
        }

        public String getCode() {
            return code;
        }
    }
}

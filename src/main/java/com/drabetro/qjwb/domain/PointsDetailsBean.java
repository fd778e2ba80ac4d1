/*
 * Response data for one page of points history entries, newest first by occurTime.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;
import java.util.List;

/**
 * 积分明细（/user/mypointsdetail），按 occurTime 倒序分页
 */
public class PointsDetailsBean extends BaseInnerData {
    private List<PointsListBean> pointsList;

    public List<PointsListBean> getPointsList() {
        return pointsList;
    }

    /**
     * 一条积分变动：amount 为正表示获得，为负表示消耗
     */
    public static class PointsListBean implements Serializable {
        /**
         * The sort key of the list; later pages hold older entries.
         */
        private long occurTime;
        /**
         * Signed: for example +10 is points earned and -5 is points spent, so the sign drives how
         * the entry is shown.
         */
        private int amount;
        private String eventDesc;

        public long getOccurTime() {
            return occurTime;
        }

        public int getAmount() {
            return amount;
        }

        public String getEventDesc() {
            return eventDesc;
        }
    }
}

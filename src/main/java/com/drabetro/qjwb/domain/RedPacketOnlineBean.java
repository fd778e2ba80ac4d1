/*
 * Response wrapper whose payload is a single ResultDataBean.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

import java.io.Serializable;

/**
 * 在线时长红包（/redpacket/online）
 */
public class RedPacketOnlineBean extends BaseInnerData {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    /**
     * isExist 为 1 表示有红包，isLimit 为 1 表示已达领取上限；yunUrl 是领取页地址
     */
    public static class ResultDataBean implements Serializable {
        /**
         * Both flags are ints compared against 1; a packet exists and is still claimable when
         * isExist is 1 and isLimit is not 1.
         */
        private int isExist;
        private int isLimit;
        private String yunUrl;

        public int getIsExist() {
            return isExist;
        }

        public int getIsLimit() {
            return isLimit;
        }

        public String getYunUrl() {
            return yunUrl;
        }
    }
}

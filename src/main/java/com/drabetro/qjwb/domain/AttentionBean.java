/*
 * Response data carrying the followed reporters, one ReporterListBean each, exposed read-only
 * through getReporterList.
 */
package com.drabetro.qjwb.domain;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * 我关注的记者列表（/user/followedReporterList）
 */
public class AttentionBean extends BaseInnerData {
    private List<ReporterListBean> reporterList;

    public List<ReporterListBean> getReporterList() {
        return reporterList;
    }
}

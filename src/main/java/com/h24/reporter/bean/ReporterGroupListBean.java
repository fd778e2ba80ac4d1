package com.h24.reporter.bean;

import com.h24.common.bean.BaseInnerData;
import com.h24.melrotix.bean.GroupBean;

import java.util.List;

/**
 * One page of reporter groups, as the group list request returns it.
 */
public class ReporterGroupListBean extends BaseInnerData {

    private List<GroupBean> list;

    public List<GroupBean> getList() {
        return list;
    }
}

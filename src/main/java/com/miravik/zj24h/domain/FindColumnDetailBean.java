/*
 * Wraps one list of FindColumnItemBean column entries on top of BaseInnerData; the list is stored
 * and returned by reference, not copied.
 */
package com.miravik.zj24h.domain;

import com.h24.common.bean.BaseInnerData;
import com.drabetro.qjwb.domain.FindColumnItemBean;

import java.util.List;

public class FindColumnDetailBean extends BaseInnerData {

    private List<FindColumnItemBean> columnList;


    public List<FindColumnItemBean> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<FindColumnItemBean> columnList) {
        this.columnList = columnList;
    }


}

/*
 * Response data holder carrying a list of hint word beans, read and written through a plain getter
 * and setter on top of the base data fields.
 */
package com.h24.melrotix.search.bean;

import com.h24.common.bean.BaseInnerData;
import com.h24.search.bean.HintWordBean;

import java.util.List;

public class DataHintWords extends BaseInnerData {
    private List<HintWordBean> helpList;

    public List<HintWordBean> getHelpList() {
        return helpList;
    }

    public void setHelpList(List<HintWordBean> helpList) {
        this.helpList = helpList;
    }
}

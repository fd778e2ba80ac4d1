package com.h24.me;

import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * One page of the praises the current user's posts received.
 */
public class UserPraiseBean extends BaseInnerData {

    private List<PraiseBean> praiseList;

    public List<PraiseBean> getPraiseList() {
        return praiseList;
    }
}

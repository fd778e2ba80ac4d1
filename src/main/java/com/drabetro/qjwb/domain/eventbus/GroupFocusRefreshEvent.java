/*
 * Reports a group's follow state, carrying a DataFollowGroup as payload plus the group id, follow
 * flag, follower count and remind value as public fields.
 */
package com.drabetro.qjwb.domain.eventbus;

import com.drabetro.qjwb.domain.eventbus.base.EventBase;
import com.h24.melrotix.group.follow.DataFollowGroup;

/**
 * 小组关注状态刷新
 */
public class GroupFocusRefreshEvent extends EventBase<DataFollowGroup> {
    public int groupId;
    public int isFollow;
    public int followCount;
    public int followUpdateRemind;
    /**
     * The four ints are stored verbatim, and nothing checks data for null.
     */
    public GroupFocusRefreshEvent(DataFollowGroup data, int groupId, int isFollow, int followCount, int followUpdateRemind) {
        super(data);
        this.groupId =groupId;
        this.isFollow =isFollow;
        this.followCount =followCount;
        this.followUpdateRemind =followUpdateRemind;
    }
}

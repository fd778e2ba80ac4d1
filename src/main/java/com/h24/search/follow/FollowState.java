/*
 * Pairs a group id with a follow flag, consumed by GroupSearchFragment.updateFollowState.
 */
package com.h24.search.follow;

public class FollowState {
    public int groupId;
    public int isFollow;

    public FollowState(int groupId, int isFollow) {
        this.groupId = groupId;
        this.isFollow = isFollow;
    }
}

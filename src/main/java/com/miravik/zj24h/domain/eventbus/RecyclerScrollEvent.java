/*
 * Event holding one flag for whether a list can still scroll up; it implements Serializable rather
 * than extending the event base class.
 */
package com.miravik.zj24h.domain.eventbus;

import java.io.Serializable;

public class RecyclerScrollEvent implements Serializable {

    // 是否可以向上滚动
    private boolean canScrollUp;

    public RecyclerScrollEvent(boolean canScrollUp) {
        this.canScrollUp = canScrollUp;
    }

    public boolean isCanScrollUp() {

        return canScrollUp;
    }

    public void setCanScrollUp(boolean canScrollUp) {
        this.canScrollUp = canScrollUp;
    }
}

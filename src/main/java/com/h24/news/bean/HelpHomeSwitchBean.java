package com.h24.news.bean;

import com.h24.common.bean.BaseInnerData;

/**
 * Answer of /help/homepage/switch: whether the help (爆料) entry is open on the home page.
 */
public class HelpHomeSwitchBean extends BaseInnerData {
    private boolean open;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}

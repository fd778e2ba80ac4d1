/*
 * Empty-page item for the all-groups list; it only inflates its layout.
 */
package app.melrotix.ui;

import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;

public class GroupAllEmptyHolder extends PageItem {
    public GroupAllEmptyHolder() {
        super(R.layout.item_group_all_empty);
    }
}

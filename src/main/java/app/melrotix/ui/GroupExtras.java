/*
 * Holds a shared string key constant for a group main-page id.
 */
package app.melrotix.ui;

public class GroupExtras {
    public static final String GROUP_MAIN_ID_KEY = "group_main_id";
}

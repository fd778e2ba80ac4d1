/*
 * Holds title strings: one top-level constant plus page titles in PageTitles, whose fields are not
 * final and can be reassigned.
 */
package community.ui;

public final class Titles {
    public static final String forumTitle = "帮帮团帖子";

    public static final class PageTitles {
        public static String APP_TITLE = "帮帮团";
        public static String FAVORITE_EMPTY_TITLE = "帮帮团收藏空态页";
        public static String POST_DETAIL_TITLE = "帖子详情页";
        public static String MY_POST_TITLE = "帮帮团我的发帖";
        public static String POST_PUBLISH_TITLE = "帮帮团发帖";
    }
}

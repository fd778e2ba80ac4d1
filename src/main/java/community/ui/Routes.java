/*
 * Holds page path names as string constants in the nested Paths class. POST_DETAIL has the same
 * text as Titles.PageTitles.POST_DETAIL_TITLE, and FOLLOW the same as a community tab label.
 */
package community.ui;

public final class Routes {

    public static final class Paths {
        public static final String COMMUNITY = "社区";
        public static final String COMMUNITY_MY_POST = "社区我的发帖";
        public static final String POST_DETAIL = "帖子详情页";
        public static final String COMMUNITY_PUBLISH = "社区发帖";
        public static final String FOLLOW = "关注";
        public static final String GROUP_HOME = "群组首页";
        public static final String GROUP_DETAIL = "群组详情页";
        public static final String REPORTER_HELP = "记者帮";
        public static final String REPORT_DETAIL = "报料详情页";
    }
}

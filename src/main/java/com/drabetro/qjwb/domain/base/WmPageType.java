/*
 * Holds a fixed set of page names as public string constants, each value a short Chinese label.
 * Because every constant is a static final String set from a literal, Java inlines its value into
 * any class that uses it at compile time, so changing a value here needs those classes recompiled
 * to take effect. No two constants share the same text, so each value maps back to one name.
 */
package com.drabetro.qjwb.domain.base;

/**
 * Only static constants are declared and there is no private constructor, so the class can still
 * be instantiated although an instance carries no state.
 */
public class WmPageType {
    /**
     * Compare these values with equals; == only matches when both sides are the same interned
     * literal, not text built or read at run time.
     */
    public static final String MAIN_PAGE = "首屏";
    public static final String MAIN_ACTIVITY = "主页";
    public static final String HOMEPAGE = "首页";
    public static final String WELCOME = "欢迎页";
    public static final String USER_GUIDE = "新用户引导";
    public static final String USER_HOME = "个人主页";
    public static final String PROTOCOL = "24小时协议页";
    public static final String MINE = "我的";
    public static final String SETTING = "设置页";
    public static final String ABOUT = "关于页面";
    public static final String MINE_SUBSCRIBE = "我的订阅页";
    public static final String MINE_COLLECT = "我的收藏";
    public static final String MINE_SCORE = "我的积分页";
    public static final String MINE_RED_PACKET = "我的红包";
    public static final String MY_POST = "我的发帖";
    public static final String MINE_INFO = "个人资料页";
    public static final String MINE_MSG = "我的消息页";
    public static final String SYS_MSG = "系统消息页";
    public static final String FEEDBACK = "意见反馈页";
    public static final String MINE_INVITATION = "邀请好友";
    public static final String MINE_ATTENTION = "我的关注页";
    public static final String MINE_COMMENT = "我的评论页";
    public static final String DETAIL_LINK = "链接稿页";
    public static final String DETAIL_ATLAS = "图集稿页";
    public static final String DETAIL_ARTICLE = "稿件详情页";
    public static final String IMAGE_PREVIEW = "图片预览页";
    public static final String DETAIL_TOPIC = "专题详情页";
    public static final String HELP_DETAIL = "求助详情页";
    public static final String COMMENT = "评论";
    public static final String COMMENT_LIST = "评论列表页";
    public static final String SEARCH = "搜索页面";
    public static final String COLUMN_LIST = "栏目列表页";
    public static final String TASK_CENTER = "任务中心";
    public static final String WEEK_RED_PACKET = "每周红包详情";

    /**
     * Names that look alike still carry distinct text here, for example NEWS_LIST differs from
     * HOMEPAGE and MAIN_PAGE, so swapping one for another changes the value passed on.
     */
    public static final String NEWS_LIST = "新闻首页";
    public static final String COMMUNITY = "社区";
    public static final String COMMUNITY_GROUP = "群组首页";
    public static final String COMMUNITY_COLLECTION = "社区收藏页";
    public static final String VIDEO = "视频";
    public static final String LOCAL = "栏目本地页";
    public static final String DAILY_24H = "24小时日报";
    public static final String E_PAPER = "电子报";
    public static final String ICE = "小冰";
    public static final String ICE_PROFILE = "小冰信息页";
    public static final String ICE_GUIDE = "小冰引导页";
    public static final String AD = "广告页";
    public static final String MEDIA_PREVIEW = "图片选择预览页";
    public static final String MEDIA_SELECT = "媒体资源选择页";
    public static final String LOCATE_CITY = "定位城市页";
    public static final String REPORTER_HOME = "记者主页";
    public static final String ICE_IMAGE_PREVIEW = "小冰聊天图片预览页";
    public static final String DETAIL_ACTIVE = "活动稿页";
    public static final String SHARE_CARD = "图片分享";
    public static final String LOGIN = "登录页";
    public static final String REGISTER = "注册页";
    public static final String FORGET_PASSWORD_VERIFY = "忘记密码验证页";
    public static final String FORGET_PASSWORD = "忘记密码页";
    public static final String BIND_MOBILE = "绑定手机页";
    public static final String COLUMN_THEME = "主题页";

    public static final String SPLASH = "启动页";
    public static final String FIND = "发现页";
    public static final String FOLLOW_LIST = "关注";
    public static final String DAYS_LIST = "日子首页";
    public static final String ACTIVITY_SERVICE = "服务";

    public static final String FAVORITE_SELECT = "偏好选择页";
    /**
     * The BROWSER constants share a name prefix but not a common text prefix, so they cannot be
     * picked out by matching the start of the value.
     */
    public static final String BROWSER = "外链";
    public static final String BROWSER_CITY = "城市日历";
    public static final String BROWSER_JC = "积分竞猜";
    public static final String BROWSER_STORE = "积分商城页";
    public static final String BROWSER_RED = "红包";
}

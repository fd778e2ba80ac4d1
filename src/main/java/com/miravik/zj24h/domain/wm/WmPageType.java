package com.miravik.zj24h.domain.wm;

/**
 * 页面类型，统计不同的App页面
 */

public class WmPageType {

    /**
     * 1、 启动页
     */
    public static final String SPLASH = "启动页";
    /**
     * 2、 欢迎页
     */
    public static final String WELCOME = "欢迎页";
    /**
     * 3、 注册页
     */
    public static final String REGISTER = "注册页";
    /**
     * 4、 登陆页
     */
    public static final String LOGIN = "登录页";
    /**
     * 5、 首页
     */
    public static final String HOMEPAGE = "首页";
    /**
     * 主页
     */
    public static final String MAIN = "主页";
    /**
     * 6、 电子报
     */
    public static final String EPAPER = "电子报";
    /**
     * 7、 活动评论
     */
    public static final String COMMENTING = "活动评论页";
    /**
     * 8、 图集稿页
     */
    public static final String ATLAS_DETAIL = "图集稿页";
    /**
     * 9、 文章详情页
     */
    public static final String ARTICLE_DETAIL = "文章详情页";

    /**
     * 10、 文章评论页
     */
    public static final String ARTICLE_COMMENT = "文章评论页";

    /**
     * 11、 直播稿页
     */
    public static final String TEXT_LIVE = "文字直播页";

    /**
     * 12、 福利活动页
     */
    public static final String WELFARE_LIST = "福利活动页";
    /**
     * 13、 专题详情页
     */
    public static final String TOPIC_LIST = "专题详情页";
    /**
     * 14、 本地同城页
     */
    public static final String LOCAL = "本地页";
    /**
     * 15、 新闻首页
     */
    public static final String NEWS_LIST = "新闻首页";
    /**
     * 16、 日子列表页
     */
    public static final String DAYS_LIST = "日子首页";
    /**
     * 17、 记者帮列表
     */
    public static final String REPORTER_BANG = "记者帮页";
    /**
     * 18、24小时页 24小时日报
     */
    public static final String DAILY_24H = "24小时日报";
    /**
     * 19、 服务列表页
     */
    public static final String SERVICE_LIST = "服务列表页";
    /**
     * 24、 链接详情页
     */
    public static final String LINK_DETAIL = "链接稿页";
    /**
     * 25、 发现首页
     */
    public static final String FIND = "发现页";
    /**
     * 26、 栏目列表页
     */
    public static final String FIND_COLUMN = "栏目列表页";
    /**
     * 27、 我的收藏页面
     */
    public static final String MINE_COLLECT = "我的收藏页";
    /**
     * 29、 我的页面
     */
    public static final String MINE = "我的";
    /**
     * 30、 个人资料页面
     */
    public static final String MINE_INFO = "个人资料页";
    /**
     * 31、 绑定手机页面
     */
    public static final String BIND_MOBILE = "绑定手机页";
    /**
     * 32、 我的关注页面
     */
    public static final String MINE_ATTENTION = "我的关注页";
    /**
     * 关注页
     */
    public static final String FOLLOW_LIST = "关注页";
    /**
     * 33、 短信验证
     */
    public static final String SMS_VERIFY = "短信验证页";
    /**
     * 34、 忘记密码验证
     */
    public static final String FORGET_PASSWORD_VERIFY = "忘记密码验证页";
    /**
     * 35、 忘记密码重设页
     */
    public static final String FORGET_PASSWORD = "忘记密码页";
    /**
     * 36、 设置页面
     */
    public static final String MINE_SETTING = "设置页";
    /**
     * 37、 我的订阅页面
     */
    public static final String MINE_SUBSCRIBE = "我的订阅页";
    /**
     * 38、 邀请好友邀请页面
     */
    public static final String MINE_INVITATION = "好友邀请页";

    /**
     * 41、 外链详情页、web浏览器
     */
    public static final String BROWSER = "外链详情页";
    /**
     * 42、 意见反馈页面
     */
    public static final String FEEDBACK = "意见反馈页";
    /**
     * 43、 个人消息列表页面
     */
    public static final String MINE_MSG = "我的消息页";
    /**
     * 44、服务页
     */
    public static final String SERVICE = "服务页";
    /**
     *45. 用户引导页，用户初始使用引导页面
     */
    public static final String USER_GUIDE = "新用户引导";
    /**
     * 46. 服务流程说明页，流程说明的H5页面
     */
    public static final String PROTOCAL = "24小时协议页";
    /**
     * 48. 电子
     */
    public static final String MINE_PAPER="电子版";
    /**
     * 49. 图片预览
     */
    public static final String IMAGE_PREVIEW = "图片预览页";
    /**
     *50. 选择媒体资源
     */
    public static final String MEDIA_SELECT="媒体资源选择页";
    /**
     * 图片选择预览页
     */
    public static final String MEDIA_PREVIEW = "图片选择预览页";
    /**
     * 51. 图片分享
     */
    public static final String SHARE_CARD="图片分享";

    /**
     * 52. 小冰聊天图片预览页
     */
    public static final String ICE_IMAGE_PREVIEW = "小冰聊天图片预览页";

    /**
     * 关于页面
     */
    public static final String ABOUT = "关于页面";


    /**
     * 我的积分页
     */
    public static final String MINE_SCORE = "我的积分页";

    /**
     *积分商城页
     */
    public static final String SCORE_STORE="积分商城页";

    /**
     *定位城市页
     */
    public static final String LOCATE_CITY="定位城市页";
    /**
     * 37. 小冰信息页面
     */
    public static final String ICE_PROFILE = "小冰信息页";

    /**
     * 38.小冰页面
     */
    public static final String ICE = "小冰页";

    /**
     * 39. 搜索页面
     */
    public static final String SEARCH = "搜索页";
    /**
     * 记者个人页
     */
    public static final String REPORTER_PERSONAL = "记者个人页";

    /**
     * 小冰-引导页面
     */
    public static final String ICE_GUIDE = "小冰引导页";

    /**
     *我的评论页
     */
    public static final String MINE_COMMENT="我的评论页";

    /**
     *广告页
     */
    public static final String AD="广告页";

    /**
     *订阅栏目-日程页
     */
    public static final String JOURNEY="出行页";

    /**
     *栏目-栏目推荐页
     */
    public static final String FIND_RECOMMEND="栏目推荐页";
    /**
     *偏好选择页
     */
    public static final String FAVORITE_SELECT = "偏好选择页";

    /**
     *订阅栏目-栏目详情页
     */
    public static final String COLUMN_DETAIL="栏目详情页";

    /**
     * 专题页
     */
    public static final String COLUMN_THEME="栏目主题页";

    /**
     * 系统消息提醒
     */
    public  static final String SYS_MSG="系统消息页";

    /**
     * 求助页
     */
    public static final String HELP = "求助页";

    /**
     * 求助详情页
     */
    public static final String HELP_DETAIL = "求助详情页";

}

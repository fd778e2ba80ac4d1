/*
 * Builds every server address the app uses: the host, API base, official site, jc, city and share
 * hosts, plus page links read from string resources and fixed API path constants. Each host getter
 * checks the qjwb.server system property first, and when it is set it wins outright. Otherwise, if
 * useEnvSwitch is true, the environment id stored in preferences picks one EnvironmentConfig
 * address; if it is false, the official address is returned. Page links keep their resource path
 * and only swap scheme and host for the local server. Derived getters such as getApiBaseUrl,
 * getDuibaHomeUrl and getRulesUrl build on the host getters, so they follow the same choice.
 */
package com.drabetro.qjwb.url;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.AppEnvironment;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;

public class ServerUrls {
    /**
     * 可以切换环境
     */
    public static boolean useEnvSwitch = AppEnvironment.isTestEnv();

    /**
     * 本机服务器：系统属性，如 -Dqjwb.server=http://127.0.0.1:8080 。设置后所有主机地址（接口、官网、
     * 竞猜、城市、分享）都指向它，不再按环境选择；每次调用时读取。
     */
    public static final String LOCAL_SERVER_PROPERTY = "qjwb.server";

    /**
     * Returns the property, or null when it is unset or empty, so an empty value counts as not
     * set; it is read again on every call, so setting or clearing it takes effect for the next
     * address built.
     */
    private static String getLocalServer() {
        String server = System.getProperty(LOCAL_SERVER_PROPERTY);
        return server == null || server.isEmpty() ? null : server;
    }

    /** The address on the local server (same path) when that is set, else as given. */
    private static String onLocalServer(String url) {
        return getLocalServer() == null ? url : url.replaceFirst("^\\w+://[^/]+", getLocalServer());
    }

    /**
     * Agreement page address from a string resource, moved to the local server when one is set;
     * unlike the host getters, it never consults the environment switch.
     */
    public static String getAgreementUrl() {
        return onLocalServer(AppUtils.getString(R.string.url_agreement));
    }

    public static String getApiBaseUrl() {
        return getHostUrl() + "/h24/app/" + AppEnvironment.getAppVersion();
    }

    /**
     * City host: the local server if set, else the stored environment's city address when
     * switching is allowed, else the official city address.
     */
    public static String getCityUrl() {
        if (getLocalServer() != null) {
            return getLocalServer();
        }
        // useEnvSwitch starts as AppEnvironment.isTestEnv() but is a public mutable field, and it
        // is read on every call, so a later change applies to the next address built.
        if (useEnvSwitch) {
            // The id is read from preferences on each call, so changing PrefKeys.envId redirects
            // later calls without a restart; with nothing stored it is ENV_DEFAULT, the test
            // environment.
            int selectedEnvId =
                    PreferencesHelper.getInstance().getInt(PrefKeys.envId, EnvironmentConfig.ENV_DEFAULT);
            String cityUrl;
            switch (selectedEnvId) {
                case EnvironmentConfig.ENV_DEV:
                // default shares the dev branch, so an id outside 1 to 4, such as 0 or 5, resolves
                // to the dev address rather than failing.
                default:
                    cityUrl = EnvironmentConfig.DEV_CITY_URL;
                    break;
                case EnvironmentConfig.ENV_PRE:
                    cityUrl = EnvironmentConfig.PRE_CITY_URL;
                    break;
                case EnvironmentConfig.ENV_OFFICIAL:
                    cityUrl = EnvironmentConfig.OFFICIAL_CITY_URL;
                    break;
                case EnvironmentConfig.ENV_TEST:
                    cityUrl = EnvironmentConfig.TEST_CITY_URL;
                    break;
            }
            return cityUrl;
        }
        // Reached only when useEnvSwitch is false and no local server is set.
        return EnvironmentConfig.OFFICIAL_CITY_URL;
    }

    /**
     * jc host, chosen the same way as in getCityUrl but from the *_JC_URL set; SHARE_PNG_URL is
     * built from it.
     */
    public static String getJcUrl() {
        if (getLocalServer() != null) {
            return getLocalServer();
        }
        if (useEnvSwitch) {
            int selectedEnvId =
                    PreferencesHelper.getInstance().getInt(PrefKeys.envId, EnvironmentConfig.ENV_DEFAULT);
            String jcUrl;
            switch (selectedEnvId) {
                case EnvironmentConfig.ENV_DEV:
                // Unknown ids fall into the dev branch here as well.
                default:
                    jcUrl = EnvironmentConfig.DEV_JC_URL;
                    break;
                case EnvironmentConfig.ENV_PRE:
                    jcUrl = EnvironmentConfig.PRE_JC_URL;
                    break;
                case EnvironmentConfig.ENV_OFFICIAL:
                    jcUrl = EnvironmentConfig.OFFICIAL_JC_URL;
                    break;
                case EnvironmentConfig.ENV_TEST:
                    jcUrl = EnvironmentConfig.TEST_JC_URL;
                    break;
            }
            return jcUrl;
        }
        return EnvironmentConfig.OFFICIAL_JC_URL;
    }

    /**
     * Share host, chosen like the other hosts but from the *_SHARE_URL set; APP_LOGO_URL, LOGO_URL
     * and XIAOICE_PIC_URL are built on it.
     */
    public static String getShareUrl() {
        if (getLocalServer() != null) {
            return getLocalServer();
        }
        if (useEnvSwitch) {
            int selectedEnvId =
                    PreferencesHelper.getInstance().getInt(PrefKeys.envId, EnvironmentConfig.ENV_DEFAULT);
            String ShareUrl;
            switch (selectedEnvId) {
                case EnvironmentConfig.ENV_DEV:
                default:
                    ShareUrl = EnvironmentConfig.DEV_SHARE_URL;
                    break;
                case EnvironmentConfig.ENV_PRE:
                    ShareUrl = EnvironmentConfig.PRE_SHARE_URL;
                    break;
                case EnvironmentConfig.ENV_OFFICIAL:
                    ShareUrl = EnvironmentConfig.OFFICIAL_SHARE_URL;
                    break;
                case EnvironmentConfig.ENV_TEST:
                    ShareUrl = EnvironmentConfig.TEST_SHARE_URL;
                    break;
            }
            return ShareUrl;
        }
        return EnvironmentConfig.OFFICIAL_SHARE_URL;
    }

    /**
     * Cancel page link from resources, with only its host swapped for the local server when that
     * is set.
     */
    public static String getCancelUrl() {
        return onLocalServer(AppUtils.getString(R.string.url_cancel));
    }

    /**
     * Same treatment for the e-paper link.
     */
    public static String getEPaperUrl() {
        return onLocalServer(AppUtils.getString(R.string.url_e_paper));
    }

    /**
     * 基础框架Url
     *
     * @return 获取baseUrl
     */
    public static String getHostUrl() {
        // A set local server wins even when useEnvSwitch is false; getApiBaseUrl, getDuibaHomeUrl
        // and CODE_IMAGE_URL all depend on this choice.
        if (getLocalServer() != null) {
            return getLocalServer();
        }
        if (useEnvSwitch) {
            int selectedEnvId =
                    PreferencesHelper.getInstance().getInt(PrefKeys.envId, EnvironmentConfig.ENV_DEFAULT);
            String baseUrl;
            switch (selectedEnvId) {
                case EnvironmentConfig.ENV_DEV:
                // As in the other getters, an unrecognised id lands on DEV_URL through default.
                default:
                    baseUrl = EnvironmentConfig.DEV_URL;
                    break;
                case EnvironmentConfig.ENV_PRE:
                    baseUrl = EnvironmentConfig.PRE_URL;
                    break;
                case EnvironmentConfig.ENV_OFFICIAL:
                    baseUrl = EnvironmentConfig.OFFICIAL_URL;
                    break;
                case EnvironmentConfig.ENV_TEST:
                    baseUrl = EnvironmentConfig.TEST_URL;
                    break;
            }
            return baseUrl;
        }
        // With switching off, the official API host is returned no matter what id is stored.
        return EnvironmentConfig.OFFICIAL_URL;
    }

    /**
     * 官网地址
     *
     * @return 获取官网url
     */
    public static String getOfficialUrl() {
        // Official website host; getRulesUrl appends its page to this.
        if (getLocalServer() != null) {
            return getLocalServer();
        }
        if (useEnvSwitch) {
            int selectedEnvId =
                    PreferencesHelper.getInstance().getInt(PrefKeys.envId, EnvironmentConfig.ENV_DEFAULT);
            String baseUrl;
            switch (selectedEnvId) {
                case EnvironmentConfig.ENV_DEV:
                default:
                    baseUrl = EnvironmentConfig.DEV_OFFICIAL_URL;
                    break;
                case EnvironmentConfig.ENV_PRE:
                    baseUrl = EnvironmentConfig.PRE_OFFICIAL_URL;
                    break;
                case EnvironmentConfig.ENV_OFFICIAL:
                    baseUrl = EnvironmentConfig.OFFICIAL_OFFICIAL_URL;
                    break;
                case EnvironmentConfig.ENV_TEST:
                    baseUrl = EnvironmentConfig.TEST_OFFICIAL_URL;
                    break;
            }
            return baseUrl;
        }
        // Without switching, the stored id is never read.
        return EnvironmentConfig.OFFICIAL_OFFICIAL_URL;
    }

    /**
     * 兑吧首页
     *
     * @return 兑吧首页地址
     */
    public static String getDuibaHomeUrl() {
        return getApiBaseUrl() + ApiPaths.DUIBA_HOMEPAGE;
    }

    public static String getDuibaRedirectUrl(String url) {
        // The target url is appended exactly as given after the dbredirect query key; this method
        // does no encoding of it.
        return getDuibaHomeUrl() + "?dbredirect=" + url;
    }

    public static String getPrivacyUrl() {
        // Privacy page link, with its host moved to the local server when set.
        return onLocalServer(AppUtils.getString(R.string.url_privacy));
    }

    public static String getRulesUrl() {
        return getOfficialUrl() + "/rules.html";
    }

    /**
     * Paths that isSkipTokenPath recognises; the array is filled once, when the class loads, from
     * the ApiPaths constants.
     */
    private static String[] skipTokenPaths = new String[]{
            ApiPaths.USER_UPDATE_CLIENT_ID,
            ApiPaths.REDPACKET_ONLINE,
    };

    /**
     * 路径是否以skipTokenPaths中的任一项结尾
     */
    public static boolean isSkipTokenPath(String path) {
        // A null path gives false. Matching is by suffix, so a full address such as
        // <base>/user/updateClientId matches, and any longer path ending in the same text matches
        // too.
        if (path != null) {
            for (String item : skipTokenPaths) {
                if (path.endsWith(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Api接口路径
     */
    public static final class ApiPaths {

        /**
         * 发送短信验证码
         */
        public static final String USER_SEND_CODE = "/user/sendcode";

        /**
         * 注册游客用户
         */
        public static final String USER_NEW_GUEST = "/user/newGuest";

        /**
         * 初始化游客session
         */
        public static final String USER_INIT = "/user/init";
        /**
         * 获取accessToken
         */
        public static final String USER_ACCESS_TOKEN = "/user/accessToken";
        public static final String USER_SERIAL_LOGIN = "/user/serialLogin";
        /**
         * 使用三方账号登录
         */
        public static final String USER_THIRD_LOGIN = "/user/thirdlogin";
        /**
         * 绑定手机号发送验证码
         */
        public static final String USER_PHONE_SEND_CODE = "/user/phone/sendcode";
        /**
         * 绑定手机号
         */
        public static final String USER_PHONE_BIND = "/user/phone/bind";

        /**
         * 用户详情
         */
        public static final String USER_DETAILS = "/user/details";

        /**
         * 用户信息
         */
        public static final String USER_INFO = "/user/info";
        public static final String USER_SUBSCRIBED = "/user/mysubscribed";
        public static final String USER_KEEP_LIST = "/user/mykeeplist";
        /**
         * MyPointsRequest posts here with no parameters.
         */
        public static final String USER_POINTS = "/user/mypoints";
        /**
         * 积分详情
         */
        public static final String USER_POINTS_DETAIL = "/user/mypointsdetail";

        /**
         * 积分说明
         */
        public static final String POINTS_DESCRIPTION = "/points/description";

        /**
         * UserTaskRequest posts userId, taskId and weekId here, reading all three arguments.
         */
        public static final String USER_TASK = "/user/task";
        /**
         * 关注列表
         */
        public static final String USER_FOLLOWED_REPORTER_LIST = "/user/followedReporterList";


        /**
         * 用户管理
         */
        public static final String USER_MANAGEMENT = "/user/management";

        /**
         * 更新用户clientId
         */
        public static final String USER_UPDATE_CLIENT_ID = "/user/updateClientId";

        /**
         * 任务中心
         */
        public static final String USER_MISSION_CENTER = "/user/missioncenter";

        /**
         * 个人首页
         */
        public static final String USER_HOMEPAGE = "/user/homepage";

        /**
         * 设置用户地区
         */
        public static final String USER_SET_AREA = "/user/setarea";
        /**
         * 上传用户头像
         */
        public static final String USER_UPLOAD_ICON = "/user/uploadicon";

        /**
         * 用户协议
         */
        public static final String USER_PROTOCOL = "/user/protocol";
        public static final String USER_CHOSE = "/user/chose";
        /**
         * 用户被邀请
         */
        public static final String USER_BE_INVITED = "/user/beinvited";
        /**
         * WOA验证
         */
        public static final String USER_WOA_VALIDATE = "/user/woavalidate";

        /**
         * 引导页推荐栏目
         */
        public static final String GUIDEPAGE_RECOMMEND_COLUMN = "/guidepage/recommend/column";

        /**
         * 获取首页配置
         */
        public static final String HOMEPAGE_PAGE_LIST = "/homepage/pagelist";
        /**
         * 首页模块配置
         */
        public static final String HOMEPAGE_SET = "/homepage/set";

        /**
         * 关于
         */
        public static final String HOMEPAGE_ABOUT = "/homepage/about";

        /**
         * 首页栏目订阅
         */
        public static final String HOMEPAGE_COLUMN_SUBSCRIPTION = "/homepage/column/subscription";

        public static final String DISCOVER_FOCUS_IMAGE_RELEVANCE_COLUMN_LIST = "/discover/focus/image/relevance/column/list";
        public static final String DISCOVER_FOCUS_IMAGE_SHARE = "/discover/focus/image/share";

        /**
         * 获取频道列表
         */
        public static final String CHANNEL_LIST = "/channel/list";
        /**
         * 导航列表
         */
        public static final String NAVIGATION_LIST = "/navigation/list";
        /**
         * 频道新闻
         */
        public static final String CHANNEL_NEWS_REFRESH = "/channel/news/refresh";
        public static final String CHANNEL_NEWS_LOAD_MORE = "/channel/news/loadmore";

        /**
         * 获取导航
         */
        public static final String NAVIGATION_GET = "/navigation/get";

        /**
         * 热点新闻
         */
        public static final String HOT_NEWS_REFRESH = "/hot/news/refresh";
        public static final String HOT_NEWS_LOAD_MORE = "/hot/news/loadmore";

        /**
         * 热点频道
         */
        public static final String HOT_CHANNEL_NEWS_REFRESH = "/hotchannel/news/refresh";
        public static final String HOT_CHANNEL_NEWS_LOAD_MORE = "/hotchannel/news/loadmore";

        /**
         * 加载文章
         */
        public static final String ARTICLE_LOAD = "/article/load";
        /**
         * 完成阅读
         */
        public static final String ARTICLE_FINISH_READ = "/article/finishread";
        /**
         * 文章点赞/取消点赞
         */
        public static final String ARTICLE_PRAISE = "/article/praise";

        public static final String ARTICLE_TIP = "/article/tip";
        /**
         * 文章分享
         */
        public static final String ARTICLE_SHARE = "/article/share";

        /**
         * 文章分享卡片
         */
        public static final String ARTICLE_SHARE_CARD = "/article/share/card";

        /**
         * 文章评论
         */
        public static final String ARTICLE_COMMENT = "/article/comment";
        /**
         * 评论点赞
         */
        public static final String ARTICLE_COMMENT_PRAISE = "/article/comment/praise";
        /**
         * 文章评论列表刷新
         */
        public static final String ARTICLE_COMMENT_REFRESH = "/article/comment/refresh";
        public static final String ARTICLE_COMMENT_LIST = "/article/comment/list";
        /**
         * 评论加载更多
         */
        public static final String ARTICLE_COMMENT_LOAD_MORE = "/article/comment/loadmore";

        /**
         * 删除文章
         */
        public static final String ARTICLE_DELETE = "/article/delete";
        /**
         * 收藏文章
         */
        public static final String ARTICLE_KEEP = "/article/keep";
        public static final String ARTICLE_CANCEL_KEEP = "/article/cancelkeep";
        public static final String USER_LOGOUT = "/user/logout";

        /**
         * 添加栏目订阅
         */
        public static final String COLUMN_SUBSCRIBE = "/column/subscribe";
        /**
         * 栏目分享
         */
        public static final String COLUMN_SHARE = "/column/share";
        /**
         * 栏目是否推送
         */
        public static final String COLUMN_IS_PUSH = "/column/ispush";
        /**
         * 批量订阅栏目
         */
        public static final String COLUMN_BATCH_SUBSCRIBE = "/column/batchsubscribe";
        /**
         * 取消栏目订阅
         */
        public static final String COLUMN_CANCEL_SUBSCRIBE = "/column/canclesubscribe";
        /**
         * 栏目分类
         */
        public static final String COLUMN_CLASSIFICATIONS = "/column/classifications";
        /**
         * 推荐栏目列表
         */
        public static final String COLUMN_RECOMMEND = "/column/recommend";
        /**
         * 栏目文章刷新
         */
        public static final String COLUMN_REFRESH = "/column/refresh";
        public static final String COLUMN_LOAD_MORE = "/column/loadmore";

        public static final String CHANNEL = "/channel";

        /**
         * 频道栏目列表
         */
        public static final String CHANNEL_COLUMNS_LIST = "/channel/columns/list";
        /**
         * 更新频道
         */
        public static final String CHANNEL_UPDATE = "/channel/update";

        /**
         * 添加关注
         */
        public static final String REPORTER_FOLLOWED = "/reporter/followed";
        /**
         * 取消关注
         */
        public static final String REPORTER_CANCEL_FOLLOWED = "/reporter/cancelfollowed";
        public static final String REPORTER_REFRESH = "/reporter/refresh";
        public static final String REPORTER_LOAD_MORE = "/reporter/loadmore";

        /**
         * 用户意见反馈
         */
        public static final String USER_SUGGESTION = "/user/suggestion";
        public static final String VERSION_CHECK = "/ver/checkver";

        /**
         * 活动列表
         */
        public static final String ACTIVITY_REFRESH = "/activity/refresh";
        public static final String ACTIVITY_LOAD_MORE = "/activity/loadmore";

        public static final String HELP_SUBMIT = "/help/submit";
        public static final String HELP_DETAIL = "/help/detail";
        public static final String HELP_HOMEPAGE_SWITCH = "/help/homepage/switch";
        public static final String HELP_MY_SUMMARY = "/help/sumofmyhelp";

        /**
         * 每周一豆
         */
        public static final String EACH_WEEK_DETAIL = "/eachweek/detail";

        public static final String USER_SHARE = "/user/share";

        public static final String USER_DISCLAIMER = "/user/disclaimer";

        public static final String XIAOICE_INFO = "/xiaoice/info";

        /**
         * 专题文章加载更多
         */
        public static final String SUBJECT_ARTICLE_LOAD_MORE = "/subject/article/loadmore";

        public static final String VIDEO_UPLOAD_TOKEN = "/video/uploadToken";

        public static final String VIDEO_COMPLETE = "/video/complete";

        /**
         * Listed in skipTokenPaths along with USER_UPDATE_CLIENT_ID, so addresses ending in this
         * path make isSkipTokenPath return true.
         */
        public static final String REDPACKET_ONLINE = "/redpacket/online";
        /**
         * 新闻搜索
         */
        public static final String NEWS_SEARCH = "/news/search";
        public static final String NEWS_SEARCH_COMPLETE = "/news/search/complete";
        public static final String NEWS_SEARCH_HOT_WORDS = "/news/search/htwords";

        /**
         * 查询红包是否存在
         */
        public static final String REDPACKET_CHECK_EXIST = "/redpacket/checkExist";
        /**
         * 查询我的红包
         */
        public static final String REDPACKET_MY_LIST = "/redpacket/myList";
        /**
         * 留言历史
         */
        public static final String CHAT_HISTORY = "/chat/history";
        /**
         * 留言发送消息
         */
        public static final String CHAT = "/chat";

        /**
         * 消息已读
         */
        public static final String MSG_READ = "/msg/read";
        /**
         * 留言初始化
         */
        public static final String CHAT_INIT = "/chat/init";
        public static final String USER_MSG = "/user/msg";
        public static final String UNREAD_MSG_NUM = "/msg/unreadmsgnum";

        /**
         * 更新用户昵称
         */
        public static final String USER_UPDATE_NICK = "/user/updateNick";
        /**
         * 更新用户身份描述
         */
        public static final String USER_UPDATE_MSG = "/user/updatemsg";
        /**
         * 冻结用户
         */
        public static final String USER_FREEZE = "/user/freeze";
        //兑吧
        public static final String DUIBA_HOMEPAGE = "/duiba/homepage";

        /**
         * 城市日历
         */
        public static final String CITY_CALENDAR_CLASSIFY = "/new/city/calendar/classify";
        public static final String CITY_CALENDAR_DAILY_CARD_RED_HEART = "/new/city/calendar/dailycard/redheart";
        public static final String CITY_CALENDAR_DAILY_CARD_DETAIL = "/new/city/calendar/dailycard/detail";
        public static final String CITY_CALENDAR_DAILY_CARD_LIST = "/new/city/calendar/dailycard/list";
        public static final String CITY_CALENDAR_ACTIVITY_ARTICLES = "/new/city/calendar/activity/articles";
        public static final String CITY_CALENDAR_HOMEPAGE = "/new/city/calendar/homepage";
        public static final String CITY_CALENDAR_SEARCH = "/new/city/calendar/search";
        public static final String CITY_CALENDAR_SEARCH_COMPLETE = "/new/city/calendar/search/complete";

        /**
         * 广告
         */
        public static final String AD = "/ad/";


        /**
         * This and the image addresses below are computed once, when ApiPaths is first
         * initialised, from the host getters; switching environment or setting qjwb.server
         * afterwards does not change them for the rest of the process.
         */
        public static final String SHARE_PNG_URL = ServerUrls.getJcUrl() + "/static/share.png";
        public static final String APP_LOGO_URL = ServerUrls.getShareUrl() + "/qjwblogo.png?w=100&h=100";
        public static final String SHARE_IMG_URL = ServerUrls.getCityUrl() + "/static/img/share-img.png?w=100&h=100";
        public static final String LOGO_URL = ServerUrls.getShareUrl() + "/logo621.png?w=100&h=100";
        /**
         * A fixed literal, untouched by the environment switch and the local server.
         */
        public static final String WEBSITE_URL = "http://www.newsportal.example/";
        /**
         * Built on getHostUrl rather than the share host, so it follows the API host choice made
         * at initialisation.
         */
        public static final String CODE_IMAGE_URL = ServerUrls.getHostUrl() + "/wap/images/code604.png";
        public static final String XIAOICE_PIC_URL = ServerUrls.getShareUrl() + "/xiaoice_pic.png?w=100&h=100";
    }
}

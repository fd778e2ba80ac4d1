/*
 * Constant string codes grouped under two nested static holders. EventType names user actions such
 * as registering, logging in, reading, sharing or reporting. ObjectType names the kind of content
 * acted on, such as an article, image, video or column. Nothing here checks the values; each
 * EventType code differs from every other as declared, and their order in the file does not follow
 * their numeric order.
 */
package com.miravik.zj24h.domain.wm;

public class WmCode {

    /**
     * Static nested, so codes are read as WmCode.EventType.LOGIN without any instance; each
     * constant is a compile-time string.
     */
    public static  class EventType {

        /**
         * 注册用户
         */
        public static final String REGISTER = "A0000";

        /**
         * 用户登录
         */
        public static final String LOGIN = "A0001";

        /**
         * 用户登出
         */
        public static final String LOGOUT = "A0009";

        /**
         * 用户搜索
         */
        public static final String SEARCH = "A0013";

        /**
         * 用户评论
         */
        public static final String COMMENT = "A0023";

        /**
         * 用户收藏
         */
        public static final String COLLECTION = "A0024";

        /**
         * 用户分享
         */
        public static final String SHARE = "A0022";

        /**
         * 用户点赞
         */
        public static final String THUBMUP = "A0021";

        /**
         * 用户订阅Column
         */
        public static final String SUBSCRIBE = "A0014";

        /**
         * 用户打赏ARTICLE
         */
        public static final String  THANKS = "A0026";

        /**
         * 用户阅读内容
         */
        public static final String READ = "A0010";

        /**
         * 用户请求新列表
         */
        public static final String REQUEST_NEW_LIST = "A0011";

        /**
         * 用户删除文章
         */
        public static final String DELETE = "A0032";
        
        /**
         * 用户举报文章
         */
        public static final String REPORT = "A0033";

        /**
         * 用户不喜欢文章
         */
        public static final String DONT_LIKE = "A0031";

        /**
         * 用户请求旧列表
         */
        public static final String REQUEST_OLD_LIST = "A0012";

        /**
         * 用户下载
         */
        public static final String DOWNLOAD = "A0025";

        /**
         * Ice 日志
         */
        public static final String ICE_LOG = "A0038";
    }

    /**
     * Object codes use their own C prefix, apart from the A prefix of the event codes.
     */
    public static  class ObjectType {

        /**
         * 文章
         */
        public static final String ARTICLE = "C01";

        /**
         * 图片
         */
        public static final String IMAGE = "C11";

        /**
         * 视频
         */
        public static final String VIDEO = "C21";

        /**
         * 专栏
         */
        public static final String COLUMN = "C90";
    }
}

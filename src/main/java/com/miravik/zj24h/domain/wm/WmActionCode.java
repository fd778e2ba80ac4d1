package com.miravik.zj24h.domain.wm;

/**
 * 操作事件代码
 */

public class WmActionCode {

    /**
     * 1、 注册申请信息成功
     */
    public static final String REGISTER = "A0000";
    /**
     * 2、 登陆成功
     */
    public static final String LOGIN = "A0001";
    /**
     * 3、 退出登陆成功
     */
    public static final String LOGOUT = "A0009";
    /**
     * 4、 成功打开App
     */
    public static final String OPEN = "A0010";
    /**
     * 5、 成功下拉刷新
     */
    public static final String REFRESH = "A0011";
    /**
     * 6、 词条加载更多
     */
    public static final String LOAD_MORE = "A0012";
    /**
     * 7、 成功进行关键词搜索
     */
    public static final String SEARCH = "A0013";
    /**
     * 8、 成功订阅信息源/本地部门
     */
    public static final String SUBSCRIBE = "A0014";
    /**
     * 9、 取消订阅信息源/本地部门
     */
    public static final String SUBSCRIBE_CANCEL = "A0114";
    /**
     * 10、 收藏功能（内容或其他信息）
     */
    public static final String COLLECT = "A0024";
    /**
     * 11、 取消收藏功能（内容或其他信息）
     */
    public static final String COLLECT_CANCEL = "A0124";
    /**
     * 12、 点赞（文字点赞、内容点赞、二维码点赞、新闻点赞）
     */
    public static final String PRAISE = "A0021";
    /**
     * 13、 取消点赞（文字点赞、内容点赞、二维码点赞、新闻点赞）
     */
    public static final String PRAISE_CANCEL = "A0121";
    /**
     * 14、 感谢（操状态）
     */
    public static final String THANK = "A0026";
    /**
     * 15、 取消感谢（操状态）
     */
    public static final String THANK_CANCEL = "A0126";
    /**
     * 16、 分享（分享到好友、朋友圈 二维码分享）
     */
    public static final String SHARE = "A0022";
    /**
     * 17、 成功评论
     */
    public static final String COMMENT_ADD = "A0023";
    /**
     * 18、 删除评论（状态操作）
     */
    public static final String COMMENT_DELETE = "A0123";
    /**
     * 19、 查看已有评论
     */
    public static final String COMMENT_SEE = "A1123";
    /**
     * 20、 删除文章（供参考）
     */
    public static final String DELETE = "A0032";
    /**
     * 21、 举报
     */
    public static final String REPORT = "A0033";
    /**
     * 22、 投票
     */
    public static final String VOTE = "A0034";
    /**
     * 23、 取消投票
     */
    public static final String VOTE_CANCEL = "A0134";
    /**
     * 24、 申请
     */
    public static final String APPLY = "A0035";
    /**
     * 取消申请
     */
    public static final String APPLY_CANCEL = "A0135";
    /**
     * 25、 关注
     */
    public static final String ATTENTION = "A0036";
    /**
     * 取消关注
     */
    public static final String ATTENTION_CANCEL = "A0136";
    /**
     * 26、 参赛
     */
    public static final String COMPETE = "A0037";
    /**
     * 取消参赛
     */
    public static final String COMPETE_CANCEL = "A0137";
    /**
     * 25、 砸小冰
     */
    public static final String ICE_CLICK = "A0038";
    /**
     * 26、 下载
     */
    public static final String DOWNLOAD = "A0025";
    /**
     * 27、 不喜欢（状态操作）
     */
    public static final String DISLIKE = "A0031";
    /**
     * 28、 不喜欢（状态操作）取消
     */
    public static final String DISLIKE_CANCEL = "A0131";
    /**
     * 29、 播放
     */
    public static final String PLAY = "A0041";
    /**
     * 30、 暂停
     */
    public static final String PAUSE = "A0042";
    /**
     * 全屏
     */
    public static final String FULL = "A0043";
    /**
     * 取消全屏
     */
    public static final String FULL_CANCEL = "A0044";
    /**
     * 静音
     */
    public static final String SILENCE = "A0045";
    /**
     * 取消静音
     */
    public static final String SILENCE_CANCEL = "A0046";
    /**
     * 奖励
     */
    public static final String AWARD = "A0047";


}

/*
 * Holds the short string codes for share channels, one constant per channel. Every value is a
 * plain lowercase string.
 */
package app.constants;

/**
 * Describe: 分享渠道
 *
 */
public class ShareChannel {

    //分享渠道
    public static final String wzChannel = "wz";
    public static final String wxChannel = "wx";
    public static final String iwoChannel = "iwo";
    public static final String appChannel = "app";
    public static final String jtcpgChannel = "jtcpg";
    /**
     * 微博
     */
    public static final String weiboChannel = "weibo";

}

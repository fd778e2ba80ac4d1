package app.constants;

/**
 * Describe: 状态码
 *
 */
public class StatusCode {
    /**
     * 成功
     */
    public static final int statusOk = 0;

    /**
     * 数据为空
     */
    public static final int statusEmpty = 4;
    /**
     * 请求出错
     */
    public static final int statusError = 5;
}

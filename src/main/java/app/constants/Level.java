package app.constants;

/**
 * 评论审核等级
 *
 */
public class Level {
    /**
     * 低
     */
    public static final int levelLow = 1;

    /**
     * 中
     */
    public static final int levelMiddle = 2;
    /**
     * 高
     */
    public static final int levelHigh = 3;
}

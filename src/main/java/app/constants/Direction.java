package app.constants;

/**
 * Describe: 上下一篇方向，从下往上滑动为下一篇，反之为上一篇
 *
 */

public class Direction {
    /**
     * 下一篇
     */
    public static final int forward = 1;

    /**
     * 上一篇
     */
    public static final int backward = 2;

}

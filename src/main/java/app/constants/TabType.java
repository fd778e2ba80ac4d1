package app.constants;

/**
 * Describe: 当日, 回顾, 展望
 *
 */
public class TabType {

    /**
     *当日
     */
    public static final int modeFirst = 0;

    /**
     *回顾
     */
    public static final int modeSecond = 1;

    /**
     *展望
     */
    public static final int modeThird = 2;
}

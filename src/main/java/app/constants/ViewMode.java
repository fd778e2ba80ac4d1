package app.constants;

/**
 * Describe: 列表视图模式，用于文章，专题列表
 */

public final class ViewMode {

    /**
     * 列表模式
     */
    public static final int listMode = 0;
    /**
     * 宫格模式
     */
    public static final int gridMode = 1;
    /**
     * 卡片模式
     */
    public static final int cardMode = 2;

}

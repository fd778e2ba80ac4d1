package com.h24.common.drag;

/**
 * 回调接口
 */
public interface ItemTouchListener {

    /**
     * 回调移动
     *
     * @param fromPosition 开始移动位置
     * @param toPosition   结束移动位置
     * @return true if the item has been moved to the adapter's position.
     */
    boolean onMove(int fromPosition, int toPosition);

    /**
     * 回调滑动
     *
     * @param position 滑动的adapter位置
     */
    void onSwiped(int position);
}

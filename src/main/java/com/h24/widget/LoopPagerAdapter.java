package com.h24.widget;

import com.obribex.adapter.RecyclerAdapter;

import java.util.List;

/**
 * 可循环的列表适配器：循环时条目数放大，位置按数据条数取模，配合 {@link MarqueeRecyclerView} 无限滚动
 */
public abstract class LoopPagerAdapter<T> extends RecyclerAdapter<T> {

    /**
     * Large enough to scroll for hours, small enough to leave room for headers and footers.
     */
    private static final int LOOP_COUNT = Integer.MAX_VALUE / 2;

    private boolean canLoop;

    public LoopPagerAdapter(List<T> list) {
        super(list);
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    @Override
    public int getDataSize() {
        int size = super.getDataSize();
        return canLoop && size > 0 ? LOOP_COUNT : size;
    }

    @Override
    public T getData(int position) {
        int size = super.getDataSize();
        return size == 0 ? null : super.getData(position % size);
    }
}

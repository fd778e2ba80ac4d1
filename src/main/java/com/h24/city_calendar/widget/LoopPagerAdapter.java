/*
 * Presents a list as an endless ring of fragment pages. The pager sees Integer.MAX_VALUE pages,
 * and each position is folded onto the list by modulo before the subclass's createFragment builds
 * it. setData must run first, because every position method reads the list through getData.
 */
package com.h24.city_calendar.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Collections;
import java.util.List;

public abstract class LoopPagerAdapter<T> extends FragmentStatePagerAdapter {

    private List<T> data;

    private boolean reversed = false;

    public LoopPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public int getItemPosition( @NonNull Object object) {
        // POSITION_NONE: 每次刷新都重新创建页面
        return -2;
    }

    /**
     * 获得实际数据集合
     *
     * @return 数据集合
     */
    public List<T> getData() {
        if (data == null) {
            throw new NullPointerException("data isn't null.");
        }
        return data;
    }

    /**
     * 由 createFragment 返回。
     */
    @Override
    public Fragment getItem(int position) {
        return createFragment(getRealPosition(position));
    }

    /**
     * 最大长度
     *
     * @return 最大长度
     */
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * 获得起始位置
     *
     * @return 起始位置
     */
    public int getStartPosition() {
        int middle = getCount() / 2;

        if (reversed) {
            // With 5 items, middle is 1073741823, which rounds down to 1073741820 (real position
            // 0). Reversed adds 4 to land on real position 4, which after reversal is the list's
            // original first item.
            return middle - (middle % getData().size()) + (getData().size() - 1);
        }

        return middle - (middle % getData().size());
    }

    /**
     * 设置数据集
     *
     * @param data 被设置的数据集合
     * @param reversed 是否反序
     */
    public void setData(@NonNull List<T> data, boolean reversed) {
        this.reversed = reversed;

        if (reversed) {
            // Collections.reverse reorders the caller's own list in place, not a copy.
            Collections.reverse(data);
        }

        this.data = data;

        notifyDataSetChanged();
    }

    public int getRealPosition(int position) {
        // The list must be non-empty, because a size of zero makes this modulo throw
        // ArithmeticException.
        return position % getData().size();
    }

    public int getPageIndex(int position) {
        if (reversed) {
            return getData().size() - getRealPosition(position);
        }

        return getRealPosition(position) + 1;
    }
}

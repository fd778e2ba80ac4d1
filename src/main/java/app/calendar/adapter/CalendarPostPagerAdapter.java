/*
 * Feeds post cards to a looping pager. The list goes to LoopPagerAdapter through setData, and each
 * page is a PostCardFragment built from the item at the requested position.
 */
package app.calendar.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.h24.melrotix.bean.PostBean;
import com.h24.city_calendar.fragment.PostCardFragment;
import com.h24.city_calendar.widget.LoopPagerAdapter;

import java.util.List;

/**
 * 帖子卡片的循环 pager
 */
public class CalendarPostPagerAdapter extends LoopPagerAdapter<PostBean> {


    public CalendarPostPagerAdapter(FragmentManager fm, List<PostBean> list) {
        super(fm);
        setData(list, false);
    }

    @Override
    public int getCount() {
        return 300;
    }

    @Override
    public Fragment createFragment(int position) {
        return PostCardFragment.newInstance(getData().get(position));
    }
}

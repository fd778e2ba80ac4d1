/*
 * Feeds past-label daily cards to a looping pager. The list goes to LoopPagerAdapter through
 * setData, and createFragment builds a DailyCardFragment for the item at each requested position.
 */
package app.calendar.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.h24.city_calendar.bean.PastLabelListBean;
import com.h24.city_calendar.fragment.DailyCardFragment;
import com.h24.city_calendar.widget.LoopPagerAdapter;

import java.util.List;

/**
 * 往日看点的pager
 */
public class PastLabelPagerAdapter extends LoopPagerAdapter<PastLabelListBean.DailyCardListBean> {


    public PastLabelPagerAdapter(FragmentManager fm, List<PastLabelListBean.DailyCardListBean> list) {
        super(fm);
        setData(list, false);
    }

    @Override
    public int getCount() {
        // The count is fixed, whatever the list size.
        return 300;
    }

    @Override
    public Fragment createFragment(int position) {
        return DailyCardFragment.newInstance(getData().get(position));
    }
}

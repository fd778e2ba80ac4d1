/*
 * Pages through groups of public services, one PublicServicesFragment per inner list, and passes
 * each fragment its page index. setGroupedServices swaps the groups and notifies the pager, which
 * then asks getItemPosition and getItem again.
 */
package app.calendar.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.h24.city_calendar.bean.CityCalendarHomePageBean;
import com.h24.city_calendar.fragment.PublicServicesFragment;

import java.util.ArrayList;
import java.util.List;

public class ServicePagerAdapter extends FragmentStatePagerAdapter {
    private List<List<CityCalendarHomePageBean.PublicServicesListBean>> groupedServices;


    public ServicePagerAdapter(FragmentManager fm, List<List<CityCalendarHomePageBean.PublicServicesListBean>> groupedServices) {
        super(fm);
        this.groupedServices = groupedServices;
    }


    @Override
    public int getCount() {
        return groupedServices.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each inner list must be an ArrayList, or this cast throws ClassCastException.
        return PublicServicesFragment.newInstance((ArrayList<CityCalendarHomePageBean.PublicServicesListBean>) groupedServices.get(position), position);
    }

    public void setGroupedServices(List<List<CityCalendarHomePageBean.PublicServicesListBean>> groupedServices) {
        this.groupedServices = groupedServices;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // 数据刷新时重建所有页面
        return -2;
    }
}

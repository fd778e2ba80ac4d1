/*
 * A screen that lists calendar articles in category tabs, with a date filter. The select-all flag
 * and the time come from the saved state or the intent. The category list is then fetched, and one
 * ClassifyArticleFragment tab is made per category, each with its classify_id. The chosen date is
 * published as a long through the activity-scoped ColumnDetailViewModel, where 0 means all dates.
 * A CalendarPopup under the date icon reports picks through onDateSelected, and the search field
 * opens CalendarSearchActivity.
 */
package com.h24.city_calendar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import app.calendar.api.ClassifyListRequest;
import app.column.viewmodel.ColumnDetailViewModel;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityCalendarSelectBinding;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.google.android.material.tabs.TabLayout;
import com.h24.city_calendar.bean.CalendarClassifyListBean;
import com.h24.city_calendar.calendar.CalendarItem;
import com.h24.city_calendar.calendar.CalendarPopup;
import com.h24.city_calendar.fragment.ClassifyArticleFragment;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.compat.TabIndicatorHelper;
import com.h24.common.list.TabFragmentAdapter;
import com.h24.news.util.TabSelectedAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日历选择界面
 */
public class CalendarSelectActivity extends BaseActivity implements View.OnClickListener, CalendarPopup.OnDateSelectListener {


    /**
     * 是否为全部
     */
    public static final String EXTRA_IS_SELECT_ALL = "is_select_all";

    /**
     * 日历的所选时间
     */
    public static final String EXTRA_SELECT_TIME = "select_time";
    /**
     * Date the popup opens on; moved to selectTime whenever a specific date is in force.
     */
    protected Calendar calendar = Calendar.getInstance();
    TabFragmentAdapter pagerAdapter;
    /**
     * True means no date filter; in that case 0 is published instead of selectTime.
     */
    private boolean selectAll = true;
    private long selectTime;
    private ColumnDetailViewModel viewModel;
    private CalendarPopup calendarPopup;
    private ActivityCalendarSelectBinding binding;

    /**
     * Saved state takes precedence over the intent; missing values default to all dates and time
     * 0.
     */
    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            selectAll = bundle.getBoolean(EXTRA_IS_SELECT_ALL, true);
            selectTime = bundle.getLong(EXTRA_SELECT_TIME, 0L);
        } else {
            selectAll = getIntent().getBooleanExtra(EXTRA_IS_SELECT_ALL, true);
            selectTime = getIntent().getLongExtra(EXTRA_SELECT_TIME, 0L);
        }
        if (!selectAll) {
            // 指定了日期时,日历定位到该日期
            calendar.setTime(new Date(selectTime));
        }
    }

    /**
     * For each category, the view model gets 0 or selectTime, and a tab is added with the name cut
     * to its first five characters; for example a seven-character name keeps five.
     */
    private void setupViewPager(List<CalendarClassifyListBean.ClassifyListBean> classifyListBeans) {
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), this);
        for (int i = 0; i < classifyListBeans.size(); i++) {
            Bundle classifyArgument = new Bundle();
            classifyArgument.putInt("classify_id", classifyListBeans.get(i).getClassifyId());
            if (selectAll) {
                // 全部, 那么时间设置为0
                viewModel.setLongData(0L);
            } else {
                viewModel.setLongData(selectTime);
                calendar.setTime(new Date(selectTime));
            }
            if (classifyListBeans.get(i) != null) {
                pagerAdapter.addTabWithArgs(ClassifyArticleFragment.class,
                        classifyListBeans.get(i).getClassifyName().length() > 5 ?
                                classifyListBeans.get(i).getClassifyName().substring(0, 5) :
                                classifyListBeans.get(i).getClassifyName(),
                        classifyArgument);
            }
        }

        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(0);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The tab-selected listener has an empty body, so selection needs nothing beyond the
        // ViewPager link.
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedAdapter() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }
        });
    }

    private void bindClicks() {
        // All three views go to onClick, which applies the rapid-click guard.
        binding.ivBack.setOnClickListener(this::onClick);
        binding.ivCalendarDate.setOnClickListener(this::onClick);
        binding.editInput.setOnClickListener(this::onClick);
        TabIndicatorHelper.setIndicatorInset(binding.tabLayout, 4.0F);
    }

    public static Intent createIntent(boolean isSelectAll, long selectTime) {
        return ActivityIntentBuilder.of(CalendarSelectActivity.class)
                .putExtra(EXTRA_IS_SELECT_ALL, isSelectAll)
                .putExtra(EXTRA_SELECT_TIME, selectTime)
                .build();
    }

    /**
     * LoadLayout wraps the ViewPager to show the loading state; tabs are built only when the
     * category list is non-null and non-empty.
     */
    private void loadClassifies() {
        new ClassifyListRequest(new BaseApiCallback<CalendarClassifyListBean>() {
            @Override
            public void onSuccess(CalendarClassifyListBean data) {
                if (null != data && ListUtils.isNotEmpty(data.getClassifyList())) {
                    setupViewPager(data.getClassifyList());
                }
            }
        }).setListener(new LoadLayout(binding.viewPager, null)).execute();
    }


    @Override
    public void onDateSelected(CalendarItem.CalendarDay selectedDay) {
        if (null != calendarPopup) {
            calendarPopup.dismiss();
        }
        // A disabled day switches back to all dates (0) but still moves the calendar to it; an
        // enabled day filters by its epoch milliseconds.
        if (selectedDay.disabled) {
            selectAll = true;
            calendar.setTime(selectedDay.date);
            viewModel.setLongData(0L);
        } else {
            selectAll = false;
            calendar.setTime(selectedDay.date);
            viewModel.setLongData(selectedDay.date.getTime());
        }
    }

    @Override
    public void finish() {
        AppUtils.hideSoftKeyboard(binding.editInput);
        super.finish();
        overridePendingTransition(0, R.anim.anim_search_out);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are ignored for every view.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_calendar_date:
                // A second tap on the date icon closes an open popup instead of opening another.
                if (null != calendarPopup && calendarPopup.isShowing()) {
                    calendarPopup.dismiss();

                    return;
                }
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                // The popup's top edge is the bottom of the icon; for example an icon at y 200
                // that is 48 px tall gives 248.
                int posY = location[1] + v.getHeight();
                if (getActivity() instanceof AppCompatActivity) {
                    calendarPopup = new CalendarPopup((AppCompatActivity) getActivity(),
                            this, calendar, posY, selectAll);
                    calendarPopup.showAtLocation(v, Gravity.TOP, location[0], posY);
                }
                break;
            case R.id.edit_input:
                startActivity(CalendarSearchActivity.createIntent());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalendarSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readArguments(savedInstanceState);
        bindClicks();
        viewModel = ViewModelProviders.of(this).get(ColumnDetailViewModel.class);
        loadClassifies();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_IS_SELECT_ALL, selectAll);
        // With a specific date, the calendar's current time is saved instead of selectTime, so a
        // day picked in the popup survives recreation.
        outState.putLong(EXTRA_SELECT_TIME, selectAll ? selectTime : calendar.getTimeInMillis());
    }

    @Override
    protected String getPageTitle() {
        return "日历筛选";
    }

    @Override
    protected String getPageParams() {
        return "";
    }

    @Override
    public int getContentMode() {
        return MODE_DEFAULT;
    }

    public int getStatusBarStyle() {
        return 0;
    }
}

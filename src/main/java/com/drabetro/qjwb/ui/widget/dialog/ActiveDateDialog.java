/*
 * Shows a bottom dialog that sorts a list of ActiveDate entries into calendar weeks and shows each
 * week as its own page. setData clears the lists and calls buildWeekLabels. That method fills two
 * parallel lists, one label and one RecyclerView page per week, and then hands both to a
 * TabPagerAdapter. With a single week, tvActiveTime is shown and the tab strip is hidden. With
 * several weeks, the tabs are linked to the pager, and the pager jumps to the page labelled as the
 * current week.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActiveDateFragmentBinding;
import com.drabetro.qjwb.common.base.BaseBottomDialog;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.detail.bean.ActiveDate;

import app.detail.adapter.ActiveDateAdapter;
import app.detail.adapter.TabPagerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActiveDateDialog extends BaseBottomDialog {

    /**
     * Used both as the tab text for the week containing now and, in setData, as the key passed to
     * indexOf to find that week's page.
     */
    private static final String thisWeekLabel = "本周";
    /**
     * Parallel to pages: the label at index k titles the page at index k, because buildWeekLabels
     * adds exactly one of each per week.
     */
    List<String> dateLabels = new ArrayList<>();
    List<RecyclerView> pages = new ArrayList<>();

    /**
     * Field initializers run after the superclass constructor returns, so this depends on
     * contentView being inflated by then.
     */
    final ActiveDateFragmentBinding binding = ActiveDateFragmentBinding.bind(contentView);

    public ActiveDateDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        binding.tvClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Each page gets its own vertical list with a 1-unit divider inset by 15 that is hidden after
     * the last row, and an adapter holding only that week's dates.
     */
    private RecyclerView createDatePage(List<ActiveDate> dates) {
        RecyclerView recyclerView = (RecyclerView) AppUtils.inflateLayout(R.layout.fragment_active_date_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerBuilder(getContext())
                .setHeight(1.0F)
                .setColorRes(R.color.bg_ebebed)
                .setMargin(15.0F)
                .setHideLast(true)
                .build());
        recyclerView.setAdapter(new ActiveDateAdapter(dates));
        return recyclerView;
    }

    // Groups the dates into Monday-to-Sunday weeks, adding one label and one page per week.
    private void buildWeekLabels(List<ActiveDate> dates) {
        // An empty or null list adds no labels and no pages, so setData then takes its single-page
        // branch with an empty pager.
        if (ListUtils.isEmpty(dates)) return;
        // Captured once so that every week is tested against the same instant.
        long now = new Date().getTime();
        Calendar calendar = Calendar.getInstance();
        StringBuilder builder = new StringBuilder();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd", Locale.CHINA);
        int size = dates.size();
        for (int i = 0; i < size; i++) {
            // One builder is reused for every week, so it must be emptied before each new label.
            builder.setLength(0);
            List<ActiveDate> pageData = new ArrayList<>();
            ActiveDate current = dates.get(i);
            pageData.add(current);

            // Truncating the entry's start time to midnight means the week boundary computed below
            // starts at 00:00:00.000.
            calendar.setTimeInMillis(current.startTime);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // Calendar.SUNDAY is 1 and MONDAY is 2, so any other day steps back MONDAY - dayOfWeek
            // days to reach Monday. For example, Thursday (5) moves -3 days.
            boolean criticalWeek = dayOfWeek != Calendar.SUNDAY;
            long end;
            if (criticalWeek) {
                calendar.add(Calendar.DATE, Calendar.MONDAY - dayOfWeek);
                long begin = calendar.getTimeInMillis();
                builder.append(dateFormat.format(calendar.getTime()));
                builder.append("-");
                // Monday plus 6 days at 23:59:59.999 is the last millisecond of that Sunday. The
                // label then reads like "03.04-03.10".
                calendar.add(Calendar.DATE, 6);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 999);
                end = calendar.getTimeInMillis();
                builder.append(dateFormat.format(calendar.getTime()));

                // Uses strict comparisons, so an instant exactly on begin or end gets the
                // date-range label rather than thisWeekLabel.
                if (now > begin && now < end) {
                    dateLabels.add(thisWeekLabel);
                } else {
                    dateLabels.add(builder.toString());
                }
            } else {
                // A Sunday is the end of its week, so moving back 6 days reaches Monday, and the
                // forward step below lands on the same Sunday again.
                calendar.add(Calendar.DATE, -6);
                long begin = calendar.getTimeInMillis();
                builder.append(dateFormat.format(calendar.getTime()));
                builder.append("-");
                calendar.add(Calendar.DATE, 6);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 999);
                end = calendar.getTimeInMillis();
                builder.append(dateFormat.format(calendar.getTime()));
                if (now > begin && now < end) {
                    dateLabels.add(thisWeekLabel);
                } else {
                    dateLabels.add(builder.toString());
                }
            }
            // This assumes dates are sorted by startTime in ascending order. Following entries
            // that start before end join this page, and i advances past them so the outer loop
            // skips them. It stops at the first entry outside the week. For example, Mon, Wed and
            // the next Tue give two pages: [Mon, Wed] and [Tue].
            for (int j = i + 1; j < size; j++) {
                ActiveDate date2 = dates.get(j);
                boolean inRange = date2.startTime < end;
                if (inRange) {
                    i++;
                    pageData.add(date2);
                } else {
                    break;
                }
            }
            pages.add(createDatePage(pageData));
        }
    }

    /**
     * An empty or null list closes the dialog instead of showing an empty pager.
     */
    public void setData(List<ActiveDate> dataList) {
        if (ListUtils.isEmpty(dataList)) {
            dismiss();
            return;
        }
        // Cleared first so that calling setData again replaces the weeks instead of appending to
        // them.
        dateLabels.clear();
        pages.clear();
        buildWeekLabels(dataList);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(dateLabels, pages);
        binding.viewPager.setAdapter(pagerAdapter);
        // A single week needs no tabs, so the plain time text is shown in their place.
        if (pages.size() <= 1) {
            binding.tvActiveTime.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.GONE);
        } else {
            binding.tvActiveTime.setVisibility(View.GONE);
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            pagerAdapter.bindTabLayout(binding.tabLayout);
            // Posted so that the page change runs after the adapter and tabs are attached. indexOf
            // returns -1 when no week contains now.
            binding.viewPager.post(() -> binding.viewPager.setCurrentItem(dateLabels.indexOf(thisWeekLabel)));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active_date;
    }

    @Override
    protected void initView() {
    }
}

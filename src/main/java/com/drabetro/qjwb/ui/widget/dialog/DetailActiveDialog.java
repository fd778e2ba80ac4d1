/*
 * Shows a dialog that groups activity dates into Monday-to-Sunday weeks, one list page per week
 * inside a ViewPager. setActiveDates rebuilds the parallel weekLabels and pageViews lists through
 * buildWeekLabels and hands both to DatePagerAdapter. A single page hides the tabs and shows the
 * plain time text; several pages show tabs and jump to the page labelled as the current week. An
 * empty date list dismisses the dialog instead.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obribex.adapter.b.c;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.BaseDialog;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.ListUtils;
import com.h24.detail.adapter.ActiveDateAdapter;
import com.h24.detail.adapter.DatePagerAdapter;
import com.h24.detail.bean.ActiveDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DetailActiveDialog extends BaseDialog {

	@BindView(R.id.tab_layout)
	TabLayout tabLayout;
	@BindView(R.id.view_pager)
	ViewPager viewPager;
	@BindView(R.id.tv_active_time)
	TextView tvActiveTime;
	/**
	 * Tab titles, index-aligned with pageViews: entry i names the week shown by page i.
	 */
	List<String> weekLabels = new ArrayList<>();
	List<RecyclerView> pageViews = new ArrayList<>();
	private static final String THIS_WEEK_LABEL = "本周";

	public DetailActiveDialog(@NonNull Context context) {
		super(context, R.style.BottomDialog);
	}

	public void setActiveDates(List<ActiveDate> dates) {
		if (ListUtils.isEmpty(dates)) {
			dismiss();
			return;
		}
		// Both lists are cleared so repeated calls do not append to the previous weeks.
		weekLabels.clear();
		pageViews.clear();
		buildWeekLabels(dates);
		DatePagerAdapter adapter = new DatePagerAdapter(weekLabels, pageViews);
		viewPager.setAdapter(adapter);
		if (pageViews.size() <= 1) {
			tvActiveTime.setVisibility(View.VISIBLE);
			tabLayout.setVisibility(View.GONE);
		} else {
			tvActiveTime.setVisibility(View.GONE);
			tabLayout.setVisibility(View.VISIBLE);
			tabLayout.setupWithViewPager(viewPager);
			adapter.bindTabLayout(tabLayout);
			// Deferred to the pager's message queue so it runs after this setup returns.
			viewPager.post(new Runnable() {
				@Override
				public void run() {
					viewPager.setCurrentItem(weekLabels.indexOf(THIS_WEEK_LABEL));
				}
			});
		}
	}

	@OnClick(R.id.tv_close)
	public void onViewClicked() {
		dismiss();
	}

	private void buildWeekLabels(List<ActiveDate> dates) {
		if (ListUtils.isEmpty(dates)) {
			return;
		}
		long nowTime = new Date().getTime();
		Calendar calendar = Calendar.getInstance();
		StringBuilder stringBuilder = new StringBuilder();
		SimpleDateFormat sdf = new SimpleDateFormat("MM.dd", Locale.CHINA);
		int len = dates.size();

		// The loop index also advances inside the same-week grouping below, so dates merged into a
		// page are not visited again.
		for (int i = 0; i < len; i++) {
			stringBuilder.setLength(0);
			List<ActiveDate> pageItems = new ArrayList<>();
			ActiveDate activeDate = dates.get(i);
			pageItems.add(activeDate);

			// Truncates the date to midnight so the week bounds start at 00:00:00.000.
			calendar.setTimeInMillis(activeDate.startTime);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);

			int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
			if (dayOfWeek != Calendar.SUNDAY) {
				// Moves back to Monday: a Wednesday (DAY_OF_WEEK 4) gets MONDAY minus 4, that is 2
				// minus 4, so it moves back 2 days.
				calendar.add(Calendar.DAY_OF_WEEK, Calendar.MONDAY - dayOfWeek);
				long startTime = calendar.getTimeInMillis();
				stringBuilder.append(sdf.format(calendar.getTime()));
				stringBuilder.append("-");

				// Six days after Monday is Sunday, set to 23:59:59.999 so the range covers the
				// whole last day.
				calendar.add(Calendar.DAY_OF_WEEK, 6);
				calendar.set(Calendar.HOUR_OF_DAY, 23);
				calendar.set(Calendar.MINUTE, 59);
				calendar.set(Calendar.SECOND, 59);
				calendar.set(Calendar.MILLISECOND, 999);

				long endTime = calendar.getTimeInMillis();
				stringBuilder.append(sdf.format(calendar.getTime()));
				// If the current time falls inside the range, the this-week label replaces the
				// "MM.dd-MM.dd" text.
				if (nowTime > startTime && nowTime < endTime) {
					weekLabels.add(THIS_WEEK_LABEL);
				} else {
					weekLabels.add(stringBuilder.toString());
				}
				// Gather the following dates that fall into the same week
				int nextIndex = i + 1;
				long nextWeekTime = endTime;
				for (int j = nextIndex; j < len; j++) {
					ActiveDate nextActiveDate = dates.get(j);
					// Stops at the first later date on or past this week's end, so only
					// consecutive dates are merged and the outer loop starts the next page there.
					if (nextActiveDate.startTime >= nextWeekTime) {
						break;
					}
					i++;
					pageItems.add(nextActiveDate);
				}
			} else {
				// Sunday closes the week: step back to its Monday
				calendar.add(Calendar.DAY_OF_WEEK, -6);
				long startTime = calendar.getTimeInMillis();
				stringBuilder.append(sdf.format(calendar.getTime()));
				stringBuilder.append("-");

				// Six days forward returns to the starting Sunday; in this branch the page keeps
				// only this one date, as no following dates are gathered.
				calendar.add(Calendar.DAY_OF_WEEK, 6);
				calendar.set(Calendar.HOUR_OF_DAY, 23);
				calendar.set(Calendar.MINUTE, 59);
				calendar.set(Calendar.SECOND, 59);
				calendar.set(Calendar.MILLISECOND, 999);

				long endTime = calendar.getTimeInMillis();
				stringBuilder.append(sdf.format(calendar.getTime()));
				if (nowTime > startTime && nowTime < endTime) {
					weekLabels.add(THIS_WEEK_LABEL);
				} else {
					weekLabels.add(stringBuilder.toString());
				}
			}
			// Every pass adds one label and one page, keeping the two lists the same length.
			pageViews.add(createPageView(pageItems));
		}
	}

	private RecyclerView createPageView(List<ActiveDate> items) {
		RecyclerView recyclerView = (RecyclerView) AppUtils.inflateLayout(R.layout.fragment_active_date_detail);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new c(getContext()).a(1.0F)
														  .b(R.color.bg_ebebed)
														  .d(15.0F)
														  .a(true).a());
		recyclerView.setAdapter(new ActiveDateAdapter(items));
		return recyclerView;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_active_date;
	}

	@Override
	protected void init() {

	}
}

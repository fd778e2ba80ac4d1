/*
 * Shows one month as a seven-column grid: onCreateView reads year, zero-based month and a
 * reference instant from the arguments, builds the day list with CalendarDay.buildMonth, and binds
 * it to a RecyclerView through DayGridAdapter. A tap on a cell goes from the adapter's click
 * listener to this fragment's onDateSelected. That method forwards the day to the listener set by
 * configure and then moves the shared selection highlight between cells. configure has to run
 * before the view is created, because onCreateView hands selectable to the adapter, which passes
 * it to every view holder as showAll.
 */
package com.h24.city_calendar.calendar;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FragmentMonthBinding;
import com.drabetro.qjwb.utils.biz.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CalendarMonthFragment extends Fragment implements CalendarPopup.OnDateSelectListener {
    private final static String KEY_YEAR = "year";
    private final static String KEY_MONTH = "month";
    private final static String KEY_TODAY = "today";

    private static final int DAYS_PER_WEEK = 7;

    private List<CalendarItem> days;
    private DayGridAdapter adapter;
    private CalendarPopup.OnDateSelectListener listener;
    private boolean selectable;
    private FragmentMonthBinding binding;

    /**
     * The values travel in the arguments Bundle, so a fragment recreated by the fragment manager
     * can rebuild the same month.
     */
    public static CalendarMonthFragment newInstance(int year, int month, long today) {
        CalendarMonthFragment fragment = new CalendarMonthFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_YEAR, year);
        args.putInt(KEY_MONTH, month);
        args.putLong(KEY_TODAY, today);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDateSelected(CalendarItem.CalendarDay day) {
        // selectable is read only in onCreateView, so clearing it here leaves the grid already on
        // screen unchanged.
        selectable = false;
        if (listener != null) {
            listener.onDateSelected(day);
            // A tap on the day that is already selected only reaches the listener. Otherwise the
            // new cell is marked and redrawn first, then the old selection is cleared and redrawn.
            // setSelectedDay runs last, so getSelectedDay still returns the previous day while it
            // is being cleared.
            if (day != CalendarItem.CalendarDay.getSelectedDay()) {
                day.selected = true;
                // indexOf finds the position because the adapter holds this same days list.
                adapter.notifyItemChanged(days.indexOf(day));
                day.getSelectedDay().selected = false;
                adapter.notifyItemChanged(days.indexOf(day.getSelectedDay()));
                day.setSelectedDay(day);
            }
        }
    }

    /**
     * Must be called before the view is created, since onCreateView reads selectable once.
     */
    public void configure(CalendarPopup.OnDateSelectListener listener, boolean selectable) {
        this.listener = listener;
        this.selectable = selectable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMonthBinding.inflate(inflater, container, false);
        int year = getArguments().getInt(KEY_YEAR);
        int month = getArguments().getInt(KEY_MONTH);
        long today = getArguments().getLong(KEY_TODAY);
        // The adapter keeps a reference to this list, not a copy, so positions looked up here
        // match the grid's.
        days = new ArrayList<>();
        List<CalendarItem> data = CalendarItem.CalendarDay.buildMonth(year, month, today);
        days.addAll(data);

        adapter = new DayGridAdapter(days);
        // selectable becomes allowAll, which decides whether a selected cell gets the highlight.
        adapter.bindListener(this, selectable);


        GridLayoutManager layout = new GridLayoutManager(getContext(), DAYS_PER_WEEK);
        binding.recyclerView.setLayoutManager(layout);
        // An 18 dp gap with includeEdge true puts spacing on the outer edges as well as between
        // cells.
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(DAYS_PER_WEEK, AppUtils.dpToPx(18.0F), true));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }


    /**
     * Adapter for the month grid; every item is bound through DayViewHolder.
     */
    static class DayGridAdapter extends RecyclerView.Adapter {
        private List<CalendarItem> days;

        private CalendarPopup.OnDateSelectListener listener;
        private boolean allowAll;

        public DayGridAdapter(List<CalendarItem> days) {
            this.days = days;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DayViewHolder dayViewHolder = (DayViewHolder) holder;
            dayViewHolder.bind(days.get(position));
            // The listener is set again on each bind and captures that bind's position, which
            // stays valid because the list never changes after creation.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CalendarItem day = days.get(position);
                    if (listener != null && (day instanceof CalendarItem.CalendarDay)) {
                        listener.onDateSelected((CalendarItem.CalendarDay) day);
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_item, parent, false);
            // allowAll is copied into each holder when it is created, so bindListener must be
            // called before the first holder is inflated.
            return new DayViewHolder(v, allowAll);
        }

        public void bindListener(CalendarPopup.OnDateSelectListener l, boolean allowAll) {
            listener = l;
            this.allowAll = allowAll;
        }

        @Override
        public int getItemCount() {
            return days != null ? days.size() : 0;
        }

        static class DayViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            View todayView;
            boolean showAll;
            ImageView selectedBackground;

            public DayViewHolder(View view, boolean showAll) {
                super(view);

                this.showAll = showAll;
                nameView = view.findViewById(R.id.calendar_item_name);
                todayView = view.findViewById(R.id.iv_calendar_today);
                selectedBackground = view.findViewById(R.id.calendar_item_selected_bg);
            }

            /**
             * With showAll true a selected in-month cell looks like an unselected one: no
             * background and grey text. Cells outside the month always get the lighter grey text.
             */
            public void bind(CalendarItem day) {
                nameView.setText(day.label);
                if (day instanceof CalendarItem.CalendarDay) {
                    CalendarItem.CalendarDay calendarDay = ((CalendarItem.CalendarDay) day);

                    SimpleDateFormat titleFormat = new SimpleDateFormat("y年M月");

                    String debugText = "isAll " + " " + showAll + "  name: " + day.label + "   isToday: " + calendarDay.today + "   " + titleFormat.format(calendarDay.date);
                    if (calendarDay.selected) {
                        if (showAll) {
                            selectedBackground.setImageDrawable(null);
                            selectedBackground.setBackgroundColor(Color.TRANSPARENT);
                        } else {
                            selectedBackground.setImageResource(R.drawable.bg_calender_date_selected);
                        }
                    } else {
                        selectedBackground.setImageDrawable(null);
                        selectedBackground.setBackgroundColor(Color.TRANSPARENT);
                    }

                    if (calendarDay.inMonth) {
                        if (!calendarDay.selected) {
                            nameView.setTextColor(Color.parseColor("#ff666666"));
                        } else {
                            if (showAll) {
                                nameView.setTextColor(Color.parseColor("#ff666666"));
                            } else {
                                nameView.setTextColor(Color.parseColor("#ffffff"));
                            }
                        }
                    } else {
                        nameView.setTextColor(Color.parseColor("#ffd0d0d0"));
                    }
                    // The today marker shows independently of selection.
                    todayView.setVisibility(calendarDay.today ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}

/*
 * Renders CalendarDay entries as weekday cells. The base RecyclerAdapter holds the list and asks
 * for a WeekdayHolder per cell. Each bind copies the day text, the weekday and the selected and
 * today flags into the item layout's views.
 */
package app.calendar.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.RecyclerAdapter;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.CityCalendarWeekdayBinding;
import com.h24.city_calendar.bean.CalendarDay;

import java.util.List;

/**
 * 日历adapter
 */

public class CalendarDayAdapter extends RecyclerAdapter<CalendarDay> {
    public CalendarDayAdapter(List<CalendarDay> list) {
        super(list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new WeekdayHolder(parent);
    }

    private static class WeekdayHolder extends BaseRecyclerViewHolder<CalendarDay> {
        CityCalendarWeekdayBinding binding;

        public WeekdayHolder(@NonNull ViewGroup parent) {
            // Inflates item_city_calendar_weekday without attaching it to the parent, then binds
            // the generated view binding to that view.
            super(inflate(R.layout.item_city_calendar_weekday, parent, false));
            binding = CityCalendarWeekdayBinding.bind(itemView);
        }

        @Override
        public void bindView(CalendarDay calendarDay) {
            binding.dateText.setText(calendarDay.dayText);
            binding.weekdayText.setText(calendarDay.weekday);
            binding.weekdayText.setSelected(calendarDay.selected);
            binding.dateText.setSelected(calendarDay.selected);
            binding.calendarSelectIcon.setVisibility(calendarDay.selected ? View.VISIBLE : View.GONE);
            binding.calendarTodayIcon.setVisibility(calendarDay.today ? View.VISIBLE : View.GONE);
        }
    }
}

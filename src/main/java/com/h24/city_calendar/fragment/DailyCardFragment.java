/*
 * Shows one past daily card. newInstance stores the serializable card under "ListData", and
 * onViewCreated reads it back. bindCard fills in the blurred background, the date split from a
 * yyyyMMdd string, the weekday, the lunar date, the festival line and the title, and tapping the
 * background opens LabelDetailActivity for that date.
 */
package com.h24.city_calendar.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.PastLabelItemBinding;
import com.drabetro.qjwb.ui.widget.BlurTransformation;
import com.h24.city_calendar.activity.LabelDetailActivity;
import com.h24.city_calendar.bean.PastLabelListBean;
import com.h24.common.base.BaseFragment;

/**
 * 往期
 */

public class DailyCardFragment extends BaseFragment {

    private PastLabelItemBinding      binding;
    private PastLabelListBean.DailyCardListBean dailyCard;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PastLabelItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments exist only when the fragment was built through newInstance.
        dailyCard = (PastLabelListBean.DailyCardListBean) getArguments().getSerializable("ListData");
        bindCard(dailyCard);
    }

    private void bindCard(final PastLabelListBean.DailyCardListBean bean) {
        // With a null card the inflated layout is left unfilled.
        if (bean == null) return;

        // The same drawable serves as placeholder and error image, and the loaded image is blurred
        // with radius 20f.
        Glide.with(getContext())
                .load(bean.getRecommendImage())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .transform(new BlurTransformation(20f))
                .into(binding.ivBg);
        String year = "";
        String month = "";
        String day = "";
        final String date = bean.getDate();
        // The date must have at least eight characters: characters 0 to 3 are the year, 4 and 5
        // the month, 6 and 7 the day. An empty date leaves all three fields blank.
        if (!TextUtils.isEmpty(date)) {
            year = date.substring(0, 4);
            month = date.substring(4, 6);
            day = date.substring(6, 8);
        }
        binding.tvYearMonth.setText(String.format("%s年%s月", year, month));
        binding.tvDay.setText(day);
        binding.tvWeek.setText(bean.getWeekday());
        binding.tvLunar.setText(bean.getLunarDate());
        // Without a solar term only the festival is shown; otherwise the solar term and the
        // festival are joined by one space.
        binding.tvFestivals.setText(TextUtils.isEmpty(bean.getSolarTerms()) ? bean.getFestival() : bean.getSolarTerms() + " " + bean.getFestival());
        binding.tvTitle.setText(bean.getRecommendTitle());

        binding.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail page for this card's date string, with the flag set to true.
                getContext().startActivity(LabelDetailActivity.createIntent(date, true));
            }
        });
    }

    public static DailyCardFragment newInstance(PastLabelListBean.DailyCardListBean data) {
        Bundle bundle       = new Bundle();
        DailyCardFragment cityCalendarFragment = new DailyCardFragment();
        bundle.putSerializable("ListData", data);
        cityCalendarFragment.setArguments(bundle);
        return cityCalendarFragment;
    }


}

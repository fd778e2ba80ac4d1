/*
 * Hosts a DayLabelFragment for one date string and past flag, taken from the saved state or the
 * intent. It blurs the image the fragment recommends into the page background. The fragment is
 * added under a fixed tag and found again by that tag after recreation, so it is not added twice.
 * The fragment reaches the activity through the DayLabelCallback methods onRecommendImage and
 * onBack.
 */
package com.h24.city_calendar.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.LabelDetailBinding;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.ui.widget.BlurTransformation;
import com.h24.city_calendar.fragment.DayLabelFragment;
import com.h24.common.base.BaseActivity;

public class LabelDetailActivity extends BaseActivity implements DayLabelFragment.DayLabelCallback {
    /**
     * 标签详情碎片的标签
     */
    public static final String LABEL_DETAIL_FRAGMENT_TAG = "tag_label_detail_fragment";

    /**
     * 选中的时间
     */
    public static final String EXTRA_SELECTED_DATE_TIME = "selected_date_time";
    /**
     * 是否为过去的时间
     */
    public static final String EXTRA_IS_PAST = "is_past";
    private LabelDetailBinding binding;
    private String selectedDateTime;
    private boolean isPast;

    /**
     * Saved state takes precedence over the intent; isPast defaults to false.
     */
    private void readArguments(Bundle outState) {
        if (null != outState) {
            selectedDateTime = outState.getString(EXTRA_SELECTED_DATE_TIME);
            isPast = outState.getBoolean(EXTRA_IS_PAST, false);
        } else {
            selectedDateTime = getIntent().getStringExtra(EXTRA_SELECTED_DATE_TIME);
            isPast = getIntent().getBooleanExtra(EXTRA_IS_PAST, false);
        }
    }


    /**
     * The callback is attached only when the fragment is created here; a fragment found by its tag
     * is just shown.
     */
    private void showFragment() {
        DayLabelFragment fragment = (DayLabelFragment) getSupportFragmentManager().findFragmentByTag(LABEL_DETAIL_FRAGMENT_TAG);
        if (fragment == null) {
            fragment = DayLabelFragment.newInstance(selectedDateTime, isPast);
            fragment.setCallback(this);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container_label_fragment, fragment, LABEL_DETAIL_FRAGMENT_TAG)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .show(fragment)
                    .commit();
        }
    }

    @Override
    public void onBack() {
    }

    public static Intent createIntent(String dateTime, boolean isPast) {
        return ActivityIntentBuilder.of(LabelDetailActivity.class)
                .putExtra(EXTRA_SELECTED_DATE_TIME, dateTime)
                .putExtra(EXTRA_IS_PAST, isPast)
                .build();
    }

    @Override
    public void onRecommendImage(String url) {
        // The recommended image is loaded with Glide, blurred with radius 20 and set as the
        // background.
        RequestBuilder<Drawable> glideRequest = Glide.with(this).load(url).transform(new BlurTransformation(20.0F));
        glideRequest.into(binding.ivBg);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        // The toolbar is a plain title bar using the label-calendar title string.
        com.drabetro.qjwb.common.base.toolbar.ToolbarFactory.newTitleToolbar(this, toolbar, getString(R.string.calendar_title_label));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LabelDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readArguments(savedInstanceState);
        showFragment();
    }

    @Override
    protected String getPageTitle() {
        return "";
    }

    @Override
    protected String getPageParams() {
        return "";
    }
}

/*
 * A screen that requests this month's daily cards and shows them in a stacked-card pager. onCreate
 * binds the pager first, then sends the request for the current year and month. On success, the
 * callback builds the adapter, installs the stack transformer and jumps to the adapter's start
 * position. A null or empty answer leaves the pager without an adapter, so the screen shows no
 * cards.
 */
package com.h24.city_calendar.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.ListUtils;
import com.h24.city_calendar.bean.PastLabelListBean;
import com.h24.city_calendar.widget.StackCardPageTransformer;
import com.h24.city_calendar.widget.StackCardViewPager;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;

import java.util.Calendar;

import app.calendar.adapter.PastLabelPagerAdapter;
import app.calendar.api.PastLabelListRequest;

/**
 * 往期日签: the daily cards of the current month as stacked cards, newest first.
 */
public class PastLabelActivity extends BaseActivity {

    /**
     * Callers reach createIntent through this static instance, as
     * PastLabelActivity.Companion.createIntent().
     */
    public static final Companion Companion = new Companion();

    private StackCardViewPager pager;

    public static final class Companion {
        public Intent createIntent() {
            return ActivityIntentBuilder.of(PastLabelActivity.class).build();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_label);
        pager = findViewById(R.id.vp_past_label);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so the request is sent month + 1. For example, March is
        // sent as 3.
        new PastLabelListRequest(new BaseApiCallback<PastLabelListBean>() {
            @Override
            public void onSuccess(PastLabelListBean bean) {
                // Nothing is set up for a missing or empty list, so the pager stays empty.
                if (bean == null || ListUtils.isEmpty(bean.getDailyCardList())) {
                    return;
                }
                PastLabelPagerAdapter adapter = new PastLabelPagerAdapter(getSupportFragmentManager(), bean.getDailyCardList());
                // true asks ViewPager to draw pages from last to first, so earlier pages are drawn
                // over later ones, as a stack needs. The transformer is bound to this pager
                // through attachTo.
                pager.setPageTransformer(true, StackCardPageTransformer.builder().attachTo(pager));
                pager.setAdapter(adapter);
                // Starts at the position the adapter chooses rather than at page 0.
                pager.setCurrentItem(adapter.getStartPosition());
            }
        }).setTag(this).execute(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        com.drabetro.qjwb.common.base.toolbar.ToolbarFactory.newTitleToolbar(this, toolbar, getString(R.string.calendar_title_past));
    }

    @Override
    protected String getPageTitle() {
        return "往期日签";
    }
}

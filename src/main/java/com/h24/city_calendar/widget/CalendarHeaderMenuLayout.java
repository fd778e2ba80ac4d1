/*
 * Header bar with a search entry and a right-hand icon, drawn over a background image. The
 * constructor inflates the layout, registers a local broadcast receiver, and loads the background
 * from the saved "nav_background" preference. Each "nav_icon_update" broadcast reloads the
 * background, and detaching from the window unregisters the receiver. Taps are throttled. The icon
 * opens the calendar select screen and sends an analytics event, and the search entry opens
 * calendar search.
 */
package com.h24.city_calendar.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.daily.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.TabHeaderCalendarBinding;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.city_calendar.activity.CalendarSearchActivity;
import com.h24.city_calendar.activity.CalendarSelectActivity;
import com.h24.common.compat.ContextDestroyChecker;

public class CalendarHeaderMenuLayout extends FrameLayout implements View.OnClickListener {

    private TabHeaderCalendarBinding binding;
    /**
     * Kept as a field so the same instance can be unregistered in onDetachedFromWindow.
     */
    private BroadcastReceiver receiver;

    public CalendarHeaderMenuLayout(@NonNull Context context) {
        this(context, null);
    }

    public CalendarHeaderMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarHeaderMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        registerReceiver();
        // initViews must run first, because loadBackground draws into binding.background.
        loadBackground();
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this layout makes the inflated views its children.
        binding = TabHeaderCalendarBinding.inflate(inflater, this, true);
        binding.search.setOnClickListener(this);
        binding.rightIcon.setOnClickListener(this);
    }

    private void registerReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only this action triggers a reload of the background.
                if (TextUtils.equals(action, "nav_icon_update")) {
                    loadBackground();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("nav_icon_update");
        // A local broadcast reaches only receivers inside this app process.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
    }

    private void loadBackground() {
        // Loading is skipped when the context can no longer be used, such as a destroyed activity,
        // because Glide.with would fail there.
        if (!ContextDestroyChecker.isContextUsable(getContext())) {
            return;
        }
        String backgroundPath = PreferencesHelper.getInstance().getString("nav_background", "");
        // An empty path loads the translucent colour resource instead. Boxing the id lets both
        // branches pass through the same load call.
        Glide.with(getContext())
                .load(TextUtils.isEmpty(backgroundPath)
                        ? Integer.valueOf(R.color.color_translucent)
                        : backgroundPath)
                .centerCrop()
                .into(binding.background);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps on either view are ignored.
        if (RateLimiter.isRapidClick()) {
            return;
        }

        // These ids must match the views that initViews gave this listener, which are
        // binding.rightIcon and binding.search.
        switch (v.getId()){
            case R.id.iv_right_icon:
                getContext().startActivity(CalendarSelectActivity.createIntent(true, 0L));
                Analytics.create(getContext(), "5020", "城市日历", false)
                        .eventName("点击右上角筛选标识").build().send();
                break;
            case R.id.ll_search:
                getContext().startActivity(CalendarSearchActivity.createIntent());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This call pairs with the registration made in the constructor.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }
}

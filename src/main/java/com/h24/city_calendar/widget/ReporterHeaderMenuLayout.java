/*
 * Header bar with a search entry drawn over a background image. The constructor inflates the
 * layout, registers a local broadcast receiver, and loads the background from the saved
 * "nav_background" preference. Each "nav_icon_update" broadcast reloads the background, and
 * detaching from the window unregisters the receiver. Search taps are throttled and open the
 * general search screen on its forum tab.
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

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ReporterHeaderMenuBinding;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.compat.ContextDestroyChecker;
import com.h24.search.SearchActivity;
import com.h24.search.SearchTab;

public class ReporterHeaderMenuLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Kept as a field so onDetachedFromWindow can unregister the same instance.
     */
    private BroadcastReceiver receiver;
    private ReporterHeaderMenuBinding binding;

    public ReporterHeaderMenuLayout(@NonNull Context context) {
        this(context, null);
    }

    public ReporterHeaderMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReporterHeaderMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        registerReceiver();
        // Runs after initViews because it draws into binding.background.
        loadBackground();
    }

    private void initViews(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this layout makes the inflated views its children.
        binding = ReporterHeaderMenuBinding.inflate(inflater, this, true);
        binding.search.setOnClickListener(this);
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
        // Loading is skipped when the context can no longer be used, because Glide.with would fail
        // on a destroyed activity.
        if (!ContextDestroyChecker.isContextUsable(getContext())) {
            return;
        }
        String backgroundPath = PreferencesHelper.getInstance().getString("nav_background", "");
        // An empty path loads the translucent colour resource instead of an image.
        Glide.with(getContext())
                .load(TextUtils.isEmpty(backgroundPath)
                        ? Integer.valueOf(R.color.color_translucent)
                        : backgroundPath)
                .centerCrop()
                .into(binding.background);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored before the id is checked.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.ll_search:
                // Passes the FORUM tab's ordinal, so the tab that opens depends on the declaration
                // order of SearchTab.
                getContext().startActivity(SearchActivity.newIntent(SearchTab.FORUM.ordinal()));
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

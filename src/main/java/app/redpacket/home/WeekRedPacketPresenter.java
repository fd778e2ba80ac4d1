/*
 * Controls the weekly red packet entry on the home screen. The red packet check supplies the
 * weekly switch, which is also stored in preferences under "is_week_redpacket_on", and a separate
 * request loads the image config. Visibility depends on the switch, on whether the image load
 * failed, on whether the entry was closed earlier in the same week, and on the current
 * MainActivity tab. Bus events reload the image or both requests, and unregister cancels requests
 * tagged with this presenter.
 */
package app.redpacket.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.domain.DataRedPacketImage;
import com.drabetro.qjwb.domain.DataRedPacketListBean;
import com.drabetro.qjwb.domain.eventbus.LoginStateEvent;
import com.drabetro.qjwb.domain.eventbus.WeekRedPacketFinishDayEvent;
import com.drabetro.qjwb.domain.eventbus.base.EventBase;
import com.drabetro.qjwb.net.request.RedPacketCheckExistRequest;
import com.drabetro.qjwb.net.request.RedPacketImagesRequest;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.widget.WeekRedPacket;
import com.core.network.api.ApiRequest;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.compat.ActivityUtils;
import com.h24.me.activity.WeekRedPacketActivity;

import app.network.request.CallRegistry;
import app.util.DayChecker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WeekRedPacketPresenter implements View.OnClickListener {
    private WeekRedPacket weekRedPacketView;
    /**
     * Non-null while the switch request is in flight; loadWeekSwitch returns early until onFinish
     * clears it.
     */
    private ApiRequest request;
    private DataRedPacketImage imageData;
    /**
     * Stays false until a successful check reports the weekly switch as 1, so the entry stays
     * hidden before that.
     */
    private boolean isWeekSwitchOn;
    /**
     * Set by any failed image load; while it is true, updateVisibility keeps the entry hidden.
     */
    private boolean isImageFailed;

    public WeekRedPacketPresenter(WeekRedPacket weekRedPacketView) {
        this.weekRedPacketView = weekRedPacketView;
        weekRedPacketView.setClickListener(this);
        init();
    }

    private void init() {
        loadWeekSwitch();
        loadRedPacketImage();
    }

    private void loadWeekSwitch() {
        if (request != null) return;
        request = new RedPacketCheckExistRequest(new BaseApiCallback<DataRedPacketListBean>() {
            @Override
            public void onSuccess(DataRedPacketListBean bean) {
                if (bean == null || !bean.isSucceed()) {
                    return;
                }
                isWeekSwitchOn = bean.getEachWeekRedPacketSwitch() == 1;
                PreferencesHelper.getInstance().putValue("is_week_redpacket_on", isWeekSwitchOn).apply();
                // Switch off hides at once; switch on still goes through updateVisibility's week,
                // image and tab checks.
                if (!isWeekSwitchOn) {
                    weekRedPacketView.setVisibility(View.GONE);
                } else {
                    updateVisibility();
                }
            }

            @Override
            public void onFinish() {
                request = null;
            }
        }).setTag(this).execute();
    }

    private void loadRedPacketImage() {
        new RedPacketImagesRequest(new SimpleApiCallback<DataRedPacketImage>() {
            @Override
            public void onSuccess(DataRedPacketImage dataRedPacketImage) {
                if (dataRedPacketImage == null || !dataRedPacketImage.isSucceed()) {
                    // A failed or unsuccessful response hides the entry. A success only updates
                    // the image and never shows the entry by itself.
                    isImageFailed = true;
                    hideView();
                    return;
                }
                isImageFailed = false;
                imageData = dataRedPacketImage;
                weekRedPacketView.setImageData(imageData);
                weekRedPacketView.updateView();
            }

            @Override
            public void onError(String error, int errorCode) {
                isImageFailed = true;
                hideView();
            }
        }).setTag(this).execute();
    }

    public Context getContext() {
        return weekRedPacketView.getContext();
    }

    public void hideView() {
        weekRedPacketView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        getContext().startActivity(new Intent(getContext(), WeekRedPacketActivity.class));
        Analytics.create(getContext(), "3078", "首页", false).name("点击周红包").build().send();
    }

    @Subscribe
    public void onEvent(EventBase me) {
        if (me instanceof WeekRedPacketFinishDayEvent) {
            loadRedPacketImage();
        } else if (me instanceof LoginStateEvent) {
            // A login change reruns both requests; the switch request is skipped if one is still
            // in flight.
            init();
        }
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
        CallRegistry.getInstance().cancelAll(this);
    }

    /**
     * Checks run in order: a close in the same week hides regardless of the switch; otherwise the
     * entry needs the switch on and no image failure.
     */
    public void updateVisibility() {
        if (DayChecker.isSameWeekAsLastClose()) {
            weekRedPacketView.setVisibility(View.GONE);
        } else if (isWeekSwitchOn && !isImageFailed) {
            // Hosts other than MainActivity always show the entry once the earlier checks pass.
            Activity activity = ActivityUtils.getActivity(getContext());
            if (activity instanceof MainActivity) {
                // 主页面当前标签为 5 时隐藏
                if (((MainActivity) activity).getCurrentTabIndex() == 5) {
                    weekRedPacketView.setVisibility(View.GONE);
                } else {
                    weekRedPacketView.setVisibility(View.VISIBLE);
                }
            } else {
                weekRedPacketView.setVisibility(View.VISIBLE);
            }
        } else {
            weekRedPacketView.setVisibility(View.GONE);
        }
    }
}

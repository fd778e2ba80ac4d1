/*
 * Startup step that shows an advertisement popup at most once per calendar day. It compares the
 * stored date of the last shown popup with today. If the activity is still alive, it requests ads
 * and shows the first one in a dialog. The date is saved only after a dialog is actually shown, so
 * a failed or empty response lets the next launch try again.
 */
package com.drabetro.qjwb.utils.startup;

import android.app.Activity;

import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.widget.dialog.AdWindowDialogFragment;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.compat.ActivityUtils;
import com.h24.common.launch.task.LaunchTask;
import com.miravik.zj24h.domain.ADBean;

import java.util.List;

import app.channel.request.AdRequest;

/**
 * 广告弹窗
 */
public class AdWindowTask extends LaunchTask{

    /**
     * Kept so the asynchronous callback can show the dialog on the same activity that started the
     * request.
     */
    private Activity activity;

    @Override
    public void run() {
        String lastShownDate = PreferencesHelper.getInstance().getString("ad_window_last_shown_date","");
        // The stored date is written in yyyyMMdd form after a popup has been shown.
        if(TimeFormatUtils.isEarlierThanToday(lastShownDate)){
            activity = getActivity();
            if(ActivityUtils.isActivityAlive(activity)){
                loadAd();
            }
        }
    }

    private void loadAd(){
        new AdRequest(new BaseApiCallback<ADBean>() {
            @Override
            public void onSuccess(ADBean adBean) {
                if(adBean!=null&&adBean.isSucceed()){
                    List<ADBean.AdvertisementsBean> advertisementsBeans = adBean.getAdvertisements();
                    // Only the first advertisement in the list is used; a null or empty list shows
                    // nothing.
                    if(advertisementsBeans!=null&&!advertisementsBeans.isEmpty()){
                        ADBean.AdvertisementsBean advertisementsBean = advertisementsBeans.get(0);
                        if(advertisementsBean!=null){
                            AdWindowDialogFragment dialogFragment = new AdWindowDialogFragment();
                            dialogFragment.setAdvertisement(advertisementsBean);
                            dialogFragment.show(activity.getFragmentManager());
                            // The date is saved right after show, so a popup that is shown but
                            // dismissed at once still counts for today.
                            PreferencesHelper.getInstance().putValue("ad_window_last_shown_date",TimeFormatUtils.formatNow("yyyyMMdd")).apply();
                        }
                    }
                }
            }
        }).setTag(activity).execute(8);
    }
}

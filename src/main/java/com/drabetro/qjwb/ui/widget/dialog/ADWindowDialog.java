/*
 * Shows one advertisement image in a dialog that only its two image views can close. The caller
 * sets the ad and then calls show. onCreateDialog builds the window, binds the views and loads the
 * image, and onStart strips a nine-patch frame on old Android versions. Tapping the image
 * dismisses the dialog, opens the ad's target and reports the click to two statistics services;
 * tapping close only dismisses.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.h24.common.compat.ActivityUtils;
import com.miravik.zj24h.domain.ADBean;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.util.ContentTypes;
import com.h24.statistics.wm.entity.WmEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 广告框
 */
public class ADWindowDialog extends DialogFragment {
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private ADBean.AdvertisementsBean advertisement;
    /**
     * Kept so the click handler can dismiss the window built in onCreateDialog.
     */
    private AlertDialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogFragment);
        View view = View.inflate(getActivity(), R.layout.layout_ad_window, null);
        ButterKnife.bind(this, view);
        builder.setView(view);
        dialog = builder.create();
        // Outside taps are ignored and the key listener below consumes back, so only the two image
        // views close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //拦截事件，backPressed 就无效了
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Needs ivAd bound, so it follows ButterKnife.bind; an ad set after this point is not
        // drawn.
        loadAdImage();
        return dialog;
    }

    private void loadAdImage() {
        // A null or empty image URL is loaded as an empty string, so Glide shows ic_load_error.
        if (advertisement != null) {
            Glide.with(getActivity())
                    .load(TextUtils.isEmpty(advertisement.getImageUrl()) ? "" : advertisement.getImageUrl())
                    .error(R.drawable.ic_load_error)
                    .into(ivAd);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, where DialogFragment shows the dialog, so ivAd is attached by
        // then and has parents to walk.
        clearParentBackground(ivAd);
    }

    //4.4 及以下系统上清除父布局的 9-Patch 背景
    private void clearParentBackground(View imageView) {
        // Returns at once on API levels above KITKAT (19).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) return;
        ViewParent parent = imageView.getParent();
        while (parent instanceof View) { //获取上几级是否为 9-Patch 背景
            View parentView = (View) parent;
            // Only the nearest nine-patch ancestor is cleared; the walk ends there or at the first
            // parent that is not a View.
            if (parentView.getBackground() instanceof NinePatchDrawable) {
                parentView.setBackgroundColor(Color.TRANSPARENT);
                break;
            }
            parent = parent.getParent();
        }
    }

    @OnClick({R.id.iv_ad, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                // Dismissed before the null check, so a tap closes the dialog even with no ad set.
                dismissDialogIfShowing();
                if (advertisement == null) {
                    return;
                }
                //跳转
                ArticleJumper.jump(getActivity(), advertisement);
                //统计
                WmEvent event = new WmEvent().eventCode("3003").eventName("点击弹框广告").objectId(advertisement.getId()).objectName(advertisement.getAdName()).classifyName("新闻").url(advertisement.getLinkUrl());
                // Type 2 is an article link, so the event also carries the article id and a
                // content type mapped from the doc type.
                if (advertisement.getUrlType() == 2) {
                    //如果是文章
                    event.articleId(advertisement.getArticleId()).objectType("C01").contentType(((ContentTypes.fromDocType(advertisement.getDocType()))));
                }
                WmStatistics.track(event);
                //神策统计
                ScStatistics.track(
                        ScEventBuilder.create("AppContentClick")
                                .objectId(advertisement.getId())
                                .classifyName("新闻")
                                .url(advertisement.getLinkUrl())
                                .sourceName("弹框广告")
                );
                break;
            case R.id.iv_close:
                dismissDialogIfShowing();
                break;
        }
    }

    private void dismissDialogIfShowing() {
        // Dismissing the dialog also removes this fragment, since DialogFragment listens for that
        // dismissal. It is skipped before onCreateDialog, once the dialog is hidden, or when the
        // activity check fails.
        if (dialog != null && dialog.isShowing() && ActivityUtils.isActivityAlive(getActivity())) {
            dialog.dismiss();
        }
    }

    public void show(FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        // commitAllowingStateLoss lets this run after the activity has saved its state, though the
        // add is then lost on restore.
        transaction.add(this, "ad_window_fragment");
        transaction.commitAllowingStateLoss();
    }

    public void setAdvertisement(ADBean.AdvertisementsBean advertisement) {
        this.advertisement = advertisement;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // These overrides call super first, then pass the same arguments to the Sensors tracking
        // helper.
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}

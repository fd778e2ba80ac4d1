/*
 * Shows an advertisement image in a modal AlertDialog hosted by a DialogFragment. The caller sets
 * the ADBean advertisement and then calls show, which adds the fragment in a transaction.
 * onCreateDialog inflates the layout, wires both images to handleClick, makes the dialog
 * impossible to close with a touch outside or the back key, and starts the Glide image load.
 * Clicking the close image or the ad dismisses the dialog. An ad click also reports the click and
 * sends an analytics event built from the advertisement's fields.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

import cn.daily.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.LayoutAdWindowBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.common.compat.ActivityUtils;
import com.miravik.zj24h.domain.ADBean;

public class AdWindowDialogFragment extends DialogFragment {

    /**
     * Kept so that dismissIfShowing can close the same dialog instance that onCreateDialog
     * returned.
     */
    private AlertDialog dialog;
    private LayoutAdWindowBinding binding;
    private ADBean.AdvertisementsBean advertisement;

    // On KitKat and below, clears the nine-patch frame background drawn behind the content.
    private void clearParentBackground(View view) {
        // Walks up the parent chain and stops at the first ancestor whose background is a
        // NinePatchDrawable, making only that one transparent. It does nothing on newer API
        // levels.
        if (Build.VERSION.SDK_INT <=
                Build.VERSION_CODES.KITKAT) {
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                View parentView = (View) parent;
                Drawable drawable = parentView.getBackground();
                if (drawable instanceof NinePatchDrawable) {
                    parentView.setBackgroundColor(Color.TRANSPARENT);
                    break;
                }
                parent = parent.getParent();
            }
        }
    }

    private void dismissIfShowing() {
        if (dialog != null && dialog.isShowing()) {
            // The dismiss is skipped when the hosting activity is no longer alive, so the dialog
            // stays as it is in that case.
            if (ActivityUtils.isActivityAlive(getActivity())) {
                dialog.dismiss();
            }
        }
    }

    private void loadAdImage() {
        if (advertisement != null) {
            // A null or empty URL is passed as an empty string, and the error drawable is shown
            // when the load fails.
            Glide.with(getActivity())
                    .load(TextUtils.isEmpty(advertisement.getImageUrl()) ? "" : advertisement.getImageUrl())
                    .error(R.drawable.ic_load_error)
                    .into(binding.adImage);
        }
    }

    /**
     * Receives clicks from both images. Views with other ids fall through the switch and nothing
     * happens.
     */
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissIfShowing();
                break;
            case R.id.iv_ad:
                dismissIfShowing();
                // With no advertisement, the dialog still closes, but no click report or analytics
                // event is sent.
                if (advertisement == null) return;
                ContentRouter.reportAdClick(getActivity(), advertisement);

                Analytics.AnalyticsBuilder builder = Analytics
                        .create(getActivity(), "3003", "首页", false)
                        .setEventName("点击弹框广告")
                        .setObjectId(advertisement.getId())
                        .setObjectName(advertisement.getAdName())
                        .setUrl(advertisement.getLinkUrl());
                // Only urlType 2 adds the article id and an object type to the event. Other types
                // send the base event alone.
                if (advertisement.getUrlType() == 2) {
                    builder.setArticleId(advertisement.getArticleId()).setObjectType("C01");
                }
                builder
                        .build().send();
                break;
        }
    }

    public void setAdvertisement(ADBean.AdvertisementsBean advertisement) {
        this.advertisement = advertisement;
    }

    /**
     * commitAllowingStateLoss lets the transaction commit even after the activity's state has been
     * saved, where commit would throw.
     */
    public void show(FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, "ad_window_fragment");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogFragment);
        View view = View.inflate(getActivity(), R.layout.layout_ad_window, null);
        binding = LayoutAdWindowBinding.bind(view);
        binding.adImage.setOnClickListener(this::handleClick);
        binding.closeImage.setOnClickListener(this::handleClick);
        builder.setView(view);
        dialog = builder.create();
        // Together with the key listener below, this leaves the two click handlers as the only
        // ways to close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consume the back key so the dialog cannot be closed with it.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // The image is loaded only here, so setAdvertisement must be called before the dialog is
        // created or no image loads.
        loadAdImage();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after super.onStart(), which shows the dialog, so the image view is already
        // attached under the window's frame views.
        clearParentBackground(binding.adImage);
    }
}

/*
 * Shows a shareable image card for an article and lets the user save it or share it. The share
 * bean comes from the launch intent, or from saved state after recreation, and the activity
 * finishes if it is absent. The article id in the bean is sent to a card request behind a loading
 * dialog; on success the card image is loaded as a bitmap scaled to the screen's short side. Both
 * buttons do nothing until the card has loaded: save downloads the image after a storage
 * permission grant, and share rewrites the bean for a card share.
 */
package com.h24.detail.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cn.daily.news.analytics.Analytics;

import com.obribex.permission.Permission;
import com.obribex.permission.PermissionManager;
import com.obribex.permission.callback.DefaultPermissionCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ShareCardBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.domain.ShareCardBean;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.net.request.ArticleShareCardRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.ui.widget.dialog.LoadingDialog;
import com.drabetro.qjwb.utils.AppDirs;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.PermissionDialogHelper;
import com.drabetro.qjwb.utils.biz.ApkDownloader;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.base.BaseActivity;

/**
 *
 * @desc：图片分享页
 */


public class ShareCardActivity extends BaseActivity {

    private ShareCardBinding binding;
    /**
     * Kept across recreation through onSaveInstanceState, so it survives without relying on the
     * original intent.
     */
    private UmengShareBean shareBean;
    /**
     * Null until the card request succeeds, which disables both buttons.
     */
    private ShareCardBean shareCard;

    public static class ShareCardKeys{
        public static final String shareBeanKey = "share_bean";
    }

    public static Intent buildIntent(UmengShareBean shareBean) {
        return ActivityIntentBuilder.of(ShareCardActivity.class)
                .putExtra(ShareCardKeys.shareBeanKey, shareBean)
                .build();
    }

    /**
     * Saved state takes precedence so that changes made to the bean by a share click are kept
     * after recreation.
     */
    private void loadShareBean(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            shareBean = (UmengShareBean) getIntent().getSerializableExtra(ShareCardKeys.shareBeanKey);
        } else {
            shareBean = (UmengShareBean) savedInstanceState.getSerializable(ShareCardKeys.shareBeanKey);
        }
    }

    @Override
    protected String getPageTitle() {
        return "图片分享";
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        new TitleToolbar(this, toolbar, "图片分享");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ShareCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both buttons go to onClick, which tells them apart by view id.
        binding.saveButton.setOnClickListener(this::onClick);
        binding.shareButton.setOnClickListener(this::onClick);

        loadShareBean(savedInstanceState);
        // Without a bean there is no article id to request, so the page closes before any request.
        if (shareBean == null) {
            finish();
            return;
        }
        loadShareCard();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ShareCardKeys.shareBeanKey, shareBean);
    }

    private void loadShareCard() {
        // The dialog is dismissed on both success and error paths.
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        new ArticleShareCardRequest(new SimpleApiCallback<ShareCardBean>() {
            @Override
            public void onSuccess(ShareCardBean bean) {
                loadingDialog.dismiss();
                // A result code other than 0 counts as a failure and leaves shareCard null.
                if (bean != null && bean.getResultCode() == 0) {
                    shareCard = bean;
                    Glide.with(getActivity()).asBitmap().load(bean.getImageUrl()).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The bitmap is scaled to the screen's short side so the card fits the
                            // width in either orientation.
                            int width = AppUtils.getScreenShortSide();
                            Bitmap bitmap = ImageUtils.scaleBitmap(resource, width, 1);
                            binding.imageView.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable drawable) {

                        }
                    });
                } else {
                    ToastUtils.showCenterToast(getActivity(), "加载失败", R.mipmap.fail);
                }
            }

            @Override
            public void onError(String errorMessage, int code) {
                loadingDialog.dismiss();
                ToastUtils.showCenterToast(getActivity(), "加载失败", R.mipmap.fail);
            }

        }).setTag(this).execute(shareBean.getArticleId());
    }

    public void onClick(View v) {
        // Clicks before the card loads are ignored, since both actions need its image URL and
        // title.
        if (shareCard == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.save_button) {
            PermissionManager.request(this, new DefaultPermissionCallback() {
                @Override
                public void onGranted(boolean all) {
                    // Files are named by the current time to the second, e.g. 20240101120000.png,
                    // so two saves in the same second use the same name.
                    ApkDownloader.getInstance()
                            .setSaveDir(AppDirs.getShareCardDir())
                            .setFileName(TimeFormatUtils.formatNow("yyyyMMddHHmmss") + ".png")
                            .setListener(shareCallback)
                            .downloadDefault(shareCard == null ? "" : shareCard.getImageUrl());
                }

                @Override
                public void onDeniedNotify() {
                    PermissionDialogHelper.showDialogWithMessage(getActivity(), "需要存储权限");
                }
            }, Permission.STORAGE_WRITE);
            // The save event is sent as soon as the button is tapped, before the permission result
            // or the download.
            Analytics.create(this, "A0025", "图片分享页", false)
                    .setEventName("点击图片保存")
                    .setObjectIdText(String.valueOf(shareBean.getMetaDataId()))
                    .setArticleIdText(String.valueOf(shareBean.getArticleId()))
                    .setObjectName(shareCard.getListTitle())
                    .setColumnIdText(String.valueOf(shareBean.getColumnId()))
                    .setColumnName(shareBean.getColumnName())
                    .build().send();
        } else if (id == R.id.share_button) {
            // The same bean is changed in place, so the card title, the title plus URL text and
            // the image replace the article values for later shares and for saved state.
            shareBean.setShareType(ShareType.GRID_WITHOUT_CARD_ZONE)
                    .setPageType("图片分享页")
                    .setCardShare(true)
                    .setWmObjectType(null)
                    .setTitle(shareCard.getListTitle())
                    .setTextContent(shareCard.getListTitle() + shareCard.getShareUrl())
                    .setImgUri(shareCard.getImageUrl());
            ShareDialogFragment.showShare(shareBean);
            Analytics.create(this, "20002", "图片分享页", false)
                    .setEventName("点击图片分享页分享")
                    .build()
                    .send();
        }
    }

    /**
     * Used by the save download; on success the file is scanned so the saved image shows in the
     * media store, and errors show the downloader's message.
     */
    ApkDownloader.DownloadListener shareCallback = new ApkDownloader.DownloadListenerAdapter() {
        @Override
        public void onSuccess(String path) {
            AppUtils.scanMediaFile(path);
            ToastUtils.showShortToast(getActivity(), "保存成功");
        }

        @Override
        public void onError(String errorMessage) {
            ToastUtils.showShortToast(getActivity(), errorMessage);
        }
    };
}

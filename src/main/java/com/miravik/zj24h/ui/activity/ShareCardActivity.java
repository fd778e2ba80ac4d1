/*
 * Shows the share card image for one article and lets the user save it to the download directory
 * or share it. onCreate reads the article id, metadata id and article name from the launch intent
 * or the saved state, binds the views and calls loadShareCard. loadShareCard fetches the card
 * under a loading dialog and has Glide draw its image scaled to the screen width. The fetched
 * ShareCardBean is kept in a field that both buttons read for the image URL. Saving first asks for
 * storage permission and then reports through saveListener.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ActionCallback;
import com.miravik.zj24h.api.request.ShareCardRequest;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.holder.TitleToolbarHolder;
import com.miravik.zj24h.common.listener.PermissionCallback2;
import com.miravik.zj24h.common.listener.ShareHost;
import com.miravik.zj24h.common.manager.PermissionManager;
import com.miravik.zj24h.db.IntentBuilder;
import com.miravik.zj24h.domain.ShareCardBean;
import com.miravik.zj24h.domain.enums.Permission;
import com.miravik.zj24h.ui.widget.dialog.LoadingIndicatorDialog;
import com.miravik.zj24h.utils.AmrDownloader;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.StorageUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.umeng.ShareBuilder;
import com.miravik.zj24h.utils.umeng.ShareHelper;
import com.miravik.zj24h.utils.umeng.ShareStyle;

import java.util.List;

/**
 * 分享卡片页
 *
 */
public class ShareCardActivity extends BaseActivity {

    @BindView(R.id.iv_share_card)
    ImageView ivShareCard;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_share)
    Button btnShare;

    /**
     * Stays null until a card request succeeds with result code 0, so the save and share paths
     * check for null before reading the URL.
     */
    private ShareCardBean shareCardBean;
    /**
     * Sent with the card request and the share builder; it is -1 when the launch intent lacks it.
     */
    private int articleId;
    private int metaDataId;
    private String articleName;

    /**
     * The three keys must match those read in readArguments and written in onSaveInstanceState.
     */
    public static Intent createIntent(int articleId, int metaDataId, String articleName) {
        return IntentBuilder
                .create(ShareCardActivity.class)
                .put("article_id", articleId)
                .put("metaData_id", metaDataId)
                .put("article_name", articleName)
                .build();
    }

    /**
     * Uses one factor for both axes, so the width becomes newWidth and the aspect ratio holds; for
     * example, a 540x960 image with newWidth 1080 gets factor 2.0 and comes out 1080x1920, with
     * filtering on.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        // The float cast keeps the fraction: 1080 / 720 gives 1.5 here, where integer division
        // would give 1.
        float scaleWidth = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);// 使用后乘
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height,
                matrix, true);
        return newBM;
    }

    private void readArguments(Bundle savedInstanceState) {
        // A fresh launch reads the intent, while a re-created activity reads what
        // onSaveInstanceState stored, so the values survive a restart.
        if (savedInstanceState == null) {
            articleId = getIntent().getIntExtra("article_id", -1);
            metaDataId = getIntent().getIntExtra("metaData_id", -1);
            articleName = getIntent().getStringExtra("article_name");
        } else {
            articleId = savedInstanceState.getInt("article_id", -1);
            metaDataId = savedInstanceState.getInt("metaData_id");
            articleName = savedInstanceState.getString("article_name");
        }
    }

    private void loadShareCard() {
        // The dialog is dismissed in both callbacks, so it stays up until the request ends either
        // way.
        final LoadingIndicatorDialog dialog = new LoadingIndicatorDialog(getActivity());
        dialog.show();
        final ShareCardRequest request = new ShareCardRequest(new ActionCallback<ShareCardBean>() {
            @Override
            public void onSuccess(ShareCardBean model) {
                dialog.dismiss();
                // Only a non-null result with code 0 counts as success; any other answer shows the
                // same failure toast as a network failure.
                if (model != null && model.getResultCode() == 0) {
                    shareCardBean = model;
                    Glide.with(getActivity()).asBitmap().load(model.getImageUrl()).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The bitmap handed to the view is already as wide as the screen.
                            ivShareCard.setImageBitmap(scaleBitmap(resource, ViewUtils.getScreenWidth(getActivity())));
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
                } else {
                    showToast("加载失败", R.mipmap.fail);
                }
            }

            @Override
            public void onFailure(String msg, int resultCode) {
                dialog.dismiss();
                showToast("加载失败", R.mipmap.fail);
            }
        });
        request.bind(this).execute(articleId);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbarHolder(this, toolbar, initToolbar());
    }

    @Override
    protected String initToolbar() {
        return "图片分享";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to ShareHelper so the share flow started from btn_share can
        // handle them.
        com.miravik.zj24h.utils.umeng.ShareHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_save, R.id.btn_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // The download starts only from onGranted, and a denial shows a tip instead; the
                // never-ask-again case gets no response.
                PermissionManager.getInstance().request(this, new PermissionCallback2() {
                    @Override
                    public void onGranted(boolean granted) {
                        AmrDownloader.create()
                                .setSaveDir(StorageUtils.getDownloadDir())
                                .setFileName(DateUtils.formatNow("yyyyMMddHHmmss") + ".png")
                                .setListener(saveListener)
                                .download(shareCardBean == null ? "" : shareCardBean.getImageUrl());
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        PermissionManager.showDeniedTip(getActivity(), "需要存储权限");
                    }

                    @Override
                    public void onNeverAskAgain(List<String> granted, List<String> deniedPermissions) {
                    }
                }, Permission.STORAGE_READE);

                break;
            case R.id.btn_share:
                // getActivity() must return something that implements ShareHost, or this cast
                // throws ClassCastException.
                com.miravik.zj24h.utils.umeng.ShareHelper.share((ShareHost) getActivity(),
                        ShareBuilder.create().setStyle(ShareStyle.GRID_WITHOUT_CARD_ZONE)
                                .setPageName(initToolbar()).setImageShare(true).setArticleId(articleId)
                                .setImageUrl(shareCardBean == null ? "" : shareCardBean.getImageUrl()));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the views exist, and readArguments must
        // run before loadShareCard because the request needs articleId.
        setContentView(R.layout.activity_share_card);
        readArguments(savedInstanceState);
        ButterKnife.bind(this);
        setNightModeEnabled(true);
        loadShareCard();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("article_id", articleId);
        outState.putInt("metaData_id", metaDataId);
        outState.putString("article_name", articleName);
    }

    AmrDownloader.DownloadListener saveListener = new AmrDownloader.DownloadListener() {

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onComplete(String info) {
            // info is taken as the saved file's path; the media scanner broadcast makes the image
            // visible to gallery apps before the save is tracked with the metadata id and article
            // name.
            ShareCardActivity.this.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                    + info)));
            StatisticsUtils.trackSaveShareCard(metaDataId, articleName);
            showInfoToast("保存成功");
        }

        @Override
        public void onError(String info) {
            // Shows the downloader's error text as is.
            showInfoToast(info);
        }
    };
}

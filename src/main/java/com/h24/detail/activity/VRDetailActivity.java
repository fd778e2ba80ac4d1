/*
 * Plays a VR video inside the article detail screen through the shared DailyVRManager player,
 * reusing DailyVRManager's article loading. The intents carry an article id and, optionally, a
 * video path to play when no detail is loaded. initPlayer starts playback only when the network is
 * connected. The activity's pause, resume and destroy steps drive the same player instance, and
 * orientation changes switch between immersive full screen and the normal screen with its toolbar.
 */
package com.h24.detail.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;

import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.model.options.MediaOptions;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.NetworkUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.vr.player.DailyVRManager;
import com.utovr.player.UVMediaType;

/**
 * vr页
 *
 */

@Deprecated
public class VRDetailActivity extends DetailArticleActivity {

    /**
     * Both factories store the article id under "article_id". newIntentWithVideo also adds
     * "video_path".
     */
    public static Intent newIntent(int articleId) {
        return ActivityIntentBuilder.of(VRDetailActivity.class)
                .putExtra("article_id", articleId)
                .build();
    }

    public static Intent newIntentWithVideo(int articleId, String videoPath) {
        return ActivityIntentBuilder.of(VRDetailActivity.class)
                .putExtra("article_id", articleId)
                .putExtra("video_path", videoPath)
                .build();
    }

    String linkUrl;

    /**
     * Shows the video container before the network check, so it stays visible even when no
     * connection stops playback and only a toast appears.
     */
    @Override
    protected void initPlayer() {
        newsBinding.videoContainer.setVisibility(View.VISIBLE);
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShortToast(AppUtils.getContext(), "网络不可用");
            return;
        }
        startPlayer();
    }

    /**
     * Loads the article detail and the ad only. Playback is started separately through initPlayer.
     */
    @Override
    protected void initContent() {
        loadDetail();
        loadAd();
    }

    @Override
    protected void startPlayer() {
        // Without a loaded detail, the inherited videoPath is played with no extra data. Otherwise
        // the detail's link URL is played along with its title, background image and a
        // MediaOptions built from the detail.
        DailyVRManager.Builder builder = new DailyVRManager.Builder(getActivity());
        if (detail == null) {
            linkUrl = videoPath;
        } else {
            linkUrl = detail.getLinkUrl();
        }
        UVMediaType mediaType;

        // Chosen by substring only: a URL containing ".m3u8" anywhere, even in its query, plays as
        // M3U8, and everything else plays as MP4.
        if (linkUrl.contains(".m3u8")) {
            mediaType = UVMediaType.UVMEDIA_TYPE_M3U8;
        } else {
            mediaType = UVMediaType.UVMEDIA_TYPE_MP4;
        }
        if (detail == null) {
            builder.setPlayUrl(linkUrl)
                    .setMediaType(mediaType)
                    .setData(null)
                    .setAutoPlayWithWifi(true)
                    .setPlayContainer(newsBinding.videoContainer);
        } else {
            builder.setImageUrl(detail.getTitleBackgroundImage())
                    .setPlayUrl(linkUrl)
                    .setMediaType(mediaType)
                    .setTitle(detail.getTitle())
                    .setData(MediaOptions.newBuilder()
                            .setIdentifier(detail.getTitle())
                            .setMinSize(detail.getVideoDuration())
                            .setMaxSize(detail.getVideoSize())
                            .setExtension(detail.getShareUrl())
                            .setMinDuration(articleId)
                            .setDescription("稿件详情页")
                            .setPath(detail.getSummary())
                            .setMimeType(detail.getTitleBackgroundImage())
                            .setMaxDuration(detail.metaDataId)
                            .setUrl(detail.getTitleBackgroundImage())
                            .build())
                    .setAutoPlayWithWifi(true)
                    .setPlayContainer(newsBinding.videoContainer);
        }
        // Initialising the singleton binds it to this activity's container and settings. Playback
        // is then unmuted explicitly.
        DailyVRManager.getInstance()
                .init(builder);

        DailyVRManager.getInstance()
                .setMuted(false);
    }


    /**
     * Landscape hides the toolbar and goes immersive full screen, while portrait restores the
     * inherited systemUiFlags and shows the toolbar again. Both keep the screen on. An undefined
     * orientation leaves the window unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            newsBinding.llDetailToolbar.getRoot().setVisibility(View.GONE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            newsBinding.llDetailToolbar.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Releases the singleton player after the parent's teardown, so that a later screen starts
     * from a released player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DailyVRManager.getInstance().release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        DailyVRManager.getInstance().pausePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DailyVRManager.getInstance().resumePlayer();
    }
}

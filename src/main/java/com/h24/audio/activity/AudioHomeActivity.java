/*
 * Shows the full-screen player for the current audio item: title, publish time, cover, a seek bar
 * with elapsed and total time, and previous, play/pause, next, playlist, share and
 * original-article buttons. onCreate takes the shared AudioPlayerManager, finishes at once when
 * there is no current item, and otherwise registers a listener whose callbacks refresh the
 * article, progress and buffering spinner. Button taps call the controller and send analytics
 * events. The seeking flag stops progress callbacks from moving the seek bar while the user drags
 * it, and onDestroy removes the listener and stops the spinner.
 */
package com.h24.audio.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.daily.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityAudioHomeBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.TitleToolbar;
import com.drabetro.qjwb.common.listener.v.SeekBarAdapter;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.audio.AudioPlayerManager;
import com.h24.audio.PlaybackController;
import com.h24.audio.PlayerListenerAdapter;
import com.h24.audio.playlist.AudioPlaylistDialog;
import com.h24.common.activity.ActivityStack;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.ArticleItemBean;

public class AudioHomeActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAudioHomeBinding binding;
    private AudioPlayerManager controller;
    private boolean seeking;
    private ArticleItemBean article;
    /**
     * buffering lives inside the listener so onPlayingChanged knows whether to show or clear the
     * spinner when playback starts or stops.
     */
    PlaybackController.Listener playerListener = new PlayerListenerAdapter() {
        boolean buffering;
        @Override
        public void onProgress(long position, long duration) {
            updateProgress(position, duration);
        }

        @Override
        public void onLoadingChanged(boolean newState) {
            buffering = newState;
            // While paused the loading state is only stored; the spinner appears once the play
            // button is selected.
            if (binding.ivPlay.isSelected()) {
                updateBufferAnim(buffering);
            }
        }

        @Override
        public void onPlaylistChanged() {
            showArticle(controller.getCurrentIndex());
        }

        @Override
        public void onPlayingChanged(boolean isPlaying) {
            // Acts only on a change; while loading, the spinner follows the play state, so pausing
            // during loading restores the play/pause icon.
            if (binding.ivPlay.isSelected() != isPlaying) {
                binding.ivPlay.setSelected(isPlaying);
                if (buffering) {
                    updateBufferAnim(isPlaying);
                }
            }
        }

        @Override
        public void onIndexChanged(int position) {
            showArticle(position);
        }
    };

    /**
     * Refreshes every per-item view from the controller: the item at position, previous and next
     * enablement, play state, current progress and the cover, with a default image as placeholder
     * and on error. The item is stored in article, which sharing, the original link and tracking
     * read.
     */
    private void showArticle(int position) {
        article = controller.getItem(position);
        binding.tvTitle.setText(article.getListTitle());
        binding.tvNewsTime.setText(TimeFormatUtils.formatWithPattern(article.getPublishTime(), "yyyy年MM月dd日 HH:mm"));
        binding.ivPrev.setEnabled(controller.hasPrevious());
        binding.ivNext.setEnabled(controller.hasNext());
        binding.ivPlay.setSelected(controller.isPlaying());
        updateProgress(controller.getCurrentPosition(), controller.getDuration());
        Glide.with(this)
                .load(article.getPicUrl())
                .placeholder(R.drawable.audio_home_image_icon)
                .error(R.drawable.audio_home_image_icon)
                .into(binding.ivImage);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        new TitleToolbar(this, toolbar, "");
    }

    /**
     * Times are milliseconds and fill the seek bar unscaled, while labels show seconds; position
     * 65000 and duration 180000 give progress 65000 of max 180000 and labels for 65 and 180
     * seconds. Reports where position exceeds duration are ignored.
     */
    private void updateProgress(long position, long duration) {
        if (position <= duration) {
            // During a drag only the max and the duration label change, so the thumb stays where
            // the user holds it.
            if (!seeking) {
                binding.progress.setProgress((int) position);
                binding.tvCurrent.setText(TimeFormatUtils.formatDuration((int) (position / 1000)));
            }
            binding.progress.setMax((int) duration);
            binding.tvDuration.setText(TimeFormatUtils.formatDuration((int) (duration / 1000)));
        }
    }

    private ObjectAnimator rotateAnimator;

    /**
     * Shows the buffer icon turning once every 2000 ms without end; the animator is built once and
     * restarted later, and stopping resets rotation to 0 and restores the play/pause icon.
     */
    private void updateBufferAnim(boolean loading) {
        if (loading) {
            binding.ivPlay.setImageResource(R.mipmap.audio_home_ic_buffer);
            if (rotateAnimator == null) {
                rotateAnimator = ObjectAnimator.ofFloat(binding.ivPlay, View.ROTATION.getName(), new float[]{0, 360});
                rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                rotateAnimator.setDuration(2000);
                rotateAnimator.setInterpolator(new LinearInterpolator());
                rotateAnimator.start();
            } else {
                rotateAnimator.start();
            }
        } else {
            binding.ivPlay.setImageResource(R.drawable.audio_home_ic_play_pause);
            if (rotateAnimator != null) {
                rotateAnimator.cancel();
            }
            binding.ivPlay.setRotation(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share dialog so a share started from this screen can complete
        // its flow.
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // One check covers every button, so a fast double tap does not, for example, skip two
        // items.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_player_list:
                showPlayerList();
                trackPlaylist();
                break;
            case R.id.iv_prev:
                // Tracked before the switch so the event records the article shown when tapped.
                trackPrevious();
                controller.playPrevious();
                controller.startPlayback();
                break;
            case R.id.iv_play:
                controller.togglePlayPause();
                // Tracking runs after the toggle and reports the new state.
                trackPlayPause();
                break;
            case R.id.iv_next:
                trackNext();
                controller.playNext();
                controller.startPlayback();
                break;
            case R.id.tv_forward:
                share();
                trackShare();
                break;
            case R.id.tv_link_original:
                // Opens only once an article is loaded; the click is tracked either way.
                if (article != null) {
                    ContentRouter.openArticleItem(this, article);
                }
                trackOriginal();
                break;
        }
    }

    /**
     * 结束多余的页面
     */
    private void finishDuplicate() {
        // 避免重复启动，清除之前的页面
        Activity activity = ActivityStack.getInstance().findActivity(AudioHomeActivity.class);
        // Keeps a single player screen: an older instance found in the stack is finished, and
        // nothing happens when the search returns this one.
        if (activity != null && activity != this) {
            activity.finish();
        }
    }

    private void share() {
        // Shares nothing without a share URL. The summary falls back to a fixed text, and the
        // image passed on falls back to the LOGO_URL constant when the item has no picture.
        if (article != null && !TextUtils.isEmpty(article.getShareUrl())) {
            String title = article.getListTitle();
            String text = TextUtils.isEmpty(article.getSummary()) ? "来自示例资讯应用" : article.getSummary();
            String imgUri = article.getPicUrl();
            String shareUrl;
            if (TextUtils.isEmpty(imgUri)) {
                shareUrl = ServerUrls.ApiPaths.LOGO_URL;
            } else {
                shareUrl = imgUri;
            }
            ShareDialogFragment.showShare(
                    UmengShareBean.get()
                            .setShareType(ShareType.GRID)
                            .setTitle(title)
                            .setImgUri(shareUrl)
                            .setTextContent(text)
                            .setPageType(getPageTitle())
                            .setArticleBean(article));
        }
    }

    @Override
    protected String getPageTitle() {
        return "音频播放器界面";
    }

    @Override
    protected String getPageParams() {
        return "音频播放器界面停留时长";
    }

    @Override
    public boolean isPlayable() {
        // Returning true keeps AudioFloatManager.tryShow from attaching the floating control over
        // this screen, since it only attaches when isPlayable() is false.
        return true;
    }

    private void trackEvent(String eventId, String event) {
        // Skipped until an article is loaded, because the event fields come from it; share,
        // original and playlist events go out without article fields.
        if (article == null) return;
        Analytics.create(this,
                        eventId,
                        "音频播放器界面",
                        false)
                .setEventName(event)
                .setObjectId(article.getMetaDataId())
                .setArticleId(article.getId())
                .setObjectName(article.getListTitle())
                .setUrl(article.getLinkUrl())
                .setColumnId(article.getColumnId())
                .setColumnName(article.getColumnName())
                .setObjectType("C51")
                .build()
                .send();
    }

    private void trackShare() {
        Analytics.create(this,
                        "16016",
                        "音频播放器界面",
                        false)
                .setEventName("点击分享标识")
                .build()
                .send();
    }

    private void trackOriginal() {
        Analytics.create(this,
                        "20010",
                        "音频播放器界面",
                        false)
                .setEventName("点击原文")
                .build()
                .send();
    }

    private void trackNext() {
        trackEvent("A0048", "点击播放下一篇");
    }

    private void trackPlayPause() {
        if (controller.isPlaying()) {
            trackEvent("A0041", "点击播放");
        } else {
            trackEvent("A0042", "点击暂停");
        }

    }

    private void trackPlaylist() {
        Analytics.create(this,
                        "20011",
                        "音频播放器界面",
                        false)
                .setEventName("点击播单")
                .build()
                .send();
    }

    private void trackPrevious() {
        trackEvent("A0047", "点击播放上一篇");
    }

    @Override
    protected String getPageId() {
        return "APS0014";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        controller = AudioPlayerManager.getInstance();
        controller.getPlaylistIfLocal();
        int index = controller.getCurrentIndex();
        // Returning here skips adding the listener and binding clicks, so no callback or tap runs
        // against a screen without an article.
        if (index == -1) {
            // 无当前播放项
            finish();
            return;
        }
        controller.addListener(playerListener);
        bindListeners();
        showArticle(index);
        // Runs last, so an older player screen is closed only once this one has an item to show.
        finishDuplicate();
    }

    private void bindListeners() {
        binding.tvPlayerList.setOnClickListener(this);
        binding.ivPrev.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.tvForward.setOnClickListener(this);
        binding.tvLinkOriginal.setOnClickListener(this);
        binding.progress.setOnSeekBarChangeListener(new SeekBarAdapter() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging only the elapsed label follows the thumb, e.g. progress 90000
                // shows 90 seconds; the controller seeks once, on release.
                if (fromUser) {
                    binding.tvCurrent.setText(TimeFormatUtils.formatDuration((progress / 1000)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Cleared before seeking so later progress callbacks move the bar again; the
                // progress is in milliseconds, matching the max set from the duration.
                seeking = false;
                controller.seekTo(seekBar.getProgress());
            }
        });
    }

    private AudioPlaylistDialog playerListFragment;

    private void showPlayerList() {
        // Reuses a playlist dialog the fragment manager already holds under this tag, such as
        // after the activity is recreated, and otherwise the cached or a new instance, so the tag
        // is not backed by two dialogs.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment_player_list");
        if (fragment instanceof AudioPlaylistDialog) {
            playerListFragment = (AudioPlaylistDialog) fragment;
        }
        if (playerListFragment == null) {
            playerListFragment = new AudioPlaylistDialog();
        }
        playerListFragment.show(getSupportFragmentManager(), "fragment_player_list");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the controller from calling into this destroyed screen's
        // views.
        controller.removeListener(playerListener);
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }
}

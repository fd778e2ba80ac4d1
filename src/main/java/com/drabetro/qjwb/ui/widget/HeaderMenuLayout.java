/*
 * Shows the home screen's header bar, with a search button, an hour icon, a background image and
 * an audio (FM) icon. The hour icon and background come from image URLs stored in preferences.
 * They are loaded at construction, again on each attach, and whenever a local "nav_icon_update"
 * broadcast arrives. While the view is attached it listens to the shared AudioPlayerManager and
 * redraws the FM icon on each playlist, release or play-state change. Attach and detach must come
 * in pairs, because detach removes exactly the listener and receiver that attach registered. A tap
 * on the FM icon either fetches a fresh audio list or toggles the current playback, and each
 * outcome is reported to Analytics.
 */
package com.drabetro.qjwb.ui.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.daily.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.audio.AudioPlaybackUtils;
import com.h24.audio.AudioPlayerManager;
import com.h24.audio.PlaybackController;
import com.h24.audio.PlayerListenerAdapter;
import com.h24.audio.bean.DataTopsAudio;
import com.h24.audio.request.TopsAudioRefreshRequest;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.compat.ActivityUtils;
import com.h24.common.compat.ContextDestroyChecker;
import com.h24.search.SearchActivity;
import com.h24.search.SearchTab;

public class HeaderMenuLayout extends FrameLayout implements View.OnClickListener {
    private ImageView fmIcon;
    private ImageView hourIcon;
    private ImageView backgroundView;
    private BroadcastReceiver updateReceiver;
    /**
     * Each callback rebuilds the icon from the player's current state instead of using the
     * callback arguments, so all three events end in the same drawing logic.
     */
    private PlaybackController.Listener audioListener = new PlayerListenerAdapter() {
        @Override
        public void onPlaylistChanged() {
            updatePlayIcon();
        }

        @Override
        public void onReleased() {
            updatePlayIcon();
        }

        @Override
        public void onPlayingChanged(boolean isPlaying) {
            updatePlayIcon();
        }
    };

    public HeaderMenuLayout(@NonNull Context context) {
        this(context, null);
    }

    public HeaderMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The icons are loaded once here and again in onAttachedToWindow, which picks up any
        // stored URL that changed while the view was detached.
        initView(context);
        loadNavIcons();
    }

    /**
     * The icon has three states: the plain FM icon when no player exists or another source is
     * playing, an animated GIF while this player plays, and a pause image when it is paused.
     */
    private void updatePlayIcon() {
        // Skips all work once the context is unusable, so no Glide load starts for a finished
        // screen.
        if(!ContextDestroyChecker.isContextUsable(getContext())){
            return;
        }

        if (AudioPlaybackUtils.isPlayingOther() || AudioPlaybackUtils.isPlayerNull()) {
            // The Glide request is cleared before the static resource is set, so a running GIF
            // load cannot replace the image afterwards.
            Glide.with(fmIcon).clear(fmIcon);
            fmIcon.setImageResource(R.mipmap.home_top_fm_icon);
        } else {
            if (AudioPlayerManager.getInstance().isPlaying()) {
                Glide.with(fmIcon).load(R.mipmap.audio_player_playing_gif).into(fmIcon);
            } else {
                Glide.with(fmIcon).clear(fmIcon);
                fmIcon.setImageResource(R.mipmap.audio_player_playing_pause);
            }
        }
    }

    private void trackAudioPlay(boolean isPlay) {
        // Reads the item at the player's current index, so it should run after playback has
        // started or been toggled.
        ArticleItemBean itemBean = AudioPlayerManager.getInstance().getItem(AudioPlayerManager.getInstance().getCurrentIndex());
        String eventCode;
        String eventName;
        // isPlay only selects which event code and name are sent; every other field comes from the
        // current item.
        if (isPlay) {
            eventCode = "A0041";
            eventName = "点击播放";
        } else {
            eventCode = "A0042";
            eventName = "点击暂停播放";
        }
        Analytics.create(this.getContext(), eventCode, "首页", false)
                .setEventName(eventName)
                .setMetaDataId(itemBean.getMetaDataId())
                .setArticleId(itemBean.getId())
                .setTitle(itemBean.getListTitle())
                .setUrl(itemBean.getLinkUrl())
                .setColumnId(itemBean.getColumnId())
                .setColumnName(itemBean.getColumnName())
                .build()
                .send();
    }

    private void initView(Context context) {
        inflate(context, R.layout.tab_header_layout, this);
        findViewById(R.id.btn_search).setOnClickListener(this);

        backgroundView = findViewById(R.id.iv_background);
        hourIcon = findViewById(R.id.btn_top_hour);

        fmIcon = findViewById(R.id.iv_tops_fm);
        fmIcon.setOnClickListener(this);
    }

    private void registerUpdateReceiver() {
        // A new receiver is created and stored on every attach, and onDetachedFromWindow
        // unregisters that same instance.
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (TextUtils.equals(intent.getAction(), "nav_icon_update")) {
                    loadNavIcons();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("nav_icon_update");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(updateReceiver, filter);
    }

    private void loadNavIcons() {
        if(!ContextDestroyChecker.isContextUsable(getContext())){
            return;
        }

        // A missing key yields an empty string, which falls back to the bundled logo and a
        // translucent background color.
        String hourIconUrl = PreferencesHelper.getInstance().getString("nav_icon_hour", "");
        String backgroundUrl = PreferencesHelper.getInstance().getString("nav_background", "");
        Glide.with(getContext())
                .load(TextUtils.isEmpty(hourIconUrl) ? R.mipmap.news_menu_logo : hourIconUrl)
                .into(hourIcon);
        Glide.with(getContext())
                .load(TextUtils.isEmpty(backgroundUrl) ? R.color.color_translucent : backgroundUrl)
                .centerCrop()
                .into(backgroundView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener, the receiver and both refreshes run on attach because any player or icon
        // change made while detached was missed.
        AudioPlayerManager.getInstance().addListener(audioListener);
        registerUpdateReceiver();
        loadNavIcons();
        updatePlayIcon();
    }

    @Override
    public void onClick(View v) {
        // Taps that come faster than RateLimiter allows are ignored for both buttons.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_search:
                Activity activity = ActivityUtils.getActivity(getContext());
                // Search opens on the video tab only when the host is MainActivity with tab index
                // 6. Any other host or tab opens the article tab. The enum ordinal is what the
                // intent carries.
                SearchTab type = SearchTab.ARTICLE;
                if (activity instanceof MainActivity) {
                    int currentTabIndex = ((MainActivity) activity).getCurrentTabIndex();
                    if (currentTabIndex == 6) {
                        type = SearchTab.VIDEO;
                    }
                }
                getContext().startActivity(SearchActivity.newIntent(type.ordinal()));
                Analytics.create(getContext(), "10001", "首屏", false)
                        .setEventName("点击搜索框")
                        .build()
                        .send();
                break;

            case R.id.iv_tops_fm:
                // A new list is fetched when no player exists, another source is playing, or the
                // stored list has expired. Otherwise the existing playback is only toggled.
                if (AudioPlaybackUtils.isPlayingOther() || AudioPlaybackUtils.isTopsListExpired() || AudioPlaybackUtils.isPlayerNull()) {
                    // The icon stays disabled until onFinish, so repeated taps can't start
                    // overlapping requests.
                    fmIcon.setEnabled(false);
                    TopsAudioRefreshRequest request = new TopsAudioRefreshRequest(new BaseApiCallback<DataTopsAudio>() {
                        @Override
                        public void onSuccess(DataTopsAudio response) {
                            // A null or failed response is routed into onError with an empty
                            // message and code 0, so it shows the same failure toast as a network
                            // error. A successful response with an empty list shows a "no audio"
                            // toast instead.
                            if (response != null && response.isSucceed()) {
                                if (ListUtils.isNotEmpty(response.getArticleList())) {
                                    AudioPlaybackUtils.playTopsList(response.getArticleList());
                                    trackAudioPlay(true);
                                } else {
                                    ToastUtils.showShortToast(getContext(), "暂无音频内容");
                                }
                            } else {
                                onError("", 0);
                            }

                        }

                        @Override
                        public void onError(String msg, int errorCode) {
                            ToastUtils.showShortToast(getContext(), "音频加载失败，请稍后再试");
                        }

                        @Override
                        public void onFinish() {
                            fmIcon.setEnabled(true);
                        }
                    });

                    request.setTag(getContext()).execute();

                } else {
                    AudioPlayerManager.getInstance().togglePlayPause();
                    // The player state is read after the toggle, so the event matches the new
                    // state. For example, paused → toggle → isPlaying true → play event A0041.
                    trackAudioPlay(AudioPlayerManager.getInstance().isPlaying());
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both removals mirror onAttachedToWindow, so a detached header no longer reacts to the
        // player or to broadcasts.
        AudioPlayerManager.getInstance().removeListener(audioListener);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(updateReceiver);
    }
}

/*
 * Shows a received voice message and plays it on demand. Binding fills in the time, the name, the
 * duration, an unread dot and either a running or a still speaker icon, then checks for a local
 * audio file and downloads it quietly if there is none. Tapping the duration marks the message
 * played, saves it through speechStore and plays the local file, or downloads it first with
 * autoplay set so the download callback starts playback. Playback goes through AudioManager, whose
 * listener updates the playing flag through a and posts a CancelSpeechAnimEvent on the default
 * EventBus.
 */
package com.h24.ice.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.f;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.eventbus.CancelSpeechAnimEvent;
import com.drabetro.qjwb.utils.StorageUtils;
import com.drabetro.qjwb.utils.biz.ActivityUtils;
import com.drabetro.qjwb.utils.biz.SpeechDownloader;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.core.audiomanager.AudioManager;
import com.core.audiomanager.listener.AudioListener;
import com.h24.ice.activity.MicroProfileActivity;
import com.h24.ice.bean.AnswerBean;
import com.h24.ice.callback.ChatCallbacks;
import com.h24.ice.data.SpeechStore;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ChatReceiveSpeechViewHolder extends f<AnswerBean> implements ChatCallbacks.SpeechCallback {
    @BindView(R.id.tv_item_chat_time)
    TextView tvItemChatTime;
    @BindView(R.id.iv_item_chat_receive)
    ImageView ivItemChatReceive;
    @BindView(R.id.tv_item_chat_name)
    TextView tvItemChatName;
    @BindView(R.id.tv_speech_duration)
    TextView tvSpeechDuration;
    @BindView(R.id.anim_speech)
    ImageView animSpeech;
    @BindView(R.id.view_unread)
    View viewUnread;

    /**
     * Stays null until playLocalSpeech first calls initAudioPlayer; every play fetches it again
     * and installs a fresh listener.
     */
    private AudioManager audioManager;
    private final Context context;
    /**
     * One store per holder, used to persist a after a tap and after a finished download.
     */
    private final SpeechStore speechStore;

    public ChatReceiveSpeechViewHolder(ViewGroup parent) {
        super(ViewInflater.inflate(R.layout.item_chat_receive_speech_layout, parent, false));
        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
        speechStore = new SpeechStore();
    }

    /**
     * All values come from a. The duration is shown here and shown again by loadSpeechDuration,
     * which may have read it from the file in between.
     */
    public void bindAnswer(AnswerBean answerBean) {
        ViewInflater.bindChatTime(tvItemChatTime, getLayoutPosition(), a);

        tvItemChatName.setText(R.string.ice_name);
        ActivityUtils.showDuration(tvSpeechDuration, a.getSpeechDuration());

        if (a.getIsSpeechPlayed()) {
            viewUnread.setVisibility(View.GONE);
        } else {
            viewUnread.setVisibility(View.VISIBLE);
        }

        // startSpeechAnim itself checks the icon's tag against the local path, so a playing flag
        // alone does not guarantee an animation.
        if (a.isSpeechPlaying()) {
            startSpeechAnim();
        } else {
            showStaticSpeechIcon();
        }

        // Runs last, so a missing file starts a download with autoplay off; binding a row never
        // starts playback.
        loadSpeechDuration();
    }

    @Override
    public void b(AnswerBean data) {
        bindAnswer(data);
    }

    /**
     * 读取音频时长，并根据需要下载语音文件
     */
    private void loadSpeechDuration() {
        String localSpeechUrl = a.getSpeechLocalUrl();

        if (!TextUtils.isEmpty(localSpeechUrl)) {
            if (new File(localSpeechUrl).exists()) {
                // 没有读取时长，则读取并显示时长
                if (a.getSpeechDuration() == 0) {
                    // MediaPlayer.create returns null when the file cannot be opened; the duration
                    // then stays 0 and this read is tried again on the next bind.
                    MediaPlayer mp = MediaPlayer.create(context, Uri.parse(localSpeechUrl));
                    if (mp != null) {
                        // getDuration is in milliseconds, e.g. 3500 for a clip of three and a half
                        // seconds; the player is released at once because it is only used for this
                        // read.
                        a.setSpeechDuration(mp.getDuration());
                        mp.release();
                    }
                }
                ActivityUtils.showDuration(tvSpeechDuration, a.getSpeechDuration());
            } else {
                // 下载
                a.setAutoPlay(false);
                // Autoplay is cleared so a download started by binding finishes without playing or
                // showing a message.
                downloadSpeech();
            }
        } else {
            // 下载
            a.setAutoPlay(false);
            downloadSpeech();
        }
    }

    @OnClick({R.id.iv_item_chat_receive, R.id.tv_speech_duration})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_chat_receive:
                Intent intent = new Intent(context, MicroProfileActivity.class);
                context.startActivity(intent);
                break;
            case R.id.tv_speech_duration:
                // Marking and saving come before playback, so the unread dot stays hidden even if
                // the file later turns out to be missing.
                a.setSpeechPlayed(true);
                viewUnread.setVisibility(View.GONE);
                speechStore.save(a);

                String localSpeechUrl = a.getSpeechLocalUrl();
                // Only an empty path downloads from here; a path whose file is gone is handled
                // inside playLocalSpeech, which also downloads with autoplay.
                if (!TextUtils.isEmpty(localSpeechUrl)) {
                    playLocalSpeech();
                } else {
                    a.setAutoPlay(true);
                    downloadSpeech();
                }
                break;

        }
        // Both cases reach this tracking call, so every click is recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 播放本地语音文件，本地语音不存在时重新下载
     */
    private void playLocalSpeech() {
        String localSpeechUrl = a.getSpeechLocalUrl();
        if (TextUtils.isEmpty(localSpeechUrl)) {
            return;
        }

        File speechFile = new File(localSpeechUrl);
        // A stored path may point to a deleted file; downloading with autoplay set resumes
        // playback once the file arrives.
        if (!speechFile.exists()) {
            a.setAutoPlay(true);
            downloadSpeech();
            return;
        }

        initAudioPlayer();
        // 记录当前tag为语音播放地址，区分不同的语音（动画显示隐藏时需要）
        animSpeech.setTag(R.id.tag_data, localSpeechUrl);
        // 播放语音
        audioManager.stop();
        audioManager.play(localSpeechUrl);
    }

    /**
     * 下载语音文件
     */
    private void downloadSpeech() {
        String speechUrl = a.getSpeechUrl();

        // Without a remote URL nothing can be fetched, and only a tap-started request, with
        // autoplay set, tells the user.
        if (TextUtils.isEmpty(speechUrl)) {
            if (a.isAutoPlay()) {
                ToastUtils.show(context, context.getString(R.string.ice_speech_not_found));
            }
            return;
        }

        String fileName;
        // The file name is the message time as 14 digits, a suffix taken from the remote URL and
        // ".amr".
        long date = a.getDate();
        // Example of the suffix: a URL whose hashCode is 255 gives "_ff", and -1 gives "_ffffffff"
        // because toHexString treats the int as unsigned. The same URL and the same second
        // therefore always map to the same file.
        if (date != 0) {
            fileName = TimeFormatUtils.format(date, "yyyyMMddHHmmss");
        } else {
            fileName = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        }
        // 调用下载器，开始下载语音文件
        fileName += "_" + Integer.toHexString(speechUrl.hashCode());
        // a is captured because the holder may be rebound to another message before the download
        // ends. The callbacks touch views only while bean is still a, but they update and save the
        // captured bean in either case.
        final AnswerBean bean = a;
        SpeechDownloader speechDownloader = new SpeechDownloader();
        // On success the path is stored, a missing duration is read, the bean is saved, and
        // playback starts only if autoplay is set. Progress is ignored; a failure shows a message
        // only for a tap-started request.
        speechDownloader.setCallback(new SpeechDownloader.Callback() {
            @Override
            public void onSuccess(String localSpeechUrl) {
                bean.setSpeechLocalUrl(localSpeechUrl);

                // 没有读取时长，则读取并显示时长
                if (bean.getSpeechDuration() == 0) {
                    MediaPlayer mp = MediaPlayer.create(context, Uri.parse(localSpeechUrl));
                    if (mp != null) {
                        bean.setSpeechDuration(mp.getDuration());
                        mp.release();
                    }
                }

                // 显示音频时长
                if (bean == a) {
                    ActivityUtils.showDuration(tvSpeechDuration, bean.getSpeechDuration());
                }

                speechStore.save(bean);

                if (bean == a && bean.isAutoPlay()) {
                    playLocalSpeech();
                }
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFailure(String reason) {
                if (bean == a && bean.isAutoPlay()) {
                    ToastUtils.show(context, context.getString(R.string.ice_speech_not_found));
                }
            }
        }).download(speechUrl, StorageUtils.getAudioDir(), fileName + ".amr");
    }

    /**
     * 初始化语音播放器
     */
    private void initAudioPlayer() {
        audioManager = AudioManager.getInstance(context);
        // A one-element array lets the listener and the delayed Runnable share a mutable flag;
        // each call makes a new one, so an older playback's Runnable checks only its own flag.
        final boolean[] finished = {false};
        audioManager.setListener(new AudioListener() {
            @Override
            public void onStart() {
                // 取消全局的动画
                cancelSpeechAnim();

                // The playing flag is set 500 ms after start, unless playback has already ended. A
                // bind within that window shows the static icon.
                ViewInflater.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!finished[0]) {
                            a.setSpeechPlaying(true);
                        }
                    }
                }, 500);

                // Runs after the cancel event, and only animates if playLocalSpeech has already
                // set the tag to this file's path.
                startSpeechAnim();
            }

            @Override
            public void onStop() {
                // Marking the playback finished stops a pending delayed Runnable from setting the
                // playing flag after playback has ended.
                finished[0] = true;
                a.setSpeechPlaying(false);

                cancelSpeechAnim();
            }

            @Override
            public void onError(String msg) {
                finished[0] = true;
                a.setSpeechPlaying(false);

                cancelSpeechAnim();
            }
        });
    }

    /**
     * 显示播放动画中静止时的语音图标
     */
    private void showStaticSpeechIcon() {
        animSpeech.setBackgroundResource(R.mipmap.ic_volume_left_3);
    }

    /**
     * 启动语音播放动画，根据消息对应的语音地址启动，若是不需要的音频，则不启动
     */
    private void startSpeechAnim() {
        String localSpeechUrl = a.getSpeechLocalUrl();
        // A null path becomes "" so equals is never called on null.
        if (TextUtils.isEmpty(localSpeechUrl)) {
            localSpeechUrl = "";
        }

        Object tag = animSpeech.getTag(R.id.tag_data);
        // Example: after a.amr is played the tag holds its path, so when the icon is bound to a
        // message whose path is b.amr, it does not animate.
        if (localSpeechUrl.equals(tag)) {
            animSpeech.setBackgroundResource(R.drawable.anim_speech_left);
            // The cast requires anim_speech_left to be an animation drawable, otherwise it throws.
            AnimationDrawable animationDrawable = (AnimationDrawable) animSpeech.getBackground();
            animationDrawable.start();
        }
    }

    /**
     * 取消语音动画
     */
    private void cancelSpeechAnim() {
        // The cancel is broadcast on the default EventBus instead of being applied to animSpeech,
        // so one post reaches every subscriber.
        EventBus.getDefault().post(new CancelSpeechAnimEvent());
    }

    @Override
    public void onSpeechCompleted() {
        // Part of ChatCallbacks.SpeechCallback; clears the playing flag and restores the still
        // icon without checking the tag.
        a.setSpeechPlaying(false);

        // 显示静止的图标
        showStaticSpeechIcon();
    }
}

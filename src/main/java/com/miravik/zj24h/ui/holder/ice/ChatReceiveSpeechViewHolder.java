/*
 * Shows a received voice message in the chat list and plays it on tap. bindData fills the time,
 * name, duration and unread dot, then prepareLocalSpeech either measures the cached audio file or
 * downloads it quietly. A tap on the duration label marks the message played and plays the local
 * file. If there is no local file, it downloads with autoPlay set, so the success callback starts
 * playback. The AudioPlayer listener flips the bean's speechPlaying flag and posts a
 * CancelSpeechAnimEvent on start, stop and error. The icon's tag holds the path being played, so
 * only the row whose bean owns that path animates.
 */
package com.miravik.zj24h.ui.holder.ice;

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

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.audio.AudioPlayer;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.db.dao.AnswerDao;
import com.miravik.zj24h.domain.eventbus.CancelSpeechAnimEvent;
import com.miravik.zj24h.domain.ice.AnswerBean;
import com.miravik.zj24h.ui.activity.ice.MicroProfileActivity;
import com.miravik.zj24h.ui.adapter.ChatAdapter;
import com.miravik.zj24h.utils.AmrDownloader;
import com.miravik.zj24h.utils.AppInfoUtils;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.Logger;
import com.miravik.zj24h.utils.StorageUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ChatReceiveSpeechViewHolder extends BaseViewHolder<AnswerBean> implements ChatAdapter.SpeechItemCallback {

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

    private final Context context;
    private final AnswerDao answerDao;
    private AudioPlayer speechPlayer;

    public ChatReceiveSpeechViewHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.item_chat_receive_speech_layout, parent, false));
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        answerDao = new AnswerDao();
    }

    /**
     * The duration is read from the file only while it is still 0, so each bean costs at most one
     * MediaPlayer.create. A missing path or file triggers a download with autoPlay cleared, so
     * binding alone never starts audio.
     */
    private void prepareLocalSpeech() {
        String path = data.getSpeechLocalUrl();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                if (data.getSpeechDuration() == 0) {
                    MediaPlayer mediaPlayer = MediaPlayer.create(context, Uri.parse(path));
                    if (mediaPlayer != null) {
                        data.setSpeechDuration(mediaPlayer.getDuration());
                        mediaPlayer.release();
                    }
                }
                AppInfoUtils.showDuration(tvSpeechDuration, data.getSpeechDuration());
            } else {
                data.setAutoPlay(false);
                downloadSpeech();
            }
        } else {
            data.setAutoPlay(false);
            downloadSpeech();
        }
    }

    /**
     * Called only with a non-empty local path, from onClick or from the download callback. If the
     * file has vanished, autoPlay is set so the re-download plays once it finishes.
     */
    private void playLocalSpeech() {
        String path = data.getSpeechLocalUrl();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                initSpeechPlayer();
                // The tag records which file this view is animating. startSpeechAnim compares
                // against it, so a recycled holder showing another message won't animate.
                animSpeech.setTag(R.id.tag_data, path);
                speechPlayer.play(path);
                Logger.log("点击播放：" + path);
            } else {
                data.setAutoPlay(true);
                downloadSpeech();
            }
        }
    }

    private void downloadSpeech() {
        String url = data.getSpeechUrl();
        // With no remote url there is nothing to fetch. The toast appears only for a
        // user-requested play (autoPlay true), not for quiet preloading.
        if (TextUtils.isEmpty(url)) {
            if (data.isAutoPlay()) {
                ToastUtils.show(context, context.getString(R.string.ice_speech_not_found));
            }
            return;
        }
        // Names the file after the message date formatted as yyyyMMddHHmmss, falling back to the
        // current time when the date is 0; ".amr" is appended at the download call.
        String fileName = data.getDate() != 0 ? DateUtils.format(data.getDate(), "yyyyMMddHHmmss") : new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        // The holder may be rebound to another bean before the download returns. The callbacks
        // therefore work on this captured bean, and touch views or play only while it is still the
        // bound data.
        final AnswerBean target = data;
        new AmrDownloader().setListener(new AmrDownloader.DownloadListener() {
            @Override
            public void onProgress(int precent) {

            }

            @Override
            public void onSuccess(String path) {
                target.setSpeechLocalUrl(path);
                if (target.getSpeechDuration() == 0) {
                    MediaPlayer mediaPlayer = MediaPlayer.create(context, Uri.parse(path));
                    if (mediaPlayer != null) {
                        target.setSpeechDuration(mediaPlayer.getDuration());
                        mediaPlayer.release();
                    }
                }
                if (target == data) {
                    AppInfoUtils.showDuration(tvSpeechDuration, target.getSpeechDuration());
                }
                // Persists the local path and duration even when the row has moved on, so later
                // binds find the cached file.
                answerDao.update(target);
                if (target == data && data.isAutoPlay()) {
                    playLocalSpeech();
                }
            }

            @Override
            public void onFailure(String message) {
                // Only the failure of a user-requested play is reported, and autoPlay is cleared
                // so the bean no longer counts as waiting to play.
                if (target.isAutoPlay()) {
                    target.setAutoPlay(false);
                    ToastUtils.show(context, context.getString(R.string.ice_speech_not_found));
                }
            }
        }).download(url, StorageUtils.getSpeechDir(), fileName + ".amr");
    }

    private void initSpeechPlayer() {
        // getInstance is called on each play; setAnswer and setListener then point the player at
        // this bean and this listener.
        speechPlayer = AudioPlayer.getInstance();
        speechPlayer.setAnswer(data);
        speechPlayer.setListener(new AudioPlayer.PlayerListener() {
            // stopped records whether a stop or error arrived after the last start, so the delayed
            // task below does not mark a finished clip as playing.
            private boolean stopped;

            @Override
            public void onStart() {
                stopped = false;
                postCancelSpeechEvent();
                // The playing flag is set 500 ms after start, and is skipped if the clip stopped
                // or failed within that time.
                ViewUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!stopped) {
                            data.setSpeechPlaying(true);
                        }
                    }
                }, 500);
                startSpeechAnim();
            }

            @Override
            public void onStop() {
                stopped = true;
                data.setSpeechPlaying(false);
                postCancelSpeechEvent();
            }

            @Override
            public void onError(String message) {
                stopped = true;
                data.setSpeechPlaying(false);
                postCancelSpeechEvent();
            }
        });
    }

    private void showIdleSpeechIcon() {
        animSpeech.setBackgroundResource(R.mipmap.ic_volume_left_3);
    }

    private void startSpeechAnim() {
        // A null local url becomes "" so equals can compare it with the tag without a null check.
        String path = TextUtils.isEmpty(data.getSpeechLocalUrl()) ? "" : data.getSpeechLocalUrl();
        if (path.equals(animSpeech.getTag(R.id.tag_data))) {
            animSpeech.setBackgroundResource(R.drawable.anim_speech_left);
            // start runs in a posted task after the new background is set, and it casts that
            // background to AnimationDrawable.
            animSpeech.post(new Runnable() {
                @Override
                public void run() {
                    ((AnimationDrawable) animSpeech.getBackground()).start();
                }
            });
        }
    }


    private void postCancelSpeechEvent() {
        EventBus.getDefault().post(new CancelSpeechAnimEvent());
    }

    @Override
    public void onSpeechAnimStopped() {
        data.setSpeechPlaying(false);
        showIdleSpeechIcon();
    }

    @Override
    public void bindData() {
        ViewUtils.bindTime(tvItemChatTime, getLayoutPosition(), data);
        tvItemChatName.setText(R.string.ice_name);
        AppInfoUtils.showDuration(tvSpeechDuration, data.getSpeechDuration());
        if (data.getIsSpeechPlayed()) {
            viewUnread.setVisibility(View.GONE);
        } else {
            viewUnread.setVisibility(View.VISIBLE);
        }
        // Reflects the bean's playing flag, so a row scrolled back into view animates again only
        // if its tag still matches the path.
        if (data.isSpeechPlaying()) {
            startSpeechAnim();
        } else {
            showIdleSpeechIcon();
        }
        prepareLocalSpeech();
    }

    @OnClick({R.id.iv_item_chat_receive, R.id.tv_speech_duration})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_chat_receive:
                context.startActivity(new Intent(context, MicroProfileActivity.class));
                break;
            case R.id.tv_speech_duration:
                //播放音频
                data.setSpeechPlayed(true);
                viewUnread.setVisibility(View.GONE);
                // The played flag is saved before playback, so the unread dot stays hidden even if
                // playback or download fails.
                answerDao.update(data);
                if (!TextUtils.isEmpty(data.getSpeechLocalUrl())) {
                    playLocalSpeech();
                } else {
                    data.setAutoPlay(true);
                    downloadSpeech();
                }
                break;
        }
    }
}

/*
 * Shows an outgoing voice-message row and plays its audio. Binding fills in the time, the default
 * user name, the cached avatar, the retry and sending markers and the speech icon from flags on
 * the AnswerBean held in a_4. It then makes sure the audio exists locally, downloading it when the
 * local path is empty or the file is gone. Tapping the duration text plays the local file through
 * AudioPlayer, or downloads it first with autoPlay set so that playback follows the download. The
 * icon animates only while the path tagged on animSpeech matches this row's file, and each
 * playback start, end or error posts a CancelSpeechAnimEvent on EventBus.
 */
package com.h24.ice.holder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.f;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.db.CacheDb;
import com.drabetro.qjwb.domain.eventbus.CancelSpeechAnimEvent;
import com.drabetro.qjwb.utils.FileUtils;
import com.drabetro.qjwb.utils.ToastHelper.ToastUtils;
import com.drabetro.qjwb.utils.biz.ActivityUtils;
import com.drabetro.qjwb.utils.biz.SpeechHelper;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.core.audiomanager.AudioPlayer;
import com.core.audiomanager.listener.OnPlayListener;
import com.h24.ice.bean.AnswerBean;
import com.h24.ice.callback.SendMessageListener;
import com.h24.ice.contract.ChatContract;
import com.h24.ice.data.MessageStore;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ChatSendSpeechViewHolder extends f implements ChatContract.SpeechView, ChatContract.MessageView {

    @BindView(R.id.tv_item_chat_time)
    TextView tvItemChatTime;
    @BindView(R.id.tv_item_chat_name)
    TextView tvItemChatName;
    @BindView(R.id.iv_item_chat_avatar)
    ImageView ivItemChatAvatar;
    @BindView(R.id.tv_speech_duration)
    TextView tvSpeechDuration;
    @BindView(R.id.anim_speech)
    ImageView animSpeech;
    @BindView(R.id.iv_item_chat_retry)
    ImageView ivItemChatRetry;
    @BindView(R.id.iv_item_chat_sending)
    ProgressBar ivItemChatSending;

    private Context context;
    /**
     * Stays null until the first playSpeech that finds its file. Each such call reassigns it and
     * replaces its play listener.
     */
    private AudioPlayer audioManager;
    private MessageStore messageStore;

    public ChatSendSpeechViewHolder(ViewGroup parent) {
        super(ViewInflater.inflate(R.layout.item_chat_send_speech_layout, parent, false));
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        // Created per holder and used only to save the bean once a download has filled in its
        // local path and duration.
        messageStore = new MessageStore();
    }

    @Override
    public void b(Object questionBean) {
        bindMessage((AnswerBean) questionBean);
    }

    public void bindMessage(AnswerBean model) {
        ViewInflater.bindTime(tvItemChatTime, getLayoutPosition(), (AnswerBean) a_4);
        tvItemChatName.setText(itemView.getContext().getString(R.string.ice_default_username));

        String userAvatar = CacheDb.getInstance().getString("user_avatar", "");
        if (TextUtils.isEmpty(userAvatar)) {
            Glide.with(itemView.getContext())
                    .load(R.mipmap.ic_avatar_user_default)
                    .into(ivItemChatAvatar);
        } else {
            Glide.with(itemView.getContext())
                    .load(userAvatar)
                    .placeholder(R.mipmap.ic_avatar_user_default)
                    .error(R.mipmap.ic_avatar_user_default)
                    .into(ivItemChatAvatar);
        }

        if (((AnswerBean) a_4).isSendFailed()) {
            ivItemChatRetry.setVisibility(View.VISIBLE);
        } else {
            ivItemChatRetry.setVisibility(View.GONE);
        }

        if (((AnswerBean) a_4).isMessageSending()) {
            ivItemChatSending.setVisibility(View.VISIBLE);
        } else {
            ivItemChatSending.setVisibility(View.GONE);
        }

        if (((AnswerBean) a_4).isSpeechPlaying()) {
            startSpeechAnimation();
        } else {
            showStaticSpeechIcon();
        }

        refreshSpeechDuration();
    }

    private void refreshSpeechDuration() {
        String path = ((AnswerBean) a_4).getSpeechLocalUrl();
        // AutoPlay is cleared before any download that binding starts, so a download triggered by
        // binding alone does not play the file when it finishes.
        if (TextUtils.isEmpty(path)) {
            ((AnswerBean) a_4).setAutoPlay(false);
            downloadSpeech();
        } else if (new File(path).exists()) {
            ActivityUtils.showDuration(tvSpeechDuration, ((AnswerBean) a_4).getSpeechDuration());
        } else {
            ((AnswerBean) a_4).setAutoPlay(false);
            downloadSpeech();
        }
    }

    @OnClick({R.id.tv_speech_duration, R.id.iv_item_chat_retry})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_speech_duration:
                // With a local path set, playSpeech itself handles a missing file by downloading
                // it. With no path, autoPlay is set so the download's success callback starts
                // playback.
                String filePath = ((AnswerBean) a_4).getSpeechLocalUrl();
                if (!TextUtils.isEmpty(filePath)) {
                    playSpeech();
                } else {
                    ((AnswerBean) a_4).setAutoPlay(true);
                    downloadSpeech();
                }
                break;
            case R.id.iv_item_chat_retry:
                resendMessage();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void downloadSpeech() {
        String url = ((AnswerBean) a_4).getSpeechUrl();
        // Without a remote URL nothing can be fetched. The not-found toast appears only when a
        // play was requested, so a plain bind shows nothing.
        if (TextUtils.isEmpty(url)) {
            if (((AnswerBean) a_4).isAutoPlay()) {
                ToastUtils.show(itemView.getContext(), itemView.getContext().getString(R.string.ice_speech_not_found));
            }
        } else {
            String fileName;
            // The name is the message date as 14 digits, a suffix taken from the remote URL and
            // ".amr". A date of 0 uses the current time instead.
            if (((AnswerBean) a_4).getDate() != 0) {
                fileName = TimeFormatUtils.format(((AnswerBean) a_4).getDate(), "yyyyMMddHHmmss");
            } else {
                fileName = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            }
            // Integer.toHexString prints the hash as unsigned hex without padding: a hash of 255
            // gives "_ff", and a negative hash such as -1 gives "_ffffffff".
            fileName += "_" + Integer.toHexString(url.hashCode());
            // The bean is captured so the callbacks can compare it with a_4 when the download
            // ends. If a_4 then holds another object, the duration display and playback are
            // skipped, but the bean is still updated and saved.
            final AnswerBean bean = (AnswerBean) a_4;
            new SpeechHelper().setCallback(new SpeechHelper.Callback() {
                @Override
                public void onSuccess(String path) {
                    bean.setSpeechLocalUrl(path);
                    MediaPlayer mediaPlayer = MediaPlayer.create(itemView.getContext(), Uri.parse(path));
                    // MediaPlayer.create returns null when the file cannot be opened, and in that
                    // case the stored duration is left unchanged. The probe player is released
                    // right after its length in milliseconds is read.
                    if (mediaPlayer != null) {
                        int duration = mediaPlayer.getDuration();
                        bean.setSpeechDuration(duration);
                        mediaPlayer.release();
                    }
                    if (bean == a_4) {
                        ActivityUtils.showDuration(tvSpeechDuration, bean.getSpeechDuration());
                    }
                    messageStore.save(bean);
                    if (bean == a_4 && bean.isAutoPlay()) {
                        playSpeech();
                    }
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onFailure(String error) {
                    // A failure is reported only for a requested play on a row that still shows
                    // the same bean.
                    if (bean == a_4 && bean.isAutoPlay()) {
                        ToastUtils.show(itemView.getContext(), itemView.getContext().getString(R.string.ice_speech_not_found));
                    }
                }
            }).download(url, FileUtils.getAudioDir(), fileName + ".amr");
        }
    }

    private void playSpeech() {
        String path = ((AnswerBean) a_4).getSpeechLocalUrl();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // A path that points to a deleted file triggers a fresh download with autoPlay on, so
        // playback starts once that download succeeds.
        if (file.exists()) {
            initAudioManager();
            // The path is tagged before play starts so that startSpeechAnimation, called from
            // onStart, finds a match and animates this row.
            animSpeech.setTag(R.id.tag_data, path);
            audioManager.stop();
            audioManager.play(path);
        } else {
            ((AnswerBean) a_4).setAutoPlay(true);
            downloadSpeech();
        }
    }

    private void initAudioManager() {
        audioManager = AudioPlayer.getInstance(context);
        // A one-element array serves as a mutable flag that the anonymous callbacks share. It is
        // created anew on each call, so it tracks only the playback that starts next.
        final boolean[] finished = {false};
        audioManager.setPlayListener(new OnPlayListener() {
            @Override
            public void onStart() {
                postCancelSpeechAnim();
                // The playing flag is set after 500 ms, and only if completion or an error has not
                // happened by then, so a clip that ends within half a second is never left marked
                // as playing.
                ViewInflater.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!finished[0]) {
                            ((AnswerBean) a_4).setSpeechPlaying(true);
                        }
                    }
                }, 500L);
                startSpeechAnimation();
            }

            @Override
            public void onComplete() {
                finished[0] = true;
                ((AnswerBean) a_4).setSpeechPlaying(false);
                postCancelSpeechAnim();
            }

            @Override
            public void onError(String errorMsg) {
                finished[0] = true;
                ((AnswerBean) a_4).setSpeechPlaying(false);
                postCancelSpeechAnim();
            }
        });
    }

    private void showStaticSpeechIcon() {
        animSpeech.setBackgroundResource(R.mipmap.ic_volume_right_3);
    }

    private void startSpeechAnimation() {
        // Only animate when this item's file is the one tagged for playback
        String path = !TextUtils.isEmpty(((AnswerBean) a_4).getSpeechLocalUrl()) ? ((AnswerBean) a_4).getSpeechLocalUrl() : "";
        Object tag = animSpeech.getTag(R.id.tag_data);
        // An empty path becomes "" so that equals can run. A null tag, or a tag holding another
        // file's path, leaves the current icon unchanged.
        if (path.equals(tag)) {
            animSpeech.setBackgroundResource(R.drawable.anim_speech_right);
            // The cast relies on anim_speech_right being an animation drawable, and start runs its
            // frames on the background.
            AnimationDrawable animationDrawable = (AnimationDrawable) animSpeech.getBackground();
            animationDrawable.start();
        }
    }

    private void postCancelSpeechAnim() {
        EventBus.getDefault().post(new CancelSpeechAnimEvent());
    }

    private void resendMessage() {
        // Resending requires a hosting context that implements SendMessageListener; otherwise the
        // tap has no effect.
        if (itemView.getContext() instanceof SendMessageListener) {
            SendMessageListener sendMessageListener = (SendMessageListener) itemView.getContext();
            sendMessageListener.resendSpeech((AnswerBean) a_4);
        }
    }

    /**
     * Clears the bean's playing flag as well as the icon, so a rebind of this row also shows the
     * static icon.
     */
    @Override
    public void onPlayStopped() {
        ((AnswerBean) a_4).setSpeechPlaying(false);
        showStaticSpeechIcon();
    }

    @Override
    public void updateRetryVisibility() {
        if (((AnswerBean) a_4).isSendFailed()) {
            ivItemChatRetry.setVisibility(View.VISIBLE);
        } else {
            ivItemChatRetry.setVisibility(View.GONE);
        }
    }

    /**
     * This layout has no sensitive marker, so there is nothing to update.
     */
    @Override
    public void updateSensitiveVisibility() {

    }

    /**
     * Clears the bean's sending flag as well as hiding the spinner, so a later bind keeps the
     * spinner hidden.
     */
    @Override
    public void hideSending() {
        ((AnswerBean) a_4).setMessageSending(false);
        ivItemChatSending.setVisibility(View.GONE);
    }

}

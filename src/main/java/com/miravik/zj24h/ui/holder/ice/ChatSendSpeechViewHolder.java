/*
 * Shows one speech message sent by the user: time, name, avatar, send state and a duration label
 * that plays the clip when tapped. bindData fills the row and then makes sure a local audio file
 * exists, downloading it if needed. A download stores the local path and duration on the
 * AnswerBean and saves it through the DAO. Because holders are recycled, the callbacks check that
 * the holder still shows the same answer before touching views. Playback goes through the shared
 * AudioPlayer singleton; a static serial counter and an EventBus cancel event keep only the newest
 * clip's playing flag and animation active.
 */
package com.miravik.zj24h.ui.holder.ice;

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

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.common.media.AudioPlayer;
import com.miravik.zj24h.db.SettingsStore;
import com.miravik.zj24h.db.dao.AnswerDao;
import com.miravik.zj24h.domain.eventbus.CancelSpeechAnimEvent;
import com.miravik.zj24h.domain.ice.AnswerBean;
import com.miravik.zj24h.ui.activity.ice.ChatActionListener;
import com.miravik.zj24h.ui.adapter.ChatAdapter.MessageStateCallback;
import com.miravik.zj24h.ui.adapter.ChatAdapter.SpeechItemCallback;
import com.miravik.zj24h.utils.AmrDownloader;
import com.miravik.zj24h.utils.AppInfoUtils;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.StorageUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ChatSendSpeechViewHolder extends BaseViewHolder<AnswerBean> implements SpeechItemCallback, MessageStateCallback {


    @BindView(R.id.iv_item_chat_avatar)
    ImageView ivItemChatAvatar;
    @BindView(R.id.tv_item_chat_name)
    TextView tvItemChatName;
    @BindView(R.id.anim_speech)
    ImageView animSpeech;
    @BindView(R.id.iv_item_chat_retry)
    ImageView ivItemChatRetry;
    @BindView(R.id.iv_item_chat_sending)
    ProgressBar ivItemChatSending;
    @BindView(R.id.tv_item_chat_time)
    TextView tvItemChatTime;
    @BindView(R.id.tv_speech_duration)
    TextView tvSpeechDuration;
    private final AnswerDao messageDb;
    private AudioPlayer audioPlayer;
    /**
     * The counter is shared by every speech holder. Each start, stop or error raises it, so a
     * delayed task compares its own copy and quits if anything happened since. Example: start sets
     * it to 1, a stop 200 ms later sets it to 2, and the 500 ms task sees 1 ≠ 2 and does not mark
     * the message as playing.
     */
    private static int playSerial;

    public ChatSendSpeechViewHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.item_chat_send_speech_layout, parent, false));
        ButterKnife.bind(this,itemView);
        messageDb = new AnswerDao();
    }

    private void updateSpeechView() {
        String speechLocalUrl = answer.getSpeechLocalUrl();
        // In both missing-file branches autoPlay is cleared first. This keeps the silent
        // background download from playing or showing a toast when it ends.
        if(!TextUtils.isEmpty(speechLocalUrl)) {
            File file = new File(speechLocalUrl);
            if (file.exists()) {
                //显示时长
                AppInfoUtils.showDuration(tvSpeechDuration, answer.getSpeechDuration());
            } else {
                //本地地址不存在，重新下载
                answer.setAutoPlay(false);
                downloadSpeech();
            }
        }else {
            //本地地址为空，重新下载
            answer.setAutoPlay(false);
            downloadSpeech();
        }
    }

    private void downloadSpeech() {
        String speechUrl = answer.getSpeechUrl();
        // With no remote URL there is nothing to fetch. A toast appears only if the user asked to
        // play the clip, not during a background refresh from bindData.
        if(TextUtils.isEmpty(speechUrl)){
            if(answer.isAutoPlay()) {
                ToastUtils.show(itemView.getContext(), itemView.getContext().getString(R.string.ice_speech_not_found));
            }
        }else {
            String fileName;
            long date = answer.getDate();
            // The file name is the message timestamp as 14 digits in the yyyyMMddHHmmss pattern
            // plus ".amr". A date of 0 falls back to the current time.
            if(date != 0){
                fileName = DateUtils.format(date,"yyyyMMddHHmmss");
            }else {
                 fileName = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            }
            AmrDownloader downloader = new AmrDownloader();
            // The answer is captured now, because the holder may be rebound to another message
            // before the download finishes.
            final AnswerBean target = answer;
            downloader.setListener(new AmrDownloader.DownloadListener() {
                @Override
                public void onSuccess(String url) {
                    target.setSpeechLocalUrl(url);
                    // MediaPlayer is used only to read the clip length and is released at once. If
                    // create returns null, the stored duration is left as it was.
                    MediaPlayer mediaPlayer = MediaPlayer.create(itemView.getContext(), Uri.parse(url));
                    if(mediaPlayer != null) {
                        target.setSpeechDuration(mediaPlayer.getDuration());
                        mediaPlayer.release();
                    }
                    // The view is updated only if this holder still shows the downloaded message.
                    // The database update below runs either way.
                    if(target == answer) {
                        AppInfoUtils.showDuration(tvSpeechDuration, target.getSpeechDuration());
                    }
                    messageDb.update(target);
                    if(target == answer && answer.isAutoPlay()) {
                        playSpeech();
                    }
                }

                @Override
                public void onFailure(String error) {
                    // A failure is reported only for a user-requested play, and autoPlay is reset
                    // so a later failure stays silent.
                    if(target.isAutoPlay()) {
                        target.setAutoPlay(false);
                        ToastUtils.show(itemView.getContext(), itemView.getContext().getString(R.string.ice_speech_not_found));
                    }
                }

                @Override
                public void onProgress(int progress) {

                }
            }).download(speechUrl, StorageUtils.getRecordDir(), fileName+".amr");
        }
    }

    private void playSpeech() {
        String speechLocalUrl = answer.getSpeechLocalUrl();
        // An empty local path does nothing here. onClick sends that case straight to a download
        // instead.
        if(!TextUtils.isEmpty(speechLocalUrl)) {
            File record = new File(speechLocalUrl);
            if (record.exists()) {
                //播放语音文件
                initPlayer();
                // The tag records which file the animation belongs to. startSpeechAnim compares it
                // with the current answer's path before animating.
                animSpeech.setTag(R.id.tag_data, speechLocalUrl);
                audioPlayer.play(speechLocalUrl);
            } else {
                //未找到语音文件
                answer.setAutoPlay(true);
                // autoPlay is set so the download's success callback starts playback once the file
                // arrives.
                downloadSpeech();
            }
        }
    }

    private void initPlayer() {
        // The player is a singleton, so this replaces any listener and answer set by another
        // holder. Each callback then acts on whichever holder started the newest clip.
        audioPlayer = AudioPlayer.getInstance();
        audioPlayer.setAnswer(answer);
        audioPlayer.setListener(new AudioPlayer.PlayerListener() {
            @Override
            public void onStart() {
                postCancelAnim();
                // The cancel event is posted before the serial is raised, stopping animations on
                // other rows. The playing flag is set only after 500 ms, and only if no stop or
                // error came in between.
                final int serial = ++playSerial;
                final AnswerBean started = answer;
                ViewUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(serial == playSerial) {
                            started.setSpeechPlaying(true);
                        }
                    }
                }, 500);
                startSpeechAnim();
            }

            @Override
            public void onError() {
                // Raising the serial cancels any pending 500 ms task from onStart, so the flag
                // cannot be turned back on after playback ends.
                playSerial++;
                answer.setSpeechPlaying(false);
                postCancelAnim();
            }

            @Override
            public void onStop(String url) {
                //使用Event停止动画
                playSerial++;
                answer.setSpeechPlaying(false);
                postCancelAnim();
            }
        });
    }

    /**
     * 重置语音图标
     */
    private void resetSpeechIcon() {
        animSpeech.setBackgroundResource(R.mipmap.ic_volume_right_3);
    }

    /**
     * 开始语音动画
     */
    private void startSpeechAnim() {
        // A null path becomes "" so equals can run. The animation starts only when the tag set by
        // playSpeech matches, so a recycled row showing another message keeps the static icon.
        String localUrl = TextUtils.isEmpty(answer.getSpeechLocalUrl()) ?
                "" : answer.getSpeechLocalUrl();
        //最新播放的一条语音消息
        if(localUrl.equals(animSpeech.getTag(R.id.tag_data))){
            animSpeech.setBackgroundResource(R.drawable.anim_speech_right);
            // The cast to AnimationDrawable relies on anim_speech_right being an animation-list.
            // start is posted so it runs on a later pass of the view's message queue, after the
            // new background is in place.
            animSpeech.post(new Runnable() {
                @Override
                public void run() {
                    AnimationDrawable drawable = (AnimationDrawable) animSpeech.getBackground();
                    drawable.start();
                }
            });
        }
    }

    /**
     * The event goes through the default EventBus. Subscribers, not this class, handle the actual
     * stopping of animations.
     */
    private void postCancelAnim() {
        EventBus.getDefault().post(new CancelSpeechAnimEvent());
    }

    //重新发送
    private void retrySend() {
        // The retry goes through onRetry only when the row's context implements
        // ChatActionListener. Otherwise the tap does nothing.
        if(itemView.getContext() instanceof ChatActionListener){
            ChatActionListener actionListener = ((ChatActionListener) itemView.getContext());
            actionListener.onRetry(answer);
        }
    }

    /**
     * Called from the adapter through SpeechItemCallback to clear the playing flag and restore the
     * static icon on this row.
     */
    @Override
    public void onPlayStop() {
        answer.setSpeechPlaying(false);
        resetSpeechIcon();
    }

    @Override
    public void bindData() {
        ViewUtils.setMessageTime(tvItemChatTime,getLayoutPosition(), answer);
        tvItemChatName.setText(itemView.getContext().getString(R.string.ice_default_username));
        String userAvatarUrl = SettingsStore.getInstance().getString("user_avatar","");
        if(TextUtils.isEmpty(userAvatarUrl)){
            Glide.with(itemView.getContext())
                    .load(R.mipmap.ic_avatar_user_default)
                    .into(ivItemChatAvatar);
        }else {
            Glide.with(itemView.getContext())
                    .load(userAvatarUrl)
                    .placeholder(R.mipmap.ic_avatar_user_default)
                    .error(R.mipmap.ic_avatar_user_default)
                    .into(ivItemChatAvatar);
        }

        //重新发送
        if(answer.isSendFailed()){
            ivItemChatRetry.setVisibility(View.VISIBLE);
        }else {
            ivItemChatRetry.setVisibility(View.GONE);
        }

        if(answer.isMessageSending()){
            ivItemChatSending.setVisibility(View.VISIBLE);
        }else {
            ivItemChatSending.setVisibility(View.GONE);
        }

        // A row rebound while its clip is playing resumes the animation. The tag check in
        // startSpeechAnim still applies.
        if(answer.isSpeechPlaying()){
            //语音播放中，开始动画
            startSpeechAnim();
        }else {
            //语音未播放，重置图标
            resetSpeechIcon();
        }

        // This runs last, so a missing file starts a silent download after the rest of the row is
        // drawn.
        updateSpeechView();
    }

    @Override
    public void refreshRetry() {
        if(answer.isSendFailed()){
            ivItemChatRetry.setVisibility(View.VISIBLE);
        }else {
            ivItemChatRetry.setVisibility(View.GONE);
        }
    }


    @Override
    public void refreshSensitive() {

    }

    @Override
    public void onSendDone() {
        answer.setMessageSending(false);
        ivItemChatSending.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_item_chat_retry, R.id.tv_speech_duration})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_chat_retry:
                retrySend();
                break;
            case R.id.tv_speech_duration:
                // With a local path, playSpeech plays the clip or re-downloads it if the file is
                // gone. With no path, autoPlay makes the download play the clip when it finishes.
                if(!TextUtils.isEmpty(answer.getSpeechLocalUrl())) {
                    playSpeech();
                } else {
                    answer.setAutoPlay(true);
                    downloadSpeech();
                }
                break;
        }
    }
}

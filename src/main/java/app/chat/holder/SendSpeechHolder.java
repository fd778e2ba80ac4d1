/*
 * Shows one voice message sent by the user and plays its audio. bindView restores the avatar,
 * retry, progress and animation state from mData, then checkLocalSpeech makes sure the audio file
 * exists on disk and starts downloadSpeech when it does not. Tapping the duration plays the local
 * file through AudioManager, or downloads it first with autoPlay set so the download's success
 * callback starts playback. The static PENDING_DOWNLOADS set is shared by every instance and stops
 * checkLocalSpeech from starting a second download of a URL already in flight. The player
 * callbacks and release keep mData's playing flag and the animation icon in step, and a
 * CancelSpeechAnimEvent goes out on EventBus whenever playback starts or ends.
 */
package app.chat.holder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ChatSendSpeechBinding;
import com.drabetro.qjwb.domain.eventbus.CancelSpeechAnimEvent;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ApkDownloader;
import com.drabetro.qjwb.utils.AppDirs;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.core.audiomanager.AudioManager;
import com.core.audiomanager.callback.AudioPlayCallback;
import com.h24.ice.bean.AnswerBean;

import chat.callback.ChatMessageListener;
import chat.repository.AnswerBeanRepository;
import chat.speech.ChatMessageAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SendSpeechHolder extends BaseRecyclerViewHolder<AnswerBean> implements ChatMessageAdapter.Releasable, ChatMessageAdapter.MediaHolder {

    private ChatSendSpeechBinding binding;
    /**
     * Stays null until the first play reaches setupPlayer, which fetches it again with
     * AudioManager.getInstance(context) before each play.
     */
    private AudioManager audioPlayer;
    private Context context;
    private AnswerBeanRepository speechDownloader;
    /**
     * Keyed by remote speech URL. A URL is added when downloadSpeech starts a download and removed
     * in both onSuccess and onError; the synchronized wrapper serialises each single add, remove
     * and contains call.
     */
    private static final Set<String> PENDING_DOWNLOADS = Collections.synchronizedSet(new HashSet<String>());

    public SendSpeechHolder(ViewGroup parent) {
        super(AppUtils.inflateLayoutInGroup(R.layout.item_chat_send_speech_layout, parent, false));
        binding = ChatSendSpeechBinding.bind(itemView);
        binding.tvSpeechDuration.setOnClickListener(this::onClick);
        binding.ivItemChatRetry.setOnClickListener(this::onClick);
        context = itemView.getContext();
        speechDownloader = new AnswerBeanRepository();
    }

    private void startSpeechAnim() {
        // A missing path is turned into "", so the equals check below never runs on null.
        String url = mData.getSpeechLocalUrl();
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // The animation starts only when the tag written by playSpeech matches this message's
        // local path. For example, a tag of "/a.amr" with an mData path of "/b.amr" leaves the
        // static icon in place on a reused row.
        if (url.equals(binding.ivSpeechAnim.getTag(R.id.tag_data))) {
            binding.ivSpeechAnim.setBackgroundResource(R.drawable.anim_speech_right);
            AnimationDrawable drawable = (AnimationDrawable) binding.ivSpeechAnim.getBackground();
            drawable.start();
        }
    }

    private void postCancelAnimEvent() {
        EventBus.getDefault().post(new CancelSpeechAnimEvent());
    }

    private void resetSpeechIcon() {
        binding.ivSpeechAnim.setBackgroundResource(R.mipmap.ic_volume_right_3);
    }

    private void downloadSpeech() {
        String speechUrl = mData.getSpeechUrl();
        // With no remote URL there is nothing to download; a toast is shown only when the user
        // asked to play.
        if (TextUtils.isEmpty(speechUrl)) {
            if (mData.isAutoPlay()) {
                ToastUtils.showShortToast(itemView.getContext(), itemView.getContext().getString(R.string.ice_speech_not_found));
            }
            return;
        }
        String fileName;
        if (mData.getDate() != 0) {
            fileName = TimeFormatUtils.formatWithPattern(mData.getDate(), "yyyyMMddHHmmss");
        } else {
            // A message date of 0 falls back to the current time. In both cases the name is a
            // 14-digit stamp and a suffix taken from the remote URL, plus ".amr".
            fileName = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        }
        // The suffix is the URL's hashCode in hex, which separates two messages stamped in the
        // same second; a hash of 255, for example, gives the suffix "_ff".
        fileName += "_" + Integer.toHexString(speechUrl.hashCode());
        // The message is captured now because mData changes if the holder is rebound before the
        // download ends. The callbacks update bean and touch the views only while bean is still
        // mData.
        final AnswerBean bean = mData;
        // The URL is registered before the download begins, so a bind that happens during the
        // download finds it pending and does not start another one.
        PENDING_DOWNLOADS.add(speechUrl);
        new ApkDownloader().setListener(new ApkDownloader.DownloadListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(String file) {
                PENDING_DOWNLOADS.remove(speechUrl);
                bean.setSpeechLocalUrl(file);
                // 仅用于读取语音时长
                MediaPlayer create = MediaPlayer.create(itemView.getContext(), Uri.parse(file));
                if (create != null) {
                    bean.setSpeechDuration(create.getDuration());
                    create.release();
                }
                // The repository update runs even when the row now shows another message, so the
                // stored record still gets the local path and duration.
                speechDownloader.update(bean);
                // The holder has been rebound to a different message, so its views must not be
                // changed for this one.
                if (bean != mData) {
                    return;
                }
                AppUtils.setDurationText(binding.tvSpeechDuration, bean.getSpeechDuration());
                if (bean.isAutoPlay()) {
                    playSpeech();
                }
            }

            @Override
            public void onError(String msg) {
                PENDING_DOWNLOADS.remove(speechUrl);
                // A failed download is reported only when playback was requested; clearing the
                // flag also stops a later successful retry from auto-playing.
                if (bean.isAutoPlay()) {
                    bean.setAutoPlay(false);
                    ToastUtils.showShortToast(context, context.getString(R.string.ice_speech_not_found));
                }
            }
        }).download(speechUrl, AppDirs.getIceSpeechDir(), fileName + ".amr");
    }

    /**
     * The callback is set again on every play, so callbacks refer to the mData bound at that moment.
     */
    private void setupPlayer() {
        audioPlayer = AudioManager.getInstance(context);
        // A one-element array lets the anonymous callbacks and the delayed Runnable share a flag
        // they can change; each call to setupPlayer creates a new one.
        final boolean[] finished = {false};
        audioPlayer.setPlayCallback(new AudioPlayCallback() {
            @Override
            public void onError(String error) {
                finished[0] = true;
                mData.setSpeechPlaying(false);
                postCancelAnimEvent();
            }

            @Override
            public void onComplete() {
                finished[0] = true;
                mData.setSpeechPlaying(false);
                postCancelAnimEvent();
            }

            @Override
            public void onStart() {
                // The cancel event is posted before this row's animation starts. The playing flag
                // turns true 500 ms after onStart, unless playback has already ended by then.
                postCancelAnimEvent();
                AppUtils.postDelayedToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!finished[0]) {
                            mData.setSpeechPlaying(true);
                        }
                    }
                }, 500);
                // This succeeds for the row that called playSpeech, because playSpeech sets the
                // view tag to this path before play.
                startSpeechAnim();
            }
        });
    }

    private void checkLocalSpeech() {
        // A download already running for this message keeps its autoPlay request.
        if (PENDING_DOWNLOADS.contains(mData.getSpeechUrl())) {
            return;
        }
        String url = mData.getSpeechLocalUrl();
        if (TextUtils.isEmpty(url)) {
            // autoPlay is cleared before a download started by bind, so a background fetch never
            // begins playback by itself. The same happens below when the recorded file is missing.
            mData.setAutoPlay(false);
            downloadSpeech();
            return;
        }
        File file = new File(url);
        if (!file.exists()) {
            mData.setAutoPlay(false);
            downloadSpeech();
        } else {
            // The duration is shown here only when the file is present; otherwise onSuccess shows
            // it once the download ends.
            AppUtils.setDurationText(binding.tvSpeechDuration, mData.getSpeechDuration());
        }
    }

    private void playSpeech() {
        String url = mData.getSpeechLocalUrl();
        // With no local path this does nothing; onClick handles that case by downloading with
        // autoPlay instead.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File file = new File(url);
        if (!file.exists()) {
            // A recorded path whose file is gone is downloaded again with autoPlay on, so
            // onSuccess plays it once the file arrives.
            mData.setAutoPlay(true);
            downloadSpeech();
        } else {
            setupPlayer();
            // The tag records which file this view is about to play; startSpeechAnim compares
            // against it before animating.
            binding.ivSpeechAnim.setTag(R.id.tag_data, url);
            // The player is stopped before the new file is passed to play, after setupPlayer has
            // already replaced the callback.
            audioPlayer.stop();
            audioPlayer.play(url);
        }
    }

    private void resend() {
        if (itemView.getContext() instanceof ChatMessageListener) {
            ChatMessageListener activity = (ChatMessageListener) itemView.getContext();
            activity.onMessageRetry(mData);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_item_chat_retry:
                resend();
                break;
            case R.id.tv_speech_duration:
                if (!TextUtils.isEmpty(mData.getSpeechLocalUrl())) {
                    playSpeech();
                } else {
                    mData.setAutoPlay(true);
                    downloadSpeech();
                }
                break;
        }
    }

    @Override
    public void stop() {

    }

    @Override
    public void recycle() {
        mData.setMessageSending(false);
        binding.sendingProgress.setVisibility(View.GONE);
    }

    @Override
    public void pause() {
        if (mData.isSendFailed()) {
            binding.ivItemChatRetry.setVisibility(View.VISIBLE);
        } else {
            binding.ivItemChatRetry.setVisibility(View.GONE);
        }
    }

    @Override
    public void release() {
        // release clears the flag and restores the static icon but does not stop the player.
        mData.setSpeechPlaying(false);
        resetSpeechIcon();
    }

    @Override
    public void bindView(AnswerBean answerBean) {
        AppUtils.bindAnswerDate(binding.tvTime, getLayoutPosition(), mData);
        binding.tvUsername.setText(itemView.getContext().getString(R.string.ice_default_username));
        String userAvatar = PreferencesHelper.getInstance().getString("user_avatar", "");
        if (TextUtils.isEmpty(userAvatar)) {
            Glide.with(itemView.getContext()).load(R.mipmap.ic_avatar_user_default).into(binding.ivAvatar);
        } else {
            Glide.with(itemView.getContext()).load(userAvatar)
                    .placeholder(R.mipmap.ic_avatar_user_default)
                    .error(R.mipmap.ic_avatar_user_default)
                    .into(binding.ivAvatar);
        }

        if (mData.isSendFailed()) {
            binding.ivItemChatRetry.setVisibility(View.VISIBLE);
        } else {
            binding.ivItemChatRetry.setVisibility(View.GONE);
        }
        if (mData.isMessageSending()) {
            binding.sendingProgress.setVisibility(View.VISIBLE);
        } else {
            binding.sendingProgress.setVisibility(View.GONE);
        }
        // The animation state follows the playing flag, so a row bound again while its clip plays
        // animates again, provided the view tag still matches.
        if (mData.isSpeechPlaying()) {
            startSpeechAnim();
        } else {
            resetSpeechIcon();
        }
        // This runs on every bind, so a message without a local file starts a download each time
        // it is shown, unless one is already running.
        checkLocalSpeech();
    }

}

/*
 * Binds a received voice message and, on each bind, checks for a local audio file, downloading one
 * when it is absent. A tap marks the message played, saves it, and plays the local file. If the
 * file is missing, the tap downloads it with autoPlay set so the download callback starts
 * playback. Playback goes through the single AudioManager instance, whose callback is replaced on
 * every play. The animation runs only on the view tagged with the playing file's path, and a stop
 * is posted as a CancelSpeechAnimEvent on the default EventBus.
 */
package app.chat.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemChatReceiveSpeechBinding;
import com.drabetro.qjwb.domain.eventbus.CancelSpeechAnimEvent;
import com.drabetro.qjwb.utils.AppDirs;
import com.drabetro.qjwb.utils.biz.ApkDownloader;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.core.audiomanager.AudioManager;
import com.core.audiomanager.callback.AudioPlayCallback;
import com.h24.ice.activity.MicroProfileActivity;
import com.h24.ice.bean.AnswerBean;

import chat.speech.ChatMessageAdapter;
import chat.repository.AnswerBeanRepository;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a received voice message. When no local copy exists it fetches the audio file, then plays
 * it through AudioManager.getInstance.
 */
public class ReceiveSpeechHolder extends BaseRecyclerViewHolder<AnswerBean> implements ChatMessageAdapter.Releasable {
    private ItemChatReceiveSpeechBinding binding;
    /**
     * This field is assigned only in setupPlayerListener, so it stays null until this holder first
     * plays a file.
     */
    private AudioManager audioPlayer;
    private final Context context;
    /**
     * The repository stores the played flag, the local path and the duration after they change.
     */
    private final AnswerBeanRepository dao;
    /**
     * The set is static, so all holders share it. Download callbacks also touch it, hence the
     * synchronized wrapper. A URL stays in the set from the start of its download until success or
     * error.
     */
    private static final Set<String> PENDING_DOWNLOADS = Collections.synchronizedSet(new HashSet<String>());

    public ReceiveSpeechHolder(ViewGroup parent) {
        super(AppUtils.inflateLayoutInGroup(R.layout.item_chat_receive_speech_layout, parent, false));
        binding = ItemChatReceiveSpeechBinding.bind(itemView);
        binding.tvSpeechDuration.setOnClickListener(view -> onClick(view));
        binding.ivItemChatReceive.setOnClickListener(view -> onClick(view));
        context = itemView.getContext();

        dao = new AnswerBeanRepository();
    }

    /**
     * 动画播放 开始
     */
    private void startSpeechAnim() {
        //判断是不是同一条语音
        String localUrl = TextUtils.isEmpty(mData.getSpeechLocalUrl()) ? "" : mData.getSpeechLocalUrl();
        // Only a view tagged in playSpeech with this message's local path animates. Any other view
        // keeps whatever background it already has.
        Object localUrlTag = binding.animSpeech.getTag(R.id.tag_data);
        if (localUrl.equals(localUrlTag)) {
            // Setting the animation resource replaces the static icon that resetSpeechIcon put
            // there, and the new background is then started.
            binding.animSpeech.setBackgroundResource(R.drawable.anim_speech_left);
            AnimationDrawable speechAnim = (AnimationDrawable) binding.animSpeech.getBackground();
            speechAnim.start();
        }
    }

    /**
     * 动画播放 结束
     */
    private void postCancelSpeechAnim() {
        EventBus.getDefault().post(new CancelSpeechAnimEvent());
    }

    /**
     * 动画播放 common
     */
    private void resetSpeechIcon() {
        binding.animSpeech.setBackgroundResource(R.mipmap.ic_volume_left_3);
    }

    /**
     * 下载语音
     */
    private void downloadSpeech() {
        //是否已经下载过了
        String speechUrl = mData.getSpeechUrl();
        // With no remote URL there is nothing to fetch. The not-found toast shows only when
        // playback was requested.
        if (TextUtils.isEmpty(speechUrl)) {
            if (mData.isAutoPlay()) {
                ToastUtils.showShortToast(context, context.getString(R.string.ice_speech_not_found));
            }
            return;
        }

        //生成文件名
        String fileName = "";
        // The file name is the message time to the second, or the current time when date is 0,
        // plus a suffix taken from the remote url and .amr.
        if (mData.getDate() != 0) {
            // The name is 14 digits of time, "_", the hex of the URL's hashCode, and ".amr". A
            // hashCode of -1 gives "ffffffff". A date of 0 falls back to the current time, so the
            // same message can get a different name on a later download.
            fileName = TimeFormatUtils.formatWithPattern(mData.getDate(), "yyyyMMddHHmmss");
        } else {
            fileName = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        }

        fileName += "_" + Integer.toHexString(speechUrl.hashCode());
        // mData is captured because the holder may be rebound before the download ends. The
        // callback always updates the captured message, but touches the views or plays only while
        // it is still bound here.
        final AnswerBean data = mData;
        // The URL is added before the download starts, so a bind in the meantime sees it in
        // playLocalSpeech and starts no second download.
        PENDING_DOWNLOADS.add(speechUrl);
        new ApkDownloader().setListener(new ApkDownloader.DownloadListener() {
            @Override
            public void onSuccess(String filePath) {
                PENDING_DOWNLOADS.remove(speechUrl);
                data.setSpeechLocalUrl(filePath);

                //时长为0时，从下载的文件中读取
                if (data.getSpeechDuration() == 0) {
                    Uri uri = Uri.parse(filePath);
                    MediaPlayer mediaPlayer = MediaPlayer.create(context, uri);
                    if (mediaPlayer != null) {
                        data.setSpeechDuration(mediaPlayer.getDuration());
                        mediaPlayer.release();
                    }
                }
                if (data == mData) {
                    AppUtils.setDurationText(binding.tvSpeechDuration, data.getSpeechDuration());
                }
                //更新数据库
                dao.addMessage(data);

                if (data == mData && data.isAutoPlay()) {
                    playSpeech();
                }
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(String msg) {
                // The URL leaves the pending set on error too, so a later bind or tap can retry.
                PENDING_DOWNLOADS.remove(speechUrl);
                if (data.isAutoPlay()) {
                    ToastUtils.showShortToast(context, context.getString(R.string.ice_speech_not_found));
                }
            }
        }).download(speechUrl, AppDirs.getIceSpeechDir(), fileName + ".amr");
    }

    /**
     * 设置播放器监听
     */
    private void setupPlayerListener() {
        audioPlayer = AudioManager.getInstance(context);
        // A one-element array lets the anonymous callbacks share a mutable flag. Each playSpeech
        // call gets a fresh array, so a delayed task reads the flag of its own playback.
        final boolean[] finished = {false};
        audioPlayer.setPlayCallback(new AudioPlayCallback() {
            @Override
            public void onStart() {
                // The cancel event is posted before this holder starts its own animation.
                postCancelSpeechAnim();
                // The playing flag flips 500 ms after start, unless playback has already ended by
                // then, while the animation starts at once.
                AppUtils.postDelayedToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        //显示正在播放图标
                        if (!finished[0]) {
                            mData.setSpeechPlaying(true);
                        }
                    }
                }, 500);
                startSpeechAnim();
            }

            @Override
            public void onComplete() {
                //播放完成
                finished[0] = true;
                mData.setSpeechPlaying(false);
                postCancelSpeechAnim();
            }

            @Override
            public void onError(String s) {
                finished[0] = true;
                mData.setSpeechPlaying(false);
                //播放出错
                postCancelSpeechAnim();
            }
        });
    }

    /**
     * 绑定本地语音，本地文件不存在时下载
     */
    private void playLocalSpeech() {
        // A download already running for this message keeps its autoPlay request.
        if (PENDING_DOWNLOADS.contains(mData.getSpeechUrl())) {
            return;
        }
        String speechLocalUrl = this.mData.getSpeechLocalUrl();
        if (TextUtils.isEmpty(speechLocalUrl)) {
            // autoPlay is cleared so a download started by binding only fetches the file and shows
            // its duration, without starting playback.
            mData.setAutoPlay(false);
            downloadSpeech();
            return;
        }

        //时长为0时，从本地文件读取
        File file = new File(speechLocalUrl);
        if (file.exists()) {
            // The duration is read from the file only when the stored value is 0, then shown.
            if (mData.getSpeechDuration() == 0) {
                Uri uri = Uri.parse(speechLocalUrl);
                MediaPlayer mediaPlayer = MediaPlayer.create(context, uri);
                if (mediaPlayer != null) {
                    mData.setSpeechDuration(mediaPlayer.getDuration());
                    mediaPlayer.release();
                }
            }
            AppUtils.setDurationText(binding.tvSpeechDuration, mData.getSpeechDuration());
        } else {
            // A stored path whose file is gone is downloaded again, again without playing.
            mData.setAutoPlay(false);
            //下载
            downloadSpeech();
        }
    }

    /**
     * 播放语音
     */
    private void playSpeech() {
        //0. 获取本地语音路径
        String speechLocalUrl = mData.getSpeechLocalUrl();
        // Without a local path nothing plays. Callers download first.
        if (TextUtils.isEmpty(speechLocalUrl)) {
            return;
        }

        File file = new File(speechLocalUrl);
        if (file.exists()) {
            // The callback is installed before play, so this playback's onStart and onComplete
            // reach this holder.
            setupPlayerListener();

            //1.设置标记,为了后面的动画遍历
            binding.animSpeech.setTag(R.id.tag_data, speechLocalUrl);
            //2.停止上一次
            audioPlayer.stop();
            //3.播放
            audioPlayer.play(speechLocalUrl);
        } else {
            // The file was removed after its path was saved. autoPlay is set so onSuccess plays it
            // once it has been downloaded again.
            mData.setAutoPlay(true);
            //先下载
            downloadSpeech();
        }
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_speech_duration:
                //修改标记
                mData.setSpeechPlayed(true);//已播放
                // The unread dot is hidden at once, and the played flag is saved before playback
                // starts.
                binding.viewUnread.setVisibility(View.GONE);
                //更新数据库
                dao.addMessage(mData);

                if (!TextUtils.isEmpty(mData.getSpeechLocalUrl())) {
                    playSpeech();
                } else {
                    // A tap with no local file sets autoPlay, unlike a bind, so the download ends
                    // in playback.
                    mData.setAutoPlay(true);
                    downloadSpeech();
                }
                break;
            case R.id.iv_item_chat_receive://头像点击
                context.startActivity(new Intent(context, MicroProfileActivity.class));
                break;
        }
    }

    /**
     * 列表状态清理
     */
    @Override
    public void release() {
        //重置播放状态
        mData.setSpeechPlaying(false);
        //停止动画
        resetSpeechIcon();
    }

    @Override
    public void bindView(AnswerBean data) {
        //绑定时间
        AppUtils.bindAnswerDate(binding.tvItemChatTime, getPosition(), this.mData);
        binding.tvItemChatName.setText(R.string.ice_name);

        //绑定时长
        AppUtils.setDurationText(binding.tvSpeechDuration, this.mData.getSpeechDuration());

        //绑定播放状态
        if (this.mData.getIsSpeechPlayed()) {
            // The unread dot follows the stored played flag, which onClick sets on the first tap.
            binding.viewUnread.setVisibility(View.GONE);
        } else {
            binding.viewUnread.setVisibility(View.VISIBLE);
        }

        //绑定动画状态
        if (this.mData.isSpeechPlaying()) {
            // Even when the message is marked playing, startSpeechAnim still animates only a view
            // whose tag matches the local path.
            startSpeechAnim();
        } else {
            resetSpeechIcon();
        }

        //检查本地语音
        playLocalSpeech();
    }
}

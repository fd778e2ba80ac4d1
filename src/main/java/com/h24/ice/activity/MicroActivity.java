/*
 * Runs a chat screen that sends text, image, voice and suggested-choice messages to a chat service
 * and shows the replies in a scrolling list. onCreate builds the views, the adapter and the
 * repository, then loadHistory shows the locally stored session and asks for a welcome message;
 * pulling down loads older server pages, with lastTimestamp as the paging cursor. Each outgoing
 * message is added to the adapter and saved in dataStore before sendAnswer runs, and images and
 * voice are first Base64-encoded on a worker thread whose result is posted back through
 * mainHandler. Replies are appended and saved, while failures mark the original message. The
 * expandable function panel is tracked by panelExpanded, and the unsent draft is kept in
 * preferences across pauses.
 */
package com.h24.ice.activity;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.channel.request.AdRequest;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.page.RefreshPage;
import com.obribex.permission.Permission;
import com.obribex.permission.PermissionListener;
import com.obribex.permission.PermissionManager;
import com.obribex.permission.callback.DefaultPermissionCallback;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ChatBinding;
import com.drabetro.qjwb.common.listener.SimpleTextWatcher;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.domain.eventbus.CancelSpeechAnimEvent;
import com.drabetro.qjwb.net.request.ChatHistoryRequest;
import com.drabetro.qjwb.net.request.ChatInitRequest;
import com.drabetro.qjwb.net.request.ChatRequest;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.activity.MediaSelectActivity;
import com.drabetro.qjwb.ui.widget.IceRecyclerView;
import com.drabetro.qjwb.ui.widget.RecorderButton;
import com.drabetro.qjwb.utils.AppDirs;
import com.drabetro.qjwb.utils.ImageBase64Utils;
import com.drabetro.qjwb.utils.PermissionDialogHelper;
import com.drabetro.qjwb.utils.biz.ApkDownloader;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.core.audiomanager.AudioManager;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.ice.bean.AnswerBean;
import com.h24.ice.bean.MicroChatBean;
import com.h24.ice.bean.MicroType;
import com.miravik.zj24h.domain.ADBean;

import chat.callback.ChatChoiceListener;
import chat.callback.ChatInputListener;
import chat.callback.ChatMessageListener;
import chat.callback.ChatSendListener;
import chat.factory.AnswerBeanFactory;
import chat.repository.AnswerBeanRepository;
import chat.speech.ChatMessageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 小冰公社
 */
public class MicroActivity extends BaseActivity implements ChatInputListener, ChatSendListener,
        ChatMessageListener, ChatChoiceListener, View.OnLayoutChangeListener, RefreshPage.OnRefreshListener {

    // 文件选择请求
    private static final int REQUEST_DOC = 1;
    // 相机请求
    private static final int REQUEST_CAMERA = 2;

    // 语音模式
    private static final int MODE_VOICE = 0;
    // 键盘模式
    private static final int MODE_KEYBOARD = 1;
    // 动画时长
    private static final long ANIM_DURATION = 200L;
    // 列表布局
    private LinearLayoutManager layoutManager;
    // 底部面板是否打开
    private boolean panelExpanded;
    // 更多面板高度
    private int panelHeight;
    // 键盘出现高度限制
    private int keyboardHeightThreshold;

    // 聊天数据的适配器
    private ChatMessageAdapter chatAdapter;
    // ui handler
    private Handler mainHandler;
    // 当前消息
    private AnswerBean currentAnswer;
    // 获取记录时间的参数
    private long lastTimestamp;
    // 初始化状态
    private boolean firstLoad;
    // 图片任务是否运行中
    private boolean imageTaskRunning;
    // 语音任务是否运行中
    private boolean speechTaskRunning;
    // 图片的base64
    private String pendingImageBase64;
    // 语音的base64
    private String pendingSpeechBase64;
    /**
     * Cleared in onCreate and then passed to the ChatMessageAdapter constructor; the adapter is
     * built from it there.
     */
    private ArrayList<AnswerBean> answers = new ArrayList<>();
    // 操作数据的接口
    private AnswerBeanRepository dataStore;
    // 拍照文件
    private File cameraFile;

    /**
     * Set in onCreate before any listener or init method runs; every view access goes through it,
     * so no method other than the constructor may run before onCreate.
     */
    private ChatBinding binding;
    /**
     * Pull-to-refresh header handed to the adapter in onCreate; its spinner is stopped by
     * loadHistoryPage's onFinish, or by onRefresh when permission is denied and no request runs.
     */
    private RefreshPage chatLoader;

    /**
     * Sizes are computed before any view exists. The keyboard threshold is a quarter of longSide,
     * so a 1920 px long side gives 480 px for onLayoutChange, and 105.5 dp becomes the fully open
     * panel height. The handler is bound to the main looper so the worker threads in onImageSend
     * and onSpeechSend can post UI work back.
     */
    public MicroActivity() {
        keyboardHeightThreshold = AppUtils.getApp().longSide / 4;
        panelHeight = AppUtils.dpToPx(105.5F);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 拍照
     */
    private void openCamera() {
        // Camera and both storage permissions are requested together, and the capture intent is
        // launched only from onGranted; denial just shows a toast.
        PermissionManager.request(this, new DefaultPermissionCallback() {
            @Override
            public void onGranted( boolean justNow) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Kept in a field because onActivityResult reads it to find the photo; if no file
                // could be created, no camera is launched.
                cameraFile = AppDirs.createImageFile();
                if (cameraFile == null) {
                    return;
                }
                // 构建输出目录
                Uri fileUri;
                String path = cameraFile.getAbsolutePath();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    fileUri = Uri.fromFile(cameraFile);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, path);
                    fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                // The photo returns through onActivityResult with REQUEST_CAMERA, which then reads
                // cameraFile.
                MicroActivity.this.startActivityForResult(intent, REQUEST_CAMERA);
            }

            @Override
            public void onDeniedNotify() {
                showToast("需要开启相机权限才能拍照");
            }
        }, Permission.CAMERA, Permission.STORAGE_READ, Permission.STORAGE_WRITE);
    }

    /**
     * 关闭更多面板
     */
    private void collapsePanel() {
        // Rotates the plus button back to 0 and animates the panel height from panelHeight down to
        // 0 over ANIM_DURATION.
        binding.btnPlus.animate().rotation(0).setDuration(ANIM_DURATION).start();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(panelHeight, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                // The flag is cleared on the first animation frame, so a tap during the closing
                // animation already sees the panel as closed and will expand it again.
                if (panelExpanded) {
                    panelExpanded = false;
                }
                binding.panelFunction.getLayoutParams().height = h;
                binding.panelFunction.requestLayout();
            }
        });
        valueAnimator.setDuration(ANIM_DURATION);
        valueAnimator.start();
    }

    /**
     * 消息敏感
     */
    private void markSensitive(AnswerBean answer) {
        // The flag is set first, then the message is written back through addMessage, and
        // resetHolders redraws the visible rows so the flag shows.
        answer.setSensitive(true);
        dataStore.addMessage(answer);
        chatAdapter.resetHolders(binding.recyclerChat);
    }

    /**
     * 标记消息发送失败
     */
    private void markSendFailed(AnswerBean answer) {
        // Same sequence as markSensitive, but setting the failed flag; it is called from
        // sendAnswer's callbacks and when Base64 encoding yields nothing.
        answer.setSendFailed(true);
        dataStore.addMessage(answer);
        chatAdapter.resetHolders(binding.recyclerChat);
    }

    /**
     * @param isMore  下拉加载更多
     */
    private void showAnswers(boolean isMore, List<AnswerBean> answers) {
        // Messages are inserted at index 0 because both the local session and older server pages
        // come before what is already shown. When paging (isMore), touch is cancelled instead of
        // scrolling so the reader stays where they were; the first load scrolls to the newest
        // message.
        chatAdapter.insertMessages(0, answers);
        if (isMore) {
            binding.recyclerChat.cancelTouch();
        } else {
            binding.recyclerChat.scrollToLast();
        }
    }

    /**
     * 添加消息数据
     */
    private void appendAnswers(List<AnswerBean> answers) {
        // Used for welcome messages and replies, which come after everything shown, so the list
        // also scrolls to the bottom.
        chatAdapter.appendMessages(answers);
        binding.recyclerChat.scrollToLast();
    }

    /**
     * 初始化
     */
    private void initViews() {
        // Registers for CancelSpeechAnimEvent, matched by the unregister in onDestroy. This method
        // runs before onCreate creates chatAdapter and dataStore, so nothing here may use them
        // synchronously.
        EventBus.getDefault().register(this);

        initList();

        initInput();

        initRecorder();

        showGuideIfNeeded();

        // The panel starts at height 0 so it matches panelExpanded being false; expandPanel and
        // collapsePanel animate this same height.
        ViewGroup.LayoutParams params = binding.panelFunction.getLayoutParams();
        params.height = 0;

        loadAd();
    }

    /**
     * 初始化录音按钮
     */
    private void initRecorder() {
        // A finished recording goes straight to onSpeechSend with its file path and duration.
        binding.btnRecorder.setRecorderListener(new RecorderButton.RecorderListener() {
            @Override
            public void onRecordFinished(String audioPath, int mTime) {
                onSpeechSend(audioPath, mTime);
            }
        });
    }

    /**
     * 欢迎语
     */
    private void loadWelcome() {
        // Only a successful result with a non-empty answer list is used. Each welcome message is
        // stamped with the user id, the server timestamp and welcome flag 1, then appended and
        // saved. When firstLoad is set (no local history), the server timestamp becomes the paging
        // cursor, and firstLoad is cleared so later welcome results cannot move it.
        new ChatInitRequest(new BaseApiCallback<MicroChatBean>() {
            @Override
            public void onSuccess(MicroChatBean bean) {
                if (bean.isSucceed()) {
                    List<AnswerBean> answers = bean.getAnswer();
                    if (answers != null && answers.size() > 0) {
                        int uid = bean.getUserId();
                        long timestamp = bean.getServerTimestamp();
                        if (firstLoad) {
                            firstLoad = false;
                            lastTimestamp = timestamp;
                        }
                        for (AnswerBean answer : answers) {
                            answer.setUserId(uid);
                            answer.setDate(timestamp);
                            answer.setWelcome(1);
                        }
                        appendAnswers(answers);
                        dataStore.saveMessages(answers);
                    }
                }
            }
        }).setTag(this).execute();
    }

    /**
     * 展示引导页
     */
    private void showGuideIfNeeded() {
        // The preference defaults to true, so the guide opens on the first visit only; the flag is
        // written false before the guide starts.
        if (PreferencesHelper.getInstance().getBoolean(PrefKeys.iceFirstOpen, true)) {
            PreferencesHelper.getInstance().putValue(PrefKeys.iceFirstOpen, false).apply();
            startActivity(new Intent(this, MicroGuideActivity.class));
        }
    }

    /**
     * 初始化
     */
    private void initInput() {
        // Starts in keyboard mode: the voice button, text field and plus button are visible, while
        // the keyboard button, recorder and send button are hidden.
        binding.btnVoice.setVisibility(View.VISIBLE);
        binding.btnKeyboard.setVisibility(View.GONE);
        binding.btnRecorder.setVisibility(View.GONE);
        binding.inputChat.setVisibility(View.VISIBLE);
        binding.btnPlus.setVisibility(View.VISIBLE);
        binding.btnSend.setVisibility(View.GONE);
        binding.inputChat.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text swaps plus for send and empty text swaps back; the visibility
                // checks make crossFade run only on those transitions, not on every keystroke.
                if (s.length() > 0) {
                    if (binding.btnPlus.getVisibility() == View.VISIBLE && binding.btnSend.getVisibility() == View.GONE) {
                        ContentRouter.crossFade(binding.btnSend, binding.btnPlus, true);
                    }
                } else {
                    if (binding.btnPlus.getVisibility() == View.GONE && binding.btnSend.getVisibility() == View.VISIBLE) {
                        ContentRouter.crossFade(binding.btnSend, binding.btnPlus, false);
                    }
                }
            }
        });
        binding.inputChat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME send action sends the trimmed text and ignores blank input, but it
                // returns true in both cases so the key is consumed; other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String txt = binding.inputChat.getText().toString().trim();
                    if (!TextUtils.isEmpty(txt)) {
                        onTextSend(txt);
                    }
                    return true;
                }
                return false;
            }
        });

        binding.inputChat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the text field while the panel is open closes the panel so both don't
                // take space at once.
                if (hasFocus && panelExpanded) {
                    collapsePanel();
                }
            }
        });
        // Restores the draft saved by onPause through setInputText and puts the cursor at its end.
        String text = getInputText();
        binding.inputChat.setText(text);
        binding.inputChat.setSelection(text.length());
        binding.inputChat.requestFocus();
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // Vertical list; touching it hides the soft keyboard and closes an open panel.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerChat.setLayoutManager(layoutManager);
        binding.recyclerChat.setTouchDownListener(new IceRecyclerView.TouchDownListener() {
            @Override
            public void onTouchDown() {
                AppUtils.hideSoftKeyboard(binding.inputChat);
                if (panelExpanded) {
                    collapsePanel();
                }
            }
        });
    }

    /**
     * 发送
     */
    private void sendAnswer(final AnswerBean answer) {
        // The callback splits by outcome. On success the sending flag is cleared and each reply is
        // stamped with the user id and the local current time, then appended and saved. A failed
        // result with code 10034 marks the message sensitive; any other failed code shows the
        // server message and marks it failed. Network errors mark it failed, and onFinish always
        // redraws the rows so the sending indicator updates.
        ChatRequest request = new ChatRequest(new BaseApiCallback<MicroChatBean>() {
            @Override
            public void onSuccess(MicroChatBean bean) {
                if (bean.isSucceed()) {
                    if (answer != null) {
                        answer.setMessageSending(false);
                    }
                    List<AnswerBean> answers = bean.getAnswer();
                    if (answers != null && answers.size() > 0) {
                        int userId = bean.getUserId();
                        long timestamp = System.currentTimeMillis();
                        for (AnswerBean reply : answers) {
                            reply.setUserId(userId);
                            reply.setDate(timestamp);
                            // 新语音要新点动画
                            if (answer != null && MicroType.RECEIVE.SPEECH.getDes().equals(answer.getType())) {
                                reply.setIsSpeechPlayed(false);
                            }
                        }
                        appendAnswers(answers);
                        dataStore.saveMessages(answers);
                    }
                } else {
                    if (bean.getResultCode() == 10034) {
                        if (answer != null) {
                            markSensitive(answer);
                        }
                    } else {
                        showToast(bean.getResultMsg());
                        if (answer != null) {
                            markSendFailed(answer);
                        }
                    }
                }
            }

            @Override
            public void onError(String msg, int errType) {
                if (answer != null) {
                    markSendFailed(answer);
                }
            }

            @Override
            public void onFinish() {
                chatAdapter.resetHolders(binding.recyclerChat);
            }
        });
        // The request and the message are linked both ways before the request runs.
        answer.setHttpTask(request);
        request.setAnswer(answer);
        request.setTag(this);

        // The payload depends on the type: text sends its content, image its Base64 image, voice
        // its Base64 speech, and any other type sends an empty string.
        String type = answer.getType();
        String xiaoiceCardID = answer.getXiaoiceCardID();
        String buttonId = answer.getButtonId();
        String lastQuery = answer.getLastQuery();
        String content = "";
        if (MicroType.SEND.TEXT.getDes().equals(type)) {
            content = answer.getContent();
        } else if (MicroType.SEND.IMAGE.getDes().equals(type)) {
            content = answer.getBase64Image();
        } else if (MicroType.SEND.SPEECH.getDes().equals(type)) {
            content = answer.getBase64Speech();
        }

        // Only messages carrying both a card id and a button id, as built by onChoiceSelected, use
        // the five-argument form with lastQuery; all others send just type and content.
        if (!TextUtils.isEmpty(xiaoiceCardID) && !TextUtils.isEmpty(buttonId)) {
            request.execute(type, lastQuery, xiaoiceCardID, buttonId, content);
        } else {
            request.execute(type, content);
        }
        // The analytics event is sent whatever the outcome, with the same payload string passed as
        // se_ex.
        Analytics.create(getActivity(), "14006", "小冰", false)
                .setEventName("【发送】按钮")
                .put("se_ex", content)
                .build().send();
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // Only the first ad is used, and only if its image URL is non-empty. The ad object is
        // stored as the view tag for onClick, and the scroll to the bottom is posted so it runs
        // after the now-visible placeholder is laid out.
        AdRequest adRequest = new AdRequest(new BaseApiCallback<ADBean>() {
            @Override
            public void onSuccess(ADBean bean) {
                if (bean.isSucceed()) {
                    List<ADBean.AdvertisementsBean> ads = bean.getAdvertisements();
                    if (ads != null && !ads.isEmpty()) {
                        ADBean.AdvertisementsBean ad = ads.get(0);
                        if (ad != null) {
                            String pic = ad.getImageUrl();
                            if (!TextUtils.isEmpty(pic)) {
                                binding.adPlaceholder.setVisibility(View.VISIBLE);
                                // 用于点击时展示
                                binding.adPlaceholder.setTag(R.id.tag_data, ad);
                                // 加载之后回到底部
                                binding.adPlaceholder.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.recyclerChat.scrollToLast();
                                    }
                                });
                                Glide.with(getActivity())
                                        .load(pic)
                                        .placeholder(R.drawable.ic_load_error)
                                        .error(R.drawable.ic_load_error)
                                        .into(binding.adPlaceholder);
                            }
                        }
                    }
                }
            }
        });
        adRequest.setTag(this).execute(12);
    }

    /**
     * 加载历史信息
     */
    private void loadHistory() {
        // If local history exists, its first item, which appears at the top, gives the paging
        // cursor and firstLoad becomes false. If it is empty, firstLoad is set so loadWelcome
        // takes the cursor from the server timestamp. The welcome request always follows, and its
        // result is appended after any history.
        List<AnswerBean> history = dataStore.loadCurrentSession();
        if (history != null && history.size() != 0) {
            firstLoad = false;
            lastTimestamp = history.get(0).getDate();
            showAnswers(false, history);
        } else {
            firstLoad = true;
        }
        loadWelcome();
    }

    @Override
    public String getInputText() {
        // Draft text shared with setInputText and clearInput; it defaults to an empty string.
        return PreferencesHelper.getInstance().getString(PrefKeys.iceUnsendMessage, "");
    }

    /**
     * 图片消息重发
     */
    @Override
    public void onMessageRetry(AnswerBean answer) {
        // The image URL is used as a local file path. If the file exists, the old message is
        // removed from the list and the store and the image is sent again as a new message; a
        // missing file shows a toast, and an empty path does nothing.
        if (answer != null) {
            String speechPath = answer.getImageUrl();
            if (!TextUtils.isEmpty(speechPath)) {
                File file = new File(speechPath);
                if (file.exists()) {
                    chatAdapter.removeMessage(answer);
                    dataStore.deleteMessage(answer);
                    onImageSend(speechPath);
                } else {
                    showToast(getActivity().getString(R.string.error_image_not_exist));
                }
            }
        }
    }

    /**
     * 重新加载历史消息
     */
    @Override
    public void onRefresh() {
        // Older history is loaded only after both storage permissions are granted, with isMore
        // true so the list keeps its position.
        PermissionManager.request(this, new DefaultPermissionCallback() {
            @Override
            public void onGranted( boolean justNow) {
                loadHistoryPage(true);
            }

            @Override
            public void onDeniedNotify() {
                // On denial the refresh header is stopped here, since no request will run to stop
                // it in onFinish.
                chatLoader.setRefreshing(false);
                PermissionDialogHelper.showDialogWithMessage(getActivity(), "需要开启存储权限才能加载聊天记录");
            }
        }, Permission.STORAGE_WRITE, Permission.STORAGE_READ);
    }

    /**
     * 根据传过来的地址发送语音
     *
     * @param mediaPath
     */
    @Override
    public void onSpeechSend(final String mediaPath, final int mTime) {
        // 内部消息
        currentAnswer = AnswerBeanFactory.createSpeechMessage(mediaPath, mTime);
        // The message is shown and saved before encoding starts, so it appears at once.
        chatAdapter.addMessage(currentAnswer);
        dataStore.saveMessage(currentAnswer);
        binding.recyclerChat.scrollToLast();
        speechTaskRunning = true;
        // A final local copy is used because currentAnswer can be replaced by another send before
        // the worker finishes.
        final AnswerBean speechAnswer = currentAnswer;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker bails out if the running flag has been cleared before it starts;
                // otherwise it encodes the file and clears the flag itself.
                if (!speechTaskRunning) return;
                pendingSpeechBase64 = ImageBase64Utils.encodeFileToBase64(mediaPath);
                speechTaskRunning = false;
                if (TextUtils.isEmpty(pendingSpeechBase64)) {
                    // Results are posted to the main thread because the adapter and the views must
                    // be used there; an empty encoding marks the message failed.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            markSendFailed(speechAnswer);
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The failed flag is cleared before sending, so a message re-sent
                            // through onMessageDelete starts clean.
                            speechAnswer.setIsSendFailed(false);
                            speechAnswer.setBase64Speech(pendingSpeechBase64);
                            sendAnswer(speechAnswer);
                        }
                    });
                }
            }
        }).start();
        if (chatAdapter != null) {
            // Runs right after the worker starts, using the same call as onCancelOtherSpeechAnim.
            chatAdapter.releaseHolders(binding.recyclerChat);
        }
    }

    /**
     * 小冰那边推荐的选项
     */
    @Override
    public void onChoiceSelected(AnswerBean data) {
        // The suggestion is turned into an outgoing text message: the button text is shown as its
        // content and the suggestion's own content becomes lastQuery. The card and button ids make
        // sendAnswer use its five-argument form, and the sending flag stays set until sendAnswer's
        // callback clears it.
        if (data == null) {
            return;
        }
        String buttonId = data.getButtonId();
        String buttonText = data.getButtonText();
        String xiaoiceCardID = data.getXiaoiceCardID();
        String lastQuery = data.getContent();
        // 内部消息
        AnswerBean answer = new AnswerBean();
        answer.setType(MicroType.SEND.TEXT.getDes());
        answer.setButtonId(buttonId);
        answer.setButtonText(buttonText);
        answer.setContent(buttonText);
        answer.setLastQuery(lastQuery);
        answer.setXiaoiceCardID(xiaoiceCardID);
        answer.setDate(System.currentTimeMillis());
        answer.setMessageSending(true);
        chatAdapter.addMessage(answer);
        dataStore.saveMessage(answer);
        binding.recyclerChat.scrollToLast();
        sendAnswer(answer);
    }

    /**
     * 语音消息重发
     */
    @Override
    public void onMessageDelete(AnswerBean answer) {
        // Same steps as onMessageRetry, but for voice: it reads the local speech path and re-sends
        // the file with its stored duration through onSpeechSend.
        if (answer != null) {
            String speechPath = answer.getSpeechLocalUrl();
            if (!TextUtils.isEmpty(speechPath)) {
                File file = new File(speechPath);
                if (file.exists()) {
                    chatAdapter.removeMessage(answer);
                    dataStore.deleteMessage(answer);
                    onSpeechSend(speechPath, answer.getSpeechDuration());
                } else {
                    showToast(getActivity().getString(R.string.error_voice_not_exist));
                }
            }
        }
    }

    @Override
    public void clearInput() {
        // Writes an empty string so the next getInputText returns no draft.
        PreferencesHelper.getInstance().putValue(PrefKeys.iceUnsendMessage, "").apply();
    }

    @Override
    public void setInputText(String text) {
        PreferencesHelper.getInstance().putValue(PrefKeys.iceUnsendMessage, text).apply();
    }

    /**
     * 根据传过来的地址发送图片
     *
     * @param path
     */
    @Override
    public void onImageSend(final String path) {
        // 内部消息
        currentAnswer = AnswerBeanFactory.createImageMessage(path);
        // Same steps as onSpeechSend, but the file is compressed to Base64 with 500 as the
        // argument, and the failed flag is not cleared before sending.
        chatAdapter.addMessage(currentAnswer);
        dataStore.saveMessage(currentAnswer);
        binding.recyclerChat.scrollToLast();
        imageTaskRunning = true;
        final AnswerBean imageAnswer = currentAnswer;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!imageTaskRunning) {
                    return;
                }
                pendingImageBase64 = ImageBase64Utils.compressFileToBase64(path, 500);
                imageTaskRunning = false;
                if (TextUtils.isEmpty(pendingImageBase64)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            markSendFailed(imageAnswer);
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageAnswer.setBase64Image(pendingImageBase64);
                            sendAnswer(imageAnswer);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 文件选择之后
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Both request codes are checked independently. A gallery result needs RESULT_OK and a
        // data Uri; after storage permission is granted, the file is copied into the images
        // directory and the copy is sent, with a toast if the copy fails.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DOC && resultCode == RESULT_OK && data != null && data.getData() != null) {
            PermissionManager.request(this, new DefaultPermissionCallback() {
                @Override
                public void onGranted( boolean justNow) {
                    String mediaPath = AppUtils.getFilePathFromUri(data.getData());
                    ApkDownloader.getInstance().setListener(new ApkDownloader.DownloadListener() {
                        @Override
                        public void onSuccess(String localPath) {
                            onImageSend(localPath);
                        }

                        @Override
                        public void onError(String filePath) {
                            showToast("图片发送失败");
                        }

                        @Override
                        public void onProgress(int progress) {
                        }
                    }).copyApk(mediaPath, AppDirs.getImagesDir());
                }
            }, Permission.STORAGE_WRITE, Permission.STORAGE_READ);
        }
        // The camera result relies on cameraFile from openCamera; the file is scanned into the
        // media library and then sent. Cancelled results are ignored.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            if (cameraFile != null && cameraFile.exists()) {
                AppUtils.scanMediaFile(cameraFile.getAbsolutePath());
                onImageSend(cameraFile.getAbsolutePath());
            }
        }
    }

    /**
     * 动画播放过程中，返回后取消
     *
     * @param event
     */
    @Subscribe
    public void onCancelOtherSpeechAnim(CancelSpeechAnimEvent event) {
        // EventBus subscriber registered in initViews; the null check covers events that arrive
        // before onCreate creates the adapter.
        if (chatAdapter != null) {
            chatAdapter.releaseHolders(binding.recyclerChat);
        }
    }

    /**
     * 文本消息重发
     */
    @Override
    public void onMessageClick(AnswerBean answer) {
        // The old message is always removed from the list and the store; it is sent again as a new
        // text message only if its content is non-empty.
        if (answer != null) {
            chatAdapter.removeMessage(answer);
            dataStore.deleteMessage(answer);
            String content = answer.getContent();
            if (!TextUtils.isEmpty(content)) {
                onTextSend(content);
            }
        }
    }

    /**
     * 文本发送
     *
     * @param msg
     */
    @Override
    public void onTextSend(String msg) {
        // Clearing the field first fires the text watcher, which swaps the send button back to
        // plus. The message is then shown, saved and sent, and clearInput wipes the stored draft.
        binding.inputChat.setText("");
        currentAnswer = AnswerBeanFactory.createTextMessage(msg);
        chatAdapter.addMessage(currentAnswer);
        dataStore.saveMessage(currentAnswer);
        sendAnswer(currentAnswer);
        binding.recyclerChat.scrollToLast();
        clearInput();
    }

    @Override
    protected String getPageTitle() {
        return "小冰";
    }

    @Override
    protected String getPageParams() {
        return "小冰停留时长";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the binding must exist before listeners are attached, initViews runs
        // before the adapter and repository exist, and loadHistory comes last because it needs
        // both.
        super.onCreate(savedInstanceState);
        binding = ChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.funcGallery.setOnClickListener(this::onClick);
        binding.funcShot.setOnClickListener(this::onClick);
        binding.btnIceBack.setOnClickListener(this::onClick);
        binding.inputChat.setOnClickListener(this::onClick);
        binding.btnSend.setOnClickListener(this::onClick);
        binding.btnPlus.setOnClickListener(this::onClick);
        binding.btnKeyboard.setOnClickListener(this::onClick);
        binding.btnVoice.setOnClickListener(this::onClick);
        binding.adPlaceholder.setOnClickListener(this::onClick);

        setSwipeGestureEnabled(false);
        initViews();
        answers.clear();
        chatAdapter = new ChatMessageAdapter(answers);
        chatLoader = new RefreshPage(this);
        chatAdapter.setHeaderRefresh(chatLoader);
        binding.recyclerChat.setAdapter(chatAdapter);
        dataStore = new AnswerBeanRepository();
        loadHistory();
    }

    @Override
    protected void onDestroy() {
        // Releases the audio manager for this context and unregisters from EventBus, matching the
        // register in initViews.
        super.onDestroy();
        AudioManager.getInstance(this).release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Attached to the bottom container in onResume and removed in onPause. When its bottom
        // rises by more than the threshold, this is taken as the keyboard opening and the list
        // scrolls to the end: with threshold 480, bottom 1800 to 1000 is a rise of 800, so it
        // scrolls. Zero values, as on a first layout, are skipped.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardHeightThreshold)) {
            binding.recyclerChat.scrollToLast();
        }
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    /**
     * 获取历史记录
     */
    private void loadHistoryPage(@IntRange(from = 0L, to = 1L) final boolean mIsMore) {
        // Asks for the page before lastTimestamp. Each page is reversed before insertion at the
        // top, and its first item's server timestamp becomes the new cursor so the next refresh
        // goes further back. Paged messages are dated by server time and lose their card id and
        // interaction. onFinish stops the refresh spinner whatever the outcome.
        new ChatHistoryRequest(new BaseApiCallback<MicroChatBean>() {
            @Override
            public void onSuccess(MicroChatBean bean) {
                if (bean.isSucceed()) {
                    List<AnswerBean> answers = bean.getAnswer();
                    if (answers != null && answers.size() > 0) {
                        // 时间再最下面
                        Collections.reverse(answers);
                        lastTimestamp = answers.get(0).getServerTimestamp();
                        for (AnswerBean chat : answers) {
                            chat.setDate(chat.getServerTimestamp());
                            chat.setXiaoiceCardID(null);
                            chat.setInteraction(null);
                        }
                        showAnswers(mIsMore, answers);
                        dataStore.saveMessages(answers);
                    }
                }
            }

            @Override
            public void onFinish() {
                chatLoader.setRefreshing(false);
            }
        }).setTag(this).setMinDelay(1000).execute(lastTimestamp, 15);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the listener here and adding it in onResume keeps it from being attached twice.
        binding.containerChatBottom.removeOnLayoutChangeListener(this);
        // 保存用户还没发送的消息内容到sp中
        setInputText(binding.inputChat.getText().toString().trim());
        //语音长按时退出页面，录制长语音不会释放，用一个touch释放一下
        binding.btnRecorder.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.containerChatBottom.addOnLayoutChangeListener(this);
    }

    /**
     * 点击事件
     *
     * @param v
     */
    public void onClick(View v) {
        // The ad case works only after loadAd has stored the ad as the tag; it reports the click
        // and sends analytics with the ad's id, name and link.
        switch (v.getId()) {
            case R.id.ad_placeholder:
                Object object = binding.adPlaceholder.getTag(R.id.tag_data);
                if (object != null) {
                    ADBean.AdvertisementsBean data = (ADBean.AdvertisementsBean) object;
                    ContentRouter.reportAdClick(getActivity(), data);
                    Analytics.create(getActivity(), "14005", "小冰", false)
                            .setEventName("点击广告条（小冰公社）")
                            .setObjectId(data.getId())
                            .setObjectName(data.getAdName())
                            .setUrl(data.getLinkUrl())
                            .build().send();
                }
                break;
            case R.id.btn_ice_back:
                finish();
                break;

            case R.id.func_gallery:
                openGallery();
                break;
            case R.id.func_shot:
                openCamera();
                break;
            // Switches to voice input, hides the keyboard and closes an open panel; the visibility
            // change itself waits for permission in switchInputMode.
            case R.id.btn_voice:
                switchInputMode(MODE_VOICE);
                hideSoftInput();
                if (panelExpanded) {
                    collapsePanel();
                }
                break;
            case R.id.btn_keyboard:
                switchInputMode(MODE_KEYBOARD);
                break;
            case R.id.input_chat:
                if (panelExpanded) {
                    collapsePanel();
                }
                break;
            // Switches to keyboard mode and toggles the panel; the soft keyboard is hidden before
            // expanding so the two don't stack.
            case R.id.btn_plus:
                switchInputMode(MODE_KEYBOARD);
                if (panelExpanded) {
                    collapsePanel();
                } else {
                    hideSoftInput();
                    expandPanel();
                }
                break;
            case R.id.btn_send:
                // Same trim and blank check as the IME send action.
                String txt = binding.inputChat.getText().toString().trim();
                if (!TextUtils.isEmpty(txt)) {
                    onTextSend(txt);
                }
                break;
        }
    }

    /**
     * 展开更多面板
     */
    private void expandPanel() {
        // Mirrors collapsePanel: rotates plus to 45 degrees, grows the height from 0 to
        // panelHeight, sets panelExpanded on the first frame, and scrolls each frame so the last
        // message stays above the growing panel.
        binding.btnPlus.animate().rotation(45f).setDuration(ANIM_DURATION).start();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, panelHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                if (!panelExpanded) {
                    panelExpanded = true;
                }
                binding.panelFunction.getLayoutParams().height = h;
                binding.panelFunction.requestLayout();
                binding.recyclerChat.scrollToLast();
            }
        });
        valueAnimator.setDuration(ANIM_DURATION);
        valueAnimator.start();
    }

    /**
     * 打开新的相册
     */
    private void openGallery() {
        // After storage permission, opens the media picker with REQUEST_DOC and the
        // long-press-save extra; the pick returns through onActivityResult.
        PermissionManager.request(this, new DefaultPermissionCallback() {
            @Override
            public void onGranted( boolean justNow) {
                Intent intent = MediaSelectActivity.newIntent(REQUEST_DOC);
                intent.putExtra(ExtraKeys.longPressSave, true);
                startActivityForResult(intent, REQUEST_DOC);
            }

            @Override
            public void onDeniedNotify() {
                PermissionDialogHelper.showDialogWithMessage(getActivity(), "需要开启存储权限才能访问图库");
            }
        }, Permission.STORAGE_WRITE, Permission.STORAGE_READ);
    }

    /**
     * 切换输入模式
     *
     * @param mode
     */
    private void switchInputMode(@IntRange(from = 0L, to = 1L) final int mode) {
        // Every mode switch, including the keyboard switch triggered by the plus button, asks for
        // storage and microphone permission, and the views change only in onGranted.
        PermissionManager.request(this, new PermissionListener() {
            @Override
            public void onGranted( boolean justNow) {
                switch (mode) {
                    case MODE_VOICE:
                        binding.btnVoice.setVisibility(View.GONE);
                        binding.btnKeyboard.setVisibility(View.VISIBLE);
                        binding.inputChat.setVisibility(View.GONE);
                        binding.btnRecorder.setVisibility(View.VISIBLE);
                        break;
                    case MODE_KEYBOARD:
                        binding.btnVoice.setVisibility(View.VISIBLE);
                        binding.btnKeyboard.setVisibility(View.GONE);
                        binding.inputChat.setVisibility(View.VISIBLE);
                        binding.btnRecorder.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onDenied(List<String> grantedPermissionName, List<String> deniedPermissionName) {
                // Names from both the granted and denied lists are scanned; storage and recording
                // each add a label followed by a separator. For example, both give "存储、录音、", which
                // becomes "存储、录音" after the last character is dropped. If neither permission is
                // found, no dialog is shown.
                StringBuilder sb = new StringBuilder();
                List<String> names = new ArrayList<>(grantedPermissionName);
                if (deniedPermissionName != null) {
                    names.addAll(deniedPermissionName);
                }
                for (String value : names) {
                    if (value.equals(Permission.STORAGE_WRITE.getPermission())) {
                        sb.append("存储、");
                    }
                    if (value.equals(Permission.MICROPHONE_RECORD_AUDIO.getPermission())) {
                        sb.append("录音、");
                    }
                }
                if (sb.length() == 0) {
                    return;
                }
                String value = sb.substring(0, sb.length() - 1); //滤去末尾、
                PermissionDialogHelper.showDialogWithMessage(getActivity(), "需要开启" + value + "权限才能使用语音功能");
            }
        }, Permission.STORAGE_WRITE, Permission.MICROPHONE_RECORD_AUDIO);
    }

}

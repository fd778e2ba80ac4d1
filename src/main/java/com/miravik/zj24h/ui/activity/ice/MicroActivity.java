/*
 * Runs a chat screen. Each message the user sends (text, image, speech or a card button choice) is
 * shown at once, stored through AnswerDao and posted with SendMessageTask, whose callback appends
 * the replies or marks the sent message failed or sensitive. onCreate binds the views, registers
 * with EventBus, loads stored history and then requests welcome messages. Pull to refresh fetches
 * older history from the lastTimestamp cursor. Images and speech are Base64-encoded on a worker
 * thread, and the result is posted back through mainHandler before sending.
 */
package com.miravik.zj24h.ui.activity.ice;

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
import androidx.annotation.IntRange;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.api.base.ApiRequest;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.api.task.AdRequest;
import com.miravik.zj24h.api.task.ChatHistoryTask;
import com.miravik.zj24h.api.task.SendMessageTask;
import com.miravik.zj24h.api.task.WelcomeMessageTask;
import com.miravik.zj24h.common.constants.IntentKeys;
import com.miravik.zj24h.common.constants.PrefKeys;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.listener.PermissionCallback;
import com.miravik.zj24h.common.listener.PermissionCallback2;
import com.miravik.zj24h.common.manager.AudioPlayer;
import com.miravik.zj24h.common.manager.PermissionManager;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.db.dao.AnswerDao;
import com.miravik.zj24h.domain.ADBean;
import com.miravik.zj24h.domain.enums.MicroType;
import com.miravik.zj24h.domain.enums.Permission;
import com.miravik.zj24h.domain.eventbus.CancelSpeechAnimEvent;
import com.miravik.zj24h.domain.ice.AnswerBean;
import com.miravik.zj24h.domain.ice.MicroChatBean;
import com.miravik.zj24h.ui.activity.MediaSelectActivity;
import com.miravik.zj24h.ui.adapter.ChatAdapter;
import com.miravik.zj24h.ui.widget.RecorderButton;
import com.miravik.zj24h.ui.widget.xrecyclerview.XRecyclerView;
import com.miravik.zj24h.utils.AmrDownloader;
import com.miravik.zj24h.utils.AppInfoUtils;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.Base64Utils;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.StorageUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 微软小冰聊天界面
 */
public class MicroActivity extends BaseActivity implements View.OnLayoutChangeListener, ChatActivity, ChatActionListener, XRecyclerView.LoadingListener {

  /**
   * Request codes that onActivityResult matches: 1 for the gallery picker and 2 for the camera.
   */
  private static final int REQUEST_PICK_IMAGE = 1;
  private static final int REQUEST_CAPTURE_IMAGE = 2;

  /**
   * Bound to the main looper so results from the encoding threads run on the UI thread, where the
   * adapter and views are touched.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Full height of the function panel; showPanel and hidePanel animate between 0 and this value.
   */
  private int panelHeight = ViewUtils.dp2px(105.5f);
  /**
   * A change of the bottom edge larger than a quarter of the screen height counts as the soft
   * keyboard opening. For example, on a 1920 px screen the threshold is 480 px.
   */
  private int keyboardThreshold = ViewUtils.getScreenInfo().mScreenHeightPx / 4;

  /**
   * Set by sendText, sendImage and sendSpeech; the encoding threads capture their own final copy
   * instead of reading this field.
   */
  private AnswerBean pendingAnswer; //当前发送的消息
  /**
   * Set on the main thread before the encoding thread starts, and cleared by that thread once
   * encoding returns.
   */
  private boolean encodingImage; //是否正在处理图片
  private boolean encodingSpeech;
  /**
   * Written by the worker thread and read in the runnable it posts to the main thread.
   */
  private String base64Image;
  private String base64Speech;
  private boolean needWelcome;//是否需要显示欢迎消息
  /**
   * This is the cursor passed to ChatHistoryTask, and each fetched history page moves it to that
   * page's first entry after reversal.
   */
  private long lastTimestamp;//每次进入页面,记录所有历史消息最早那条消息的时间戳
  private AnswerDao messageDao;//本地数据库操作实例

  @BindView(R.id.recycler_chat)
  XRecyclerView mRecyclerView;
  @BindView(R.id.input_chat)
  EditText inputChat;
  @BindView(R.id.btn_send)
  ImageView btnSend;
  @BindView(R.id.btn_plus)
  ImageView btnPlus;
  @BindView(R.id.root_chat)
  RelativeLayout layoutRoot;
  @BindView(R.id.container_chat_bottom)
  LinearLayout layoutBottom;
  @BindView(R.id.panel_function)
  LinearLayout panelFunction;
  @BindView(R.id.btn_keyboard)
  ImageView btnKeyboard;
  @BindView(R.id.btn_voice)
  ImageView btnVoice;
  @BindView(R.id.btn_recorder)
  RecorderButton btnRecorder;
  @BindView(R.id.ad_placeholder)
  ImageView adPlaceholder;

  /**
   * Kept while the camera app runs, so onActivityResult can find and send the captured file.
   */
  private File cameraFile;
  /**
   * Flipped on the first animation frame rather than at the end, so a tap during the 200 ms
   * animation already sees the new state.
   */
  private boolean panelShown;
  /**
   * Handed to ChatAdapter in onCreate; the screen then changes it only through the adapter's add
   * and insert calls.
   */
  private ArrayList<AnswerBean> messages = new ArrayList<>();
  private ChatAdapter chatAdapter;
  private LinearLayoutManager layoutManager;

  /**
   * One handler for every clickable view, dispatched by view id; the generated binder routes all
   * of them here.
   */
  @OnClick({
      R.id.btn_send, R.id.btn_ice_back, R.id.ad_placeholder, R.id.btn_keyboard, R.id.btn_voice,
      R.id.input_chat, R.id.btn_plus, R.id.func_shot, R.id.func_gallery
  })
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_send:
        // Trimming means text made only of spaces is never sent.
        String content = inputChat.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
          sendText(content);
        }
        break;
      case R.id.btn_ice_back:
        finish();
        break;
      case R.id.ad_placeholder:
        // 打开广告
        Object tag = adPlaceholder.getTag(R.id.tag_data);
        if (tag != null) {
          ADBean.AdvertisementsBean ad = (ADBean.AdvertisementsBean) tag;
          ArticleNavigator.openAdvertisement(getActivity(), ad);
        }
        break;
      case R.id.btn_keyboard:
        // 键盘
        switchInputMode(1);
        break;
      case R.id.btn_voice:
        // 语音
        switchInputMode(0);
        hideSoftInput();
        if (panelShown) {
          hidePanel();
        }
        break;
      case R.id.input_chat:
        // 输入框
        if (panelShown) {
          hidePanel();
        }
        break;
      case R.id.btn_plus:
        // 打开
        switchInputMode(1);
        if (panelShown) {
          hidePanel();
        } else {
          hideSoftInput();
          showPanel();
        }
        break;
      case R.id.func_shot:
        // 拍照
        takePhoto();
        break;
      case R.id.func_gallery:
        // 选取图片
        pickImage();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_microsoft);
    // Binding must follow setContentView, because it looks views up in the inflated layout, and
    // precede initViews, which uses the bound fields.
    ButterKnife.bind(this);
    setTopBarVisible(false);
    setNightModeEnabled(true);
    initViews();

    // 初始化适配器
    messages.clear();
    // The adapter is attached before history loads, because loadLocalMessages inserts through
    // chatAdapter.
    chatAdapter = new ChatAdapter(messages);
    mRecyclerView.setAdapter(chatAdapter);

    // 读取消息历史
    messageDao = new AnswerDao();
    loadLocalMessages();
    StatisticsUtils.onPageStart("小冰页面");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The layout listener lives only while the screen is resumed, paired with its removal in
    // onPause.
    layoutBottom.addOnLayoutChangeListener(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    layoutBottom.removeOnLayoutChangeListener(this);
    // The draft is saved on every pause, and initInputBar restores it the next time the screen is
    // created.
    saveDraft(inputChat.getText().toString().trim());
    // 离开页面时结束正在进行的录音
    btnRecorder.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
        MotionEvent.ACTION_UP, 0.0f, 0.0f, 0));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the shared AudioPlayer; the EventBus unregister pairs with the register in
    // initViews.
    AudioPlayer.getInstance().release();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
      int oldTop, int oldRight, int oldBottom) {
    // Zero bottoms, as on a first layout, are ignored. A shrink beyond the threshold scrolls to
    // the newest message: for example, bottom going from 1800 to 1100 with a threshold of 480
    // shrinks by 700, so the list scrolls.
    if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {//如果窗口缩小
      mRecyclerView.scrollToBottom();
    } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {//如果窗口增大

    }
  }

  // 初始化各个组件
  private void initViews() {
    // Registration is needed for onCancelOtherSpeechAnim to receive events, and lasts until
    // onDestroy.
    EventBus.getDefault().register(this);
    initRecyclerView();
    initInputBar();
    initRecorder();
    showGuideIfFirstLaunch();
    // The panel starts collapsed at height 0, and showPanel grows it from there.
    panelFunction.getLayoutParams().height = 0;

    loadAdvertisement();
  }

  //加载广告
  private void loadAdvertisement() {
    // Only the first advertisement is used, and only if it has a non-empty image URL. The
    // placeholder is then shown, the ad is stored in its tag for onClick, the image is loaded with
    // Glide and a copy is downloaded to the download directory.
    new AdRequest(new ResponseCallback<ADBean>() {
      @Override
      public void onResult(final ADBean result) {
        if (result.isSucceed()) {
          List<ADBean.AdvertisementsBean> advertisements = result.getAdvertisements();
          if (advertisements != null && !advertisements.isEmpty()) {
            ADBean.AdvertisementsBean ad = advertisements.get(0);
            if (ad != null) {
              String adUrl = ad.getImageUrl();
              if (!TextUtils.isEmpty(adUrl)) {
                adPlaceholder.setVisibility(View.VISIBLE);
                adPlaceholder.setTag(R.id.tag_data, ad);
                // The scroll is posted so it runs after the newly visible placeholder has been
                // laid out and has taken space from the list.
                adPlaceholder.post(new Runnable() {
                  @Override
                  public void run() {
                    mRecyclerView.scrollToBottom();
                  }
                });
                // 加载广告图片
                Glide.with(getActivity())
                    .load(adUrl)
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(adPlaceholder);
                // 缓存广告图片
                AmrDownloader.getInstance()
                    .setSaveDir(StorageUtils.getDownloadDir())
                    .download(adUrl);
              }
            }

          }
        }
      }
    }).attach(this).execute(12);
  }

  // 初始化RecorderButton
  private void initRecorder() {
    // A finished recording goes straight into the speech send path with its file path and
    // duration.
    btnRecorder.setRecorderListener(new RecorderButton.RecorderListener() {
      @Override
      public void onRecordFinished(String path, int duration) {
        sendSpeech(path, duration);
      }
    });
  }

  // 显示本地历史消息
  private void loadLocalMessages() {
    // An empty or null result marks that a welcome is needed. Otherwise the date of the first
    // returned entry becomes the history cursor, and all entries are inserted at the top and
    // scrolled to the bottom.
    List<AnswerBean> history = messageDao.queryAll();
    if (history == null || history.size() == 0) {
      needWelcome = true;
    } else {
      needWelcome = false;
      lastTimestamp = history.get(0).getDate();
      insertAnswers(false, history);
    }
    // The welcome is requested in both cases; needWelcome only decides whether its server time
    // replaces lastTimestamp.
    loadWelcomeMessage();
  }

  // 获取欢迎消息
  private void loadWelcomeMessage() {
    new WelcomeMessageTask(new ResponseCallback<MicroChatBean>() {
      @Override
      public void onResult(MicroChatBean result) {
        if (result.isSucceed()) {
          List<AnswerBean> answer = result.getAnswer();
          if (answer != null && answer.size() > 0) {
            int userId = result.getUserId();
            long serverTimestamp = result.getServerTimestamp();
            // The welcome's server time becomes the cursor for older history only when no stored
            // history existed.
            if (needWelcome) {
              needWelcome = false;
              lastTimestamp = serverTimestamp;
            }
            // Every welcome message gets the response's user id and server time and is flagged
            // welcome 1, then it is shown and stored.
            for (AnswerBean message : answer) {
              message.setUserId(userId);
              message.setDate(serverTimestamp);
              message.setWelcome(1);
            }
            showAnswers(answer);
            messageDao.insertAll(answer);
          }
        }
      }
    }).attach(this).execute();
  }

  // 引导操作
  private void showGuideIfFirstLaunch() {
    // The default of true opens the guide on first launch. The flag is written false before the
    // guide starts, so it opens only once.
    if (PreferenceStore.getInstance().getBoolean(PrefKeys.SHOW_GUIDE, true)) {
      PreferenceStore.getInstance().put(PrefKeys.SHOW_GUIDE, false).apply();
      startActivity(new Intent(this, MicroGuideActivity.class));
    }
  }

  // 初始化输入栏，显示草稿
  private void initInputBar() {
    // Starts in text mode, with plus visible and send hidden; the text watcher below swaps plus
    // and send.
    btnVoice.setVisibility(View.VISIBLE);
    btnKeyboard.setVisibility(View.GONE);
    btnRecorder.setVisibility(View.GONE);
    inputChat.setVisibility(View.VISIBLE);
    btnPlus.setVisibility(View.VISIBLE);
    btnSend.setVisibility(View.GONE);
    inputChat.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The crossfade runs only when the visibilities are still the opposite pair, so typing
        // more characters does not restart it.
        if (s.length() > 0) {
          if (btnPlus.getVisibility() == View.VISIBLE &&
              btnSend.getVisibility() == View.GONE) {
            ArticleNavigator.crossfade(btnSend, btnPlus, true);
          }
        } else {
          if (btnPlus.getVisibility() == View.GONE &&
              btnSend.getVisibility() == View.VISIBLE) {
            ArticleNavigator.crossfade(btnSend, btnPlus, false);
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    inputChat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's send action follows the same rule as the send button. It returns true to
        // consume the action even when nothing is sent.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
          String content = inputChat.getText().toString().trim();
          if (!TextUtils.isEmpty(content)) {
            sendText(content);
          }
          return true;
        }
        return false;
      }
    });
    inputChat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && panelShown) {
          hidePanel();
        }
      }
    });
    // The restored draft gets its cursor at the end; loadDraft returns an empty string when
    // nothing is stored, so setSelection(0) is valid.
    String draft = loadDraft();
    inputChat.setText(draft);
    inputChat.setSelection(draft.length());
    inputChat.requestFocus();
  }

  // 初始化RecyclerView
  private void initRecyclerView() {
    layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);
    // Only pull-down refresh is enabled, and it calls onRefresh to fetch older history.
    mRecyclerView.setPullRefreshEnabled(true);//下拉刷新
    mRecyclerView.setLoadingMoreEnabled(false);
    mRecyclerView.setArrowImageView(0);
    mRecyclerView.setLoadingListener(this);

    // 监听触摸按下事件
    mRecyclerView.setTouchDownListener(new XRecyclerView.TouchDownListener() {
      @Override
      public void onTouchDown() {
        ViewUtils.hideSoftInput(inputChat);
        if (panelShown) {
          hidePanel();
        }
      }
    });
  }

  //发送选择按钮的文字事件
  @Override
  public void onButtonClick(AnswerBean button) {
    // Turns the tapped choice into an outgoing text message. Its content is the button text, and
    // it carries the button id, the card id and the tapped item's content as the last query. When
    // both ids are non-empty, sendAnswer uses the longer parameter form.
    if (button != null) {
      String buttonId = button.getButtonId();
      String buttonText = button.getButtonText();
      String cardId = button.getXiaoiceCardID();
      String lastQuery = button.getContent();

      AnswerBean answer = new AnswerBean();
      answer.setType(MicroType.SEND.TEXT.getDes());
      answer.setButtonId(buttonId);
      answer.setButtonText(buttonText);
      answer.setContent(buttonText);
      answer.setLastQuery(lastQuery);
      answer.setXiaoiceCardID(cardId);
      answer.setDate(System.currentTimeMillis());
      answer.setMessageSending(true);

      chatAdapter.add(answer);
      messageDao.insert(answer);
      mRecyclerView.scrollToBottom();

      sendAnswer(answer);
    }
  }

  @Override
  public int getContentMode() {
    return 0;
  }

  // 下拉加载历史聊天记录
  @Override
  public void onRefresh() {
    // Loading history needs storage write permission. Both denial paths call refreshComplete
    // themselves, while the granted path relies on the history task's onFinish, so the refresh
    // always ends.
    PermissionManager.getInstance().request(this, new PermissionCallback2() {
      @Override
      public void onGranted(boolean requestNow) {
        StatisticsUtils.onCustomEvent("小冰加载历史聊天记录");
        setNightModeListener(true);
      }

      @Override
      public void onPartialDenied(List<String> granted, List<String> denied) {
        mRecyclerView.refreshComplete();
      }

      @Override
      public void onDenied(List<String> deniedPermissions) {
        mRecyclerView.refreshComplete();
        PermissionManager.showRationale(getActivity(), "需要开启存储权限才能加载聊天记录");
      }
    }, Permission.STORAGE_WRITE);

  }

  @Override
  public void onLoadMore() {
  }

  /**
   * Passes lastTimestamp and 15 to ChatHistoryTask, then inserts the returned messages at the top
   * of the list and stores them.
   */
  private void setNightModeListener(final boolean isHistoryMode) {
    new ChatHistoryTask(new ResponseCallback<MicroChatBean>() {
      @Override
      public void onResult(MicroChatBean result) {
        if (result.isSucceed()) {
          List<AnswerBean> answer = result.getAnswer();
          if (answer != null && answer.size() > 0) {
            // After reversal, index 0 becomes the next cursor. For example, a page returned as t3,
            // t2, t1 becomes t1, t2, t3, and lastTimestamp is set to t1.
            Collections.reverse(answer);
            lastTimestamp = answer.get(0).getServerTimestamp();
            for (AnswerBean bean : answer) {
              // The display date is taken from the server timestamp, so history and live messages
              // sort on comparable values.
              bean.setDate(bean.getServerTimestamp());
              //因为拉取历史消息记录时不需要以下两个参数，会导致显示错误，需要置空
              bean.setXiaoiceCardID(null);
              bean.setInteraction(null);
            }
            // isHistoryMode is true here, so the list scrolls to the top where the older messages
            // were inserted.
            insertAnswers(isHistoryMode, answer);
            messageDao.insertAll(answer);
          }
        }
      }

      @Override
      public void onFinish() {
        // Ends the pull-to-refresh from the task's finish callback.
        mRecyclerView.refreshComplete();
      }
    }).attach(this).execute(lastTimestamp, 15);
  }

  /***
   * 发送消息，返回响应消息
   * 卡片ID和按钮ID都有时，附带上一句、卡片ID和按钮ID发送，否则只发送类型和内容
   */
  private void sendAnswer(final AnswerBean sendBean) {

    // The callbacks read the sent message back from their own task via getRequest, which ties each
    // reply to the request that carried it.
    final SendMessageTask sendTask = new SendMessageTask(new ResponseCallback<MicroChatBean>() {
      @Override
      public void onResult(MicroChatBean result) {
        AnswerBean sentAnswer = null;
        ApiRequest<MicroChatBean> request = getRequest();
        if (request != null && request instanceof SendMessageTask) {
          sentAnswer = ((SendMessageTask) request).getAnswer();
        }
        if (result.isSucceed()) {
          List<AnswerBean> answer = result.getAnswer();
          if (answer != null && answer.size() > 0) {
            int userId = result.getUserId();
            // All replies in one response share the local arrival time and the response's user id.
            long date = System.currentTimeMillis();
            for (AnswerBean bean : answer) {
              bean.setUserId(userId);
              bean.setDate(date);
              // When the sent message's type equals the SPEECH receive descriptor, each reply is
              // marked as not yet played.
              if (MicroType.RECEIVE.SPEECH.getDes().equals(sentAnswer.getType())) {
                bean.setIsSpeechPlayed(false);
              }
            }
            showAnswers(answer);
            messageDao.insertAll(answer);
          }
        } else if (result.getResultCode() == 10034) {
          markSensitive(sentAnswer);
        } else {
          showToast(result.getResultMsg());
          markSendFailed(sentAnswer);
        }
      }

      @Override
      public void onError(String message, int code) {
        ApiRequest<MicroChatBean> request = getRequest();
        if (request != null && request instanceof SendMessageTask) {
          AnswerBean bean = ((SendMessageTask) request).getAnswer();
          if (bean != null) {
            markSendFailed(bean);
          }
        }
      }

      @Override
      public void onFinish() {
        // Redraws after every outcome so the sending, failed or sensitive state of the bubble
        // updates.
        chatAdapter.refresh(mRecyclerView);
      }
    });
    // The bean keeps its task and the task keeps the bean; the callbacks above recover the bean
    // through getAnswer.
    sendBean.setHttpTask(sendTask);
    sendTask.setAnswer(sendBean);
    sendTask.attach(this);
    sendTask.setTimeout(10);

    String type = sendBean.getType();
    String content = "";
    String cardId = sendBean.getXiaoiceCardID();
    String buttonId = sendBean.getButtonId();
    String lastQuery = sendBean.getLastQuery();

    // The payload depends on the type: the text body, the encoded image or the encoded speech. Any
    // other type sends an empty string.
    if (MicroType.SEND.TEXT.getDes().equals(type)) {
      content = sendBean.getContent();
    } else if (MicroType.SEND.IMAGE.getDes().equals(type)) {
      content = sendBean.getBase64Image();
    } else if (MicroType.SEND.SPEECH.getDes().equals(type)) {
      content = sendBean.getBase64Speech();
    }
    // Card id and button id both non-empty select the five-argument form that includes the last
    // query; otherwise only type and content are sent.
    if (!TextUtils.isEmpty(cardId) && !TextUtils.isEmpty(buttonId)) {
      sendTask.setParams(type, lastQuery, cardId, buttonId, content);
    } else {
      sendTask.setParams(type, content);
    }
    sendTask.execute();
  }

  // 标记sensitive
  private void markSensitive(AnswerBean answer) {
    // The flag is persisted before the redraw, so it survives the next time history loads from the
    // database.
    answer.setSensitive(true);
    messageDao.update(answer);
    chatAdapter.refresh(mRecyclerView);
  }

  //发送失败消息重发
  @Override
  public void onResendText(AnswerBean bean) {
    // The failed entry is passed to chatAdapter.update and its stored row is deleted. sendText
    // then creates a brand-new message with the same text.
    if (bean != null) {
      chatAdapter.update(bean);
      messageDao.delete(bean);
      final String text = bean.getContent();
      if (!TextUtils.isEmpty(text)) {
        sendText(text);
      }
    }
  }

  @Override
  public void onResendImage(AnswerBean bean) {
    if (bean != null) {
      final String path = bean.getImageUrl();
      if (!TextUtils.isEmpty(path)) {
        // Resending needs the local file to still exist; if it is gone, a toast is shown and
        // nothing is removed.
        boolean exist = new File(path).exists();
        if (exist) {
          chatAdapter.update(bean);
          messageDao.delete(bean);
          sendImage(path);
        } else {
          showToast(getActivity().getString(R.string.error_image_not_exist));
        }
      }
    }
  }

  @Override
  public void onResendSpeech(AnswerBean bean) {
    if (bean != null) {
      final String path = bean.getSpeechLocalUrl();
      if (!TextUtils.isEmpty(path)) {
        boolean exist = new File(path).exists();
        if (exist) {
          chatAdapter.update(bean);
          messageDao.delete(bean);
          // The stored duration is reused, since the file is sent again without being re-recorded.
          sendSpeech(path, bean.getSpeechDuration());
        } else {
          showToast(getActivity().getString(R.string.error_voice_not_exist));
        }
      }
    }
  }

  // 保存草稿
  public void saveDraft(String draft) {
    PreferenceStore.getInstance().put(PrefKeys.DRAFT, draft).apply();
  }

  // 读取草稿
  public String loadDraft() {
    return PreferenceStore.getInstance().getString(PrefKeys.DRAFT, "");
  }

  // 清除草稿
  public void clearDraft() {
    // Writes an empty string rather than removing the key, matching the empty default in
    // loadDraft.
    PreferenceStore.getInstance().put(PrefKeys.DRAFT, "").apply();
  }

  // 发送文字
  public void sendText(String text) {
    // Clearing the input also lets the text watcher swap send back to plus. The message is then
    // shown, stored, sent and scrolled to, and the draft is cleared.
    StatisticsUtils.recordChat(text);
    inputChat.setText("");
    pendingAnswer = AnswerFactory.createText(text);
    chatAdapter.add(pendingAnswer);
    messageDao.insert(pendingAnswer);
    sendAnswer(pendingAnswer);
    mRecyclerView.scrollToBottom();
    clearDraft();
  }

  @Override
  protected String getPageName() {
    return "小冰页";
  }

  // 显示逐条的聊天记录
  private void showAnswers(List<AnswerBean> messages) {
    chatAdapter.addAll(messages);
    mRecyclerView.scrollToBottom();
  }

  private void insertAnswers(boolean scrollUp, List<AnswerBean> messages) {
    // Inserting at position 0 puts older messages above the current ones. scrollUp true keeps the
    // view at the top for a refresh; false jumps to the newest message.
    chatAdapter.insertAll(0, messages);
    if (scrollUp) {
      mRecyclerView.scrollToTop();
    } else {
      mRecyclerView.scrollToBottom();
    }
  }

  /**
   * 切换 语音、文字输入
   *
   * @param mode 0:语音 1:文字
   */
  private void switchInputMode(@IntRange(from = 0, to = 1) final int mode) {
    // Storage and microphone are both requested even when switching to text mode. The layout
    // changes only on the granted path, so any denial leaves the current mode in place.
    PermissionManager.getInstance().request(this, new PermissionCallback2() {
      @Override
      public void onGranted(boolean requestNow) {
        switch (mode) {
          case 0: //语音
            btnVoice.setVisibility(View.GONE);
            btnKeyboard.setVisibility(View.VISIBLE);
            inputChat.setVisibility(View.GONE);
            btnRecorder.setVisibility(View.VISIBLE);
            break;
          case 1: //文字
            btnVoice.setVisibility(View.VISIBLE);
            btnKeyboard.setVisibility(View.GONE);
            inputChat.setVisibility(View.VISIBLE);
            btnRecorder.setVisibility(View.GONE);
            break;
          default:
            break;
        }
      }

      @Override
      public void onPartialDenied(List<String> granted, List<String> denied) {
        // 合并去重后拼出需要开启的权限名称
        List<String> merged = new ArrayList<>();
        granted.addAll(denied);
        for (String permission : granted) {
          if (!merged.contains(permission)) {
            merged.add(permission);
          }
        }
        StringBuilder builder = new StringBuilder();
        for (String permission : merged) {
          if (permission.equals(Permission.STORAGE_WRITE.getPermission())) {
            builder.append("存储、");
          }
          if (permission.equals(Permission.MICROPHONE_RECORD_AUDIO.getPermission())) {
            builder.append("录音、");
          }
        }
        String names = builder.substring(0, builder.length() - 1);
        PermissionManager.showRationale(getActivity(), "需要开启" + names + "权限才能使用语音功能");
      }

      @Override
      public void onDenied(List<String> deniedPermissions) {
        PermissionManager.showRationale(getActivity(), "需要开启存储、录音权限才能使用语音功能");
      }
    }, Permission.STORAGE_WRITE, Permission.MICROPHONE_RECORD_AUDIO);
  }

  // 显示面板
  private void showPanel() {
    // The plus icon rotates 45 degrees while the panel grows from 0 to panelHeight over 200 ms.
    // Each frame sets the height, requests a layout and scrolls so the last message stays visible.
    btnPlus.animate()
        .rotation(45f)
        .setDuration(200)
        .start();

    ValueAnimator heightAnimator = ValueAnimator.ofInt(0, panelHeight);
    heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        if (!panelShown) {
          panelShown = true;
        }
        panelFunction.getLayoutParams().height = value;
        panelFunction.requestLayout();
        mRecyclerView.scrollToBottom();
      }
    });
    heightAnimator.setDuration(200);
    heightAnimator.start();
  }

  // 隐藏面板
  private void hidePanel() {
    btnPlus.animate()
        .rotation(0f)
        .setDuration(200)
        .start();

    // The reverse animation back to height 0; there is no scrolling, since the list only gains
    // space.
    ValueAnimator heightAnimator = ValueAnimator.ofInt(panelHeight, 0);
    heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        if (panelShown) {
          panelShown = false;
        }
        panelFunction.getLayoutParams().height = value;
        panelFunction.requestLayout();
      }
    });
    heightAnimator.setDuration(200);
    heightAnimator.start();
  }

  // 拍照
  private void takePhoto() {
    PermissionManager.getInstance().request(this, new PermissionCallback() {
      @Override
      public void onGranted(boolean requestNow) {
        // Below Android N a file URI is passed to the camera app. From N on, passing a file URI in
        // an intent raises FileUriExposedException, so a MediaStore content URI is inserted for
        // the same path instead.
        Intent takePhotoInt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraFile = StorageUtils.createImageFile();
        // When no image file can be created, the camera is not started.
        if (cameraFile != null) {
          Uri uri;
          String path = cameraFile.getAbsolutePath();
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(cameraFile);
          } else {
            ContentValues cv = new ContentValues(1);
            cv.put(MediaStore.Images.Media.DATA, path);
            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
          }
          takePhotoInt.putExtra(MediaStore.EXTRA_OUTPUT, uri);
          startActivityForResult(takePhotoInt, REQUEST_CAPTURE_IMAGE);
        }
      }

      @Override
      public void onDenied(List<String> deniedPermissions) {
        showToast("需要开启相机权限才能拍照");
      }
    }, Permission.CAMERA);
  }

  // 获取图片
  private void pickImage() {
    PermissionManager.getInstance().request(this, new PermissionCallback2() {
      @Override
      public void onGranted(boolean requestNow) {
        // The picker is asked for a single item, matching the single image that onActivityResult
        // reads from getData.
        Intent intent = MediaSelectActivity.setNightModeListener(true);
        intent.putExtra(IntentKeys.IS_SINGLE, true);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
      }

      @Override
      public void onPartialDenied(List<String> granted, List<String> denied) {
      }

      @Override
      public void onDenied(List<String> deniedPermissions) {
        PermissionManager.showRationale(getActivity(), "需要开启存储权限才能访问图库");
      }
    }, Permission.STORAGE_WRITE);
  }

  // 拍照/图库 返回结果
  @Override
  protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 从图库选择图片
    if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK
        && data != null && data.getData() != null) {
      // The picked image's real path is resolved and compressed into the record directory. The
      // compressed file's path is then sent, and a failure shows a toast instead.
      PermissionManager.getInstance().request(this, new PermissionCallback2() {
        @Override
        public void onGranted(boolean requestNow) {
          final String path = AppInfoUtils.getRealPath(data.getData());
          AmrDownloader.getInstance()
              .setListener(new AmrDownloader.DownloadListener() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onSuccess(String path) {
                  sendImage(path);
                }

                @Override
                public void onFailure(String error) {
                  showToast("图片发送失败");
                }
              })
              .compress(path, StorageUtils.getRecordDir());
        }

        @Override
        public void onPartialDenied(List<String> granted, List<String> denied) {
        }

        @Override
        public void onDenied(List<String> deniedPermissions) {

        }
      }, Permission.STORAGE_WRITE);
    }

    // 拍照
    if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == RESULT_OK) {
      // The photo is announced to the media scanner so the gallery can list it, then sent from its
      // absolute path.
      if (cameraFile != null && cameraFile.exists()) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
            Uri.fromFile(cameraFile));
        sendBroadcast(intent);
        sendImage(cameraFile.getAbsolutePath());
      }
    }
  }

  // 发送图片
  public void sendImage(final String path) {
    // The message is shown and stored before encoding, so its bubble appears at once. Encoding,
    // with 500 passed to encodeImage, runs on a new thread, and both outcomes are posted to
    // mainHandler because the adapter and the send task are used on the main thread.
    pendingAnswer = AnswerFactory.createImage(path);
    // The final local copy keeps this thread tied to its own message even if a later send replaces
    // pendingAnswer.
    final AnswerBean imageAnswer = pendingAnswer;
    chatAdapter.add(pendingAnswer);
    messageDao.insert(pendingAnswer);
    mRecyclerView.scrollToBottom();
    encodingImage = true;
    new Thread(new Runnable() {
      @Override
      public void run() {
        if (encodingImage) {
          base64Image = Base64Utils.encodeImage(path, 500);
          encodingImage = false;
          // An empty encoding result marks the message failed instead of sending it.
          if (TextUtils.isEmpty(base64Image)) {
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
                imageAnswer.setBase64Image(base64Image);
                sendAnswer(imageAnswer);
              }
            });
          }
        }
      }
    }).start();
  }

  //发送语音信息
  public void sendSpeech(final String path, final int duration) {
    pendingAnswer = AnswerFactory.createSpeech(path, duration);
    final AnswerBean speechAnswer = pendingAnswer;
    chatAdapter.add(pendingAnswer);
    messageDao.insert(pendingAnswer);
    mRecyclerView.scrollToBottom();
    encodingSpeech = true;
    new Thread(new Runnable() {
      @Override
      public void run() {
        if (encodingSpeech) {
          base64Speech = Base64Utils.encodeFile(path);
          encodingSpeech = false;
          if (TextUtils.isEmpty(base64Speech)) {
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
                // Clears any earlier failed flag before the send starts.
                speechAnswer.setIsSendFailed(false);
                speechAnswer.setBase64Speech(base64Speech);
                sendAnswer(speechAnswer);
              }
            });
          }
        }
      }
    }).start();
    // Sending a recording stops any speech animation running in the list.
    if (chatAdapter != null) {
      chatAdapter.stopSpeechAnim(mRecyclerView);
    }
  }

  // 标记发送失败消息
  private void markSendFailed(AnswerBean answer) {
    // The failed flag is persisted before the redraw, so the resend options still apply after
    // history reloads.
    answer.setSendFailed(true);
    messageDao.update(answer);
    chatAdapter.refresh(mRecyclerView);
  }

  /**
   * EventBus calls this for each posted CancelSpeechAnimEvent while the screen is registered, and
   * it stops the speech animations in the list.
   */
  @Subscribe
  public void onCancelOtherSpeechAnim(CancelSpeechAnimEvent cancelSpeechAnimEvent) {
    if (chatAdapter != null) {
      chatAdapter.stopSpeechAnim(mRecyclerView);
    }
  }
}

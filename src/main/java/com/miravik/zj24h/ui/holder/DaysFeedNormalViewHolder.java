/*
 * Renders one article row of the days feed and handles every action on it. bindData fills the
 * header, title, counters and the like and subscribe states, then bindPictures chooses a single
 * image, a grid or none, and bindAudio shows the audio card for one doc type and type pair.
 * onClick dispatches taps to navigation, subscription, image browsing, audio playback, like,
 * comment, share and the more menu; server results update the article and the views and post
 * EventBus events. Registration with EventBus lasts only while itemView is attached, keeping
 * on-screen rows of the same article, column or audio in sync.
 */
package com.miravik.zj24h.ui.holder;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.common.interfaces.ArticleAdapter;
import com.miravik.zj24h.common.interfaces.ShareHost;
import com.miravik.zj24h.common.manager.AudioPlayer;
import com.miravik.zj24h.common.manager.EventRegistry;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.MediaMeta;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.domain.eventbus.DaysAudioControlEvent;
import com.miravik.zj24h.domain.eventbus.DraftCollectionEvent;
import com.miravik.zj24h.domain.eventbus.DraftPraiseEvent;
import com.miravik.zj24h.net.ApiConfig;
import com.miravik.zj24h.net.callback.ActionCallback;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.request.ArticleRemoveRequest;
import com.miravik.zj24h.net.request.AudioMetaRequest;
import com.miravik.zj24h.net.request.CancelCollectRequest;
import com.miravik.zj24h.net.request.CollectRequest;
import com.miravik.zj24h.net.request.PraiseRequest;
import com.miravik.zj24h.net.request.SubscribeRequest;
import com.miravik.zj24h.ui.activity.AtlasDetailActivity;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.activity.CommentActivity;
import com.miravik.zj24h.ui.activity.ImageBrowseActivity;
import com.miravik.zj24h.ui.adapter.MultiPictureAdapter;
import com.miravik.zj24h.ui.widget.decoration.GridSpacingDecoration;
import com.miravik.zj24h.ui.widget.dialog.ManuscriptMoreDialog;
import com.miravik.zj24h.ui.widget.dialog.PushNoticeDialog;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.umeng.ShareActionListener;
import com.miravik.zj24h.utils.umeng.ShareBuilder;
import com.miravik.zj24h.utils.umeng.ShareHelper;
import com.miravik.zj24h.utils.umeng.ShareStyle;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * article comes from BaseViewHolder and is read in every handler and callback, so each acts on
 * whatever article was bound most recently.
 */
public class DaysFeedNormalViewHolder extends BaseViewHolder<ArticleItemBean> implements View.OnAttachStateChangeListener, ShareActionListener {

  @BindView(R.id.iv_item_feed_avatar) ImageView ivItemFeedAvatar;
  @BindView(R.id.tv_item_feed_column_name) TextView tvItemFeedColumnName;
  @BindView(R.id.tv_item_feed_other) TextView tvItemFeedOther;
  @BindView(R.id.iv_item_feed_more) ImageView ivItemFeedMore;
  @BindView(R.id.iv_item_feed_single_pic) ImageView ivItemFeedPic;
  @BindView(R.id.tv_item_feed_content) TextView tvItemFeedContent;
  @BindView(R.id.tv_tag) TextView tvTag;
  @BindView(R.id.tv_atlas_num) TextView tvAtlasNum;
  @BindView(R.id.layout_single_picture) RelativeLayout layoutSinglePicture;
  @BindView(R.id.btn_item_feed_like) TextView btnItemFeedLike;
  @BindView(R.id.btn_item_feed_comment) TextView btnItemFeedComment;
  @BindView(R.id.btn_item_feed_forward) TextView btnItemFeedForward;
  @BindView(R.id.tv_item_feed_subscribe) TextView tvItemFeedSubscribe;

  @BindView(R.id.container_audio) RelativeLayout containerAudio;
  @BindView(R.id.iv_audio_pic) ImageView ivAudioPic;
  @BindView(R.id.iv_audio_control) ImageView ivAudioControl;
  @BindView(R.id.tv_audio_title) TextView tvAudioTitle;
  @BindView(R.id.tv_audio_author) TextView tvAudioAuthor;
  @BindView(R.id.app_audio_loading_progress_bar) ProgressBar audioProgress;

  @BindView(R.id.recycler_multi_picture) RecyclerView recyclerMultiPicture;
  @BindView(R.id.tv_tag_under_content) TextView tvTagUnderContent;


  /**
   * Replaced by a new adapter on each bindPictures pass that shows the grid, rather than updated
   * in place.
   */
  private MultiPictureAdapter pictureAdapter;
  private GridLayoutManager gridLayoutManager;
  /**
   * Created lazily on the first subscribe tap and reused even after the holder is rebound to
   * another article; showPushNotice refreshes its title each time.
   */
  private PushNoticeDialog pushNoticeDialog;

  /**
   * Taken from itemView once; shareArticle casts it to ShareHost, so rows must be inflated under a
   * context implementing that interface.
   */
  private final Context context;

  /** 音频样本 **/
  private String[] sampleAudioUrls = new String[]{
      "http://audio-test.example:8080/sample-user/audio/lightchaser.mp3",
      "http://audio-test.example:8080/sample-user/audio/time.mp3",
      "http://audio-test.example:8080/sample-user/audio/sweet.mp3"
  };
  /** 用来保存当前正在播放的音频文件 **/
  private String audioUrl = "";
  /**
   * Filled from the metadata response in playAudio and handed with audioUrl to the player in
   * startPlayback.
   */
  private String mediaHeader; // 片段的抬头

  public DaysFeedNormalViewHolder(ViewGroup parent) {
    super(ViewUtils.inflate(R.layout.item_days_feed_normal_layout, parent, false));
    // Must run before anything below touches the bound fields, since recyclerMultiPicture is null
    // until then.
    ButterKnife.bind(this, itemView);

    context = itemView.getContext();
    // The attach listener drives EventBus registration, so events only reach holders whose rows
    // are attached.
    itemView.addOnAttachStateChangeListener(this);
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Skips clicks that ViewUtils.isFastClick flags; tracking and navigation both use the
        // article bound at click time.
        if (!ViewUtils.isFastClick()) {
          StatisticsUtils.trackArticleClick(article);
          ArticleNavigator.open(context, article);
        }
      }
    });

    // Three columns, so a grid of 4 cover URLs lays out as a row of 3 and a row of 1.
    gridLayoutManager = new GridLayoutManager(context, 3);
    // Returns the grid's child views to the pool when the inner list is detached, so other rows
    // can reuse them.
    gridLayoutManager.setRecycleChildrenOnDetach(true);

    recyclerMultiPicture.setLayoutManager(gridLayoutManager);
    recyclerMultiPicture.addItemDecoration(new GridSpacingDecoration(5.5f));
    // Shares the pool from BaseViewHolder so picture cells can be reused across different feed
    // rows.
    recyclerMultiPicture.setRecycledViewPool(getRecycledViewPool());
    // 解决嵌套的问题
    recyclerMultiPicture.setNestedScrollingEnabled(false);
  }

  @Override
  public void onViewRecycled() {
  }

  /**
   * Passing true hides the subscribe button and false shows it; nothing happens while the field is
   * still null.
   */
  public void setSubscribeVisible(boolean hidden) {
    if (tvItemFeedSubscribe != null) {
      if (hidden) {
        tvItemFeedSubscribe.setVisibility(View.GONE);
      } else {
        tvItemFeedSubscribe.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onItemShown() {

  }

  /**
   * Every view touched here must be reset because holders are recycled: each visibility is set on
   * both branches, and bindPictures and bindAudio first hide their areas.
   */
  @Override
  public void bindData() {
    ImageLoader.loadAvatar(ivItemFeedAvatar, article.getColumnIconUrl());
    String columnName = TextUtils.isEmpty(article.getColumnName()) ? "" : article.getColumnName();
    tvItemFeedColumnName.setText(columnName);
    // The count string arrives already formatted and only the fixed suffix is appended, so a value
    // of 350 shows as 350 followed by the suffix.
    String readTimes = article.getReadTotalNumStr() + "阅读";
    tvItemFeedOther.setText(readTimes);
    tvItemFeedContent.setText(article.getListTitle());
    // Doc type 3 hides the comment button; every other type shows it.
    if (3 == article.getDocType()) {
      btnItemFeedComment.setVisibility(View.GONE);
    } else {
      btnItemFeedComment.setVisibility(View.VISIBLE);
    }

    ArticleNavigator.showSubscribeState(tvItemFeedSubscribe, article.isSubscried());
    btnItemFeedLike.setSelected(article.isPraised());

    // Doc type 2 also sends single-picture taps to the atlas page in onClick; here it shows the
    // attached image count, for example 8 followed by the suffix.
    if (article.getDocType() == 2) {
      tvAtlasNum.setVisibility(View.VISIBLE);
      tvAtlasNum.setText(article.getAttachImageNum() + "图");
    } else {
      tvAtlasNum.setVisibility(View.GONE);
    }
    bindPictures();
    bindAudio();
  }

  @OnClick({
      R.id.tv_item_feed_column_name, R.id.iv_item_feed_avatar, R.id.tv_item_feed_other,
      R.id.tv_item_feed_subscribe, R.id.iv_item_feed_single_pic,
      R.id.btn_item_feed_like, R.id.btn_item_feed_comment, R.id.btn_item_feed_forward,
      R.id.iv_item_feed_more, R.id.area_audio_pic
  })
  public void onClick(View view) {
    // A second guard on top of the binder's debouncing listener: while ClickGuard reports a double
    // click, the whole dispatch is skipped. The read-count view is bound to this method but has no
    // case below, so tapping it does nothing.
    if (ClickGuard.isDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.tv_item_feed_column_name:
      case R.id.iv_item_feed_avatar:
        ColumnDetailActivity.start(context, article.getColumnId());
        break;

      // A subscribed column just opens its page; otherwise the push notice dialog decides the push
      // flag that subscribeColumn sends.
      case R.id.tv_item_feed_subscribe:
        if (article.isSubscried()) {
          ColumnDetailActivity.start(context, article.getColumnId());
        } else {
          showPushNotice();
        }
        break;

      // Doc type 2 opens the atlas by article id; other types open the image browser on the list
      // pictures.
      case R.id.iv_item_feed_single_pic:
        if (article.getDocType() == 2) {
          startActivity(AtlasDetailActivity.createIntent(article.getId()));
        } else {
          // The list-pics value is split on semicolons, and browsing opens at index 0.
          String listPics = article.getListPics();
          String[] arr = TextUtils.isEmpty(listPics) ? new String[]{listPics} : listPics.split(";");
          startActivity(ImageBrowseActivity.createIntent(context, arr, 0));
        }
        break;
      // For a different URL, the DaysAudioControlEvent is delivered in EventBus's default posting
      // mode, so every attached holder, this one included, runs stopAudio before playAudio
      // switches this one to loading.
      case R.id.area_audio_pic:
        // A URL equal to the shared player's current one means this row owns the audio, so the tap
        // toggles: stop if playing, otherwise request the URL again and replay.
        if (audioUrl.equals(AudioPlayer.getInstance().getCurrentUrl())) { // 匹配成功
          if (AudioPlayer.getInstance().isPlaying()) { // 播放中
            setAudioState(0);
            AudioPlayer.getInstance().stop();
          } else {
            playAudio();  // 继续播放
          }
        } else {
          // 停掉别的 holder 的音频
          EventBus.getDefault().post(new DaysAudioControlEvent());
          // 进入播放流程
          playAudio();
        }

        break;
      case R.id.btn_item_feed_like:
        praiseArticle();
        break;
      case R.id.btn_item_feed_comment:
        CommentActivity.launchFromArticle(context, article);
        break;
      case R.id.btn_item_feed_forward:
        shareArticle();
        break;
      case R.id.iv_item_feed_more:
        showMoreMenu();
        break;
    }
  }

  /** 控制音频播放状态 **/
  private void setAudioState(int state) {
    // Maps 0 to stopped, 1 to playing and 2 to loading; stopped and playing differ only in the
    // control's selected flag, and loading swaps the control for the spinner. Other values change
    // nothing.
    switch (state) {
      case 0: // STOP
        audioProgress.setVisibility(View.GONE);
        ivAudioControl.setVisibility(View.VISIBLE);
        ivAudioControl.setSelected(false);
        break;
      case 1: // PLAYING
        audioProgress.setVisibility(View.GONE);
        ivAudioControl.setVisibility(View.VISIBLE);
        ivAudioControl.setSelected(true);
        break;
      case 2: // LOADING
        audioProgress.setVisibility(View.VISIBLE);
        ivAudioControl.setVisibility(View.GONE);
        break;
    }
  }

  /** 绑定音频消息 **/
  private void bindAudio() {
    // Hidden first so a recycled holder that last showed audio does not keep the card for a
    // non-audio article.
    containerAudio.setVisibility(View.GONE);
    if (article.getDocType() == 4
        && article.getType() == 4) {
      containerAudio.setVisibility(View.VISIBLE);
      // 对于音频消息，真实播放地址从接口返回
      audioUrl = TextUtils.isEmpty(article.getLinkUrl()) ? "" : article.getLinkUrl();

      tvAudioTitle.setText(TextUtils.isEmpty(article.getTitle()) ? "无" : article.getTitle());
      String authorInfo = "作者：" + (TextUtils.isEmpty(article.getFgdAuthorName()) ? "佚名" : article.getFgdAuthorName());
      tvAudioAuthor.setText(authorInfo);
      Glide.with(getContext())
          .load(article.getCoverImageUrl())
          .placeholder(R.drawable.ic_load_error)
          .error(R.drawable.ic_load_error)
          .into(ivAudioPic);
      // A freshly bound card always starts in the stopped look, even if the shared player is still
      // playing this URL.
      setAudioState(0);
    }


  }

  /** 播放音频 **/
  private void playAudio() {
    // Shows loading, then asks the server for the real media URL using the article id and link
    // URL; the request is tagged with itemView, the value handed to EventRegistry.cancel on
    // detach.
    setAudioState(2);
    // 首先请求播放的 真实的地址
    new AudioMetaRequest(new ResponseCallback<MediaMeta>() {

      // Resets to the stopped look when the request ends; only the player's onStart in
      // startPlayback sets the playing look.
      @Override
      public void onFinish() {
        setAudioState(0);
      }

      @Override
      public void onSuccess(MediaMeta mediaMeta) {
        // Playback starts only if the response succeeded and reports media type 4; audioUrl is
        // then overwritten with the returned URL, which the toggle in onClick later compares with
        // the player's current URL.
        if (mediaMeta.isSucceed()) {
          // 判断是不是 音频消息
          if (mediaMeta.getType() == 4) {
            audioUrl = mediaMeta.getMediaUrl();
            mediaHeader = mediaMeta.getHeader();
            startPlayback();
          } else {
            setAudioState(0);
          }
        } else {
          setAudioState(0);
        }
      }

      @Override
      public void onError(String msg, int code) {
        setAudioState(0);
      }
    }).setTag(itemView)
        .exec(article.getId(), article.getLinkUrl()); // 执行接口的动作
  }

  /** 覆盖前一次播放 **/
  private void startPlayback() {
    // Installs a listener on the shared player that maps start to playing and error or completion
    // to stopped, then plays audioUrl with mediaHeader.
    AudioPlayer.getInstance().setListener(new AudioPlayer.PlayerListener() {

      @Override
      public void onStart() {
        setAudioState(1);
      }

      @Override
      public void onError(String error) {
        setAudioState(0);
      }

      @Override
      public void onComplete() {
        setAudioState(0);
      }
    }).play(audioUrl, mediaHeader);
  }

  /**
   * Hides all four picture and tag views, then shows one layout. For the "wb" channel a cover of
   * "a;b" gives 2 URLs and the grid, with the list pictures passed as the adapter's image set,
   * while a single cover URL uses the single image view. For other channels only the first list
   * picture is shown, so "x;y;z" displays x. Without pictures the tag moves under the content.
   */
  private void bindPictures() {
    layoutSinglePicture.setVisibility(View.GONE);
    recyclerMultiPicture.setVisibility(View.GONE);
    tvTag.setVisibility(View.GONE);
    tvTagUnderContent.setVisibility(View.GONE);

    String imageUrls = article.getListPics();
    String outerChannel = article.getOuterChannel();
    String coverUrl = article.getCoverImageUrl();

    if ("wb".equals(outerChannel)) {

      if (!TextUtils.isEmpty(coverUrl)) {

        String[] coverUrls = coverUrl.split(";");
        // Exactly one URL uses the single image view; any other count builds the grid.
        if (coverUrls.length == 1) {
          layoutSinglePicture.setVisibility(View.VISIBLE);
          coverUrl = coverUrls[0];
          ImageLoader.load(ivItemFeedPic, coverUrl);
        } else {
          recyclerMultiPicture.setVisibility(View.VISIBLE);
          ArrayList<String> allList = new ArrayList<>();
          ArrayList<String> imgList = new ArrayList<>();

          Collections.addAll(allList, coverUrls);
          if (!TextUtils.isEmpty(article.getListPics())) {
            Collections.addAll(imgList, article.getListPics().split(";"));
          }
          pictureAdapter = new MultiPictureAdapter(allList);
          pictureAdapter.setImageUrls(imgList);
          recyclerMultiPicture.setAdapter(pictureAdapter);
        }
        ArticleNavigator.showTag(tvTag, article.getTag());
      } else { // 微博无图的情况
        ArticleNavigator.showTag(tvTagUnderContent, article.getTag());
      }
    } else {
      if (!TextUtils.isEmpty(imageUrls)) {
        String[] arr = imageUrls.split(";");
        layoutSinglePicture.setVisibility(View.VISIBLE);
        coverUrl = arr[0];
        ImageLoader.load(ivItemFeedPic, coverUrl);
        ArticleNavigator.showTag(tvTag, article.getTag());
      } else {
        ArticleNavigator.showTag(tvTagUnderContent, article.getTag());
      }
    }
  }

  private void showPushNotice() {
    if (pushNoticeDialog == null) {
      pushNoticeDialog = new PushNoticeDialog(itemView.getContext(), new PushNoticeDialog.PushNoticeListener() {
        @Override
        public void onConfirm() {
          // Confirm subscribes with push flag 1 and skip with 0, so both dialog choices subscribe.
          subscribeColumn(1);
        }

        @Override
        public void onSkip() {
          subscribeColumn(0);
        }
      });
    }
    pushNoticeDialog.setSubscriptionTitle(article.getColumnName());
    pushNoticeDialog.show();
  }

  /** 订阅专栏 **/
  private void subscribeColumn(final int pushState) {
    // Only a response flagged as subscribe success changes anything: the toast shows the server's
    // alert text when points were earned, otherwise the local success string. The article and
    // button then switch to subscribed, and a ColumnChangeEvent lets every attached row of the
    // same column update its button.
    new SubscribeRequest(new ResponseCallback<BaseInnerData>() {
      @Override
      public void onSuccess(BaseInnerData data) {
        if (data.isSubscribeSucceed()) {
          String message;
          if (data.getPoints() > 0) {
            message = TextUtils.isEmpty(data.getAlertDescription()) ? "" : data.getAlertDescription();
          } else {
            message = context.getString(R.string.column_detail_subscribe_success);
          }
          ToastUtils.show(context, message);
          article.setIsSubscribed(1);
          ArticleNavigator.showSubscribeState(tvItemFeedSubscribe, article.isSubscried());
          // do statistics
          StatisticsUtils.trackSubscribe(article, getChannelName());
          // notify other active column holder to reset subscribe icon
          EventBus.getDefault().post(new ColumnChangeEvent(article.getColumnId(), 1, pushState));
        }
      }
    }).exec(article.getColumnId(), pushState);
  }

  /** 分享文章 **/
  private void shareArticle() {
    // Nothing happens without a share URL. The share image is the first list picture, so "p1;p2"
    // uses p1, or the default icon from ApiConfig when there are none.
    if (!TextUtils.isEmpty(article.getShareUrl())) {
      String shareTitle = article.getListTitle();
      String shareSummary = TextUtils.isEmpty(article.getSummary()) ? "大新闻，小日子。24小时在身边" : article.getSummary();
      String shareIcon = article.getListPics();
      String shareUrl;
      if (TextUtils.isEmpty(shareIcon)) {
        shareUrl = ApiConfig.DefaultShareIcon.url;
      } else {
        String[] iconUrls = shareIcon.split(";");
        shareUrl = iconUrls[0];
      }

      // Requires the holder's context to implement ShareHost; the cast fails otherwise.
      ShareHelper.share((ShareHost) context, ShareBuilder.create().setStyle(ShareStyle.GRID)
          .setChannel("日子首页").setTitle(shareTitle).setImageUrl(shareUrl)
          .setSummary(shareSummary).setArticle(article)
      );
      StatisticsUtils.trackShare(article);
    }
  }

  /** 弹出更多菜单 **/
  private void showMoreMenu() {
    // A new dialog on each tap, built with the current article and this holder as its callback
    // target.
    ManuscriptMoreDialog dialog = new ManuscriptMoreDialog(getContext(), article, this);
    dialog.show();
  }

  @Override
  public void onCollectRequested() {
    collectArticle();
  }

  @Override
  public void onCancelCollectRequested() {
    cancelCollect();
  }

  private void collectArticle() {
    // Tracking runs for every successful response before the result code is read. Code 0 marks the
    // article kept and posts a DraftCollectionEvent, 10024 only marks it kept locally, 1 toasts
    // failure, and other codes change nothing.
    new CollectRequest(new ResponseCallback<BaseInnerData>() {
      @Override
      public void onSuccess(BaseInnerData baseInnerData) {
        StatisticsUtils.trackCollect(article, getChannelName());
        switch (baseInnerData.getResultCode()) {
          case 1:
            ToastUtils.show(context, "收藏失败");
            break;
          case 10024:
            article.setIsKeeped(1);
            ToastUtils.show(context, "您已收藏");
            break;

          case 0:
            article.setIsKeeped(1);
            ToastUtils.show(context, "收藏成功");
            EventBus.getDefault().post(new DraftCollectionEvent(article.getId(), 1));
            break;

          default:
            // nothing to do
            break;
        }
      }

      @Override
      public void onError(String s, int code) {
        ToastUtils.show(context, "收藏失败");
      }
    }).setTag(itemView).exec(article.getId());

  }

  private void cancelCollect() {
    // Mirrors collectArticle: 0 clears the kept flag and posts the event, 10025 clears it locally,
    // 1 toasts failure, and other codes are ignored.
    new CancelCollectRequest(new ResponseCallback<BaseInnerData>() {
      @Override
      public void onSuccess(BaseInnerData baseInnerData) {
        StatisticsUtils.trackCancelCollect(article, getChannelName());
        switch (baseInnerData.getResultCode()) {
          case 1:
            ToastUtils.show(context, "取消收藏失败");
            break;

          case 10025:
            article.setIsKeeped(0);
            ToastUtils.show(context, "您已取消收藏");
            break;

          case 0:
            article.setIsKeeped(0);
            ToastUtils.show(context, "取消收藏成功");
            EventBus.getDefault().post(new DraftCollectionEvent(article.getId(), 0));
            break;
        }

      }

      @Override
      public void onError(String s, int code) {
        ToastUtils.show(context, "取消收藏失败");
      }
    }).setTag(itemView).exec(article.getId());
  }

  /** 点赞的操作 **/
  private void praiseArticle() {
    // The article and button are updated before the request, so the like shows at once;
    // PraiseActionCallback reverts both on result code 1, on error and on cancel. An
    // already-praised article only gets a toast.
    if (article.isPraised()) {
      ToastUtils.show(context, "您已点赞");
    } else {
      // update ui
      article.setPraised(1);
      btnItemFeedLike.setSelected(true);
      // call api
      PraiseActionCallback callback = new PraiseActionCallback();
      new PraiseRequest(callback).setTag(itemView).exec(article.getId());
    }
  }

  /** 处理返回的消息 **/
  private class PraiseActionCallback extends ActionCallback<BaseInnerData> {

    @Override
    public void onSuccess(BaseInnerData baseInnerData) {
      StatisticsUtils.trackPraise(article, getChannelName());
      switch (baseInnerData.getResultCode()) {
        case 1:
          ToastUtils.show(context, "点赞失败");
          article.setPraised(0);
          btnItemFeedLike.setSelected(false);
          break;
        case 10004:
          article.setPraised(1);
          btnItemFeedLike.setSelected(true);
          ToastUtils.show(context, "您已点赞");
          break;

        // Success keeps the optimistic state and posts DraftPraiseEvent, which other attached rows
        // showing the same article use to select their like button.
        case 0:
          ToastUtils.show(context, "点赞成功");
          EventBus.getDefault().post(new DraftPraiseEvent(article.getId(), 1));
          break;
      }
    }

    @Override
    public void onError(String s, int code) {
      article.setPraised(0);
      btnItemFeedLike.setSelected(false);
    }

    @Override
    public void onCancel() {
      article.setPraised(0);
      btnItemFeedLike.setSelected(false);
    }
  }

  @Override
  public void onDeleteRequested() {
    removeFromList();
  }

  private void removeFromList() {
    // The row is removed only after server success, and only when itemView sits directly in a
    // RecyclerView whose adapter implements ArticleAdapter; otherwise it stays and no message is
    // shown.
    new ArticleRemoveRequest(new ResponseCallback<BaseInnerData>() {

      @Override
      public void onSuccess(BaseInnerData data) {
        if (data.isSucceed()) {
          ViewParent viewParent = itemView.getParent();
          if (viewParent != null && viewParent instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) viewParent).getAdapter();
            if (adapter instanceof ArticleAdapter) {
              ArticleAdapter articleAdapter = (ArticleAdapter) adapter;
              StatisticsUtils.trackDelete(article, getChannelName());
              articleAdapter.removeItem(article, getAdapterPosition());
            }
          }
        }
      }
    }).exec(article.getId());
  }

  /**
   * Fixed channel label passed to the statistics calls made from this holder.
   */
  private String getChannelName() {
    return "日子首页";
  }

  @Override
  public void onItemHidden() {
  }

  @Override
  public void onItemDestroyed() {
  }

  public void stopAudio() {
    // Stops the shared player whatever it is playing and resets this row's icon;
    // onAudioStateChange runs it on every attached holder when any row starts other audio.
    AudioPlayer.getInstance().stop();
    setAudioState(0);
  }
  /** 处理播放器的状态同步 **/
  @Subscribe
  public void onAudioStateChange(DaysAudioControlEvent event) {
    stopAudio();
  }

  /** 收藏的状态的变化 **/
  @Subscribe
  public void onDraftCollectionChange(DraftCollectionEvent event) {
    // Matches by article id, so only rows showing the same article copy the new kept flag; no view
    // changes here.
    if (article.getId() == event.getArticleId()) {
      article.setIsKeeped(event.getIsCollected());
      StatisticsUtils.logEvent("稿件收藏状态发生变化，通知日子列表同步");
    }
  }

  /** 点赞状态的变化 **/
  @Subscribe
  public void onDraftPraiseChange(DraftPraiseEvent event) {
    if (article.getId() == event.getArticleId()) {
      article.setPraised(event.getIsPraised());
      btnItemFeedLike.setSelected(article.isPraised());
      StatisticsUtils.logEvent("稿件点赞状态发生变化，通知日子列表同步");
    }
  }

  @Subscribe
  public void onColumnSubscribeStateChange(ColumnChangeEvent event) {
    // Keys on column id, so every attached article of that column updates its subscribe button,
    // not just the same article.
    if (article.getColumnId() == event.getColumnId()) {
      article.setIsSubscribed(event.getSubscribedState());
      ArticleNavigator.showSubscribeState(tvItemFeedSubscribe, article.isSubscried());
    }
  }

  @Override
  public void onViewAttachedToWindow(View v) {
    // Paired with unregister on detach, so off-screen holders receive no events.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
    EventBus.getDefault().unregister(this);
    // itemView is the tag given to the playback-metadata, collect, cancel-collect and praise
    // requests; subscribe and remove requests carry no tag.
    EventRegistry.getInstance().cancel(itemView);
    // player event
    if (audioUrl != null && audioUrl.equals(AudioPlayer.getInstance().getCurrentUrl())) {
      AudioPlayer.getInstance().stop();
      setAudioState(0);
    }
  }
}

/*
 * Shows the comment list of one article, with pull-to-refresh, paging, and dialogs for new
 * comments and replies. The launch data is a DraftDetailBean plus a count, taken from the intent
 * or from saved state. It is read before the recycler and its CommentAdapter are built.
 * loadComments feeds the adapter: it replaces the rows on the first load and on refresh, and
 * prepends them after a reply. onLoadMore pages from the adapter's lastPublishTime cursor. Posts
 * go through ArticleCommentRequest from a CommentDialogFragment held in the dialog field, and the
 * shared CommentCache is cleared when the activity is destroyed.
 */
package com.h24.comment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.CommentActivityBinding;
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory;
import com.drabetro.qjwb.common.listener.t.CommentListener;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.domain.CommentDetailBean;
import com.drabetro.qjwb.net.request.ArticleCommentRequest;
import com.drabetro.qjwb.net.request.CommentLoadMoreRequest;
import com.drabetro.qjwb.net.request.CommentRefreshRequest;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.core.network.api.ApiCall;
import com.h24.comment.CommentDialogFragment;
import com.h24.comment.adapter.CommentAdapter;
import com.h24.comment.bean.CommentInfo;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.list.LoadMoreListener;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.h24.detail.bean.DraftDetailBean;
import network.callback.DetailedCallback;
import analytics.util.ArticleUtils;

public class CommentActivity extends BaseActivity implements com.welveria.refresh.callback.OnRefreshCallback, View.OnClickListener,
    CommentListener, LoadMoreListener<CommentDetailBean> {

  /**
   * Inflated in onCreate before readArguments, which already writes into commentText.
   */
  private CommentActivityBinding binding;
  /**
   * The article whose comments are shown; its id keys every request in this class, so it must be
   * non-null once readArguments has run.
   */
  private DraftDetailBean draft;
  /**
   * Comment setting copied from the draft; ContentRouter uses it to label the comment bar and to
   * decide whether a comment dialog may open.
   */
  private int commentSet;
  /**
   * Starts at the intent's "count" extra (1 from start, 0 if absent), rises by one per onReply and
   * survives recreation through onSaveInstanceState.
   */
  private int count;
  private CommentAdapter adapter;
  /**
   * The dialog currently open, set by showCommentDialog or onComment and dismissed and nulled once
   * a post succeeds.
   */
  private DialogFragment dialog;

  /**
   * Copies only id, metaDataId, column id and name, comment setting, doc type and title from the
   * list item into a new DraftDetailBean, and sends count 1 with it.
   */
  public static void start(Context context, ArticleItemBean item) {
    DraftDetailBean bean = new DraftDetailBean();
    bean.setId(item.getId());
    bean.metaDataId = item.getMetaDataId();
    bean.setColumnId(item.getColumnId());
    bean.setColumnName(item.getColumnName());
    bean.setCommentSet(item.getCommentSet());
    bean.setDocType(item.getDocType());
    bean.setTitle(item.getTitle());
    Intent intent = new Intent(context, CommentActivity.class);
    intent.putExtra(ExtraKeys.draftDetailBean, bean).
        putExtra("count", 1);
    context.startActivity(intent);
  }

  /**
   * From API 21 the comment bar gets a 10 dp elevation; below that a drawable with a top line is
   * set as its background.
   */
  private void setupToolbarShadow() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      binding.commentLayout.setElevation(AppUtils.dpToPx(10.0F));
    } else {
      binding.commentLayout.setBackground(
          ContextCompat.getDrawable(this, R.drawable.bg_tab_top_line));
    }
  }

  private void setupListeners() {
    binding.commentLayout.setOnClickListener(this);
  }

  /**
   * Must run after readArguments, because the adapter and every holder it creates keep the draft
   * for their analytics events.
   */
  private void setupRecycler() {
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.recyclerView
        .addItemDecoration(
            new com.obribex.adapter.divider.DividerBuilder(this).setHeight(0.5f).setColorRes(R.color.divider_f5f5f5).setMargin(15.0F).build());
    adapter = new CommentAdapter(draft, this);
    binding.recyclerView.setAdapter(adapter);
  }

  private void setupRefresh() {
    binding.refreshLayout.setHeaderView(new CommonRefreshHeader(this));
    binding.refreshLayout.setOnRefreshCallback(this);
  }

  /**
   * A fresh launch reads the intent; a recreation reads the bundle that onSaveInstanceState wrote
   * under the same keys.
   */
  private void readArguments(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      draft = (DraftDetailBean) getIntent().getSerializableExtra(ExtraKeys.draftDetailBean);
      count = getIntent().getIntExtra("count", 0);
    } else {
      draft = (DraftDetailBean) savedInstanceState.getSerializable(ExtraKeys.draftDetailBean);
      count = savedInstanceState.getInt("count");
    }
    // draft is dereferenced here, so the intent or saved state must carry it.
    commentSet = draft.getCommentSet();
    ContentRouter.setCommentStatus(binding.commentText, commentSet);
  }

  /**
   * @param mode 0 首次加载，1 下拉刷新，2 回复后把新评论插入顶部
   */
  private void loadComments(final int mode) {
    // Mode 2 prepends the result and other modes replace the rows; errors show a toast, and
    // onFinish stops the refresh animation whatever the outcome.
    ApiCall request = new CommentRefreshRequest(new BaseApiCallback<CommentDetailBean>() {
      @Override
      public void onSuccess(CommentDetailBean data) {
        if (mode == 2) {
          adapter.prependData(data);
        } else {
          adapter.replaceData(data);
        }
      }

      @Override
      public void onError(String message, int code) {
        showToast(message);
      }

      @Override
      public void onFinish() {
        binding.refreshLayout.stopRefresh();
      }
    }).setTag(this);

    // Only the first load gets the load layout from createLoadLayout, and only a pull refresh asks
    // for a minimum delay of 1000 ms; mode 2 adds neither.
    if (mode == 0) {
      request.setListener(createLoadLayout());
    } else if (mode == 1) {
      request.setMinDelay(1000L);
    }

    request.execute(draft.getId());
  }

  /**
   * A top-level comment posts just the article id and the text. On success the dialog's callback
   * runs first, then the dialog is dismissed with state loss allowed, so dismissal works even
   * after the state is saved.
   */
  private void showCommentDialog() {
    if (ContentRouter.checkCommentAllowed(this, commentSet)) {
      dialog = CommentDialogFragment.show(null, new CommentDialogFragment.CommentSubmitListener() {
        @Override
        public void onSubmit(String content, final CommentDialogFragment.CommentCallback callback) {
          new ArticleCommentRequest(new DetailedCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
              callback.onSuccess(data);
              if (dialog != null) {
                dialog.dismissAllowingStateLoss();
                dialog = null;
              }
            }

            @Override
            public void onError(String message, int code) {
              callback.onError(message, code);
            }

            @Override
            public void onCancel() {
              callback.onCancel();
            }
          }).setTag(getActivity())
              .execute(draft.getId(), content);
        }
      });
    }
  }

  @Override
  public void onComment(CommentInfo mainInfo) {
    // Tapping one's own comment opens no reply dialog.
    if (CommentCache.isCurrentUser(mainInfo.getCommentUserId())) {
      return;
    }
    if (ContentRouter.checkCommentAllowed(this, commentSet)) {
      // The reply dialog shows the target's nickname and a flag derived from the target's user
      // type; the post passes mainInfo's id as a third argument, which a top-level comment does
      // not.
      dialog = CommentDialogFragment.show(
          new CommentDialogFragment.Args().setReplyReporter(
              ContentRouter.isTypeTwo(mainInfo.getCommentUserType()))
              .setToNickName(mainInfo.getCommentUserNickName()),
          new CommentDialogFragment.CommentSubmitListener() {
            @Override
            public void onSubmit(String content,
                final CommentDialogFragment.CommentCallback callback) {
              new ArticleCommentRequest(new DetailedCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData data) {
                  callback.onSuccess(data);
                  if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                    dialog = null;
                  }
                }

                @Override
                public void onError(String message, int code) {
                  callback.onError(message, code);
                }

                @Override
                public void onCancel() {
                  callback.onCancel();
                }
              }).setTag(getActivity())
                  .execute(draft.getId(), content, mainInfo.getId());
            }
          });
    }
  }

  @Override
  public void onLoadMore(DetailedCallback<CommentDetailBean> callback) {
    // The page cursor is whatever the adapter's last updateCursor stored: first load, refresh or
    // previous page; a reply merge sets it only in an empty list.
    new CommentLoadMoreRequest(callback)
        .execute(draft.getId(), adapter.lastPublishTime);
  }

  /**
   * Each page loaded by onLoadMore is handed to the adapter, which updates cursor, cache and load
   * state.
   */
  @Override
  public void onLoadSuccess(CommentDetailBean data, com.obribex.adapter.page.LoadStateCallback holder) {
    adapter.bindItem(data, holder);
  }

  @Override
  public void onRefresh() {
    // A pull refresh reloads the first page in mode 1, replacing all rows.
    loadComments(1);
  }

  @Override
  public void onReply(String content) {
    // Result code 2 reports to the launching screen that a reply was posted.
    setResult(2);
    count++;
    // The mode 2 reload is posted on the refresh layout's queue and runs 500 ms later.
    binding.refreshLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        loadComments(2);
      }
    }, 500L);
    // Reply-success event filled from the draft's article, author and column fields.
    Analytics.create(this, "A0023", "评论页", false)
            .setEventName("评论页-回复评论成功")
            .setObjectId(draft.metaDataId)
            .setArticleId(draft.getId())
            .setObjectName(draft.getTitle())
            .setAuthorId(ArticleUtils.getAuthorIds( draft.getAuthorList()))
            .setAuthorName(ArticleUtils.getAuthorNames( draft.getAuthorList()))
            .setColumnId(draft.getColumnId())
            .setColumnName(draft.getColumnName())
            .setUrl(draft.getLinkUrl())
            .setCommentObjectType("稿件")
            .build()
            .send();
  }

  @Override
  protected String getPageTitle() {
    return "评论页";
  }


  @Override
  protected String getPageParams() {
    return "评论页停留时长";
  }

  @Override
  protected boolean isAnalyticsEnabled() {
    return false;
  }

  @Override
  protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
    ToolbarFactory.newTitleToolbarRes(this, toolbar, R.string.label_comment);
  }

  @Override
  public void onClick(View v) {
    // Taps that RateLimiter counts as rapid are dropped.
    if (RateLimiter.isRapidClick()) {
      return;
    }
    // R.id.ll_comment is the only id handled; it opens the top-level comment dialog.
    switch (v.getId()) {
      case R.id.ll_comment:
        showCommentDialog();
        break;
    }
  }

  /**
   * Order matters: the binding exists before readArguments writes to it, the draft before
   * setupRecycler hands it to the adapter, and the adapter before loadComments(0) fills it.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = CommentActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    readArguments(savedInstanceState);
    setupRefresh();
    setupToolbarShadow();
    setupRecycler();
    setupListeners();
    loadComments(0);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Empties the shared cache that the adapter and holders fill, so rows bound later find no
    // comments from this page.
    CommentCache.getInstance().clear();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Stores count and draft under the keys readArguments reads back on recreation.
    super.onSaveInstanceState(outState);
    outState.putInt("count", count);
    outState.putSerializable(ExtraKeys.draftDetailBean, draft);
  }
}

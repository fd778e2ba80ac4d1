/*
 * Shows the comments of one article, held as a DraftDetailBean, with pull-to-refresh and a bottom
 * bar that opens the comment dialog. Callers start it through launch or launchFromArticle, which
 * put the draft and a comment count in the intent. onCreate reads them, or the saved state after
 * recreation, sets up the views and loads the list. Each load goes through loadComments with a
 * type code. A successful submit event adds one to the count and prepends fresh data. onDestroy
 * posts the final count and clears CommentCache.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.net.base.ApiRequest;
import com.miravik.zj24h.net.task.CommentListRequest;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.common.constant.IntentKeys;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.ToolbarHelper;
import com.miravik.zj24h.common.listener.CommentActionListener;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.CommentDetailBean;
import com.miravik.zj24h.domain.DraftDetailBean;
import com.miravik.zj24h.domain.eventbus.CommentResultEvent;
import com.miravik.zj24h.domain.eventbus.CommentSubmitEvent;
import com.miravik.zj24h.ui.adapter.CommentAdapter;
import com.miravik.zj24h.ui.fragment.CommentDialogFragment;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.CommentCache;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论模块
 */
public class CommentActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CommentActionListener {
    @BindView(R.id.rv_content) RecyclerView mRvContent;
    @BindView(R.id.srl_refresh) SwipeRefreshLayout mSrlRefresh;
    @BindView(R.id.ll_comment) LinearLayout llComment;
    @BindView(R.id.tv_comment) TextView tvComment;

    /**
     * The article being commented on. Its id is sent with each request and in the result event,
     * and it is written back in onSaveInstanceState.
     */
    private DraftDetailBean draft;
    /**
     * Copied from the draft, then passed to ArticleNavigator.canComment before each dialog and to
     * bindCommentCount for the bar text.
     */
    private int commentSet;
    private CommentAdapter commentAdapter;
    /**
     * Starts from the "count" extra, or 0 if it is absent. It grows by one per successful submit
     * and is reported in onDestroy.
     */
    private int commentCount;

    public static void launchFromArticle(Context context, ArticleItemBean articleItem) {
        // Copies only the item fields this page reads into a new draft. The count extra is fixed
        // at 1, not taken from the item.
        DraftDetailBean draft = new DraftDetailBean();
        draft.setId(articleItem.getId());
        draft.metaDataId = articleItem.getMetaDataId();
        draft.setColumnId(articleItem.getColumnId());
        draft.setColumnName(articleItem.getColumnName());
        draft.setCommentSet(articleItem.getCommentSet());
        draft.setDocType(articleItem.getDocType());
        draft.setTitle(articleItem.getTitle());
        Intent intent = new Intent(context, CommentActivity.class);
        // The "count" key must match the one read in readArguments and saved in
        // onSaveInstanceState.
        intent.putExtra(IntentKeys.DRAFT, draft).putExtra("count", 1);
        context.startActivity(intent);
    }

    public static void launch(Context context, DraftDetailBean draft, int commentCount) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(IntentKeys.DRAFT, draft).putExtra("count", commentCount);
        context.startActivity(intent);
    }

    @Override protected String initToolbar() {
        return "我的评论页";
    }

    @Override public int getContentMode() {
        return 1;
    }

    @Override protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        ToolbarHelper.setupToolbar(this, toolbar, R.string.label_comment);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Must come before readArguments, which writes into tvComment, and before the setup
        // methods that use the bound views.
        ButterKnife.bind(this);
        // Registration lets onCommentSubmit receive events, and it is undone in onDestroy.
        EventBus.getDefault().register(this);
        setNightModeEnabled(true);

        // Runs before setupList and loadComments because both use draft, which is null until it is
        // read here.
        readArguments(savedInstanceState);
        setupRefreshListener();
        setupCommentBar();
        setupList();
        setupClickListener();
        loadComments(0);

        StatisticsUtils.trackPage("文章评论页");
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("count", commentCount);
        outState.putSerializable(IntentKeys.DRAFT, draft);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The event carries the article id and the count, including comments added on this page,
        // to any subscriber. It is posted before unregistering.
        EventBus.getDefault().post(new CommentResultEvent(draft.getId(), commentCount));
        EventBus.getDefault().unregister(this);
        CommentCache.getInstance().clear();
    }

    @Override public void onRefresh() {
        // A zero delay still defers the load to a later message on the UI thread instead of
        // running it inside the refresh callback.
        mSrlRefresh.postDelayed(new Runnable() {
            @Override public void run() {
                loadComments(1);
            }
        }, 0);
    }

    @Override public void onClick(View v) {
        // Taps that ClickGuard reports as too fast are dropped, so one burst cannot open the
        // editor twice.
        if (ClickGuard.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ll_comment:
                openCommentEditor();
                break;
            default:
                break;
        }
    }

    @Override public void onCommentAction(CommentDetailBean.CommentInfo commentInfo) {
        // Taps on comments by users that CommentCache reports as blocked are ignored with no
        // message.
        if (CommentCache.isBlocked(commentInfo.getCommentUserId())) {
            return;
        }
        if (ArticleNavigator.canComment(this, commentSet)) {
            // Unlike openCommentEditor, which passes null, this passes the tapped comment to the
            // dialog.
            CommentDialogFragment.show(true, draft, commentInfo);
        }
    }

    /**
     * MAIN delivery runs the handler on the UI thread, so it may change the count and post to
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSubmit(CommentSubmitEvent event) {
        if (event.isSuccess) {
            commentCount++;
            // Only successful submits count. The reload of type 2 runs after 500 ms and shows no
            // spinner.
            mSrlRefresh.postDelayed(new Runnable() {
                @Override public void run() {
                    loadComments(2);
                }
            }, 500);
        }
    }

    private void readArguments(Bundle savedInstanceState) {
        // A fresh start has no saved state, so the intent is read. After recreation, the values
        // from onSaveInstanceState are used.
        if (savedInstanceState == null) {
            draft = (DraftDetailBean) getIntent().getSerializableExtra(IntentKeys.DRAFT);
            commentCount = getIntent().getIntExtra("count", 0);
        } else {
            draft = (DraftDetailBean) savedInstanceState.getSerializable(IntentKeys.DRAFT);
            commentCount = savedInstanceState.getInt("count");
        }
        // draft must be non-null here, so every path that starts this page has to supply one.
        commentSet = draft.getCommentSet();
        ArticleNavigator.bindCommentCount(tvComment, commentSet);
    }

    private void setupRefreshListener() {
        mSrlRefresh.setOnRefreshListener(this);
    }

    private void setupCommentBar() {
        // setElevation exists from Lollipop onward, so older devices get a top-line background
        // drawable to separate the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            llComment.setElevation(ViewUtils.dp2px(10.0F));
        } else {
            llComment.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_tab_top_line));
        }
    }

    // loadType: 0 first load, 1 pull to refresh, 2 reload after a submitted comment
    private void loadComments(final int loadType) {
        // Types 0 and 1 show the spinner. Type 2 does not, yet onFinish still hides it.
        if (loadType != 2) showRefreshing();
        ApiRequest<CommentDetailBean> request = new CommentListRequest(new ResponseCallback<CommentDetailBean>() {
            @Override public void onSuccess(CommentDetailBean data) {
                // Type 2 adds the returned data in front of the current list. Types 0 and 1
                // replace the whole list.
                if (loadType == 2) {
                    commentAdapter.prependComments(data);
                } else {
                    commentAdapter.replaceComments(data);
                }
            }

            @Override public void onFailure(String message, int errorCode) {
                showToast(message);
            }

            @Override public void onFinish() {
                // Runs after success or failure, so the spinner stops either way.
                hideRefreshing();
            }
        }).bindTo(this);
        if (loadType == 0) {
            // Only the first load gets the page's content load view. Refreshes rely on the
            // spinner.
            request.setLoadView(getContentLoadViewHolder());
        }
        request.execute(draft.getId());
    }

    private void setupList() {
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContent.addItemDecoration(
                new DividerItemDecoration(0.5, R.color.divider_f5f5f5, 15.0F, true));
        // The adapter starts with null data and is filled by the first successful load.
        commentAdapter = new CommentAdapter(null, draft);
        mRvContent.setAdapter(commentAdapter);
    }

    private void setupClickListener() {
        llComment.setOnClickListener(this);
    }

    private void openCommentEditor() {
        if (ArticleNavigator.canComment(this, commentSet)) {
            CommentDialogFragment.show(true, draft, null);
        }
    }

    private void showRefreshing() {
        // Both spinner changes go through post, so they run on the UI thread in the order they
        // were requested.
        mSrlRefresh.post(new Runnable() {
            @Override public void run() {
                mSrlRefresh.setRefreshing(true);
            }
        });
    }

    private void hideRefreshing() {
        mSrlRefresh.post(new Runnable() {
            @Override public void run() {
                mSrlRefresh.setRefreshing(false);
            }
        });
    }
}

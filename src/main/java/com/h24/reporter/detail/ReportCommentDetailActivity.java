/*
 * Screen that shows one opened comment on a post with its replies and lets the user answer a
 * reply. onCreate inflates the binding, restoreArgs reads the post id, comment and list position
 * from saved state or the Intent, and initView sets up the list and bottom bar before the first
 * loadData. Each CommentDetailRequest is keyed by the comment id and the adapter's minPublishTime
 * cursor, and every successful load replaces that cursor. onReport opens the reply dialog,
 * onSubmit posts through HelpCommentRequest, onFailure records the change and schedules a full
 * reload, and the back button returns the latest detail, change flag, position and counts to the
 * caller.
 */
package com.h24.reporter.detail;

import com.obribex.adapter.page.LoadStateCallback;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BaoliaoDetailCommentBinding;
import com.drabetro.qjwb.common.listener.t.ReportListener;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.cache.SoftCache;
import com.h24.comment.CommentDialogFragment;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.list.LoadMoreListener;
import com.h24.common.holder.ValueHolder;
import com.h24.reporter.bean.ReportCommentDetailBean;
import com.h24.reporter.bean.ReportCommentInfo;
import com.h24.reporter.help.CommentDetailRequest;

import app.help.api.HelpCommentRequest;
import network.callback.DetailedCallback;

import java.util.ArrayList;
import java.util.List;

public class ReportCommentDetailActivity extends BaseActivity implements LoadMoreListener<ReportCommentDetailBean>,
        ReportListener, CommentDialogFragment.CommentSubmitListener, View.OnClickListener {

    /**
     * newIntent and restoreArgs share these extra keys; both also use the literal "id" for the
     * post id, so the two sides must change together.
     */
    private static final String openCommentKey = "open_comment";
    private static final String locateCommentKey = "locate_comment";
    private static final String positionKey = "position";
    private ReporterCommentDetailAdapter adapter;
    private BaoliaoDetailCommentBinding binding;
    private LinearLayoutManager layoutManager;
    private ReportCommentInfo openComment;
    /**
     * Gates the reply dialog in onReport and, when false, hides the comment bar in showDetail.
     */
    private boolean canReply = true;
    private ReportDetailActionHelper commentHelper;
    private ReportCommentInfo replyTarget;
    private DialogFragment replyDialog;
    /**
     * The caller's list position: it comes from the Intent (default -1) or from saved state
     * (default 0) and is handed back unchanged in the result.
     */
    private int position;

    /**
     * The last response passed through buildItems; it is returned as "commentDetail" on back and
     * is null until the first refresh succeeds.
     */
    private ReportCommentDetailBean detailBean;
    private Runnable refreshTask;
    private String forumId;
    private boolean changed=false;   //判断评论是否有变化
    /**
     * Counts onFailure calls since the screen opened and is returned as "addnum".
     */
    private int addNum;
    @Override
    public int getContentMode() {
        return 0;
    }

    /**
     * Rebuilds every row from the response, creating the adapter on the first call and replacing
     * its data after that. commentHelper must already exist, because it is rebound to openComment
     * here.
     */
    private void showDetail(ReportCommentDetailBean detailBean) {
        List list = buildItems(detailBean);
        if (adapter == null) {
            adapter = new ReporterCommentDetailAdapter(list, this);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(list, true);
        }
        if (!canReply) {
            binding.commentLayout.setVisibility(View.GONE);
        }
        commentHelper.bindData(null, openComment);

    }

    @NonNull
    private List<ValueHolder<ReportCommentInfo>> buildItems(ReportCommentDetailBean detailBean) {
        // Side effect: keeps the response for the back-button result.
        this.detailBean=detailBean;
        List<ValueHolder<ReportCommentInfo>> list = new ArrayList<>();
        // 第二个参数为列表项的视图类型
        list.add(new ValueHolder<>(openComment, 0));
        // The two extra rows for the opened comment appear only when its own replyList is
        // non-empty. Example: 2 nested replies on openComment and 3 replies in the response give
        // row types 0, 3, 1, 2, 2, 2.
        if (openComment.getReplyList() != null && openComment.getReplyList().size() > 0) {
            list.add(new ValueHolder<>(openComment, 3));

            list.add(new ValueHolder<>(openComment, 1));
        }
        // The loop expects getComments() and its reply list to be non-null whenever commentNum is
        // above zero.
        if (detailBean != null && detailBean.getCommentNum() > 0) {
            for (ReportCommentInfo reportCommentInfo : detailBean.getComments().getReplyList()) {
                list.add(new ValueHolder<>(reportCommentInfo, 2));
            }
        }

        return list;
    }

    private void restoreArgs(Bundle savedInstanceState) {
        // Saved state takes priority over the Intent. openComment must come from one of them,
        // since initView's first loadData calls openComment.getId() at once.
        if (savedInstanceState != null) {
            forumId = savedInstanceState.getString("id");
            openComment = (ReportCommentInfo) savedInstanceState.getSerializable(openCommentKey);
            position = savedInstanceState.getInt(positionKey);
        } else {
            if (getIntent().hasExtra(openCommentKey)) {
                forumId = getIntent().getStringExtra("id");
                openComment = (ReportCommentInfo) getIntent().getSerializableExtra(openCommentKey);
                position = getIntent().getIntExtra(positionKey, -1);
            }
        }
    }

    private void initView() {
        binding.backButton.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Keeps up to 100 off-screen row views ready for reuse instead of rebinding them.
        binding.recyclerView.setItemViewCacheSize(100);
        // Created before loadData so that showDetail can bind it when the first response arrives.
        commentHelper = new ReportDetailActionHelper(binding.bottomBar, this, this, true);
        loadData(true);
    }

    public static Intent newIntent(String forumId, ReportCommentInfo openComment, int position) {
        // Built with the context from AppUtils, so callers need no Activity to create it.
        Intent intent = new Intent(AppUtils.getContext(), ReportCommentDetailActivity.class);
        intent.putExtra("id", forumId);
        intent.putExtra(openCommentKey, openComment);
        intent.putExtra(positionKey, position);
        return intent;
    }

    /**
     * isRefresh true rebuilds the list through showDetail. False appends the response's replies as
     * type-2 rows, which needs the adapter from an earlier refresh and a non-null getComments().
     */
    private void loadData(boolean isRefresh) {
        // The cursor is 0 before any adapter exists and the adapter's minPublishTime after that;
        // each non-null response stores its own minPublishTime as the next cursor. Only onSuccess
        // is overridden here, and a null detail changes nothing.
        new CommentDetailRequest(new BaseApiCallback<ReportCommentDetailBean>() {
            @Override
            public void onSuccess(ReportCommentDetailBean detail) {
                if (detail != null) {
                    if (isRefresh) {
                        showDetail(detail);
                    } else {
                        //加载更多数据
                        List<ValueHolder<ReportCommentInfo>> addList = new ArrayList<>();
                        List<ReportCommentInfo> replyList = detail.getComments().getReplyList();
                        boolean isNotEmpty = ListUtils.isNotEmpty(replyList);
                        if (isNotEmpty) {
                            for (ReportCommentInfo reportCommentInfo : replyList) {
                                addList.add(new ValueHolder<>(reportCommentInfo, 2));
                            }

                            // Appends straight to the adapter's backing list; the full
                            // notifyDataSetChanged below then redraws every row.
                            adapter.getData().addAll(addList);
                        }

                        adapter.notifyDataSetChanged();
                    }
                    adapter.minPublishTime = detail.getMinPublishTime();
                }
            }
        }).setTag(this).execute(openComment.getId(), adapter == null ? 0L : adapter.minPublishTime);
    }

    @Override
    public void onLoadMore(DetailedCallback<ReportCommentDetailBean> callback) {
        // The same request as loadData, but answered through the paging callback; it needs the
        // adapter made by the first refresh for its cursor.
        new CommentDetailRequest(callback).setTag(this).execute(openComment.getId(),
                adapter.minPublishTime);
    }

    @Override
    public void onLoadSuccess(ReportCommentDetailBean detailBean, LoadStateCallback loadMoreHolder) {

        // The adapter takes the page and reports the load state to the holder.
        adapter.bindItem(detailBean, loadMoreHolder);
    }

    @Override
    public void onFailure(String msg) {
        // Marks the thread as changed, resets the cursor so the reload sends 0 as the first load
        // does, and raises both addNum and the opened comment's reply count. Example: two calls
        // give addnum 2 and a size two higher than at launch.
        changed=true;
        adapter.minPublishTime = 0L;
        addNum++;
        openComment.setReplyCommentNum(openComment.getReplyCommentNum() + 1);
        // Kept in a field so onDestroy can cancel it if the screen closes within the 800 ms delay.
        refreshTask = () -> loadData(true);
        AppUtils.postDelayedToMainThread(refreshTask, 800L);
    }

    @Override
    public void onReport(ReportCommentInfo commentInfo) {
        // Only comments by other users open the dialog, and the chosen comment is stored so
        // onSubmit knows which one to answer.
        if (commentInfo != null && !CommentCache.isCurrentUser(commentInfo.getCommentUserId()) && canReply) {
            replyTarget = commentInfo;
            replyDialog = CommentDialogFragment.show(new CommentDialogFragment.Args()
                            .setReplyReporter(false)
                            .setToNickName(commentInfo.getCommentUserNickName()),
                this);
        }
    }

    @Override
    public void onClick(View view) {
        // The result bundle carries the latest response, the change flag, the caller's position,
        // the reply count including onFailure increments, and addNum. It is set before
        // onBackPressed so that the caller receives it.
        if (view.getId()==R.id.iv_back){
            Bundle bundle=new Bundle();
            bundle.putSerializable("commentDetail", detailBean);
            bundle.putBoolean("changed", changed);
            bundle.putInt("position",position);
            bundle.putInt("size",openComment.getReplyCommentNum());
            bundle.putInt("addnum",addNum);
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            onBackPressed();
        }
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BaoliaoDetailCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        restoreArgs(savedInstanceState);
        initView();
    }

    @Override
    protected String getPageTitle() {
        return "帖子详情页";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending reload so loadData cannot run after destruction, and empties the
        // shared SoftCache instance.
        AppUtils.removeMainCallbacks(refreshTask);
        SoftCache.getInstance().clear();
    }

    @Override
    public void onSubmit(String text, CommentDialogFragment.CommentCallback callback) {
        // Without a target chosen in onReport, the text is dropped and the callback is never
        // called.
        if (replyTarget == null) {
            return;
        }
        // Sends forumId, the entered text and the reply target's id to the "/forum/help/comment"
        // path.
        new HelpCommentRequest(new DetailedCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                callback.onSuccess(data);
                // The dialog is dismissed only on success, with state loss allowed so this works
                // after the activity has saved its state; on error or cancel it stays open and the
                // outcome goes only to the callback.
                if (replyDialog != null) {
                    replyDialog.dismissAllowingStateLoss();
                    replyDialog = null;
                }
            }

            @Override
            public void onError(String msg, int code) {
                callback.onError(msg, code);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        }, "/forum/help/comment").execute(forumId, text, replyTarget.getId());
    }
}

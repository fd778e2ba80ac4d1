/*
 * Shows one reply thread for an article comment taken from a message entry and lets the user reply
 * within it. onCreate reads a MsgCommentBean from saved state or the launch Intent, finishes when
 * none is found, and shows the comment as one floor under an article header in a
 * CommentListAdapter. Tapping the comment bar, or any path that calls onComment, opens
 * CommentDialogFragment. Its submission becomes an ArticleCommentRequest whose outcome is relayed
 * back to the dialog's callback. onReply, reached after a successful reply, sends an analytics
 * event built from the article's metadata.
 */
package com.h24.comment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityReplyCommentBinding;
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory;
import com.drabetro.qjwb.common.listener.t.CommentListener;
import com.drabetro.qjwb.net.request.ArticleCommentRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.comment.adapter.CommentListAdapter;
import com.h24.comment.bean.CommentInfo;
import com.h24.comment.bean.Floor;
import com.h24.comment.reply.DraftReplyHeaderHolder;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.BaseInnerData;
import com.obribex.adapter.DecorAdapter;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.me.bean.MsgCommentBean;
import analytics.util.ArticleUtils;
import network.callback.DetailedCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 评论回复页
 */
public class ReplyCommentActivity extends BaseActivity implements CommentListener {

    /**
     * Key for the Serializable MsgCommentBean in both the Intent extras and saved state.
     */
    public static final String KEY_COMMENT = "key_comment";

    private MsgCommentBean comment;
    /**
     * Comment chosen in onComment; its id is sent as the target of the reply.
     */
    private CommentInfo selectedComment;
    /**
     * Held so a successful submission can dismiss the dialog; it is nulled afterwards, and show
     * itself may return null.
     */
    private DialogFragment replyDialog;

    ActivityReplyCommentBinding binding;

    /**
     * 看作是二级评论
     */
    private List<Floor> buildFloors() {
        // Both the comment and its parent go into CommentCache; the floor built below carries only
        // ids.
        List<CommentInfo> commentInfoList = new ArrayList<>();
        commentInfoList.add(comment.getComment());
        commentInfoList.add(comment.getParentComment());
        CommentCache.getInstance().putAll(commentInfoList);

        // Example: comment id 12 with parent 7 gives one floor with id 12 and commentTrace [7],
        // laid out as a second-level comment.
        Floor floor = new Floor();
        floor.setId(comment.getComment().getId());
        List<Integer> commentTrace = new ArrayList<>();
        commentTrace.add(comment.getParentComment().getId());
        floor.setCommentTrace(commentTrace);
        // A fixed-size list holding this single floor.
        return Arrays.asList(floor);
    }

    public static final Intent createIntent(MsgCommentBean bean) {
        return ActivityIntentBuilder.of(ReplyCommentActivity.class).putExtra(KEY_COMMENT, bean).build();
    }

    private void readArguments(Bundle savedInstanceState) {
        // On recreation, saved state is used instead of the Intent.
        if (savedInstanceState != null) {
            comment = (MsgCommentBean) savedInstanceState.getSerializable(KEY_COMMENT);
        } else {
            comment = (MsgCommentBean) getIntent().getSerializableExtra(KEY_COMMENT);
        }
    }

    @Override
    public void onComment(CommentInfo comment) {
        if (comment == null) {
            return;
        }
        // 不允许本人评论
        if (CommentCache.isCurrentUser(comment.getCommentUserId())) {
            return;
        }

        selectedComment = comment;
        // The reply-reporter flag comes from ContentRouter.isTypeTwo on the user type, and the
        // nickname names the reply target; textMaxLength stays 0.
        CommentDialogFragment.Args args = new CommentDialogFragment.Args()
                .setReplyReporter(ContentRouter.isTypeTwo(comment.getCommentUserType()))
                .setToNickName(comment.getCommentUserNickName());
        // 显示评论对话框
        replyDialog = CommentDialogFragment.show(args, new CommentDialogFragment.CommentSubmitListener() {
            @Override
            public void onSubmit(String content, CommentDialogFragment.CommentCallback callback) {
                // Nothing is sent unless both the chosen comment and the message bean exist.
                if (selectedComment != null && ReplyCommentActivity.this.comment != null) {
                    ArticleCommentRequest request = new ArticleCommentRequest(new DetailedCallback<BaseInnerData>() {
                        @Override
                        public void onSuccess(BaseInnerData data) {
                            // The dialog's callback runs first, then the dialog is dismissed and
                            // the reference dropped.
                            callback.onSuccess(data);
                            if (replyDialog != null) {
                                replyDialog.dismissAllowingStateLoss();
                                replyDialog = null;
                            }
                        }

                        @Override
                        public void onError(String msg, int code) {
                            // Errors and cancels are only forwarded, so the dialog stays open.
                            callback.onError(msg, code);
                        }

                        @Override
                        public void onCancel() {
                            callback.onCancel();
                        }
                    });
                    // The request is tagged with this activity and sends the article
                    // id, the text, and the id of the comment being replied to.
                    request.setTag(ReplyCommentActivity.this)
                            .execute(ReplyCommentActivity.this.comment.getArticle().getId(), content, selectedComment.getId());
                }
            }
        });
    }

    @Override
    public void onReply(String content) {
        // Every field of the event below comes from the article of the loaded bean.
        DraftDetailBean article = comment.getArticle();
        // Event code, page name and event names are passed as given.
        Analytics.create(this, "A0023", "回复评论", false)
                .setEventName("回复评论页-回复评论成功")
                .setObjectId(article.metaDataId)
                .setArticleId(article.getId())
                .setObjectName(article.getTitle())
                .setAuthorId(ArticleUtils.getAuthorIds(article.getAuthorList()))
                .setAuthorName(ArticleUtils.getAuthorNames(article.getAuthorList()))
                .setColumnId(article.getColumnId())
                .setColumnName(article.getColumnName())
                .setUrl(article.getLinkUrl())
                .setCommentObjectType("评论")
                .build()
                .send();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        ToolbarFactory.newTitleToolbar(this, toolbar, "回复评论");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before readArguments, so the bar's listener is attached even
        // when the activity then finishes for a missing bean.
        setContentView((binding = ActivityReplyCommentBinding.inflate(getLayoutInflater())).getRoot());

        // The lambda reads the comment field only when tapped, after readArguments has set it.
        binding.commentBar.setOnClickListener(v -> {
            onComment(comment.getComment());
        });

        readArguments(savedInstanceState);

        // Without a bean there is nothing to show, so the activity closes before any adapter is
        // built.
        if (comment == null) {
            finish();
            return;
        }

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        DecorAdapter decorAdapter = new CommentListAdapter(buildFloors(), comment.getArticle());
        // 添加头部
        decorAdapter.addHeader(new DraftReplyHeaderHolder(binding.recycler, comment.getArticle()));
        binding.recycler.setAdapter(decorAdapter);

        // Below Lollipop the bar gets the bg_tab_top_line drawable as its background.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            binding.commentBar.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_tab_top_line));
        }
    }

    @Override
    protected String getPageTitle() {
        return "评论";
    }
}

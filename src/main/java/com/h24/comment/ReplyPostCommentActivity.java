/*
 * Offers the same single-thread reply screen for a comment on a help post, identified by helpId
 * and helpTitle. onCreate reads the bean, id and title from saved state or the Intent, finishes
 * when there is no bean, and shows one floor under a ReplyHeaderHolder built from the id and
 * title. The activity is itself the CommentSubmitListener. onComment records the target and opens
 * CommentDialogFragment, and onSubmit sends a HelpCommentRequest, relaying each outcome to the
 * dialog's callback.
 */
package com.h24.comment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityReplyCommentBinding;
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory;
import com.drabetro.qjwb.common.listener.t.CommentListener;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.h24.comment.adapter.CommentListAdapter;
import com.h24.comment.bean.CommentInfo;
import com.h24.comment.bean.Floor;
import com.h24.comment.reply.ReplyHeaderHolder;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.BaseInnerData;
import com.obribex.adapter.DecorAdapter;
import com.h24.me.bean.MsgCommentBean;
import app.help.api.HelpCommentRequest;
import network.callback.DetailedCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReplyPostCommentActivity extends BaseActivity implements CommentListener,
        CommentDialogFragment.CommentSubmitListener {

    /**
     * These keys are shared by createIntent and readArguments, for the Intent extras and for saved
     * state.
     */
    public static final String KEY_COMMENT = "key_comment";
    public static final String KEY_HELP_ID = "key_help_id";
    public static final String KEY_HELP_TITLE = "key_help_title";

    private MsgCommentBean comment;
    /**
     * Comment picked in onComment; onSubmit sends nothing while it is null.
     */
    private CommentInfo replyTarget;
    private DialogFragment replyDialog;

    private ActivityReplyCommentBinding binding;

    /**
     * 0 when the Intent has no help id.
     */
    private int helpId;
    private String helpTitle;

    /**
     * 看作是二级评论
     */
    private List<Floor> buildFloors() {
        List<CommentInfo> commentInfoList = new ArrayList<>();
        commentInfoList.add(comment.getComment());
        commentInfoList.add(comment.getParentComment());
        CommentCache.getInstance().putAll(commentInfoList);

        Floor floor = new Floor();
        // Example: comment id 12 with parent 7 gives one floor with id 12 and commentTrace [7].
        floor.setId(comment.getComment().getId());
        List<Integer> commentTrace = new ArrayList<>();
        commentTrace.add(comment.getParentComment().getId());
        floor.setCommentTrace(commentTrace);
        return Arrays.asList(floor);
    }

    /**
     * Writes the three values under the same keys readArguments reads back.
     */
    public static final Intent createIntent(int helpId, String helpTitle, MsgCommentBean comment) {
        return ActivityIntentBuilder.of(ReplyPostCommentActivity.class)
                .putExtra(KEY_HELP_ID, helpId)
                .putExtra(KEY_HELP_TITLE, helpTitle)
                .putExtra(KEY_COMMENT, comment).build();
    }

    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            comment = (MsgCommentBean) savedInstanceState.getSerializable(KEY_COMMENT);
            // On recreation, saved state is used instead of the Intent.
            helpId = savedInstanceState.getInt(KEY_HELP_ID);
            helpTitle = savedInstanceState.getString(KEY_HELP_TITLE);
        } else {
            comment = (MsgCommentBean) getIntent().getSerializableExtra(KEY_COMMENT);
            helpId = getIntent().getIntExtra(KEY_HELP_ID, 0);
            helpTitle = getIntent().getStringExtra(KEY_HELP_TITLE);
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

        // Stored before the dialog opens because onSubmit receives only the text and the callback.
        replyTarget = comment;
        CommentDialogFragment.Args args = new CommentDialogFragment.Args()
                .setReplyReporter(ContentRouter.isTypeTwo(comment.getCommentUserType()))
                .setToNickName(comment.getCommentUserNickName());
        // 显示评论对话框
        replyDialog = CommentDialogFragment.show(args, this);
    }

    @Override
    public void onSubmit(String content, CommentDialogFragment.CommentCallback callback) {
        if (replyTarget == null) {
            return;
        }

        HelpCommentRequest request = new HelpCommentRequest(new DetailedCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                // On success the dialog is notified first, then dismissed, and its reference
                // dropped; errors and cancels are only forwarded.
                callback.onSuccess(data);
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
        });
        // Sends the help post id, the text and the id of the comment being replied to.
        request.execute(helpId, content, replyTarget.getId());
    }

    @Override
    public void onReply(String content) {

    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        ToolbarFactory.newTitleToolbar(this, toolbar, "回复评论");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityReplyCommentBinding.inflate(getLayoutInflater())).getRoot());

        binding.commentBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers taps that arrive before readArguments has set the bean.
                if (comment != null) {
                    onComment(comment.getComment());
                }
            }
        });
        readArguments(savedInstanceState);

        if (comment == null) {
            finish();
            return;
        }

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // There is no article on this screen, so the adapter gets null in its place.
        DecorAdapter decorAdapter = new CommentListAdapter(buildFloors(), null);
        // 添加头部
        decorAdapter.addHeader(new ReplyHeaderHolder(binding.recycler, helpId, helpTitle));
        binding.recycler.setAdapter(decorAdapter);

        // Below Lollipop the bar gets the bg_tab_top_line drawable as its background.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            binding.commentBar.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_tab_top_line));
        }
    }

    @Override
    protected String getPageTitle() {
        return "帮帮团评论回复页";
    }

}

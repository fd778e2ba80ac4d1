/*
 * Comment submission flow shown as a bottom sheet. It hosts a CommentSubmitDialog, receives its
 * text through submit, and sends it as a new comment on the draft or, when a CommentInfo was
 * given, as a reply to that comment. Control runs from submit through login or the phone-binding
 * check to onBindSuccess, then submitComment, the request callbacks and handlerResult, which
 * reports analytics by origin and ends in onFinish. The submiting flag shared by these steps
 * blocks a second send while an attempt is in progress, and mContent carries the text across the
 * login and binding detours. setParams must run before the dialog is created, which the static
 * comment helper ensures.
 */
package com.h24.comment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.api.request.CommentRequest;
import com.drabetro.qjwb.common.constant.ArgKeys;
import com.drabetro.qjwb.common.biz.UserSession;
import com.drabetro.qjwb.common.listener.reply.CommentReplyListener;
import com.drabetro.qjwb.common.listener.CommentSubmitListener;
import com.drabetro.qjwb.db.CacheDb;
import com.drabetro.qjwb.domain.eventbus.CommentSubmitEvent;
import com.drabetro.qjwb.ui.widget.dialog.CommentSubmitDialog;
import com.drabetro.qjwb.ui.widget.dialog.LoadingIndicatorDialog;
import com.drabetro.qjwb.utils.BindingPhoneHelper;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.biz.ActivityUtils;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.core.network.ApiTaskManager;
import com.core.network.api.ApiRequest;
import com.h24.comment.activity.CommentActivity;
import com.h24.comment.bean.CommentInfo;
import com.h24.common.api.base.ApiCallback2;
import com.h24.common.bean.BaseInnerData;
import com.h24.detail.activity.DetailBaseActivity;
import com.h24.detail.util.DetailAuthorUtils;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.me.activity.txz.ZBLoginActivity;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;

import org.greenrobot.eventbus.EventBus;

public class CommentSubmitDialogFragment extends BottomSheetDialogFragment implements CommentSubmitListener, BindingPhoneHelper.OnBindListener {
    /**
     * Request code for the login screen; onActivityResult matches it to resume the flow after
     * login.
     */
    public static final int COMMENT = 103;


    /**
     * 评论列表
     */
    public static final int FROM_COMMENT_LIST = 0;
    /**
     * 消息评论
     */
    public static final int FROM_MSG_COMMENT = 1;
    /**
     * 文章详情评论
     */
    public static final int FROM_ARTICLE_DETAIL = 2;
    /**
     * 文章评论
     */
    public static final int FROM_ARTICLE_COMMENT = 3;

    /**
     * One of the FROM_ constants; it picks which analytics and follow-up actions handlerResult
     * performs.
     */
    private int fromType;
    private DraftDetailBean mDraftBean;
    CommentInfo commentInfo;
    /**
     * True from submit until the request's onAfter, a too-short text, a failed bind or the
     * hand-off to login, so taps in between are ignored.
     */
    private boolean submiting = false;
    /**
     * -1 means a top-level comment; otherwise it holds the id of the comment being replied to,
     * taken in setParams.
     */
    private int parentId = -1;
    private CommentSubmitDialog commentSubmitDialog;
    private LoadingIndicatorDialog loadingIndicatorDialog;
    /**
     * Last text passed to submit, kept so the login and phone-binding detours can resume with it;
     * reset to empty after a successful send.
     */
    private String mContent = "";

    /**
     * Shows the sheet on the current activity, which must be an AppCompatActivity or the cast
     * throws. Parameters are set on the new instance before show, so onCreateDialog already sees
     * commentInfo.
     */
    public static void comment(int fromType, DraftDetailBean draft, CommentInfo commentInfo) {
        FragmentManager manager = ((AppCompatActivity) ViewInflater.getCurrentActivity()).getSupportFragmentManager();//必须是AppCompatActivity
        CommentSubmitDialogFragment dialogFragment = new CommentSubmitDialogFragment();
        dialogFragment.setParams(fromType, draft, commentInfo);
        // Any exception from show, such as one raised when the fragment manager has already saved
        // its state, is caught and ignored, and the sheet simply does not appear.
        try {
            dialogFragment.show(manager, "CommentSubmitDialogFragment");
        } catch (Exception ex) {

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built on each call and kept in a field so handlerResult and onFinish can
        // clear and close it.
        commentSubmitDialog = new CommentSubmitDialog(getActivity());
        commentSubmitDialog.setReplyInfo(commentInfo);
        commentSubmitDialog.setSubmitListener(this);
        return commentSubmitDialog;
    }

    public void setParams(int fromType, DraftDetailBean mDraftBean, CommentInfo mCommentInfo) {
        this.fromType = fromType;
        this.mDraftBean = mDraftBean;
        this.commentInfo = mCommentInfo;
        if (commentInfo != null) {
            parentId = commentInfo.getId();
        }
    }

    @Override
    public void submit(String content) {
        mContent = content;
        // mContent is stored before the guard, so a tap during a pending attempt still changes the
        // text that onBindSuccess will send.
        if (submiting) return;
        submiting = true;
        if (UserSession.getInstance().isLoggedIn()) {
            bindPhone();//如果已登录，是否绑定手机
        } else {
            // Not logged in: open login and release the flag at once, since the flow continues
            // only through onActivityResult.
            Intent intent = new Intent(getActivity(), ZBLoginActivity.class);
            this.startActivityForResult(intent, COMMENT);
            submiting = false;
        }
    }


    /**
     * 手机绑定成功回调
     */
    @Override
    public void onBindSuccess() {
        // Phone binding is confirmed, so the text saved by submit is sent now.
        String content = mContent;
        submitComment(content);
    }

    /**
     * 手机绑定失败回调
     */
    @Override
    public void onBindFailed() {
        // Releases the flag so the user can try again after a failed bind.
        submiting = false;
        ToastUtils.showWithIcon(getContext(), ViewInflater.getString(R.string.comment_fail), R.mipmap.fail);
    }

    //判断拥护是否绑定手机，如果没有绑定，直接弹出绑定手机的窗口
    private void bindPhone() {
        BindingPhoneHelper.with(getActivity()).setMessage(ViewInflater.getString(R.string.bind_comment_msg)).bind(this);
    }

    private void submitComment(String content) {
        // Rejects text shorter than four characters before any network call. For example, "abc"
        // shows a hint toast and resets the flag, while "abcd" goes on to the request.
        if (content.length() < 4) {
            ToastUtils.show(getContext(), R.string.tip_comment_number);
            submiting = false;
            return;
        }
        showLoadingDialog();
        // onSuccess passes the result on to handlerResult, onError only shows the message, and
        // onAfter releases the flag and hides the loading dialog. The request is tagged with this
        // fragment so onDestroy can cancel it.
        ApiRequest request = new CommentRequest(new ApiCallback2<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData baseInnerData) {
                handlerResult(baseInnerData);
            }

            @Override
            public void onError(String msg, int errorCode) {
                ToastUtils.show(getContext(), msg);
            }

            @Override
            public void onAfter() {
                submiting = false;
                dismissLoadingDialog();
            }
        }).setTag(CommentSubmitDialogFragment.this);
        // With a parent id the request is a reply: replying to comment 57 sends the draft id, the
        // content and 57. Otherwise only the draft id and content are sent.
        if (parentId != -1) {
            request.execute(mDraftBean.getId(), content, parentId);
        } else {
            request.execute(mDraftBean.getId(), content);
        }

    }

    //评论成功后，页面事件上报
    private void handlerResult(BaseInnerData result) {
        // Only a result the server marks as succeeded clears the input, reports the event and
        // closes the sheet.
        if (result.isSucceed()) {
            if (null != commentSubmitDialog && commentSubmitDialog.isShowing()) {
                commentSubmitDialog.clearInput();
            }

            // When the comment earned points, the server's alert description replaces the plain
            // success toast.
            if (result.getPoints() > 0) {
                ToastUtils.show(getContext(), result.getAlertDescription());
            } else {
                ToastUtils.showWithIcon(getContext(), ViewInflater.getString(R.string.comment_success), R.mipmap.success);
            }

            //页面事件上报wm

            switch (fromType) {
                // From the comment list: notify the hosting context if it listens for replies,
                // post a CommentSubmitEvent for the draft, then report to both analytics trackers.
                case FROM_COMMENT_LIST:
                    if (getContext() instanceof CommentReplyListener) {
                        ((CommentReplyListener) getContext()).onReply(mContent);
                    }
                    EventBus.getDefault().post(new CommentSubmitEvent(mDraftBean.getId(), true));
                    WmStatistics.track(new WmEvent().setEventCode("A0023")
                            .setEventName("评论页-回复评论成功")
                            .setMetaDataId(mDraftBean.metaDataId)
                            .setContentId(mDraftBean.getId())
                            .setContentTitle(mDraftBean.getTitle())
                            .setAuthorId(DetailAuthorUtils.getAuthorIds(mDraftBean.getAuthorList()))
                            .setAuthorName(DetailAuthorUtils.getAuthorNames(mDraftBean.getAuthorList()))
                            .setColumnId(mDraftBean.getColumnId())
                            .setColumnName(mDraftBean.getColumnName())
                            .setPageType("评论页")
                            .setUrl(mDraftBean.getLinkUrl())
                            .setObjectType("稿件")
                    );
                    ScStatistics.track(ScEventBuilder.create("Comment")
                            .setMetaDataId(mDraftBean.metaDataId)
                            .setContentId(mDraftBean.getId())
                            .setContentName(mDraftBean.getListTitle())
                            .setAuthorIds(mDraftBean.getAuthorList())
                            .setAuthorNames(mDraftBean.getAuthorList())
                            .setColumnId(mDraftBean.getColumnId())
                            .setColumnName(mDraftBean.getColumnName())
                            .setPageType("评论页")
                            .setUrl(mDraftBean.getLinkUrl())
                            .setObjectType("稿件")

                    );
                    break;

                // From a message reply: analytics only, with no listener callback or event.
                case FROM_MSG_COMMENT:
                    WmStatistics.track(new WmEvent().setEventCode("A0023")
                            .setEventName("回复评论页-回复评论成功")
                            .setMetaDataId(mDraftBean.metaDataId)
                            .setContentId(mDraftBean.getId())
                            .setContentTitle(mDraftBean.getTitle())
                            .setAuthorId(DetailAuthorUtils.getAuthorIds(mDraftBean.getAuthorList()))
                            .setTargetUserName(DetailAuthorUtils.getAuthorNames(mDraftBean.getAuthorList()))
                            .setColumnId(mDraftBean.getColumnId())
                            .setColumnName(mDraftBean.getColumnName())
                            .setPageType("回复评论")
                            .setUrl(mDraftBean.getLinkUrl())
                            .setObjectType("评论")
                    );
                    ScStatistics.track(ScEventBuilder.create("Comment")
                            .setMetaDataId(mDraftBean.metaDataId)
                            .setContentId(mDraftBean.getId())
                            .setContentName(mDraftBean.getListTitle())
                            .setColumnId(mDraftBean.getColumnId())
                            .setColumnName(mDraftBean.getColumnName())
                            .setColumnId(mDraftBean.getColumnId())
                            .setColumnName(mDraftBean.getColumnName())
                            .setPageType("回复评论")
                            .setUrl(mDraftBean.getLinkUrl())
                            .setObjectType("评论")
                            .setCommentSource("回复评论")
                    );
                    break;

                // From article detail: notify the listener, open CommentActivity for the draft
                // with a count extra of 1 and FROM_ARTICLE_COMMENT as the request code, and report
                // using the page type of the hosting detail activity.
                case FROM_ARTICLE_DETAIL:
                    if (getContext() instanceof CommentReplyListener) {
                        ((CommentReplyListener) getContext()).onReply(mContent);
                    }
                    Intent intent = new Intent(getActivity(), CommentActivity.class);
                    intent.putExtra(ArgKeys.KEY_DRAFT_BEAN, mDraftBean);
                    intent.putExtra("count", 1);
                    startActivityForResult(intent, FROM_ARTICLE_COMMENT);
                    WmStatistics.track(new WmEvent().setEventCode("A0023")
                            .setEventName("评论-文章评论发送成功")
                            .setMetaDataId(mDraftBean.metaDataId)
                            .setContentId(mDraftBean.getId())
                            .setContentTitle(mDraftBean.getTitle())
                            .setAuthorId(DetailAuthorUtils.getAuthorIds(mDraftBean.getAuthorList()))
                            .setAuthorName(DetailAuthorUtils.getAuthorNames(mDraftBean.getAuthorList()))
                            .setActionType("C01")
                            .setColumnId(mDraftBean.getColumnId())
                            .setColumnName(mDraftBean.getColumnName())
                            .setPageType(getPageType())
                            .setUrl(mDraftBean.getLinkUrl())
                            .setObjectType("稿件")
                    );

                    ScStatistics.track(ScEventBuilder.create("Comment")
                            .setMetaDataId(mDraftBean.metaDataId)
                            .setContentId(mDraftBean.getId())
                            .setContentName(mDraftBean.getListTitle())
                            .setAuthorIds(mDraftBean.getAuthorList())
                            .setAuthorNames(mDraftBean.getAuthorList())
                            .setColumnId(mDraftBean.getColumnId())
                            .setColumnName(mDraftBean.getColumnName())
                            .setPageType(getPageType())
                            .setUrl(mDraftBean.getLinkUrl())
                            .setObjectType("稿件")
                            .setCommentSource("详情页评论")
                    );
                    break;
                // From the article's comment screen: only the reply listener is notified.
                case FROM_ARTICLE_COMMENT:
                    if (getContext() instanceof CommentReplyListener) {
                        ((CommentReplyListener) getContext()).onReply(mContent);
                    }
                    break;
            }
            // Cleared before onFinish, so the draft cached there becomes empty after a successful
            // send.
            mContent = "";
            onFinish();
        } else {
            // On a failed result the dialog stays open and mContent is kept, so the user can edit
            // the text and send it again.
            ToastUtils.show(getContext(), result.getResultMsg());
        }
    }

    /**
     * Page type of the detail activity behind the context, or an empty string when the context
     * does not resolve to one.
     */
    private String getPageType() {
        Activity activity = ActivityUtils.findActivity(getContext());
        if (activity instanceof DetailBaseActivity) {
            return ((DetailBaseActivity) activity).getPageType();
        }
        return "";
    }

    private void showLoadingDialog() {
        // Created on first use and reused for later sends.
        if (null == loadingIndicatorDialog) {
            loadingIndicatorDialog = new LoadingIndicatorDialog(getActivity());
            loadingIndicatorDialog.setTitle(ViewInflater.getString(R.string.commenting));
        }
        loadingIndicatorDialog.show();
    }

    private void dismissLoadingDialog() {
        if (null != loadingIndicatorDialog && loadingIndicatorDialog.isShowing()) {
            loadingIndicatorDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this fragment in submitComment, so a pending comment
        // request does not outlive the fragment.
        ApiTaskManager.getInstance().cancel(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Resumes after login only when the login screen returns result code 101; any other result
        // leaves the flow stopped.
        if (requestCode == COMMENT && resultCode == 101) {
            bindPhone();
        }
    }


    @Override
    public void onFinish() {
        // Saves mContent as the draft: empty after a successful send, otherwise the text last
        // submitted.
        CacheDb.getInstance().put("article_comment_editing", mContent.trim()).commit();
        dismissLoadingDialog();
        if (null != commentSubmitDialog && commentSubmitDialog.isShowing()) {
            commentSubmitDialog.dismiss();
        }
        // dismissAllowingStateLoss closes the sheet without throwing if the activity has already
        // saved its state. The call is skipped when the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            dismissAllowingStateLoss();
        }
    }
}

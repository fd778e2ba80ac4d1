/*
 * Renders one comment row of a post detail list from a pair of a comment and its post, and handles
 * taps on that row. Binding fills the avatar, name, praise count, content and time, shows one of
 * two role labels according to the comment flag, and shows a reply button only for a flag-0
 * comment on a post the current user created whose event status allows replies. Taps open
 * PersonalActivity for the comment's createBy id, praise the comment through a request that
 * updates it in place, or open a reply dialog whose text comes back through onComment. Each of
 * these taps also sends tracking events built from the post, and a successful reply sets
 * replyPosted on the activity's PostViewModel.
 */
package com.h24.melrotix.post.detail;

import android.app.Activity;
import androidx.lifecycle.ViewModelProviders;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.compat.ActivityUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.ImageUtils;
import com.h24.melrotix.api.PraiseCommentRequest;
import com.h24.melrotix.api.ReplyCommentRequest;
import community.ui.PostTextFormatter;
import com.h24.melrotix.bean.CommentBean;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.StatisticsConstants;
import com.h24.melrotix.constant.PostConstants;
import com.h24.comment.CommentDialogFragment;
import com.h24.common.FormatUtils;
import com.h24.common.holder.TaggedValueHolder;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.person.activity.PersonalActivity;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;
import network.callback.DetailedCallback;

/**
 * 评论
 */

public class CommentViewHolder extends BaseRecyclerViewHolder<TaggedValueHolder<CommentBean, DataPostDetail>> implements CommentDialogFragment.OnCommentListener {

    @BindView(R.id.iv_user_icon)
    ImageView mIvUserIcon;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_praise)
    TextView mTvPraise;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * After binding, exactly one of this label and the next is visible; both take their text from
     * receiveUserPosition.
     */
    @BindView(R.id.tv_reporter)
    TextView mTvReporter;

    @BindView(R.id.tv_master)
    TextView mTvMaster;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_reply)
    TextView mTvReply;

    /**
     * Reply dialog opened from this row, cleared after a successful submit.
     */
    private DialogFragment commentDialog;

    /**
     * The base holder inflates the row layout; the fields and click handler are then bound to
     * itemView.
     */
    public CommentViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.melrotix_post_detail_comment);

        ButterKnife.bind(this, this.itemView);

    }

    /**
     * Base-class binding hook; it delegates straight to bindComment.
     */
    @Override
    public void b(TaggedValueHolder<CommentBean, DataPostDetail> comments) {
        bindComment(comments);
    }

    public void bindComment(TaggedValueHolder<CommentBean, DataPostDetail> commentPair) {
        CommentBean comment = commentPair.getFirst();
        ImageUtils.loadAvatar(mIvUserIcon, comment.getReceiveUserIconUrl());
        mTvName.setText(comment.getReceiveUserName());
        mTvPraise.setText(PostTextFormatter.getPraiseText(comment));
        mTvPraise.setSelected(comment.hasPraised());
        mTvContent.setText(comment.getContent());

        // Flag 0 shows the reporter label and any other flag shows the master label; each branch
        // sets only the text of the label it shows.
        if (comment.getFlag() == 0) {
            mTvReporter.setText(comment.getReceiveUserPosition());
            mTvReporter.setVisibility(View.VISIBLE);
            mTvMaster.setVisibility(View.GONE);
        } else {
            mTvMaster.setText(comment.getReceiveUserPosition());

            mTvReporter.setVisibility(View.GONE);
            mTvMaster.setVisibility(View.VISIBLE);
        }

        mTvTime.setText(FormatUtils.formatFullDate(comment.getCreateAt()));

        // The reply button appears only when all of these hold: flag is 0, the post's createBy
        // equals the current user id, and event status is 1, 4, 5, 6 or 7. For example, an own
        // post with status 2 hides it, and another user's post hides it for every status.
        boolean replyEnable = false;
        if (comment.getFlag() == 0) { //记者评论
            DataPostDetail post = commentPair.getExtra();
            if (post.getCreateBy() == UserBiz.getInstance().getUserId()) { // 是作者
                switch (post.getEventStatus()) {
                    case 1:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        replyEnable = true;
                        break;
                }
            }
        }
        mTvReply.setVisibility(replyEnable ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_user_icon, R.id.tv_praise, R.id.tv_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_icon:
                // Only flag-0 comments open the personal page and send tracking; a tap on any
                // other avatar does nothing.
                if (a_4.getFirst().getFlag() == 0) {
                    itemView.getContext().startActivity(PersonalActivity.createIntent(a_4.getFirst().getCreateBy()));

                    DataPostDetail post = a_4.getExtra();
                    ScStatistics.track(ScEventBuilder.create("ToAuthorColumn")
                            .setClassifyId(PostConstants.STAT_CLASSIFY_ID)
                            .setObjectId(post.getId())
                            .setObjectName(post.getTitle())
                            .setAuthorId(post.getCreateBy())
                            .setAuthorName(post.getUserNickname())
                            .setActionName("帖子详情点记者"));

                    WmStatistics.track(new WmEvent().setEventCode("9013")
                            .setEventName("帮帮团帖子详情页-点击记者")
                            .setObjectId(post.getId())
                            .setObjectName(post.getTitle())
                            .setAuthorId(post.getCreateBy())
                            .setAuthorName(post.getUserNickname())
                            .setSource(StatisticsConstants.Source.MELROTIX));
                }
                break;
            case R.id.tv_praise:
                praise();
                break;
            case R.id.tv_reply://评论
                // Reply-to-reporter is set for flag-0 comments, input is capped at 300 characters,
                // and the dialog addresses the comment's receiveUserName.
                commentDialog = CommentDialogFragment.show(new CommentDialogFragment.Args()
                                .setReplyReporter(a_4.getFirst().getFlag() == 0)
                                .setTextMaxLength(300)
                                .setToNickName(a_4.getFirst().getReceiveUserName())
                        , this);

                DataPostDetail post = a_4.getExtra();
                ScStatistics.track(ScEventBuilder.create("Comment")
                        .setClassifyId(PostConstants.STAT_CLASSIFY_ID)
                        .setObjectId(post.getId())
                        .setObjectName(post.getTitle())
                        .setAuthorId(post.getCreateBy())
                        .setAuthorName(post.getUserNickname())
                        .setCommentType("评论")
                        .setActionName("帖子详情点回复"));

                WmStatistics.track(new WmEvent().setEventCode("A0023")
                        .setEventName("帮帮团帖子详情页-点击回复")
                        .setObjectId(post.getId())
                        .setObjectName(post.getTitle())
                        .setAuthorId(post.getCreateBy())
                        .setAuthorName(post.getUserNickname())
                        .setCommentType("评论")
                        .setSource(StatisticsConstants.Source.MELROTIX));

                break;
        }
    }

    private void praise() {
        // A selected praise view marks the comment as already praised, so only a toast is shown
        // and no request is sent.
        if (mTvPraise.isSelected()) {
            ToastUtils.showShortToast(itemView.getContext(), AppUtils.getString(R.string.tip_love_repeat));
        } else {
            // The comment is captured at tap time, so the callback updates that object even if the
            // holder has been rebound to another row by then.
            final CommentBean praised = a_4.getFirst();
            new PraiseCommentRequest(new BaseApiCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData baseInnerData) {
                    if (baseInnerData.isSucceed()) {
                        CommentBean data = praised;
                        if (null != data) {
                            data.setIsPraised(1);
                            data.setPraiseNum(data.getPraiseNum() + 1);
                            data.setPraiseNumStr(PostTextFormatter.formatCount(data.getPraiseNum()));

                            // Views are touched only if a_4 still holds the same comment instance,
                            // so a recycled holder keeps showing its new row; the count (e.g. 4 to
                            // 5) is stored on the data either way.
                            if (a_4 != null && a_4.getFirst() == data) {
                                mTvPraise.setText(PostTextFormatter.getPraiseText(data));

                                ContentRouter.animateOut((View) mTvPraise, true);
                            }
                        }
                    } else {
                        onError(baseInnerData.getResultMsg(), baseInnerData.getResultCode());
                    }
                }

                @Override
                public void onError(String msg, int code) {
                    ToastUtils.showShortToast(itemView.getContext(), msg);
                }
            }).setTag(itemView).execute(a_4.getFirst().getId());

            // Tracking is sent as soon as the request starts, whatever its result turns out to be.
            DataPostDetail post = a_4.getExtra();
            ScStatistics.track(ScEventBuilder.create("Support")
                    .setClassifyId(PostConstants.STAT_CLASSIFY_ID)
                    .setObjectId(post.getId())
                    .setObjectName(post.getTitle())
                    .setAuthorId(post.getCreateBy())
                    .setAuthorName(post.getUserNickname())
                    .setPraiseType("评论")
                    .setActionName("帖子详情点赞"));

            WmStatistics.track(new WmEvent().setEventCode("A0021")
                    .setEventName("帮帮团帖子详情页-点赞")
                    .setObjectId(post.getId())
                    .setPageCode("C61")
                    .setObjectName(post.getTitle())
                    .setAuthorId(post.getCreateBy())
                    .setAuthorName(post.getUserNickname())
                    .setPraiseType("评论")
                    .setSource(StatisticsConstants.Source.MELROTIX));
        }
    }

    /**
     * Sends the reply text with the id from a_4.getExtra() and relays cancel, error and success to
     * the dialog's callback.
     */
    @Override
    public void onComment(String content, final CommentDialogFragment.CommentCallback callback) {
        new ReplyCommentRequest(new DetailedCallback<BaseInnerData>() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String msg, int code) {
                callback.onError(msg, code);
            }

            @Override
            public void onSuccess(BaseInnerData baseInnerData) {
                callback.onSuccess(baseInnerData);
                // replyPosted is set only for a non-null body that reports success, while the
                // dialog below is dismissed on every success callback.
                if (null != baseInnerData && baseInnerData.isSucceed()) { //评论成功
                    Activity activity = ActivityUtils.findActivity(itemView.getContext());
                    if (activity instanceof FragmentActivity) {
                        ViewModelProviders.of((FragmentActivity) activity).get(PostViewModel.class).setReplyPosted(true);
                    }
                }
                // Dismissal allows state loss so it still works after the activity has saved its
                // state; the reference is then cleared.
                if (null != commentDialog) {
                    commentDialog.dismissAllowingStateLoss();
                    commentDialog = null;
                }
            }
        }).setTag(itemView).execute(content, a_4.getExtra().getId());
    }
}

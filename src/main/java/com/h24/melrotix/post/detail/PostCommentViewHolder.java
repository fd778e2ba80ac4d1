/*
 * Binds one comment on a post detail page to a row and handles its clicks: the avatar and name
 * open the commenter's user home, the praise label likes the comment, and the reply label opens a
 * reply dialog. Each item pairs the comment with the post detail as its tag. The comment drives
 * the row's text, while the post supplies the ids used in analytics events and in the reply
 * request. The holder registers itself as the dialog's submit listener, so a submitted reply comes
 * back through onSubmit. onSubmit sends the reply, asks the activity's PostDetailViewModel to
 * refresh comments and closes the dialog.
 */
package com.h24.melrotix.post.detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.MelrotixPostDetailCommentBinding;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.melrotix.bean.CommentBean;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.comment.CommentDialogFragment;
import com.h24.common.FormatUtils;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.compat.ActivityUtils;
import com.h24.common.holder.TaggedValueHolder;
import com.h24.userhome.UserHomeActivity;

import community.ui.PostTextFormatter;
import app.help.api.HelpUserReplyRequest;
import app.help.api.PraiseCommentRequest;

import network.callback.DetailedCallback;

public class PostCommentViewHolder extends BaseRecyclerViewHolder<TaggedValueHolder<CommentBean, DataPostDetail>> implements CommentDialogFragment.CommentSubmitListener {

    /**
     * Dialog opened by the reply click, kept so onSubmit can dismiss it once a response arrives;
     * it is set back to null after dismissal.
     */
    private DialogFragment replyDialog;

    MelrotixPostDetailCommentBinding binding;

    public PostCommentViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.melrotix_post_detail_comment);

        binding = MelrotixPostDetailCommentBinding.bind(itemView);

        // All four clickable views share one handler, which tells them apart by view id.
        binding.ivUserIcon.setOnClickListener(this::onItemViewClick);
        binding.tvName.setOnClickListener(this::onItemViewClick);
        binding.tvPraise.setOnClickListener(this::onItemViewClick);
        binding.tvReply.setOnClickListener(this::onItemViewClick);
    }


    /**
     * 点赞评论
     */
    private void praiseComment() {
        // A selected praise label means the comment is already praised, so a repeat tap only shows
        // a toast and sends no request.
        if (binding.tvPraise.isSelected()) {
            ToastUtils.showShortToast(itemView.getContext(), AppUtils.getString(R.string.tip_love_repeat));
            return;
        }

        // The bean is captured now because the holder may be rebound to another comment before the
        // response arrives; the count update then still lands on the comment that was praised.
        final CommentBean praisedBean = mData.getData();
        new PraiseCommentRequest(new SimpleApiCallback<BaseInnerData>() {
            @Override
            public void onError(String message, int code) {
                ToastUtils.showShortToast(itemView.getContext(), message);

            }

            @Override
            public void onSuccess(BaseInnerData data) {
                if (data.isSucceed()) {
                    CommentBean bean = praisedBean;
                    if (bean != null) {
                        bean.setIsPraised(1);
                        // The count and its display string are updated together, e.g. 9 becomes 10
                        // and the string is rebuilt from 10.
                        bean.setPraiseNum(bean.getPraiseNum() + 1);
                        bean.setPraiseNumStr(PostTextFormatter.formatCount(bean.getPraiseNum()));

                        // The label is touched only if this holder still shows the same comment
                        // object; otherwise a recycled row would show another comment's count.
                        if (mData != null && mData.getData() == bean) {
                            binding.tvPraise.setText(PostTextFormatter.formatCommentPraise(bean));

                            //动画
                            ContentRouter.animateOut(binding.tvPraise, true);
                        }
                    }
                } else {
                    // A response whose success flag is false is shown as a toast through onError
                    // with the server's message.
                    onError(data.getResultMsg(), data.getResultCode());
                }
            }
        }).setTag(itemView).execute(mData.getData().getId());

        // The analytics event goes out on every tap that passes the repeat check, before the
        // server answers, with the post's id, title, author and group.
        DataPostDetail detail = mData.getTag();
        Analytics
                .create(itemView.getContext(),
                        "A0021", "帖子详情页", false)
                .setEventName("社区帖子详情页-评论点赞")
                .setObjectType("C61")
                .setObjectId(detail.getId())
                .setObjectName(detail.getTitle())
                .setCreatorID(detail.getCreateBy())
                .setCreatorName(detail.getUserNickname())
                .setColumnId(detail.getGroupId())
                .setColumnName(detail.getGroupName())
                .build()
                .send();
    }

    /**
     * Every view is reset from the item, since a recycled row keeps the previous comment's state;
     * the selected state set here is what praiseComment later reads as already praised.
     */
    @Override
    public void bindView(TaggedValueHolder<CommentBean, DataPostDetail> item) {
        CommentBean bean = item.getData();

        ImageUtils.loadNewAvatar(binding.ivUserIcon, bean.getReceiveUserIconUrl());
        ImageUtils.setCertIcon(binding.ivCert, bean.identity);
        binding.tvName.setText(bean.getReceiveUserName());
        //点赞数量
        binding.tvPraise.setText(PostTextFormatter.formatCommentPraise(bean));
        //点赞选中状态
        binding.tvPraise.setSelected(bean.hasPraised());
        binding.tvContent.setRichText(bean.getContent());

        // Flag 0 puts the position text in the reporter label, and any other flag puts it in the
        // master label; the other label is hidden, so only one shows.
        if (bean.getFlag() == 0) {
            binding.tvReporter.setText(bean.getReceiveUserPosition());
            binding.tvReporter.setVisibility(View.VISIBLE);

            binding.tvMaster.setVisibility(View.GONE);
        } else {
            binding.tvMaster.setText(bean.getReceiveUserPosition());
            binding.tvReporter.setVisibility(View.GONE);

            binding.tvMaster.setVisibility(View.VISIBLE);
        }

        binding.tvTime.setText(FormatUtils.formatShortDate(bean.getCreateAt()));

        //回复显示条件 -- 用户评论 && 帖子作者 && 指定的活动状态
        boolean visible = false;
        // Reply is offered only on flag-0 comments, only when the signed-in user id equals the
        // post's creator, and only for event statuses 1, 4, 5, 6 and 7; e.g. the author of a
        // status-2 post sees no reply label.
        if (bean.getFlag() == 0) {
            DataPostDetail detail = item.getTag();
            long postCreateBy = detail.getCreateBy();
            if (postCreateBy == UserBiz.getInstance().getUserId()) {
                switch (detail.getEventStatus()) {
                    case 1:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        visible = true;
                        break;
                    default:
                        break;
                }
            }
        }
        binding.tvReply.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onItemViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_icon:
            case R.id.tv_name: //回复者
                // Only flag-0 comments open a user home, passing the comment's creator id and 0;
                // taps on other comments do nothing.
                if (mData.getData().getFlag() == 0) {
                    itemView.getContext().startActivity(UserHomeActivity.newIntent(mData.getData().getCreateBy(), 0));

                    DataPostDetail detail = mData.getTag();
                    Analytics
                            .create(itemView.getContext(),
                                    "9013", "帖子详情页", false)
                            .setEventName("社区帖子详情页-点击记者")
                            .setObjectId(detail.getId())
                            .setObjectName(detail.getTitle())
                            .setCreatorID(detail.getCreateBy())
                            .setCreatorName(detail.getUserNickname())
                            .setColumnId(detail.getGroupId())
                            .setColumnName(detail.getGroupName())
                            .build()
                            .send();
                }
                break;
            case R.id.tv_praise://点赞
                praiseComment();
                break;
            // The reply dialog caps input at 300 characters and addresses the comment's user name;
            // passing this makes onSubmit the send handler.
            case R.id.tv_reply:
                //回复评论
                replyDialog = CommentDialogFragment.show(new CommentDialogFragment.Args()
                                .setReplyReporter(mData.getData().getFlag() == 0)
                                .setTextMaxLength(300) //限制
                                .setToNickName(mData.getData().getReceiveUserName())
                        , this);

                DataPostDetail detail = mData.getTag();
                Analytics
                        .create(itemView.getContext(),
                                "A0023", "帖子详情页", false)
                        .setEventName("帮帮团帖子详情页-点击回复")
                        .setObjectId(detail.getId())
                        .setObjectName(detail.getTitle())
                        .setCreatorID(detail.getCreateBy())
                        .setCreatorName(detail.getUserNickname())
                        .setCommentObjectType("评论")
                        .build()
                        .send();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the reply text with the post id from the item's tag, and forwards success, error and
     * cancel to the dialog's callback so it can update its own state.
     */
    @Override
    public void onSubmit(String comment, CommentDialogFragment.CommentCallback callback) {
        //发表评论
        HelpUserReplyRequest request = new HelpUserReplyRequest(new DetailedCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                // The callback hears every response first; the refresh event is raised only when
                // the server reports success, but the dialog is closed in either case.
                callback.onSuccess(data);

                //成功退出
                if (data != null && data.isSucceed()) {
                    //刷新
                    Activity activity = ActivityUtils.getActivity(itemView.getContext());
                    // The ViewModel is scoped to the activity, so the page that owns the list
                    // receives refresh_comment; a context not backed by a FragmentActivity skips
                    // the refresh.
                    if (activity instanceof FragmentActivity) {
                        ViewModelProviders.of((FragmentActivity) activity)
                                .get(PostDetailViewModel.class)
                                .setEvent("refresh_comment");
                    }
                }

                //关闭对话框
                if (replyDialog != null) {
                    replyDialog.dismissAllowingStateLoss();
                    replyDialog = null;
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
        });

        request.setTag(itemView)
                .execute(comment, mData.getTag().getId());
    }
}

/*
 * Renders one comment or reply row: author name, avatar, certification icon, time, commentator and
 * forum-owner badges, and a body drawn through bindReplyToParent, with an @parent-name prefix when
 * the comment answers someone. Tapping the avatar or name opens the author's home page. Tapping
 * the reply button passes the comment to the hosting screen through ReportListener, except on the
 * current user's own comments. Row state lives in currentInfo, which each bind sets and the click
 * handlers read.
 */
package com.h24.reporter.detail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BaoliaoDetailCommentItemBinding;
import com.drabetro.qjwb.common.listener.t.ReportListener;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.FormatUtils;
import com.h24.common.holder.ValueHolder;
import com.h24.reporter.bean.ReportCommentInfo;
import com.h24.userhome.UserHomeActivity;

public class ReplyCommentViewHolder extends BaseRecyclerViewHolder<ValueHolder<ReportCommentInfo>> {

    /**
     * This controls only the divider line: true shows it, and false makes it INVISIBLE, which
     * keeps its space.
     */
    boolean replyVisible = true;

    final BaoliaoDetailCommentItemBinding binding = BaoliaoDetailCommentItemBinding.bind(itemView);

    private ReportCommentInfo currentInfo;


    public ReplyCommentViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.baoliao_detail_comment);
        // All three views share onClick, which dispatches on the view id.
        binding.tvReply.setOnClickListener(this::onClick);
        binding.ivAvatar.setOnClickListener(this::onClick);
        binding.tvName.setOnClickListener(this::onClick);
    }


    private void onReplyClicked() {
        // The own-comment check repeats the one in bindView that hides the button. A context that
        // does not implement ReportListener makes the tap do nothing.
        if(currentInfo!=null &&!CommentCache.isCurrentUser(currentInfo.getCommentUserId())){
            if (itemView.getContext() instanceof ReportListener) {
                ReportListener commentDetailListener = (ReportListener) itemView.getContext();
                commentDetailListener.onReport(currentInfo);
            }
        }

    }

    @Override
    public void bindView(ValueHolder<ReportCommentInfo> valueHolder) {
        currentInfo = valueHolder.getData();
        // With a null comment, every view keeps whatever the previous bind set.
        if(currentInfo==null){
            return;
        }
        // Own comments hide the reply button with GONE, so it takes up no space.
        binding.tvReply.setVisibility(CommentCache.isCurrentUser(currentInfo.getCommentUserId()) ? View.GONE : View.VISIBLE);
        binding.tvName.setText(currentInfo.getCommentUserNickName());
        binding.tvTime.setText(FormatUtils.formatShortDate(currentInfo.getPublishTime()));
        if (ContentRouter.isTypeOne(currentInfo.getIsCommentator())) {
            binding.ivCommentator.setVisibility(View.VISIBLE);
        }else {
            binding.ivCommentator.setVisibility(View.GONE);
        }
        if (ContentRouter.isTypeOne(currentInfo.getForumOwner())) {
            binding.ivForumOwner.setVisibility(View.VISIBLE);
        }else {
            binding.ivForumOwner.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(currentInfo.getParentCommentUserNickName())){
            // The host context must implement ReportListener, because this cast is unchecked and
            // throws ClassCastException otherwise.
            binding.tvContent.bindReplyToParent(currentInfo,"@"+currentInfo.getParentCommentUserNickName()+" ",true, ( ReportListener )itemView.getContext());

        }else{
            binding.tvContent.bindReplyToParent(currentInfo,"",true, ( ReportListener )itemView.getContext());
        }
        ImageUtils.loadNewAvatar(binding.ivAvatar, currentInfo.getCommentUserIconUrl());
        ImageUtils.setCertIcon(binding.ivCert, currentInfo.identity);
        binding.ivExtra.setVisibility(View.GONE);
        binding.line.setVisibility(replyVisible ? View.VISIBLE: View.INVISIBLE);
    }

    public ReplyCommentViewHolder(@NonNull ViewGroup parent, boolean replyVisible){
        this(parent);
        // this(parent) runs the field initializers first, so the default of true is set and then
        // replaced by the argument here.
        this.replyVisible =replyVisible;
    }

    public void onClick(View view) {
        // Clicks that RateLimiter reports as rapid are dropped before any dispatch.
        if(RateLimiter.isRapidClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.tv_name:
                //跳转个人中心
                itemView.getContext().startActivity(UserHomeActivity.newIntent(currentInfo.getCommentUserId(), CommentCache.normalizeType(currentInfo.getCommentUserType())));
                break;
            case R.id.tv_reply:
                onReplyClicked();
                break;
        }
    }
}

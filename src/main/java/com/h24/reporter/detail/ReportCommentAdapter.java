/*
 * Feeds a paged comment list. The LoadMoreAdapter base hands each loaded ReportCommentBean to
 * bindItem, which appends its comments, while refreshComments replaces the whole list. Both paths
 * copy the page's minimum publish time into the public minPublishTime field. Each row is a
 * ReportCommentViewHolder that shows author, time, badges, body and nested replies. Taps on the
 * avatar or name open the user's home page, and a tap on reply goes to the hosting context when it
 * is a ReportListener.
 */
package com.h24.reporter.detail;

import com.obribex.adapter.page.LoadStateCallback;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BaoliaoDetailCommentItemBinding;
import com.drabetro.qjwb.common.listener.t.ReportListener;
import com.drabetro.qjwb.ui.widget.FloorNormalView;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.FormatUtils;
import com.h24.common.activity.ActivityStack;
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.reporter.bean.ReportCommentBean;
import com.h24.reporter.bean.ReportCommentInfo;
import com.h24.userhome.UserHomeActivity;

import java.util.ArrayList;
import java.util.List;

public class ReportCommentAdapter extends LoadMoreAdapter<ReportCommentInfo, ReportCommentBean> {

    /**
     * Set from each successful page and from each refresh, and stays 0 until the first of these
     * arrives.
     */
    public long minPublishTime;
    private String sourceId;
    public ReportCommentAdapter(String resId, LoadMoreListener<ReportCommentBean> loadMoreListener) {
        super(new ArrayList<>(), loadMoreListener);
        this.sourceId = resId;
        setEmptyPage(new EmptyPageHolder("暂无评论",R.mipmap.ic_empty_page_post));
    }

    private void updateMinPublishTime(ReportCommentBean data){
        //更新
        minPublishTime = data.getMinPublishTime();
    }

    @Override
    public ReportCommentViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Uses the three-argument constructor so the holder keeps a reference to this adapter; the
        // two-argument one leaves that reference null.
        return new ReportCommentViewHolder(parent, sourceId,this);
    }

    @Override
    public void bindItem(ReportCommentBean data, LoadStateCallback helper) {
        // A null page gets STATE_ERROR and ends here. An empty comment list gets STATE_NO_MORE and
        // appends nothing.
        if(data == null) {
            helper.setState(LoadStateCallback.STATE_ERROR);
            return;
        }
        // A page that reports failure is handled like a null page, and minPublishTime is not
        // updated.
        if(!data.isSucceed()) {
            helper.setState(LoadStateCallback.STATE_ERROR);
            return;
        }
        //更新
        updateMinPublishTime(data);
        // minPublishTime is updated before the empty check, so a final empty page still records
        // its value.
        List<ReportCommentInfo> commentInfoList = data.getComments();
        if(ListUtils.isEmpty(commentInfoList)) {
            helper.setState(LoadStateCallback.STATE_NO_MORE);
            return;
        }
        // Adds the new page after the existing rows, then notifyDataSetChanged redraws the whole
        // list rather than only the inserted range.
        dataList.addAll(commentInfoList);
        notifyDataSetChanged();
    }

    /**
     * Replaces every row with the given page. A null page leaves the list untouched, while a page
     * with no comments clears it.
     */
    public void refreshComments(ReportCommentBean data) {
        if(data == null) return;
        updateMinPublishTime(data);
        dataList.clear();
        if(ListUtils.isNotEmpty(data.getComments()))
            dataList.addAll(data.getComments());
        notifyDataSetChanged();
    }

    public static class ReportCommentViewHolder extends BaseRecyclerViewHolder<ReportCommentInfo> implements FloorNormalView.OnExpandClickListener {
        private BaoliaoDetailCommentItemBinding binding;
        private ReportCommentInfo comment;

        private ReportCommentAdapter adapter;

        private String sourceId;
        /**
         * For callers without an adapter; the holder then keeps a null adapter reference.
         */
        public ReportCommentViewHolder(ViewGroup parent, String sourceId) {
            this(parent, sourceId, null);
        }

        public ReportCommentViewHolder(ViewGroup parent, String sourceId, ReportCommentAdapter adapter) {
            super(parent, R.layout.baoliao_detail_comment);
            binding = BaoliaoDetailCommentItemBinding.bind(itemView);
            // All three views share onClick, which tells them apart by view id.
            binding.tvReply.setOnClickListener(this::onClick);
            binding.ivAvatar.setOnClickListener(this::onClick);
            binding.tvName.setOnClickListener(this::onClick);
            this.sourceId = sourceId;
            this.adapter=adapter;
        }

        /**
         * Does nothing before bindView has set a comment. The reply button is already hidden for
         * the current user's own comments, and this check repeats that rule for the click path.
         */
        private void onReplyClick() {
            if(comment == null) return;
            if (CommentCache.isCurrentUser(comment.getCommentUserId())) {
                return;
            }
            // The context is cast only when it implements ReportListener; otherwise the tap has no
            // effect.
            if (itemView.getContext() instanceof ReportListener) {
                ((ReportListener)itemView.getContext()).onReport(comment);
            }
        }

        /**
         * Opens the floor detail screen from whichever activity is on top of ActivityStack, with
         * request code 101, passing the source id, the bound comment and its adapter position.
         */
        @Override public void onExpandClick() {
            //跳转楼层
            ActivityStack.getInstance().getTopActivity().startActivityForResult(
                    ReportCommentDetailActivity.newIntent(sourceId,getData(),getAdapterPosition())
                    ,101);
        }

        @Override
        public void bindView(ReportCommentInfo data) {
            // Stored before the null check, so a null item also clears the comment that
            // onReplyClick and onClick read.
            comment = data;
            if(data == null) return;
            binding.tvReply.setVisibility(CommentCache.isCurrentUser(data.getCommentUserId()) ? View.GONE : View.VISIBLE);

            binding.tvName.setText(comment.getCommentUserNickName());
            binding.tvTime.setText(FormatUtils.formatShortDate(comment.getPublishTime()));

            if(ContentRouter.isTypeOne(comment.getIsCommentator())) {
                binding.commentatorTag.setVisibility(View.VISIBLE);
            }
            else binding.commentatorTag.setVisibility(View.GONE);
            if(ContentRouter.isTypeOne(comment.getForumOwner())) {
                binding.forumOwnerTag.setVisibility(View.VISIBLE);
            }
            else {
                binding.forumOwnerTag.setVisibility(View.GONE);
            }
            // This cast has no instanceof check, so the hosting context must implement
            // ReportListener or binding throws ClassCastException.
            binding.commentContent.bindComment(comment,getAdapterPosition(),(ReportListener) itemView.getContext());
            ImageUtils.loadNewAvatar(binding.ivAvatar,comment.getCommentUserIconUrl());
            ImageUtils.setCertIcon(binding.ivCert,comment.identity);
            // Reads mData from the base holder rather than the data argument; the floor view shows
            // only when the reply list has entries.
            if(ListUtils.isEmpty(mData.getReplyList())) {
                binding.floorView.setVisibility(View.GONE);
            }
            else {
                binding.floorView.setVisibility(View.VISIBLE);
                binding.floorView.bind(mData, sourceId,getAdapterPosition(),this);
            }
        }

        public void onClick(View v) {
            // Taps that RateLimiter reports as rapid are dropped before any view id is matched.
            if (RateLimiter.isRapidClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.iv_avatar:
                case R.id.tv_name:
                    Context context = itemView.getContext();
                    // The user type is normalized by CommentCache before the profile intent is
                    // built.
                    Intent intent = UserHomeActivity.newIntent(comment.getCommentUserId(), CommentCache.normalizeType(comment.getCommentUserType()));
                    context.startActivity(intent);
                    break;
                case R.id.tv_reply:
                    onReplyClick();
                    break;
            }
        }
    }
}

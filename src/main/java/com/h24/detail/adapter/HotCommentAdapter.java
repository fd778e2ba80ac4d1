/*
 * Shows comments as rows of Floor items, with one HotCommentHolder per row, each given the current
 * draftDetail and a reference back to this adapter. A holder resolves its CommentInfo from
 * CommentCache by floor id and fills in name, tags, time, avatar, like count and an optional reply
 * trace in a FloorView. It also handles taps on like and reply. Liking sends a PraisePostRequest
 * and, on success, updates and re-saves the cached comment and calls notifyDataSetChanged.
 * Expanding a trace may fetch replies with CommentReplyListRequest, cache them, then mark the
 * floor expanded. CommentCache is the state shared by rows, requests and later binds.
 */
package com.h24.detail.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.e;
import com.obribex.adapter.f;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.api.request.CommentReplyListRequest;
import com.drabetro.qjwb.api.request.PraisePostRequest;
import com.drabetro.qjwb.common.listener.comment.CommentReplyListener;
import com.drabetro.qjwb.domain.CommentItemListBean;
import com.drabetro.qjwb.ui.widget.FloorView;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.click.ClickGuard;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.ImageLoader;
import com.h24.comment.bean.CommentInfo;
import com.h24.comment.bean.Floor;
import com.h24.common.DateUtils;
import com.h24.common.api.base.ApiCallback2;
import com.h24.common.bean.BaseInnerData;
import com.h24.detail.bean.DraftDetailBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class HotCommentAdapter extends e<Floor> {

    /**
     * Each holder copies this reference when it is created, so setDraftDetail only reaches holders
     * built afterwards.
     */
    private DraftDetailBean draftDetail;

    public HotCommentAdapter(List<Floor> floors) {
        super(floors);

    }

    @Override
    public f b(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder and layout; the adapter reference
        // lets a successful like call notifyDataSetChanged.
        return new HotCommentHolder(parent, draftDetail, this);
    }

    public void setDraftDetail(DraftDetailBean draftDetail) {
        this.draftDetail = draftDetail;
    }

    /**
     * The holder is also the FloorCallback passed to bindFloors, so trace expansion comes back
     * through onExpand.
     */
    public static class HotCommentHolder extends f implements FloorView.FloorCallback {

        @BindView(R.id.commentFloorView)
        FloorView commentFloorView;

        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_tag_commentator)
        ImageView tvTagCommentator;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_like_icon)
        ImageView ivLikeIcon;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.group_like)
        Group groupLike;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;

        private HotCommentAdapter adapter;
        private DraftDetailBean draftDetail;
        /**
         * The comment for the current floor, or null when the cache has none; openReply and praise
         * return early while it is null.
         */
        private CommentInfo commentInfo;

        /**
         * Kept so the next bind can cancel an unfinished commentator icon load, which could
         * otherwise put the previous row's bitmap into this recycled view.
         */
        private com.bumptech.glide.request.target.CustomTarget<Bitmap> commentatorIconTarget;

        public HotCommentHolder(@NonNull ViewGroup parent, DraftDetailBean draftDetail, HotCommentAdapter adapter) {
            super(parent, R.layout.item_comment);
            // Must run before any bound field is used, since all @BindView fields are null until
            // then.
            ButterKnife.bind(this, itemView);
            this.draftDetail = draftDetail;
            this.adapter = adapter;
        }

        @Override
        public void b(Object data) {
            // The data is cast to Floor, so any other item type throws ClassCastException here.
            bindFloor((Floor) data);
        }

        public void bindFloor(Floor floor) {
            // The comment is looked up in the cache by floor id. If there is no cached entry,
            // the row's views are cleared and binding stops here.
            commentInfo = CommentCache.getInstance().getCommentInfo(((Floor) a_4).getId());
            // The earlier icon load is cleared before either branch, so the empty-cache path is
            // covered as well.
            Glide.with(tvTagCommentator.getContext()).clear(commentatorIconTarget);
            commentatorIconTarget = null;
            if (commentInfo == null) {
                tvName.setText("");
                tvTag.setVisibility(View.GONE);
                tvTagCommentator.setVisibility(View.GONE);
                tvTime.setText("");
                tvComment.setText("");
                groupLike.setVisibility(View.GONE);
                commentFloorView.setVisibility(View.GONE);
                ivAvatar.setImageDrawable(null);
                return;
            }
            tvName.setText(commentInfo.getCommentUserNickName());
            tvTime.setText(DateUtils.format(commentInfo.getPublishTime()));
            // Also makes the like group visible again, since the empty-cache branch hides it.
            refreshLikeState();
            //匿名用户 隐藏昵称，显示匿名标签
            tvName.setVisibility(ArticleJumper.isAnonymousType(commentInfo.getCommentUserType()) ? View.GONE : View.VISIBLE);
            // Anonymous users get the tag shown and the name hidden; everyone else gets the
            // reverse.
            tvTag.setVisibility(ArticleJumper.isAnonymousType(commentInfo.getCommentUserType()) ? View.VISIBLE : View.GONE);
            //评论员
            if (ArticleJumper.isCommentator(commentInfo.getIsCommentator())) {
                tvTagCommentator.setVisibility(View.VISIBLE);
                //加载评论员头像
                Glide.with(tvTagCommentator.getContext()).asBitmap().load(commentInfo.getCommentatorIcon()).into(commentatorIconTarget = new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        // The bitmap is drawn round with a 16dp size converted to pixels by dp2px.
                        tvTagCommentator.setImageBitmap(ImageLoader.toRoundBitmap(resource, ViewInflater.dp2px(16.0F), 2));
                    }

                    // Intentionally empty: a cleared load leaves the last bitmap in place, and the
                    // next bind sets the view's visibility again.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            } else {
                tvTagCommentator.setVisibility(View.GONE);
            }

            tvComment.setText(commentInfo.getContent());

            ImageLoader.loadAvatar(ivAvatar, commentInfo.getCommentUserIconUrl());
            // With no reply trace the FloorView is hidden; otherwise it gets the trace, the
            // floor's expanded flag and this holder as callback.
            if (ListUtils.isEmpty(((Floor) a_4).getCommentTrace())) {
                commentFloorView.setVisibility(View.GONE);
            } else {
                commentFloorView.setVisibility(View.VISIBLE);
                commentFloorView.bindFloors(((Floor) a_4).getCommentTrace(), ((Floor) a_4).isExpanded(), this);
            }
        }

        @OnClick({R.id.tv_like_num, R.id.tv_comment, R.id.iv_like_icon})
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Fast repeat taps are dropped but still tracked; every exit path calls
            // trackViewOnClick, so analytics sees each tap.
            if (ClickGuard.isFastClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            switch (v.getId()) {
                case R.id.tv_comment:
                    openReply();
                    break;
                case R.id.iv_like_icon:
                case R.id.tv_like_num:
                    praise();
                    break;
                default:
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * 回复评论
         */
        private void openReply() {
            if (commentInfo == null) {
                return;
            }
            List<Integer> floors = ((Floor) a_4).getCommentTrace();
            // Replies are refused once the trace reaches 99 floors. For example, a trace of 99 ids
            // shows the toast, while 98 lets the reply go ahead.
            if (ListUtils.isNotEmpty(floors) && floors.size() >= 99) {
                ToastUtils.show(itemView.getContext(), ViewInflater.getString(R.string.comment_floor_too_high));
                return;
            }
            // The reply happens only when the row's context implements CommentReplyListener;
            // otherwise the tap does nothing.
            if (itemView.getContext() instanceof CommentReplyListener) {
                ((CommentReplyListener) itemView.getContext()).onReply(commentInfo);
            }
        }


        /**
         * 给评论点赞
         */
        private void praise() {
            if (commentInfo == null) {
                return;
            }
            // Snapshot of the tapped comment, so the callback updates that comment even if the
            // holder is rebound before the response arrives.
            final CommentInfo info = commentInfo;
            // Liking your own comment is silently ignored.
            if (CommentCache.isCurrentUser(commentInfo.getCommentUserId())) {
                return;
            }

            // A second like only shows a toast and sends no request.
            if (commentInfo.hasPraised()) {
                ToastUtils.show(itemView.getContext(), ViewInflater.getString(R.string.tip_love_repeat));
                return;
            }

            // The request is sent with the floor's id, read from a_4 when praise runs.
            new PraisePostRequest(new ApiCallback2<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData data) {
                    if (data.isPraiseSucceed()) {
                        // For example, a praise sum of 5 becomes 6 and the comment is flagged as
                        // praised with 1.
                        info.setPraiseSum(info.getPraiseSum() + 1);
                        info.setIsPraised(1);
                        // Views are touched only if the holder still shows the same comment;
                        // otherwise only the cache and the adapter are updated.
                        if (info == commentInfo) {
                            ArticleJumper.setViewSelected(ivLikeIcon, true);
                            ArticleJumper.setViewSelected((View) tvLikeNum, true);
                            refreshLikeState();
                        }
                        //保存好评论是否被赞
                        CommentCache.getInstance().saveComment(info);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        // The server answered but refused the like, and its message is shown as
                        // is.
                        ToastUtils.show(itemView.getContext(), data.getResultMsg());
                    }
                }

                @Override
                public void onError(String message, int code) {
                    ToastUtils.show(itemView.getContext(), message);
                }
            }).execute(((Floor) a_4).getId());
        }


        private void refreshLikeState() {
            groupLike.setVisibility(View.VISIBLE);
            // Needs a non-null commentInfo; every caller has already checked it. Appending ""
            // turns the count into text.
            tvLikeNum.setText(commentInfo.getPraiseSum() + "");
            tvLikeNum.setSelected(commentInfo.hasPraised());
            ivLikeIcon.setSelected(commentInfo.hasPraised());
        }

        @Override
        public void onExpand() {
            expandTrace();
        }

        /**
         * Intentionally empty: floor changes need no handling here.
         */
        @Override
        public void onFloorChanged(int index) {
        }


        private void expandTrace() {
            String ids = CommentCache.getInstance().getTraceIds(((Floor) a_4).getCommentTrace());
            // With no ids from the cache the floor expands at once without a network call;
            // otherwise the id string is sent to CommentReplyListRequest.
            if (TextUtils.isEmpty(ids)) {
                ((Floor) a_4).setExpanded(true);
                commentFloorView.refresh();
                return;
            }
            new CommentReplyListRequest(new ApiCallback2<CommentItemListBean>() {
                @Override
                public void onSuccess(CommentItemListBean commentItemList) {
                    // A response that is not isSucceed leaves the floor collapsed, with no
                    // message.
                    if (commentItemList.isSucceed()) {
                        //保存已获取的楼层用户数据到缓存
                        CommentCache.getInstance().saveComments(commentItemList.getComments());
                        ((Floor) a_4).setExpanded(true);
                        // Runs after saveComments and setExpanded, so the redraw sees both the
                        // cached replies and the expanded flag.
                        commentFloorView.refresh();
                    }
                }
            }).setTag(itemView.getContext()).execute(ids);
        }
    }


}

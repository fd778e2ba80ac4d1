/*
 * Shows comment floors in a RecyclerView. Each row's comment comes from the shared CommentCache by
 * the floor's id, not from the floor list itself. Rows show the author, time, praise count, an
 * optional commentator badge, the text and the avatar, plus a nested FloorView when the floor has
 * a comment trace. Both the like icon and the count send a praise request. The comment area passes
 * the comment to a CommentListener context. Expanding hidden floors fetches any trace comments the
 * cache lacks before expanding.
 */
package app.detail.adapter;

import android.graphics.Bitmap;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemCommentBinding;
import com.drabetro.qjwb.common.listener.t.CommentListener;
import com.drabetro.qjwb.domain.CommentItemListBean;
import com.drabetro.qjwb.net.request.ArticleCommentListRequest;
import com.drabetro.qjwb.net.request.CommentPraiseRequest;
import com.drabetro.qjwb.ui.widget.FloorView;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.comment.bean.CommentInfo;
import com.h24.comment.bean.Floor;
import com.h24.common.FormatUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.detail.bean.DraftDetailBean;

import java.util.List;

public class FloorListAdapter extends RecyclerAdapter<Floor> {

    /**
     * Handed to holders at creation, so it must be set through setDetail before the list creates
     * its rows; rows made earlier keep the old value.
     */
    private DraftDetailBean detail;

    public FloorListAdapter(List<Floor> floors) {
        super(floors);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new FloorListViewHolder(parent, detail, this);
    }

    public void setDetail(DraftDetailBean detail) {
        this.detail = detail;
    }

    public static class FloorListViewHolder extends BaseRecyclerViewHolder<Floor> implements FloorView.FloorListener {

        private ItemCommentBinding binding;
        private CommentInfo comment;
        private DraftDetailBean detail;
        private FloorListAdapter adapter;

        public FloorListViewHolder(@NonNull ViewGroup parent, DraftDetailBean detail, FloorListAdapter adapter) {
            super(parent, R.layout.item_comment);
            binding = ItemCommentBinding.bind(itemView);
            // The like count is wired here too, so tapping either the icon or the number reaches
            // onPraiseClick.
            binding.ivLikeIcon.setOnClickListener(this::onClick);
            binding.tvLikeNum.setOnClickListener(this::onClick);
            binding.viewCommentArea.setOnClickListener(this::onClick);

            this.detail = detail;
            this.adapter = adapter;
        }

        @Override
        public void bindView(Floor floor) {
            // The comment is looked up by the floor's id. If it is not cached, the field becomes
            // null, binding stops with the views unchanged, and onClick ignores taps.
            comment = CommentCache.getInstance().get(mData.getId());
            if (comment == null) return;

            binding.tvName.setText(comment.getCommentUserNickName());
            binding.tvTime.setText(FormatUtils.formatFullDate(comment.getPublishTime()));
            refreshPraiseState();

            if (ContentRouter.isTypeOne(comment.getIsCommentator())) {
                binding.tvTagCommentator.setVisibility(View.VISIBLE);
                // The comment being bound is captured so a late icon can be matched against
                // whatever the holder shows when the load finishes.
                final CommentInfo iconComment = comment;
                Glide.with(binding.tvTagCommentator.getContext())
                        .asBitmap().load(comment.getCommentatorIcon())
                        .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                // If the holder has since been bound to another comment, the
                                // bitmap is dropped and no stale badge appears on the recycled
                                // row.
                                if (comment != iconComment) return;
                                binding.tvTagCommentator.setImageBitmap(ImageUtils.scaleBitmap(resource, AppUtils.dpToPx(16.0F), 2));
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            } else {
                binding.tvTagCommentator.setVisibility(View.GONE);
            }

            binding.tvComment.setText(comment.getContent());
            ImageUtils.loadNewAvatar(binding.ivAvatar, comment.getCommentUserIconUrl());

            // With an empty trace the nested view is hidden. Otherwise it is bound with the
            // floor's stored expanded flag, so expansion survives rebinding.
            if (ListUtils.isEmpty(mData.getCommentTrace())) {
                binding.commentFloorView.setVisibility(View.GONE);
            } else {
                binding.commentFloorView.setVisibility(View.VISIBLE);
                binding.commentFloorView.bind(mData.getCommentTrace(), mData.isExpanded(), this);
            }
        }

        @Override
        public void onFloorPraised(int position) {
        }

        @Override
        public void onHiddenFloorExpand() {
            onExpandTrace();
        }

        public void onClick(View view) {
            // Rapid repeat taps are ignored, as is any tap before a comment has been found in the
            // cache.
            if (RateLimiter.isRapidClick()) return;
            if (comment == null) return;
            switch (view.getId()) {
                case R.id.iv_like_icon:
                case R.id.tv_like_num:
                    onPraiseClick();
                    break;

                case R.id.view_comment_area:
                    onCommentClick();
                    break;
            }
        }

        private void onCommentClick() {
            List<Integer> commentTrace = mData.getCommentTrace();
            // Replies stop at a trace of 99 or more ids. For example, 99 shows the floor-too-high
            // toast while 98 still reaches the CommentListener.
            if (ListUtils.isNotEmpty(commentTrace) && commentTrace.size() >= 99) {
                ToastUtils.showShortToast(itemView.getContext(), AppUtils.getString(R.string.comment_floor_too_high));
                return;
            }
            if (itemView.getContext() instanceof CommentListener) {
                ((CommentListener) itemView.getContext()).onComment(comment);
            }
        }

        private void onPraiseClick() {
            // Praising one's own comment does nothing. Praising an already praised comment shows a
            // toast, and neither case sends a request.
            if (CommentCache.isCurrentUser(comment.getCommentUserId())) return;

            if (comment.hasPraised()) {
                ToastUtils.showShortToast(itemView.getContext(), AppUtils.getString(R.string.tip_love_repeat));
                return;
            }

            // The tapped comment is captured so the response updates that comment even if the
            // holder shows another one by then.
            final CommentInfo praised = comment;
            new CommentPraiseRequest(new BaseApiCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData response) {
                    if (response.isPraiseSucceed()) {
                        // A successful praise raises the sum by one, for example from 3 to 4, and
                        // sets the praised flag. The comment is stored back in the cache, then
                        // every row is rebound through notifyDataSetChanged.
                        praised.setPraiseSum(praised.getPraiseSum() + 1);
                        praised.setIsPraised(1);
                        ContentRouter.animateOut(binding.ivLikeIcon, true);
                        ContentRouter.animateOut(binding.tvLikeNum, true);
                        refreshPraiseState();
                        CommentCache.getInstance().put(praised);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showShortToast(itemView.getContext(), response.getResultMsg());
                    }
                }

                @Override
                public void onError(String msg, int code) {
                    ToastUtils.showShortToast(itemView.getContext(), msg);
                }
            }).execute(mData.getId());
        }

        private void refreshPraiseState() {
            binding.groupLike.setVisibility(View.VISIBLE);
            // The int count becomes text by concatenation with an empty string; hasPraised sets
            // the selected state of both the number and the icon.
            binding.tvLikeNum.setText("" + comment.getPraiseSum());
            binding.tvLikeNum.setSelected(comment.hasPraised());
            binding.ivLikeIcon.setSelected(comment.hasPraised());
        }

        private void onExpandTrace() {
            // The trace ids absent from the cache are joined by getMissingIds. When none are
            // missing, the floor is marked expanded and the view expands immediately.
            String ids = CommentCache.getInstance().getMissingIds(mData.getCommentTrace());
            if (TextUtils.isEmpty(ids)) {
                mData.setExpanded(true);
                binding.commentFloorView.expand();
                return;
            }
            // The floor is captured so a late response expands the right one. The view itself
            // expands only while this holder still shows that floor; otherwise the saved flag
            // applies at the next bind. Unsuccessful responses leave everything as it was.
            final Floor tapped = mData;
            new ArticleCommentListRequest(new BaseApiCallback<CommentItemListBean>() {
                @Override
                public void onSuccess(CommentItemListBean response) {
                    if (response.isSucceed()) {
                        CommentCache.getInstance().putAll(response.getComments());
                        tapped.setExpanded(true);
                        if (mData == tapped) binding.commentFloorView.expand();
                    }
                }
            }).setTag(itemView.getContext()).execute(ids);
        }
    }
}

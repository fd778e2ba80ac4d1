/*
 * Shows comment floors in a RecyclerView, and each row reads its comment from the shared
 * CommentCache by the floor's id. A row shows the author, time, praise count, an optional
 * commentator badge, the text and the avatar. When the floor has a comment trace, a nested
 * FloorView shows the earlier comments. Tapping the like icon sends a praise request and updates
 * the cached comment. Tapping the comment area hands the comment to the hosting context if it is a
 * CommentListener. Expanding hidden floors first fetches any trace comments missing from the
 * cache.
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

public class FloorAdapter extends RecyclerAdapter<Floor> {

    /**
     * Passed to each holder when it is created, so setDetail must be called before holders are
     * made; holders created earlier keep the value they were given.
     */
    private DraftDetailBean detail;

    public FloorAdapter(List<Floor> floors) {
        super(floors);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new FloorViewHolder(parent, detail, this);
    }

    public void setDetail(DraftDetailBean detail) {
        this.detail = detail;
    }

    public static class FloorViewHolder extends BaseRecyclerViewHolder<Floor> implements FloorView.FloorListener {

        private ItemCommentBinding binding;
        private CommentInfo comment;
        private DraftDetailBean detail;
        private FloorAdapter adapter;
        /**
         * The last Glide target started for the badge icon, kept so the next bind can clear it.
         */
        private com.bumptech.glide.request.target.CustomTarget<Bitmap> commentatorIconTarget;

        public FloorViewHolder(@NonNull ViewGroup parent, DraftDetailBean detail, FloorAdapter adapter) {
            super(parent, R.layout.item_comment);
            binding = ItemCommentBinding.bind(itemView);
            binding.ivLikeIcon.setOnClickListener(v -> onClick(v));
            binding.viewCommentArea.setOnClickListener(v -> onClick(v));

            this.detail = detail;
            this.adapter = adapter;
        }

        @Override
        public void bindView(Floor floor) {
            // The comment is read from the cache by the floor's id, not from the floor argument.
            // On a cache miss the field becomes null, the views are left as they were, and onClick
            // ignores taps.
            comment = CommentCache.getInstance().get(mData.getId());
            if (comment == null) return;

            binding.tvName.setText(comment.getCommentUserNickName());
            binding.tvTime.setText(FormatUtils.formatFullDate(comment.getPublishTime()));
            refreshPraiseState();

            if (ContentRouter.isTypeOne(comment.getIsCommentator())) {
                binding.tvTagCommentator.setVisibility(View.VISIBLE);
                // Clearing the previous request stops a late icon for the previously bound comment
                // from landing on this recycled row.
                if (commentatorIconTarget != null) {
                    Glide.with(binding.tvTagCommentator.getContext()).clear(commentatorIconTarget);
                }
                commentatorIconTarget = Glide.with(binding.tvTagCommentator.getContext())
                        .asBitmap().load(comment.getCommentatorIcon())
                        .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                // The loaded bitmap is scaled through ImageUtils.scaleBitmap with
                                // a 16dp size before it is shown.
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

            // With no trace the nested view is hidden. Otherwise it is bound with the floor's
            // expanded flag, so a rebound row comes back in the state the user left it.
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
            // Rapid repeat taps are dropped, and nothing happens until bindView has found the
            // comment in the cache.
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
            // Replies are refused once the trace holds 99 or more ids. A trace of 99 shows the
            // too-high toast, while 98 still opens the reply.
            if (ListUtils.isNotEmpty(commentTrace) && commentTrace.size() >= 99) {
                ToastUtils.showShortToast(itemView.getContext(), AppUtils.getString(R.string.comment_floor_too_high));
                return;
            }
            if (itemView.getContext() instanceof CommentListener) {
                ((CommentListener) itemView.getContext()).onComment(comment);
            }
        }

        private void onPraiseClick() {
            // A praise on the user's own comment is ignored silently; a repeat praise shows a
            // toast and sends no request.
            if (CommentCache.isCurrentUser(comment.getCommentUserId())) return;

            if (comment.hasPraised()) {
                ToastUtils.showShortToast(itemView.getContext(), AppUtils.getString(R.string.tip_love_repeat));
                return;
            }

            // The comment is captured so the success callback updates the one that was tapped,
            // even if the holder is rebound before the response arrives.
            final CommentInfo praised = comment;
            new CommentPraiseRequest(new BaseApiCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData response) {
                    if (response.isPraiseSucceed()) {
                        // On success the count rises by one, for example from 7 to 8, and the
                        // comment is marked praised and written back to the cache. The whole
                        // adapter is then refreshed so every row rebinds from the cache.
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
            // Concatenating with an empty string turns the int count into text. The selected state
            // of the count and the icon follows hasPraised.
            binding.tvLikeNum.setText("" + comment.getPraiseSum());
            binding.tvLikeNum.setSelected(comment.hasPraised());
            binding.ivLikeIcon.setSelected(comment.hasPraised());
        }

        private void onExpandTrace() {
            // getMissingIds gives the trace ids that are not cached yet. An empty result means
            // every comment is present, so the floor expands at once without a request.
            String ids = CommentCache.getInstance().getMissingIds(mData.getCommentTrace());
            if (TextUtils.isEmpty(ids)) {
                mData.setExpanded(true);
                binding.commentFloorView.expand();
                return;
            }
            // The floor is captured so the response marks the right floor as expanded. The view is
            // expanded only if the holder still shows that floor; otherwise the stored flag takes
            // effect on its next bind. An unsuccessful response changes nothing.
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

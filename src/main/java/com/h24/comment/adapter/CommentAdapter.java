/*
 * Backs the paged comment list. Rows are Floor objects, used here for their id, reply trace and
 * expanded flag, while each comment's text, author and praise state are read from the shared
 * CommentCache. Each path that adds rows puts the page's comments into the cache before the ids
 * reach dataList. Those paths also record lastPublishTime as the cursor for the next page:
 * replaceData for the first load or refresh, prependData after a reply, and bindItem for each
 * later page. CommentHolder binds one row from the cache, handles avatar, reply and praise taps,
 * and expands the floor of quoted replies after fetching any comments the cache lacks.
 */
package com.h24.comment.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.page.LoadStateCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemCommentBinding;
import com.drabetro.qjwb.domain.CommentDetailBean;
import com.drabetro.qjwb.domain.CommentItemListBean;
import com.drabetro.qjwb.net.request.ArticleCommentListRequest;
import com.drabetro.qjwb.net.request.CommentPraiseRequest;
import com.drabetro.qjwb.common.listener.t.CommentListener;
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
import com.h24.common.list.EmptyPageHolder;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.userhome.UserHomeActivity;
import analytics.util.ArticleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论区数据适配器
 */
public class CommentAdapter extends LoadMoreAdapter<Floor, CommentDetailBean> {

    /**
     * Cursor for the next page: written from getMinPublishTime by updateCursor and by prependData
     * into an empty list, and read by CommentActivity.onLoadMore.
     */
    public long lastPublishTime;

    /**
     * Handed to every holder for its praise analytics event.
     */
    private DraftDetailBean draft;

    public CommentAdapter(DraftDetailBean draft,
                          LoadMoreListener<CommentDetailBean> listener) {
        super(new ArrayList<>(), listener);
        this.draft = draft;
        // Registers the empty-page holder with its prompt text and image.
        setEmptyPage(new EmptyPageHolder("客官，赶紧留个言!",R.mipmap.ic_empty_page_post));
    }

    /**
     * The first load, a refresh and each further page call this before adding rows, so the cache
     * already holds their comments when they bind.
     */
    private void updateCursor(CommentDetailBean data) {
        lastPublishTime = data.getMinPublishTime();
        CommentCache.getInstance().putAll(data.getComments());
    }

    @Override
    public CommentHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Holders made here show praise and get this adapter, so a praise redraws the whole list.
        return new CommentAdapter.CommentHolder(parent,
            draft, true, this);
    }

    /**
     * A null page stops with STATE_ERROR. A page with no ids stops with STATE_NO_MORE after the
     * cursor and cache are updated.
     */
    @Override
    public void bindItem(CommentDetailBean data, com.obribex.adapter.page.LoadStateCallback holder) {
        if (data == null) {
            holder.setState(LoadStateCallback.STATE_ERROR);
            return;
        }
        // A failed response also stops with STATE_ERROR, before the cursor or cache is touched.
        if (!data.isSucceed()) {
            holder.setState(LoadStateCallback.STATE_ERROR);
            return;
        }

        updateCursor(data);
        List<Floor> items = data.getIds();
        if (ListUtils.isEmpty(items)) {
            holder.setState(LoadStateCallback.STATE_NO_MORE);
            return;
        }
        // New ids go after the existing rows, and notifyDataSetChanged redraws every row, not just
        // the added ones.
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Serves the first load and refresh. A null page keeps the old rows and cursor; a page with no
     * ids still moves the cursor and leaves the list empty.
     */
    public void replaceData(CommentDetailBean data) {
        if (data == null) {
            return;
        }
        updateCursor(data);

        dataList.clear();
        if (ListUtils.isNotEmpty(data.getIds())) {
            dataList.addAll(data.getIds());
        }
        notifyDataSetChanged();
    }

    public void prependData(CommentDetailBean data) {
        if (data == null) {
            return;
        }
        // The comments are cached even when the page brings no ids to add.
        CommentCache.getInstance().putAll(data.getComments());
        List<Floor> items = data.getIds();
        if (ListUtils.isEmpty(items)) {
            return;
        }
        if(dataList.isEmpty()) {
            lastPublishTime = data.getMinPublishTime();
            dataList.addAll(items);
            notifyDataSetChanged();
            return;
        }

        // Only the current top row is matched. Example: top id 40 and new items [42, 41, 40, 39]
        // give repeatIndex 2, so [42, 41] go in front. With no match, all items are prepended.
        int firstId = dataList.get(0).getId();
        int repeatIndex = -1;
        for (int i = 0, size = items.size(); i < size; i++) {
            Floor item = items.get(i);
            if (item.getId() == firstId) {
                repeatIndex = i;
                break;
            }
        }
        List<Floor> list = repeatIndex != -1 ? items.subList(0, repeatIndex) : items;
        dataList.addAll(0, list);
        notifyDataSetChanged();
    }

    public static class CommentHolder extends BaseRecyclerViewHolder<Floor> implements FloorView.FloorListener {

        /**
         * Field initialisers run after super() has inflated item_comment, so itemView already
         * exists here.
         */
        private ItemCommentBinding binding = ItemCommentBinding.bind(
            itemView);
        private CommentInfo commentInfo;
        private DraftDetailBean draft;
        private boolean showPraise;
        private CommentAdapter parentAdapter;

        /**
         * Defaults to showing praise with no parent adapter.
         */
        public CommentHolder(ViewGroup parent, DraftDetailBean draft) {
            this(parent, draft, true);
        }

        public CommentHolder(ViewGroup parent, DraftDetailBean draft, boolean showPraise) {
            this(parent, draft, showPraise, null);
        }

        /**
         * parentAdapter may be null, as when CommentListAdapter creates holders. Then praise
         * changes do not call notifyDataSetChanged() on any adapter.
         */
        public CommentHolder(ViewGroup parent, DraftDetailBean draft, boolean showPraise,
                             CommentAdapter parentAdapter) {
            super(parent, R.layout.item_comment);

            // All five views go to onClick, which drops rapid taps and dispatches by view id.
            binding.ivLikeIcon.setOnClickListener(this::onClick);
            binding.tvLikeNum.setOnClickListener(this::onClick);
            binding.viewCommentArea.setOnClickListener(this::onClick);
            binding.ivAvatar.setOnClickListener(this::onClick);
            binding.tvName.setOnClickListener(this::onClick);

            this.draft = draft;
            this.showPraise = showPraise;
            this.parentAdapter = parentAdapter;
        }

        /**
         * 回复评论
         */
        private void replyComment() {
            // Replies to one's own comment are ignored, matching the hidden reply label in
            // bindView.
            if (commentInfo != null &&
                !CommentCache.isCurrentUser(commentInfo.getCommentUserId())) {
                List<Integer> trace = mData.getCommentTrace();
                // A trace of 99 or more ids is refused with a toast, so a comment whose trace
                // already holds 99 ids cannot be answered.
                if (ListUtils.isNotEmpty(trace) && trace.size() >= 99) {
                    ToastUtils.showShortToast(itemView.getContext(),
                        AppUtils.getString(R.string.comment_floor_too_high));
                    return;
                }

                // The Context opens the reply dialog when it is a CommentListener, as
                // CommentActivity is; any other host does nothing.
                if (itemView.getContext() instanceof CommentListener) {
                    ((CommentListener) itemView.getContext()).onComment(commentInfo);
                }
            }
        }

        /**
         * 赞同、点赞评论
         */
        private void praiseComment() {
            // Own comments cannot be praised, and one already praised only gets a toast, without a
            // request.
            if (commentInfo != null &&
                !CommentCache.isCurrentUser(commentInfo.getCommentUserId())) {
                if (commentInfo.hasPraised()) {
                    ToastUtils
                        .showShortToast(itemView.getContext(),
                            AppUtils.getString(R.string.tip_love_repeat));
                    return;
                }
                // The callback updates this captured object, which stays the tapped comment even
                // if the holder is rebound to another row before the response arrives.
                final CommentInfo info = commentInfo;
                new CommentPraiseRequest(new BaseApiCallback<BaseInnerData>() {
                    @Override
                    public void onSuccess(BaseInnerData data) {
                        // On success the count rises by one, the comment is marked praised, both
                        // views animate and refresh, and the object is written back to the cache,
                        // where later binds read it; otherwise the server's result message is
                        // shown.
                        if (data.isPraiseSucceed()) {
                            info
                                .setPraiseSum(info.getPraiseSum() + 1);
                            info.setIsPraised(1);
                            ContentRouter.animateOut(binding.ivLikeIcon, true);
                            ContentRouter.animateOut(binding.tvLikeNum, true);
                            updatePraiseView();
                            CommentCache.getInstance().put(info);
                            if (parentAdapter != null) {
                                parentAdapter.notifyDataSetChanged();
                            }
                            if (draft != null) {
                                Analytics.create(itemView.getContext(), "A0021", "评论页", false)
                                        .setEventName("评论页-评论点赞")
                                        .setObjectId(draft.metaDataId)
                                        .setArticleId(draft.getId())
                                        .setObjectName(draft.getTitle())
                                        .setAuthorId(ArticleUtils.getAuthorIds( draft.getAuthorList()))
                                        .setAuthorName(ArticleUtils.getAuthorNames( draft.getAuthorList()))
                                        .setColumnId(draft.getColumnId())
                                        .setColumnName(draft.getColumnName())
                                        .setUrl(draft.getLinkUrl())
                                        .setPraiseObjectType("评论")
                                        .build()
                                        .send();
                            }
                        } else {
                            ToastUtils.showShortToast(itemView.getContext(), data.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(String message, int code) {
                        ToastUtils.showShortToast(itemView.getContext(), message);
                    }
                })
                    .execute(mData.getId());
            }
        }

        /**
         * 展开楼层评论
         */
        private void expandTrace() {
            // When getMissingIds returns an empty string the floor expands at once; otherwise that
            // string is sent to ArticleCommentListRequest, and the floor expands after the
            // returned comments are cached.
            String msgTraceIds = CommentCache.getInstance()
                .getMissingIds(mData.getCommentTrace());
            if (TextUtils.isEmpty(msgTraceIds)) {
                mData.setExpanded(true);
                binding.commentFloorView.expand();
            } else {
                new ArticleCommentListRequest(
                    new BaseApiCallback<CommentItemListBean>() {
                        @Override
                        public void onSuccess(CommentItemListBean data) {
                            // A null or empty response leaves the floor collapsed. Expansion is
                            // stored on mData, so a row rebound later keeps its expanded state.
                            if (data == null) {
                                return;
                            }
                            List<CommentInfo> comments = data.getComments();
                            if (comments != null && !comments.isEmpty()) {
                                CommentCache.getInstance()
                                    .putAll(comments);
                                mData.setExpanded(true);
                                binding.commentFloorView.expand();
                            }
                        }
                    }).setTag(itemView.getContext())
                    .execute(msgTraceIds);
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the like group's space, so rows line up whether praise
         * is shown or not.
         */
        private void updatePraiseView() {
            if (showPraise) {
                binding.groupLike.setVisibility(View.VISIBLE);
                binding.tvLikeNum.setText(commentInfo.getPraiseSum() + "");
                binding.tvLikeNum.setSelected(commentInfo.hasPraised());
                binding.ivLikeIcon.setSelected(commentInfo.hasPraised());
            } else {
                binding.groupLike.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onHiddenFloorExpand() {
            expandTrace();
        }

        @Override
        public void onFloorPraised(int id) {
            // Only positions from findFirstVisibleItemPosition() up to and including
            // findLastVisibleItemPosition() are scanned. Matching comments are marked praised in
            // the cache, then the analytics event is sent.
            List<Floor> items = parentAdapter != null ? parentAdapter.getData() : null;
            ViewParent parent = itemView.getParent();
            if (parent instanceof RecyclerView) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) parent)
                    .getLayoutManager();
                int start = layoutManager.findFirstVisibleItemPosition();
                int end = layoutManager.findLastVisibleItemPosition();
                if (items != null && items.size() >= start) {
                    while (start >= 0 && start <= end && start < items.size()) {
                        Floor comment = items.get(start);
                        if (comment.getId() == id) {
                            CommentInfo commentInfo = CommentCache.getInstance().get(id);
                            commentInfo.setPraiseSum(commentInfo.getPraiseSum());
                            commentInfo.setIsPraised(1);
                            CommentCache.getInstance().put(commentInfo);
                        }
                        start++;
                    }
                }
                // The redraw and the event run whether or not any id matched, but only when the
                // row sits in a RecyclerView. This event uses getListTitle and sets no URL or
                // praise object type, unlike praiseComment.
                if (parentAdapter != null) {
                    parentAdapter.notifyDataSetChanged();
                }
                if (draft != null) {
                    Analytics.create(itemView.getContext(), "A0021", "评论页", false)
                            .setEventName("评论页-评论点赞")
                            .setObjectId(draft.metaDataId)
                            .setArticleId(draft.getId())
                            .setObjectName(draft.getListTitle())
                            .setAuthorId(ArticleUtils.getAuthorIds( draft.getAuthorList()))
                            .setAuthorName(ArticleUtils.getAuthorNames( draft.getAuthorList()))
                            .setColumnId(draft.getColumnId())
                            .setColumnName(draft.getColumnName())
                            .build()
                            .send();
                }
            }

        }

        public void onClick(View v) {
            if (RateLimiter.isRapidClick()) {
                return;
            }
            switch (v.getId()) {
                // Avatar and name both open the commenter's home page with their user id and user
                // type.
                case R.id.iv_avatar:
                case R.id.tv_name:
                    itemView.getContext().startActivity(
                        UserHomeActivity.newIntent(commentInfo.getCommentUserId(),
                            commentInfo.getCommentUserType()));
                    break;
                case R.id.view_comment_area:
                    replyComment();
                    break;
                case R.id.iv_like_icon:
                case R.id.tv_like_num:
                    // 点赞
                    praiseComment();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void bindView(Floor floor) {
            // Row data is looked up in the cache by the Floor's id; an id not cached returns
            // without touching any view.
            commentInfo = CommentCache.getInstance().get(mData.getId());
            if (commentInfo == null) {
                return;
            }
            // The reply label is hidden on the current user's own comments.
            binding.tvReply.setVisibility(
                CommentCache.isCurrentUser(commentInfo.getCommentUserId()) ? View.GONE
                    : View.VISIBLE);
            binding.tvName.setText(commentInfo.getCommentUserNickName());
            binding.tvTime.setText(FormatUtils.formatFullDate(commentInfo.getPublishTime()));

            updatePraiseView();

            // The commentator tag loads as a bitmap and is scaled by ImageUtils.scaleBitmap with a
            // 16 dp size before it is shown; a cleared load does nothing.
            if (ContentRouter.isTypeOne(commentInfo.getIsCommentator())) {
                binding.tvTagCommentator.setVisibility(View.VISIBLE);
                Glide.with(binding.tvTagCommentator.getContext())
                    .asBitmap()
                    .load(commentInfo.getCommentatorIcon())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            binding.tvTagCommentator.setImageBitmap(ImageUtils
                                .scaleBitmap(resource, AppUtils.dpToPx(16.0F),
                                    2));
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
            } else {
                binding.tvTagCommentator.setVisibility(View.GONE);
            }
            // 内容
            binding.tvComment.setText(commentInfo.getContent());

            // Avatar and certification icon come from the cached comment's icon URL and identity.
            ImageUtils
                .loadNewAvatar(binding.ivAvatar, commentInfo.getCommentUserIconUrl());

            ImageUtils.setCertIcon(binding.ivCert, commentInfo.identity);

            // The floor view appears only for a non-empty trace. Its expanded state comes from
            // mData.isExpanded().
            if (ListUtils.isEmpty(mData.getCommentTrace())) {
                binding.commentFloorView.setVisibility(View.GONE);
            } else {
                binding.commentFloorView.setVisibility(View.VISIBLE);
                binding.commentFloorView.setShowLike(showPraise);
                binding.commentFloorView
                    .bind(mData.getCommentTrace(), mData.isExpanded(), this);
            }
        }
    }
}

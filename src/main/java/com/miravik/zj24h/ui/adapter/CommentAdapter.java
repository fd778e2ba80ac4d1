/*
 * Lists the comment floors of one article. dataList holds only floor ids and traces, while each
 * floor's text, author and praise state come from the shared CommentCache. The constructor,
 * paging, replace and prepend paths all save their response's comments into the cache. Most of
 * them also move the static lastPublishTime cursor, which loadComments sends to fetch the next
 * page. Holders look up their comment in the cache when bound and offer praising, replying and
 * expanding a collapsed floor chain. Praise and expansion are sent as requests and update the
 * cache and the view when they return.
 */
package com.miravik.zj24h.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseListAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.common.listener.CommentActionListener;
import com.miravik.zj24h.domain.CommentDetailBean;
import com.miravik.zj24h.domain.CommentItemListBean;
import com.miravik.zj24h.domain.DraftDetailBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.net.callback.ListRequestCallback;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.request.ExpandFloorRequest;
import com.miravik.zj24h.net.request.LoadCommentsRequest;
import com.miravik.zj24h.net.request.PraiseCommentRequest;
import com.miravik.zj24h.ui.widget.FloorView;
import com.miravik.zj24h.ui.widget.RightLinearLayout;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.CommentCache;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.ImageLoader;
import com.miravik.zj24h.utils.ListUtils;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseListAdapter {

    /**
     * The cursor is static, so it is shared by every instance of this adapter and outlives each
     * one. It holds the minimum publish time of the last response that set it.
     */
    private static long lastPublishTime;
    private DraftDetailBean draftDetail;

    public CommentAdapter(CommentDetailBean commentInfo, DraftDetailBean draftDetail) {
        // buildFloorList must be static because it runs before the superclass constructor returns.
        // It also fills the cache and sets the cursor.
        super(buildFloorList(commentInfo));
        this.draftDetail = draftDetail;
        setEmptyView("客官，赶紧留个言!", R.mipmap.ic_empty_page_comment);
    }

    private static List<CommentDetailBean.Floor> buildFloorList(CommentDetailBean commentInfo) {
        List<CommentDetailBean.Floor> data = new ArrayList<>();
        // A null commentInfo yields an empty list and leaves both the cache and the cursor
        // untouched.
        if (commentInfo != null) {
            List<CommentDetailBean.Floor> ids = commentInfo.getIds();
            if (ListUtils.isNotEmpty(ids)) {
                data.addAll(ids);
            }
            cacheComments(commentInfo);
        }
        return data;
    }

    protected void handleComments(CommentDetailBean newData) {
        applyComments(newData);
    }

    /**
     * A null or failed response only reports an error. Otherwise the comments are cached and the
     * cursor moved even when no floors come back.
     */
    private void applyComments(CommentDetailBean newData) {
        if (newData == null) {
            // A null response is reported with an empty message and a fixed code.
            showError("", 85310505);
        } else {
            if (!newData.isSucceed()) {
                showError(newData.getResultMsg(), newData.getResultCode());
                return;
            }
            // The cache and cursor are updated before the floors are checked, so an empty page
            // still moves the cursor.
            cacheComments(newData);
            List<CommentDetailBean.Floor> newFloors = newData.getIds();
            if (ListUtils.isEmpty(newFloors)) {
                showEmpty();
            } else {
                // Floors are appended at the end because each page continues from the cursor.
                dataList.addAll(newFloors);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDataLoaded(Object data) {
        // The loaded data must be a CommentDetailBean, or the cast throws.
        handleComments((CommentDetailBean) data);
    }

    @Override
    protected void loadComments(ListRequestCallback callback) {
        // draftDetail must be non-null. The request sends the article id together with the current
        // cursor.
        new LoadCommentsRequest(callback)
                .execute(draftDetail.getId(), lastPublishTime);
    }


    @Override
    public CommentViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createCommentHolder(parent, viewType);
    }

    public CommentViewHolder createCommentHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(parent);
    }
    /**
     * Clears the list and refills it. A null argument leaves the list as it is. A response without
     * floors empties the list.
     */
    public void replaceComments(CommentDetailBean newData) {
        if (newData != null) {
            cacheComments(newData);
            dataList.clear();
            if (ListUtils.isNotEmpty(newData.getIds())) {
                dataList.addAll(newData.getIds());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Adds newer floors at the top. The response's comments are cached even when it carries no
     * floors; the paging cursor moves only when the list was empty.
     */
    public void prependComments(CommentDetailBean commentInfo) {
        if (commentInfo != null) {
            // Only the cache is saved here. The cursor changes below, and only when the list was
            // empty.
            CommentCache.getInstance().save(commentInfo.getComments());
            List<CommentDetailBean.Floor> floors = commentInfo.getIds();
            if (ListUtils.isEmpty(floors))  {
                return;
            }
            if (!dataList.isEmpty()) {
                // Find where the current first floor appears in the new list
                int id = dataList.get(0).getId();
                int index = -1;
                int size = floors.size();
                for (int i = 0; i < size; i ++) {
                    if (floors.get(i).getId() == id) {
                        index = i;
                        break;
                    }
                }
                List<CommentDetailBean.Floor> newFloors;
                if (index != -1) {
                    newFloors = floors.subList(0, index);
                } else {
                    // When the current head isn't among the new floors, all of them are prepended.
                    newFloors = floors;
                }
                dataList.addAll(0, newFloors);
                notifyDataSetChanged();
            } else {
                // An empty list takes the response as its first page, so the cursor starts from
                // it.
                lastPublishTime = commentInfo.getMinPublishTime();
                dataList.addAll(floors);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * commentInfo must be non-null. Every caller checks this first.
     */
    private static void cacheComments(CommentDetailBean commentInfo) {
        lastPublishTime = commentInfo.getMinPublishTime();
        CommentCache.getInstance().save(commentInfo.getComments());
    }

    class CommentViewHolder extends BaseViewHolder<CommentDetailBean.Floor> implements FloorView.FloorExpandListener {

        public CommentViewHolder(ViewGroup parent) {
            super(ViewUtils.inflate(R.layout.item_comment, parent, false));
            // Views are bound once per holder. The click wiring comes with the binding through
            // @OnClick.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.ll_title)
        RightLinearLayout llTitle;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_like_icon)
        ImageView ivLikeIcon;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.commentFloorView)
        FloorView commentFloorView;

        /**
         * The cached entry for the bound floor, looked up in onBind. It is null when the cache
         * lacks that floor, and then onBind returns early and the views keep their previous
         * contents.
         */
        private CommentDetailBean.CommentInfo commentInfo;

        @Override
        public void onBind() {
            // Each bind consults the cache, so praise counts saved by other rows or requests show
            // up on the next bind.
            commentInfo = CommentCache.getInstance().findComment(data.getId());
            if (commentInfo == null) {
                return;
            }
            tvName.setText(commentInfo.getCommentUserNickName());
            tvTime.setText(DateUtils.formatTime(commentInfo.getPublishTime()));

            updatePraiseView();

            // Staff authors show the tag instead of their name.
            tvName.setVisibility(ArticleNavigator.isStaffType(commentInfo.getCommentUserType())
                    ? View.GONE : View.VISIBLE);
            tvTag.setVisibility(ArticleNavigator.isStaffType(commentInfo.getCommentUserType())
                    ? View.VISIBLE : View.GONE);
            tvComment.setText(commentInfo.getContent());
            ImageLoader.loadImage(ivAvatar, commentInfo.getCommentUserIconUrl());
            // The floor view is shown only when the floor has a reply trace. It receives this
            // floor's expanded flag and this holder as its expand listener.
            if (ListUtils.isEmpty(data.getCommentTrace())) {
                commentFloorView.setVisibility(View.GONE);
            } else {
                commentFloorView.setVisibility(View.VISIBLE);
                commentFloorView.setData(data.getCommentTrace(), data.isExpanded(), this);
            }
        }

        private void updatePraiseView() {
            // Appending "" turns the count into text, so setText doesn't treat it as a resource
            // id.
            tvLikeNum.setText(commentInfo.getPraiseSum() + "");
            tvLikeNum.setSelected(commentInfo.hasPraised());
            ivLikeIcon.setSelected(commentInfo.hasPraised());
        }

        private void onLikeClick() {
            if (commentInfo == null) {
                return;
            }
            // info and floorId are captured so the callback changes the comment that was tapped.
            // The row's views are refreshed only if the holder still shows that floor.
            final CommentDetailBean.CommentInfo info = commentInfo;
            final int floorId = data.getId();
            // A comment by a blocked author can't be praised, and no message is shown.
            if (CommentCache.isBlocked(commentInfo.getCommentUserId())) {
                return;
            }
            if (commentInfo.hasPraised()) {
                ToastUtils.showToast(itemView.getContext(), ViewUtils.getString(R.string.tip_love_repeat));
                return;
            }
            new PraiseCommentRequest(new ResponseCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData newData) {
                    // On success the count is raised locally by one instead of being read back
                    // from the server.
                    if (newData.isPraiseSucceed()) {
                        info.setPraiseSum(info.getPraiseSum() + 1);
                        info.setIsPraised(1);
                        if (data != null && data.getId() == floorId) {
                            commentInfo = info;
                            ArticleNavigator.setViewSelected(llLike, true);
                            updatePraiseView();
                        }
                        // The cache is saved whether or not the row still shows this floor, so a
                        // later bind shows the new count.
                        CommentCache.getInstance().save(info);
                    } else {
                        ToastUtils.showToast(itemView.getContext(), newData.getResultMsg());
                    }
                }

                @Override
                public void onError(String msg, int code) {
                    ToastUtils.showToast(itemView.getContext(), msg);
                }
            }).execute(data.getId());
        }

        private void onCommentClick() {
            List<Integer> trace = data.getCommentTrace();
            // A trace of 99 or more entries refuses a further reply.
            if (ListUtils.isNotEmpty(trace) && trace.size() >= 99) {
                ToastUtils.showToast(itemView.getContext(), ViewUtils.getString(R.string.comment_floor_too_high));
                return;
            }
            // The reply is forwarded only when the context implements CommentActionListener. With
            // a null commentInfo, null is passed on.
            if (itemView.getContext() instanceof CommentActionListener) {
                ((CommentActionListener) itemView.getContext()).onReply(commentInfo);
            }
        }

        private void expandFloor() {
            // When the cache returns no key, the floor expands at once. Otherwise the key is
            // requested, and the floor expands only after non-empty comments arrive and are
            // cached.
            String traceKey = CommentCache.getInstance().findTraceKey(data.getCommentTrace());
            if (TextUtils.isEmpty(traceKey)) {
                data.setExpanded(true);
                commentFloorView.expand();
            } else {
                new ExpandFloorRequest(new ResponseCallback<CommentItemListBean>() {
                    @Override
                    public void onSuccess(CommentItemListBean listInfo) {
                        if (listInfo != null) {
                            List<CommentDetailBean.CommentInfo> comments = listInfo.getComments();
                            if (comments != null && !comments.isEmpty()) {
                                CommentCache.getInstance().save(comments);
                                data.setExpanded(true);
                                commentFloorView.expand();
                            }
                        }
                    }
                }).setContext(itemView.getContext()).execute(traceKey);
            }
        }

        @Override
        public void onExpand() {
            expandFloor();
        }

        @OnClick({R.id.tv_comment, R.id.ll_like})
        public void onClick(View v) {
            // When ClickGuard reports a fast click, the tap is dropped before either action runs.
            if (ClickGuard.isFastClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.tv_comment:
                    onCommentClick();
                    break;
                case R.id.ll_like:
                    onLikeClick();
                    // The like is reported for each tap that reaches here, even when onLikeClick
                    // returned early.
                    StatisticsUtils.reportLike(draftDetail);
                    break;
            }

        }
    }
}

/*
 * Draws a comment's chain of quoted earlier comments as numbered "floors" stacked inside a
 * bordered frame. bind takes a list of comment ids, and each floor is looked up in CommentCache
 * when it is built. Ids with no cached entry are dropped, and the floor numbers after them close
 * the gap. A collapsed view of four or more ids shows floors 1 and 2, a hidden-floors button, and
 * the last floor numbered with the list size. Every rebuild recomputes the margins and spacing,
 * and dispatchDraw paints the border drawable under each child. Likes go through a network
 * request, which writes the result back to CommentCache and notifies the FloorListener.
 */
package com.drabetro.qjwb.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.CommentFloorItemBinding;
import com.drabetro.qjwb.binding.ItemCommentFloorDeleteBinding;
import com.drabetro.qjwb.binding.ItemCommentHiddenBinding;
import com.drabetro.qjwb.common.listener.t.CommentListener;
import com.core.network.api.ApiCall;
import com.drabetro.qjwb.net.request.CommentPraiseRequest;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.comment.bean.CommentInfo;
import com.h24.common.FormatUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class FloorView extends LinearLayout {


    /**
     * Four or more ids fold when collapsed. For example, 3 ids show floors 1, 2 and 3. With 7 ids,
     * the view shows floors 1 and 2, the hidden-floors button, then floor 7.
     */
    private static final int MIN_FOLD_COUNT = 4;
    /**
     * Controls how many of the last children get stepped margins in applyMargins. Children further
     * up all share the largest margin.
     */
    private static final int EDGE_FLOOR_COUNT = 6;
    /**
     * Three density-independent pixels, converted to pixels in the constructor. Every margin in
     * applyMargins is a multiple of this.
     */
    private final int floorSpacing;
    private List<Integer> commentIds;
    private LayoutInflater inflater;
    private Drawable borderDrawable;
    private boolean expanded;
    private FloorListener floorListener;
    /**
     * The number shown on the next floor built. It is reset to 1 at the start of every rebuild and
     * goes up only when a floor is actually added.
     */
    private int nextFloorNumber = 1;
    /**
     * Read only when a floor is created, so a change takes effect at the next rebuild.
     */
    private boolean showLike = true;

    private View.OnClickListener floorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Prevent double click
            if (RateLimiter.isRapidClick()) {
                return;
            }

            int floor = (int) v.getTag(R.id.tag_index);
            // Floors numbered 99 or above cannot be replied to. The user sees a toast instead of
            // the reply callback.
            if (floor >= 99) {
                ToastUtils.showShortToast(getContext(), AppUtils.getString(R.string.comment_floor_too_high));
                return;
            }
            if (v.getContext() instanceof CommentListener) {
                ((CommentListener) v.getContext()).onComment((CommentInfo) v.getTag(R.id.tag_data));
            }
        }
    };

    /**
     * 添加楼层
     */
    private void addFloor(int index) {
        if (commentIds == null || commentIds.size() < index + 1) {
            return;
        }
        int commentId = commentIds.get(index);
        // Cache misses are skipped before the number is used. With ids [a, b, c], if b is missing,
        // c is shown as floor 2.
        if (CommentCache.getInstance().get(commentId) == null) {
            return;
        }
        // This reads the counter and then increments it, so floors get consecutive numbers in the
        // order they are added.
        View floor = createFloorView(nextFloorNumber++, commentIds.get(index));
        addView(floor);
    }

    /**
     * 刷新楼层
     */
    private void refreshFloors() {
        if (expanded) {
            showAllFloors();
        } else {
            showCollapsedFloors();
        }
    }

    /**
     * 展示所有楼层
     */
    private void showAllFloors() {
        // Old floors are removed before the counter is reset, so a rebuild never keeps numbers
        // from the last one.
        nextFloorNumber = 1;
        removeAllViews();
        final int size = commentIds.size();
        for (int i = 0; i < size; i++) {
            addFloor(i);
        }
        applyMargins();
        expanded = true;
    }

    /**
     * 收起显示
     */
    private void showCollapsedFloors() {
        nextFloorNumber = 1;
        removeAllViews();
        // The button appears only when at least one floor sits between the first two and the last.
        if (commentIds.size() < MIN_FOLD_COUNT) {
            int count = commentIds.size();
            for (int i = 0; i < count; i++) {
                addFloor(i);
            }
        } else {
            addFloor(0);
            addFloor(1);
            addView(createHiddenView());
            // This numbers the last floor with the real list size, so folded floors still count.
            // For 10 ids, the last floor shows 10.
            nextFloorNumber = commentIds.size();
            addFloor(commentIds.size() - 1);
        }
        applyMargins();
    }

    /**
     * 创建展开隐藏楼层按钮
     */
    private View createHiddenView() {
        View floor = inflater.inflate(R.layout.item_comment_hidden_layout, this, false);
        // The holder is not kept in a field. It stays alive only through the click listener it
        // sets on the inflated view.
        new HiddenFloorHolder(floor, floorListener);
        return floor;
    }

    /**
     * 创建正常楼层View
     */
    private View createFloorView(int floor, int commentId) {
        CommentInfo comment = CommentCache.getInstance().get(commentId);
        View floorView;
        // Deleted comments get a plain layout with no like group and no click tags. Tapping them
        // does nothing.
        if (comment.isCommendDelete()) {
            floorView = inflater.inflate(R.layout.item_comment_floor_delete, this, false);
            new DeletedFloorHolder(floorView).bind(floor, comment);
        } else {
            floorView = inflater.inflate(R.layout.item_comment_floor_normal, this, false);
            // 设置点赞状态是否显示
            floorView.findViewById(R.id.group_like).setVisibility(showLike ? View.VISIBLE : View.INVISIBLE);
            new NormalFloorHolder(floorView).bind(floor, comment);

            // floorClickListener reads these tags, so every clickable floor needs both of them
            // set.
            floorView.setTag(R.id.tag_data, comment);
            floorView.setTag(R.id.tag_index, floor);
            floorView.setOnClickListener(floorClickListener);
        }
        return floorView;
    }

    /**
     * Gives every child except the last a new width-filling layout with left and right margins,
     * and gives the first child a top margin. The last child keeps its inflated layout params and
     * gets no margin.
     */
    private void applyMargins() {
        int count = getChildCount();
        int lastIndex = count - 1;
        for (int index = lastIndex; index >= 0; index--) {
            // The loop runs backward only because of how the indices are written. The margins
            // depend only on the index, not on the order of visits.
            if (index == lastIndex) continue;
            View floor = getChildAt(index);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = 5;
            // Children near the end get smaller margins, and children further back share the cap
            // of 5. With 4 children, indexes 0, 1 and 2 get 3, 2 and 1. With 8 children, indexes 0
            // to 2 get 5, and indexes 3 to 6 get 4, 3, 2 and 1.
            if (index > count - EDGE_FLOOR_COUNT) {
                margin = count - index - 1;
            }
            margin *= floorSpacing;
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            // Only the first child gets a top margin, and it uses the same step count as its
            // sides. With 4 children, that is 3 × floorSpacing.
            if (index == 0) {
                layoutParams.topMargin = margin;
            }
            floor.setLayoutParams(layoutParams);
        }
    }

    public FloorView(Context context) {
        this(context, null);
    }

    public void bind(List<Integer> commentIds, boolean expanded, FloorListener listener) {
        // A null or empty list returns early and leaves the floors from any previous bind on
        // screen.
        if (commentIds == null || commentIds.size() == 0) {
            return;
        }
        this.commentIds = commentIds;
        this.expanded = expanded;
        this.floorListener = listener;
        refreshFloors();
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        // Paints the border drawable once for each child, last child first, before the children
        // draw. This puts the borders under the floor content.
        int count = getChildCount();
        if (borderDrawable != null && count > 0) {
            for (int i = count - 1; i >= 0; i--) {
                View floor = getChildAt(i);
                borderDrawable.setBounds(floor.getLeft(), floor.getLeft(), floor.getRight(), floor.getBottom());
                borderDrawable.draw(canvas);
            }
        }
        super.dispatchDraw(canvas);
    }

    public void expand() {
        setExpanded(true);
    }

    /**
     * This does not rebuild on its own, so call it before bind or setExpanded.
     */
    public void setShowLike(boolean showLike) {
        this.showLike = showLike;
    }

    /**
     * This does not invalidate, so the new drawable appears at the next draw.
     */
    public void setBounderDrawable(Drawable borderDrawable) {
        this.borderDrawable = borderDrawable;
    }

    /**
     * 展开被隐藏的楼层
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        refreshFloors();
    }

    /**
     * 跟帖铺开状态
     */
    public interface FloorListener {
        /**
         * 点赞监听
         */
        void onFloorPraised(int commentId);

        /**
         * 点击隐藏楼层，铺开显示
         */
        void onHiddenFloorExpand();
    }

    public FloorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        // For example, at density 2.0 each step is 6 pixels, so a margin of 5 steps is 30 pixels.
        floorSpacing = (int) (context.getResources().getDisplayMetrics().density * 3);
        inflater = LayoutInflater.from(context);
        TypedArray a = context.obtainStyledAttributes(R.styleable.FloorView);
        // Index 0 is the first attribute in R.styleable.FloorView. If it is unset, -1 selects the
        // bundled default border.
        int borderResId = a.getResourceId(0, -1);
        if (borderResId == -1) {
            borderDrawable = ContextCompat.getDrawable(context, R.drawable.bg_bounder_floor);
        } else {
            borderDrawable = ContextCompat.getDrawable(context, borderResId);
        }
        a.recycle();
    }


    /**
     * 正常的楼层
     */
    class NormalFloorHolder {

        private CommentFloorItemBinding binding;
        private CommentInfo comment;

        NormalFloorHolder(View view) {
            binding = CommentFloorItemBinding.bind(view);
            binding.likeNumView.setOnClickListener(this::onPraiseClick);
            binding.likeIcon.setOnClickListener(this::onPraiseClick);
            view.setTag(R.id.tag_holder, this);
        }

        /**
         * 对评论点赞
         */
        private void praise(final Context context) {
            // Liking your own comment does nothing at all, not even a toast.
            if (CommentCache.isCurrentUser(comment.getCommentUserId())) {
                return;
            }

            if (comment.hasPraised()) {
                ToastUtils.showShortToast(context, AppUtils.getString(R.string.tip_love_repeat));
                return;
            }

            ApiCall mPraiseRequest = new CommentPraiseRequest(new BaseApiCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData response) {
                    // Nothing changes locally unless the server reports success. The local count
                    // then goes up by one, not to a value sent by the server.
                    if (response.isPraiseSucceed()) {
                        comment.setIsPraised(1);
                        comment.setPraiseSum(comment.getPraiseSum() + 1);
                        ContentRouter.animateOut(binding.likeNumView, true);
                        ContentRouter.animateOut(binding.likeIcon, true);
                        refreshPraiseState();
                        // The updated comment is written back to the cache, so floors rebuilt
                        // later show the new like state.
                        CommentCache.getInstance().put(comment);
                        if (floorListener != null) {
                            floorListener.onFloorPraised(comment.getId());
                        }
                    }
                }

                @Override
                public void onError(String message, int errorCode) {
                    super.onError(message, errorCode);
                    ToastUtils.showShortToast(context, message);
                }
            }).setTag(context);

            // The request is tagged with the context, and its callbacks use the holder's bound
            // comment and views.
            mPraiseRequest.execute(comment.getId());
        }

        private void refreshPraiseState() {
            binding.likeNumView.setText("" + comment.getPraiseSum());
            binding.likeIcon.setSelected(comment.hasPraised());
            binding.likeNumView.setSelected(comment.hasPraised());
        }

        public void bind(int floor, CommentInfo comment) {
            this.comment = comment;
            binding.floorNumView.setText("" + floor);
            binding.nameView.setText(comment.getCommentUserNickName());
            if (ContentRouter.isTypeOne(comment.getIsCommentator())) {
                // 评论员标签
                binding.tagCommentatorIcon.setVisibility(View.VISIBLE);
                // The bitmap loads asynchronously into an anonymous target. The bitmap is scaled
                // using a 16dp measure before it is shown.
                Glide.with(binding.tagCommentatorIcon.getContext()).asBitmap().load(comment.getCommentatorIcon())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                binding.tagCommentatorIcon.setImageBitmap(ImageUtils.scaleBitmap(resource, AppUtils.dpToPx(16), 2));
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            } else {
                binding.tagCommentatorIcon.setVisibility(View.GONE);
            }
            // The user-type tag and the commentator badge are decided separately, so a floor can
            // show both, one or neither.
            binding.tagView.setVisibility(ContentRouter.isTypeTwo(comment.getCommentUserType()) ? View.VISIBLE : View.GONE);
            binding.timeView.setText(FormatUtils.formatFullDate(comment.getPublishTime()));
            binding.commentView.setText(comment.getContent());
            refreshPraiseState();
        }

        public void onPraiseClick(View v) {
            // Prevent double click
            if (RateLimiter.isRapidClick()) {
                return;
            }
            praise(binding.likeNumView.getContext());
        }
    }

    /**
     * 隐藏的楼层
     */
    static class HiddenFloorHolder {
        FloorListener listener;
        private ItemCommentHiddenBinding binding;

        HiddenFloorHolder(View view, FloorListener listener) {
            binding = ItemCommentHiddenBinding.bind(view);
            binding.container.setOnClickListener(this::onClick);
            this.listener = listener;
        }

        public void onClick(View v) {
            // Prevent double click
            if (RateLimiter.isRapidClick()) {
                return;
            }

            // Clicks while loading are ignored, because llShowFloor is hidden below. This stops
            // repeated expand callbacks.
            if (binding.llShowFloor.getVisibility() != View.VISIBLE) {
                return;
            }
            // Uses INVISIBLE rather than GONE, so the row keeps its height while the loading
            // indicator shows.
            binding.llShowFloor.setVisibility(View.INVISIBLE);
            binding.llLoading.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onHiddenFloorExpand();
            }
        }
    }

    /**
     * 被删除的楼层
     */
    static class DeletedFloorHolder {
        private ItemCommentFloorDeleteBinding binding;

        DeletedFloorHolder(View view) {
            binding = ItemCommentFloorDeleteBinding.bind(view);
            view.setTag(R.id.tag_holder, this);
        }

        public void bind(int floor, CommentInfo comment) {
            binding.tvFloorNum.setText("" + floor);
            binding.tvContent.setText(comment.getContent());
        }
    }
}

/*
 * Shows one horizontally scrolling row of columns in the days feed, with a footer at the end of
 * the row that the user can pull open by dragging left. While the item view is attached, the
 * holder is registered as an item-touch listener on the inner list. onInterceptTouchEvent watches
 * each gesture and widens the footer once the list can scroll no further right. On release it asks
 * the hosting activity to open more columns if the footer is wider than 50 dp, and then animates
 * the footer back to 1 px. The gesture state in lastX, lastY, edgeReached and touchActive is
 * shared across successive touch callbacks.
 */
package com.miravik.zj24h.ui.holder;

import android.animation.ValueAnimator;
import android.content.Context;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.common.callback.ActivityContract;
import com.miravik.zj24h.domain.ColumnWrapper;
import com.miravik.zj24h.ui.adapter.ColumnListAdapter;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ViewUtils;

public class DaysFeedColumnViewHolder extends BaseViewHolder<ColumnWrapper> implements RecyclerView.OnItemTouchListener, View.OnAttachStateChangeListener {

    @BindView(R.id.tv_section_name)
    TextView tvSectionName;
    @BindView(R.id.rv_column)
    RecyclerView mRecyclerView;
    private View footerView;
    private final Context context;
    //hold scroll state
    private int lastY;
    private int lastX;
    /**
     * Set once a MOVE finds the list unable to scroll further right; while set, horizontal
     * movement resizes the footer instead of only scrolling.
     */
    private boolean edgeReached;
    /**
     * True between a DOWN (or the first MOVE seen without one) and the UP or CANCEL that ends the
     * gesture.
     */
    private boolean touchActive;

    public DaysFeedColumnViewHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.item_days_feed_hori_column,
                parent, false));
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        mRecyclerView.addItemDecoration(new DividerItemDecoration(7.0,
                android.R.color.transparent, false));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView
                .getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StatisticsUtils.recordScroll();
            }
        });
        // The footer is inflated once per holder and handed to every adapter that bindData
        // creates, so its width persists across rebinds until it is collapsed.
        footerView = ViewUtils.inflate(R.layout.footer_left_pull_look_more, (ViewGroup) itemView, false);
        // Touch listening is tied to attach state, so the listener is added and removed in the two
        // callbacks at the end of the class.
        itemView.addOnAttachStateChangeListener(this);
    }

    private void collapseFooterAnimated() {
        // Animates from the current width down to 1 px, the same floor that dragFooter clamps to;
        // each frame writes the width into the layout params and requests a new layout.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(footerView.getWidth(), 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                footerView.getLayoutParams().width = (Integer) animation.getAnimatedValue();
                footerView.requestLayout();
            }
        });
        valueAnimator.start();
    }

    /**
     * deltaX is lastX minus the new x, so a leftward drag widens the footer: with lastX 300 and x
     * 280 the width grows by 20. Dragging back right can push it below 1; it is then held at 1 and
     * edgeReached is cleared, so normal list scrolling resumes.
     */
    private void dragFooter(int deltaX) {
        footerView.getLayoutParams().width += deltaX;
        if (footerView.getLayoutParams().width < 1) {
            footerView.getLayoutParams().width = 1;
            edgeReached = false;
        }
        footerView.requestLayout();
    }

    @Override
    public void bindData() {
        int type = item.getType();
        // Only type 0 gets the recommend title; every other value gets the guess title.
        if (type == 0) {
            tvSectionName.setText(context.getString(
                    R.string.feed_horizontal_title_recommend));
        } else {
            tvSectionName.setText(context.getString(
                    R.string.feed_horizontal_title_guess));
        }
        ColumnListAdapter adapter =
                new ColumnListAdapter(item.getColumnList());
        mRecyclerView.setAdapter(adapter);
        // A new adapter is built on each bind, and the shared footer view is attached to it after
        // it is set on the list.
        adapter.setFooterView(footerView);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchActive = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchActive) {
                    //最后一个可见的item到头之后
                    if (!edgeReached && !ViewCompat.canScrollHorizontally(mRecyclerView, 1)) {
                        edgeReached = true;
                    }
                    if (edgeReached) {
                        //x抖动会很小，要处理掉
                        int deltaY = lastY - (int) e.getY();
                        int deltaX = lastX - (int) e.getX();
                        // Vertical movement of at least the same size cancels the step: deltaX 20
                        // with deltaY 5 drags the footer, while deltaX 3 with deltaY 10 does not.
                        if (Math.abs(deltaY) < Math.abs(deltaX)) {
                            dragFooter(deltaX);
                        }
                    }
                } else {
                    //始终要保持一个touch_start消息，才能保证后续的事件能够完整触发
                    //否则，可能继续事件序列的第一个消息没有被检测到
                    touchActive = true;
                }
                break;
            // There is no break here, so an UP also runs the CANCEL reset and collapse below after
            // the open-more check.
            case MotionEvent.ACTION_UP:
                //显示更多栏目
                if (footerView.getLayoutParams().width > ViewUtils.dpToPx(50.0F)
                        && (context instanceof ActivityContract)) {
                    ((ActivityContract) context).openMore();
                }
            case MotionEvent.ACTION_CANCEL:
                touchActive = false;
                edgeReached = false;
                collapseFooterAnimated();
                break;
            default:
                break;
        }
        // The position is recorded for every action, including DOWN, so the first MOVE's delta is
        // measured from the touch-down point.
        lastX = (int) e.getX();
        lastY = (int) e.getY();
        // Always returning false means the inner list still receives and handles every event; this
        // listener only observes the gesture.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Removing before adding keeps a single registration when the view is attached again
        // without an intervening detach.
        mRecyclerView.removeOnItemTouchListener(this);
        mRecyclerView.addOnItemTouchListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        mRecyclerView.removeOnItemTouchListener(this);
    }
}

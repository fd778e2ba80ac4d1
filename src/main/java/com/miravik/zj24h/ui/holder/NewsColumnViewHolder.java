/*
 * Shows one recommended column as a row with a title that opens the column detail page, a
 * horizontally scrolling article list and a subscribe button. bindData fills the views from the
 * bound column and gives its articles to a fresh adapter with a shared footer view appended.
 * onTouch watches drags on the list; once the list cannot scroll further right, it widens that
 * footer as the finger pulls, and a release past 50dp opens the detail page. Subscribing goes
 * through a push-notice dialog and then a subscribe task; its result comes back through
 * onSubscribeResult, which flips the local flag and posts a ColumnChangeEvent.
 */
package com.miravik.zj24h.ui.holder;

import android.animation.ValueAnimator;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.base.ApiCall;
import com.miravik.zj24h.api.callback.ApiCallback;
import com.miravik.zj24h.api.task.ColumnSubscribeTask;
import com.miravik.zj24h.api.task.ColumnUnsubscribeTask;
import com.miravik.zj24h.common.base.BaseRecyclerViewHolder;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.HoriColumnList;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.ui.activity.ColumnDetailActivity;
import com.miravik.zj24h.ui.adapter.NewsHoriColumnAdapter;
import com.miravik.zj24h.ui.widget.decoration.ListSpaceDecoration;
import com.miravik.zj24h.ui.widget.dialog.PushNoticeDialog;
import com.miravik.zj24h.utils.click.ClickUtils;
import com.miravik.zj24h.utils.NavigationUtils;
import com.miravik.zj24h.utils.UiUtils;
import com.miravik.zj24h.utils.AnalyticsUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 新闻结构中的推荐栏目样式
 * 可横滑页面
 */
public class NewsColumnViewHolder extends BaseRecyclerViewHolder<HoriColumnList> implements View.OnTouchListener,
        ApiCallback<BaseInnerData>, OnItemClickListener<ArticleItemBean> {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_column)
    RecyclerView mRvColumn;
    @BindView(R.id.tv_subscribe)
    TextView mTvSubscribe;

    private int columnPosition;

    private PushNoticeDialog pushNoticeDialog;

    /**
     * 触摸的上一个点
     */
    private int lastX, lastY;
    /**
     * 是否触摸RecylerView中(手指是否按住屏幕)
     */
    private boolean isTouching;
    /**
     * 已到达RecyclerView最后一位, 并且正在向外拉
     */
    private boolean isFooterPulling;
    /**
     * Inflated once per holder and re-added to each new adapter. Its layout width, which is kept
     * at 1 px or more, is what the pull gesture stretches.
     */
    private View footerView;

    /**
     * Holds the latest subscribe or unsubscribe call so the next click can cancel it before
     * starting another.
     */
    private ApiCall request;

    public NewsColumnViewHolder(ViewGroup parentView) {
        super(UiUtils.inflate(R.layout.item_news_hori_column, parentView, false));
        ButterKnife.bind(this, itemView);

        mRvColumn.addItemDecoration(new ListSpaceDecoration(15.0, 0, false));
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, which gives the sideways scrolling row.
        mRvColumn.setLayoutManager(new LinearLayoutManager(itemView.getContext(), 0, false));

        initFooter();
    }

    /**
     * 调整足部视图大小
     */
    private void resizeFooter(int width) {
        // Adds the drag delta to the current layout width. For example, width 11 with delta -20
        // gives -9, which is clamped to 1 and ends the pull, so a later move must again find the
        // list at its end.
        int newWidth = footerView.getLayoutParams().width += width;
        if (newWidth < 1) {
            footerView.getLayoutParams().width = 1;
            isFooterPulling = false;
        }
        footerView.requestLayout();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onItemClick(View view, int position, ArticleItemBean bean) {
        if (bean != null) {
            AnalyticsUtils.trackEvent("推荐栏目横条进入详情页", bean);
            NavigationUtils.navigate(itemView.getContext(), bean);
        }
    }

    @Override
    public void onSubscribeResult(BaseInnerData result) {
        if (result.isSucceed()) {
            // The new state is the opposite of the stored one and is not read from the response. A
            // failed result leaves the flag and the button unchanged.
            if (column.getIsSubscribed() == 0) {
                column.setIsSubscribed(1);
                // 通知栏目订阅状态变更
                EventBus.getDefault().post(new ColumnChangeEvent(column.getId(), 1, columnPosition));
            } else {
                column.setIsSubscribed(0);
                EventBus.getDefault().post(new ColumnChangeEvent(column.getId(), 0, columnPosition));
            }
            UiUtils.setSelectedState(mTvSubscribe, column.getIsSubscribed() == 1, true);
            mTvSubscribe.setEnabled(column.getIsSubscribed() != 1);
        }
    }

    @Override
    public void onError(String message, int responseCode) {

    }

    @Override
    public void bindData() {
        mTvTitle.setText(column.getName());
        UiUtils.setSelectedState(mTvSubscribe, column.getIsSubscribed() == 1, true);
        mTvSubscribe.setEnabled(column.getIsSubscribed() != 1);

        // A new adapter on each bind replaces the previous column's items, and the footer is added
        // after the articles.
        NewsHoriColumnAdapter adapter = new NewsHoriColumnAdapter(column.getArticleList());
        mRvColumn.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.addFooterView(footerView);
    }

    @Override
    public void onCancel() {

    }

    @OnClick(R.id.tv_subscribe)
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        // Only the newest request is kept; any earlier one is cancelled first.
        if (request != null) {
            request.cancel();
        }
        if (column.getIsSubscribed() == 0) {
            // 未订阅, 需要添加推送
            // 显示对话框
            showSubscribeDialog();
        } else {
            request = new ColumnUnsubscribeTask(this).context(view.getContext())
                    .execute(column.getId());
        }
    }

    @OnClick(R.id.tv_title)
    void onNavigateTo() {
        if (!ClickUtils.isFastClick()) {
            ColumnDetailActivity.start(itemView.getContext(), column.getId());
        }
    }

    private void initFooter() {
        // Inflated with itemView as parent only to get layout params and left unattached; bindData
        // attaches it through the adapter.
        footerView = UiUtils.inflate(R.layout.footer_left_pull_look_more, (ViewGroup) itemView, false);
        mRvColumn.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // ACTION_UP has no break, so after the release check it also runs ACTION_CANCEL's reset
        // and footer shrink-back.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                break;
            case MotionEvent.ACTION_UP:
                if (footerView.getLayoutParams().width > UiUtils.dpToPx(50.0F)) {
                    ColumnDetailActivity.start(itemView.getContext(), column.getId());
                }
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                isFooterPulling = false;
                animateFooterBack();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no preceding down only records the point below, so the first delta
                // is not taken from a stale lastX.
                if (!isTouching) {
                    // 确保是在滑动中
                    isTouching = true;
                    break;
                }

                // 查看是否接近末端
                if (!isFooterPulling && !ViewCompat.canScrollHorizontally(mRvColumn, 1)) {
                    isFooterPulling = true;
                }

                if (isFooterPulling) {
                    // Deltas are previous minus current, so a leftward drag past the end is
                    // positive and widens the footer. For example, lastX 300 and x 280 add 20 px.
                    // Moves that are mostly vertical are ignored.
                    int dy = lastY - y;
                    int dx = lastX - x;

                    if (Math.abs(dy) < Math.abs(dx)) {
                        // 横向调整尺寸
                        resizeFooter(dx);
                    }
                }
                break;
        }

        lastX = x;
        lastY = y;
        // Returning false leaves the event to RecyclerView, so normal scrolling goes on while the
        // footer is tracked.
        return false;
    }

    /**
     * 将Footer View回归看不见的状态
     */
    private void animateFooterBack() {
        // Starts from the measured width and ends at 1, the same floor that resizeFooter keeps.
        ValueAnimator animator = ValueAnimator.ofInt(footerView.getWidth(), 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                footerView.getLayoutParams().width = (Integer) valueAnimator.getAnimatedValue();
                footerView.requestLayout();
            }
        });
        animator.start();
    }

    /**
     * 执行订阅操作
     */
    private void subscribe(int isWatch) {
        columnPosition = isWatch;
        // Stored in request so a later click can cancel it before starting another.
        request = new ColumnSubscribeTask(this).context(itemView.getContext())
                .execute(column.getId(), isWatch);
    }

    private void showSubscribeDialog() {
        // The dialog is built once and reused. Its title is reset on each show because the holder
        // may have been rebound to another column.
        if (pushNoticeDialog == null) {
            // Both choices subscribe: confirm passes 1 and cancel passes 0 as isWatch.
            pushNoticeDialog = new PushNoticeDialog(itemView.getContext(), new PushNoticeDialog.NoticeDialogListener() {
                @Override
                public void onConfirm() {
                    subscribe(1);
                }

                @Override
                public void onCancel() {
                    subscribe(0);
                }
            });
        }
        pushNoticeDialog.setTitle(column.getName());
        pushNoticeDialog.show();
    }
}

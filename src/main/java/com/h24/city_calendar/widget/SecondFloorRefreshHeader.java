/*
 * Refresh header with status text, an indicator, a blurred background image, and a container for a
 * second-floor fragment that starts fully transparent. Refresh callbacks change the status text
 * using the labels array. An upward drag that ends on the header asks the parent
 * SecondFloorRefreshLayout to open the second floor. Opening and closing do nothing unless the
 * parent is that layout type.
 */
package com.h24.city_calendar.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.BlurTransformation;

public class SecondFloorRefreshHeader extends AbsHeaderView {
    /**
     * Host for the second-floor fragment. getContainerId returns its id, and setContainterAlpha
     * fades it.
     */
    public FrameLayout container;
    private View rootView;
    private View refreshContent;
    private ImageView backgroundView;
    private ImageView indicator;
    private TextView statusText;
    private int headerHeight;
    private float downX;
    private float downY;
    private float currentX;
    private float currentY;

    /**
     * Filled after super(context) returns, so getResources is usable here. The order is pull,
     * release, refreshing, finish and enter, and the indices below depend on it.
     */
    private String[] labels = {
            getResources().getString(R.string.refresh_pull),
            getResources().getString(R.string.refresh_release),
            getResources().getString(R.string.refresh_refreshing),
            getResources().getString(R.string.refresh_finish),
            getResources().getString(R.string.refresh_enter_label)
    };
    public SecondFloorRefreshHeader(Context context) {
        super(context);
        // Inflating with this as root attaches the layout to the header.
        rootView = FrameLayout.inflate(context, R.layout.second_floor_refresh_header, this);
        refreshContent = rootView.findViewById(R.id.ll_refresh);
        indicator = (ImageView) rootView.findViewById(R.id.indicator);
        backgroundView = (ImageView) rootView.findViewById(R.id.iv_background);
        container = (FrameLayout) rootView.findViewById(R.id.fl_container_fragment);
        statusText = (TextView) rootView.findViewById(R.id.tv_refreshing);
        // The container stays hidden until setContainterAlpha raises its alpha.
        container.setAlpha(0);
        resetStatusText();
    }

    public void showEnterLabel() {
        statusText.setText(labels[4]);
    }

    private void resetStatusText() {
        statusText.setText(labels[0]);
    }

    @Override
    public void onRefresh() {
        statusText.setText(labels[2]);
    }

    @Override
    public void onRelease() {
        statusText.setText(labels[1]);
    }

    @Override
    public void onReset() {
        resetStatusText();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        resetStatusText();
        // The finish label replaces the reset text, so the finish label is what stays on screen.
        statusText.setText(labels[3]);
    }

    @Override
    public View getContainerView() {
        return container;
    }

    @Override
    public void hideHeaderContent() {
        refreshContent.setVisibility(GONE);
    }

    @Override
    public void showHeaderContent() {
        refreshContent.setVisibility(VISIBLE);
    }

    public void closeSecondFloor() {
        // Does nothing when the header is not inside a SecondFloorRefreshLayout.
        if (getParent() != null && getParent() instanceof SecondFloorRefreshLayout) {
            ((SecondFloorRefreshLayout)getParent()).closeSecondFloor();
        }
    }

    public void openSecondFloor() {
        if (getParent() != null && getParent() instanceof SecondFloorRefreshLayout) {
            ((SecondFloorRefreshLayout)getParent()).openSecondFloor();
        }
    }

    @IdRes
    public int getContainerId() {
        return R.id.fl_container_fragment;
    }

    public void loadBackgroundImage(String url) {
        if (backgroundView != null) {
            // Applies a blur of radius 20. Nothing loads if the background view is missing.
            Glide.with(getContext()).load(url).transform(new BlurTransformation(20.0F)).into(backgroundView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Records the measured height and keeps both measured dimensions unchanged.
        headerHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), headerHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Updated on every event, so on UP these hold the point where the finger lifted.
        currentX = event.getX();
        currentY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true on DOWN claims the gesture, so UP and CANCEL are delivered here.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Opens when the finger ends above where it started. Example: down at (100,300)
                // and up at (120,200) gives slope -100/20 = -5. A purely vertical drag gives
                // -Infinity, whose absolute value still exceeds 0. Otherwise control falls through
                // to super.onTouchEvent.
                if (currentY - downY < 0 && Math.abs(calculateSlope(downX, downY, currentX, currentY)) > 0) {
                    openSecondFloor();
                    return true;
                }
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setContainterAlpha(float alpha) {
        if (container != null) {
            container.setAlpha(alpha);
        }
    }

    /**
     * 计算滑动斜率
     *
     * @param x1 手指落下时的x坐标
     * @param y1 手指落下时的y坐标
     * @param x2 手指滑动时的x坐标
     * @param y2 手指滑动时的y坐标
     * @return 斜率
     */
    private float calculateSlope(float x1, float y1, float x2, float y2) {
        // Float division, so equal x values give an infinity rather than an exception.
        return (y2 - y1) / (x2 - x1);
    }


}

/*
 * Swaps a content view for a loading placeholder, shows a wave animation while a request runs, and
 * switches to a retry panel on failure or back to the content on success. The constructor either
 * takes the content view's slot in its parent or, when the content view is detached, appends the
 * placeholder to the given parent and hides the content. The request side drives it through the
 * ApiListener callbacks: onAttach hands over the ApiCall used for retries, onStart shows the wave,
 * onError and onCancel show the failed panel, and onSuccess puts the content back and fades the
 * placeholder out.
 */
package com.drabetro.qjwb.ui.widget.load;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabetro.qjwb.R;
import com.h24.common.compat.ActivityUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.core.network.api.ApiCall;
import com.core.network.api.ApiListener;
import com.miravik.zj24h.ui.widget.load.LoadWave;

/**
 * 24小时模块嵌套级别的填充空布局
 * <p>
 * 支持动画效果
 */

public class NestedLoadViewHolder implements View.OnClickListener, ApiListener {

    /**
     * 正在加载视图
     */
    View loadingView;

    /**
     * 内容视图
     */
    View contentView;

    /**
     * 加载子view位置
     */
    private int childIndex = -1;

    @BindView(R.id.load_wave)
    LoadWave mLoadWave;

    @BindView(R.id.vs_load_failed)
    ViewStub mVsLoadFailed;

    /**
     * Created on the first failure by inflating mVsLoadFailed and kept, because a ViewStub can be
     * inflated only once; later failures just make it visible again.
     */
    private View failedView;

    /**
     * Set by onAttach and null until then, in which case a reload click only shows the loading
     * state again.
     */
    private ApiCall reloadListener;

    @BindView(R.id.fl_loading)
    View mFlLoading;


    public NestedLoadViewHolder(View loadingContentView, ViewGroup parent) {
        this.contentView = loadingContentView;

        // Content already in a layout: the placeholder takes its exact slot and layout params, and
        // childIndex remembers the slot so dismissLoading can put the content back there.
        if (loadingContentView.getParent() != null) {

            ViewGroup viewGroup = (ViewGroup) loadingContentView.getParent();

            loadingView = AppUtils.inflateLayoutInGroup(R.layout.layout_24h_nested_load, viewGroup, false);

            childIndex = viewGroup.indexOfChild(loadingContentView);

            // The content is detached before the placeholder is inserted at the same index, so the
            // placeholder ends up exactly where the content was.
            viewGroup.removeView(loadingContentView);
            viewGroup.addView(loadingView, childIndex, loadingContentView.getLayoutParams());
            ButterKnife.bind(this, loadingView);

        } else if (parent != null) {
            // Detached content: childIndex stays -1, so dismissLoading later appends the content
            // at the end of the parent, and the content is kept GONE until then.
            loadingView = AppUtils.inflateLayoutInGroup(R.layout.layout_24h_nested_load, parent, false);

            loadingContentView.setVisibility(View.GONE);

            parent.addView(loadingView);

            ButterKnife.bind(this, loadingView);
        }

        // If the content had no parent and no parent was passed, loadingView stays null and the
        // methods that check for it do nothing.
        if (loadingView != null) {
            // 设置app_name
            TextView appNameView = (TextView) loadingView.findViewById(R.id.tv_app_name);
            // Puts a space after every character and trims the trailing one, so for example "ABC"
            // is shown as "A B C".
            appNameView.setText(AppUtils.getString(R.string.app_name).replaceAll("(.{1})", "$1 ").trim());
        }
    }

    /**
     * 设置标语的margin
     *
     * @param margin 距离底部
     */
    public void setSloganMargin(float margin) {
        if (loadingView == null) {
            return;
        }
        View contentView = loadingView.findViewById(R.id.tv_slogan);
        if (contentView != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            if (marginLayoutParams != null) {
                // Changes the existing params object in place, and the float is cast to int, so
                // 12.7 becomes 12.
                marginLayoutParams.bottomMargin = (int) margin;
            }
        }
    }

    private void showFailedView() {
        if (null == loadingView) return;

        mFlLoading.setVisibility(View.GONE);
        mLoadWave.setVisibility(View.GONE);

        // The reload click listener is attached only at this first inflation; the cached view
        // keeps it for later failures.
        if (failedView == null) {
            failedView = mVsLoadFailed.inflate();
            failedView.findViewById(R.id.fl_reload).setOnClickListener(this);
        } else {
            failedView.setVisibility(View.VISIBLE);
        }
    }

    private void dismissLoading() {
        if (null == loadingView) {
            return;
        }

        final ViewGroup p = (ViewGroup) loadingView.getParent();
        // A view can have only one parent, so the content is removed from wherever it is before
        // being added next to the placeholder.
        if (contentView.getParent() != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // 显示内容视图
        if (contentView.getVisibility() != View.VISIBLE) {
            contentView.setVisibility(View.VISIBLE);
        }

        // With the index saved by the constructor, the content returns to its original slot and
        // the placeholder shifts one place later; with -1 the content is appended.
        p.addView(contentView, childIndex);

        // The placeholder fades to transparent and is hidden and removed only when the animation
        // ends, so the content is already in place underneath during the fade.
        loadingView.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.INVISIBLE);

                    if (p != null) {
                        try {
                            p.removeView(loadingView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that RateLimiter reports as too rapid are ignored, so a burst of taps starts one
        // retry.
        if (RateLimiter.isRapidClick()) {
            return;
        }

        if (v.getId() == R.id.fl_reload) {
            // The loading state is shown before retrying, so the failed panel disappears at once.
            onStart();
            if (reloadListener != null) {
                reloadListener.retry(true);
            }
        }
    }

    @Override
    public void onAttach(ApiCall reload) {
        reloadListener = reload;
    }

    @Override
    public void onStart() {
        // Before inflation, GONE keeps the stub uninflated; after inflation ViewStub forwards the
        // visibility to the inflated failed view, which hides it.
        mVsLoadFailed.setVisibility(View.GONE);

        mFlLoading.setVisibility(View.VISIBLE);
        mLoadWave.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancel() {
        showFailedView();
    }

    @Override
    public void onError(String url, int errorCode) {
        // For this one error code, when the view sits in an activity that is not the root of its
        // task, the activity is finished instead of showing the failed panel; at the task root it
        // falls through to the failed panel.
        if (errorCode == 85310602) {
            Activity activity = ActivityUtils.getActivity(contentView.getContext());
            if (activity != null && !activity.isTaskRoot()) {
                activity.finish();
                return;
            }
        }
        showFailedView();
    }

    @Override
    public void onSuccess(Object object) {
        // The result object is not used; any success reveals the content.
        dismissLoading();
    }
}

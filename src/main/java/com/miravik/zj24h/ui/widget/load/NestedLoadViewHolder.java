/*
 * Puts a loading layout in place of a content view until a request ends. The loading layout goes
 * either into the content view's own parent at the same index, or into a given container with the
 * content hidden. Butter Knife then binds the wave, stub and loading frame from it. Success fades
 * the layout out and puts the content back. Failure or cancel swaps the wave for a failed view.
 * Its reload tap shows loading again and calls retry on the ApiRequest given through setCallback.
 */
package com.miravik.zj24h.ui.widget.load;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.load.ApiRequest;
import com.miravik.zj24h.api.load.LoadView;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

/**
 * 同一Activity或Fragment的loadview,不能同时显示的view层
 */

public class NestedLoadViewHolder implements View.OnClickListener, LoadView {

    @BindView(R.id.load_wave)
    LoadWave mLoadWave;
    @BindView(R.id.vs_load_failed)
    ViewStub mVsLoadFailed;
    @BindView(R.id.fl_loading)
    View mFlLoading;

    private View failedView;


    View contentView;
    View loadingView;
    /**
     * Stays -1 when the content view had no parent, so hideLoading's addView then appends the
     * content at the end of the container.
     */
    private int childIndex = -1;

    private ApiRequest callback;

    /**
     * If the content view has no parent and rootContainer is null, nothing is inflated or bound,
     * and hideLoading and setSloganBottomMargin do nothing.
     */
    public NestedLoadViewHolder(View mContentView, ViewGroup rootContainer) {
        this.contentView = mContentView;
        if (contentView.getParent() != null) {
            ViewGroup parentViewGroup = (ViewGroup) contentView.getParent();
            loadingView = ViewUtils.inflate(R.layout.layout_24h_nested_load, parentViewGroup, false);

            childIndex = parentViewGroup.indexOfChild(contentView);
            parentViewGroup.removeView(contentView);
            // Reusing the content view's layout params makes the loading layout fill the same slot
            // the content held.
            parentViewGroup.addView(loadingView, childIndex, contentView.getLayoutParams());
            ButterKnife.bind(this, loadingView);


        } else if (rootContainer != null) {
            loadingView = ViewUtils.inflate(R.layout.layout_24h_nested_load, rootContainer, false);

            // The content stays out of sight until hideLoading makes it visible and adds it to the
            // loading layout's parent.
            contentView.setVisibility(View.GONE);
            rootContainer.addView(loadingView);
            ButterKnife.bind(this, loadingView);
        }

        if (loadingView != null) {
            TextView tv_app_name = (TextView) loadingView.findViewById(R.id.tv_app_name);
            // put a space after every character of the app name
            String appName = ViewUtils.getString(R.string.app_name).replaceAll("(.{1})", "$1 ");
            tv_app_name.setText(appName.trim());
        }
    }

    private void showLoadFailed() {
        mFlLoading.setVisibility(View.GONE);
        mLoadWave.setVisibility(View.GONE);
        // A ViewStub can be inflated only once, so the first failure inflates it and wires the
        // reload click. Later failures only make the kept view visible again.
        if (failedView == null) {
            failedView = mVsLoadFailed.inflate();
            failedView.findViewById(R.id.fl_reload).setOnClickListener(this);
        } else {
            failedView.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (loadingView != null) {
            final ViewGroup loadingParent = (ViewGroup) loadingView.getParent();

            // Android refuses to add a view that still has a parent, so the content is detached
            // from any parent first.
            if (contentView.getParent() != null && contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }

            if (contentView.getVisibility() != View.VISIBLE) {
                contentView.setVisibility(View.VISIBLE);
            }
            // Inserting at the old index pushes the loading layout one place on, and it is removed
            // once the fade ends.
            loadingParent.addView(contentView, childIndex);
            loadingView.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (loadingView != null) {
                        loadingView.setVisibility(View.INVISIBLE);
                        if (loadingParent != null) {
                            try {
                                loadingParent.removeView(loadingView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    public void showLoading() {
        // Before inflation this keeps the stub uninflated. After inflation ViewStub passes the
        // visibility on to the failed view, which hides it.
        mVsLoadFailed.setVisibility(View.GONE);
        mFlLoading.setVisibility(View.VISIBLE);
        mLoadWave.setVisibility(View.VISIBLE);
    }

    public void setSloganBottomMargin(float margin) {
        if (loadingView != null) {
            View slogan = loadingView.findViewById(R.id.tv_slogan);
            if (slogan != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) slogan.getLayoutParams();
                if (layoutParams != null) {
                    // The float is cut to whole pixels, so 12.7 becomes 12.
                    layoutParams.bottomMargin = (int) margin;
                }
            }
        }
    }


    @Override
    public void setCallback(ApiRequest callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadSuccess(Object data) {
        hideLoading();
    }

    @Override
    public void onLoadFailed(String errorMsg, int code) {
        showLoadFailed();
    }

    @Override
    public void onCancel() {
        showLoadFailed();
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickGuard reports as too fast are dropped, so a burst of taps cannot start
        // several retries.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_reload:
                // Loading is shown before retry so that the next success or failure callback
                // switches away from it.
                showLoading();
                if (callback != null) {
                    callback.retry();
                }
                break;
            default:
                break;
        }
    }
}

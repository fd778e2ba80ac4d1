/*
 * Shows a loading screen in place of a content view until a request ends, then puts the content
 * back. If contentView already has a parent, the constructor swaps the loading view in at the same
 * index; otherwise it hides contentView and appends the loading view to the given parent. As a
 * LoadView, success restores the content and fades the loading view out, while failure or cancel
 * shows a failure panel whose reload button returns to the loading state and calls retry on the
 * stored ApiRequest.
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
import com.miravik.zj24h.api.callback.ApiRequest;
import com.miravik.zj24h.api.callback.LoadView;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

public class LoadViewHolder implements View.OnClickListener, LoadView {

    /**
     * Stays -1 on the parent-argument path, and addView with -1 appends at the end.
     */
    private int contentIndex = -1;
    View loadingView, contentView;
    @BindView(R.id.load_wave)
    LoadWave mLoadWave;
    @BindView(R.id.vs_load_failed)
    ViewStub mVsLoadFailed;
    @BindView(R.id.fl_loading)
    View mFlLoading;

    /**
     * Inflated from the ViewStub on the first failure and reused afterwards, since a ViewStub can
     * be inflated only once.
     */
    private View failedView;
    private ApiRequest callback;

    public LoadViewHolder(View contentView, ViewGroup parent) {
        this.contentView = contentView;
        if (contentView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) contentView.getParent();
            loadingView = ViewUtils.inflate(R.layout.layout_24h_load, viewGroup, false);
            contentIndex = viewGroup.indexOfChild(contentView);
            viewGroup.removeView(contentView);
            // Reusing contentView's layout params gives the loading view the same size and place.
            viewGroup.addView(loadingView, contentIndex, contentView.getLayoutParams());
            ButterKnife.bind(this, loadingView);
        } else if (parent != null) {
            loadingView = ViewUtils.inflate(R.layout.layout_24h_load, parent, false);
            contentView.setVisibility(View.GONE);
            parent.addView(loadingView);
            ButterKnife.bind(this, loadingView);
        }
        //给LOGO的LoadWaveView加空格符
        if (loadingView != null) {
            TextView tvAppName = (TextView) loadingView.findViewById(R.id.tv_app_name);
            // Puts a space after each character and trims the last one, e.g. "ABC" becomes "A B
            // C".
            tvAppName.setText(ViewUtils.getString(R.string.app_name).replaceAll("(.{1})", "$1 ").trim());
        }
    }

    private void showFailedView() {
        mFlLoading.setVisibility(View.GONE);
        mLoadWave.setVisibility(View.GONE);
        if (failedView == null) {
            // The reload listener is attached only here, on first inflation.
            failedView = mVsLoadFailed.inflate();
            failedView.findViewById(R.id.fl_reload).setOnClickListener(this);
        } else {
            failedView.setVisibility(View.VISIBLE);
        }
    }

    private void showLoadingView() {
        // Once inflated, the ViewStub passes this visibility to the failure view, hiding it.
        mVsLoadFailed.setVisibility(View.GONE);
        mFlLoading.setVisibility(View.VISIBLE);
        // LoadWave restarts its animation from its setVisibility override.
        mLoadWave.setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        if (loadingView != null) {
            // Read before contentView is re-added; the loading view is still in this parent here.
            final ViewGroup parent = (ViewGroup) loadingView.getParent();
            //防止contentView残留parent多次addView
            if (contentView.getParent() != null && contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            // In the replace path the loading view sits at contentIndex and is pushed one place
            // later; with -1 the content is appended.
            parent.addView(contentView, contentIndex);
            contentView.setVisibility(View.VISIBLE);
            // The content is visible at once, and the loading view is removed only after its alpha
            // reaches 0.
            loadingView.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (loadingView != null) {
                        loadingView.setVisibility(View.INVISIBLE);
                        //remove the loading view from the parent layout
                        if (parent != null) {
                            try {
                                parent.removeView(loadingView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * for loading failed ·to retry·
     *
     * @param request
     */
    @Override
    public void setCallback(ApiRequest request) {
        this.callback = request;
    }

    @Override
    public void onSuccess(Object o) {
        hideLoadingView();
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        showFailedView();
    }

    @Override
    public void onCancel() {
        showFailedView();
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) return;
        switch (v.getId()) {
            case R.id.fl_reload:
                // The loading state is shown before retry so the failure panel is hidden while the
                // request runs again.
                showLoadingView();
                if (callback != null) {
                    callback.retry();
                }
                break;
            default:
                break;
        }
    }
}

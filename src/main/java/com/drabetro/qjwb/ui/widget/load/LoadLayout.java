package com.drabetro.qjwb.ui.widget.load;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.core.network.api.ApiCall;
import com.core.network.api.ApiListener;
import com.drabetro.qjwb.binding.Layout24hLoadBinding;
import com.drabetro.qjwb.binding.Load24hFailedBinding;
import com.drabetro.qjwb.utils.click.RateLimiter;

/**
 * The loading page of a request. When the request starts it takes the content view's place in its
 * parent (or, for a content view without a parent, is added to the given container while the
 * content is hidden); on error or cancel it shows the failed page, whose reload button retries the
 * request; on success it fades out and the content comes back.
 */
public class LoadLayout implements ApiListener, View.OnClickListener {

    protected final View contentView;
    protected ViewGroup container;
    private final Layout24hLoadBinding binding;
    private Load24hFailedBinding failedBinding;
    private int contentIndex = -1;
    private ApiCall owner;

    public LoadLayout(@NonNull View contentView) {
        this(contentView, null);
    }

    public LoadLayout(@NonNull View contentView, ViewGroup parent) {
        this.contentView = contentView;
        this.container = contentView.getParent() instanceof ViewGroup
                ? (ViewGroup) contentView.getParent() : parent;
        binding = Layout24hLoadBinding.inflate(LayoutInflater.from(contentView.getContext()), container, false);
    }

    /**
     * The loading and failed pages start this many px below the top of their place.
     */
    public void setTopOffset(float px) {
        View loadingView = binding.getRoot();
        loadingView.setPadding(loadingView.getPaddingLeft(), Math.round(px),
                loadingView.getPaddingRight(), loadingView.getPaddingBottom());
    }

    private void attach() {
        View loadingView = binding.getRoot();
        if (container == null) return;
        loadingView.animate().setListener(null);
        loadingView.animate().cancel();
        loadingView.setAlpha(1f);
        loadingView.setVisibility(View.VISIBLE);
        if (loadingView.getParent() != null) {
            // Still fading out after a success while the content is back: take its place again.
            boolean fading = contentView.getVisibility() == View.VISIBLE
                    && (contentIndex < 0 || contentView.getParent() != null);
            if (!fading) return;
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
        if (contentView.getParent() == container) {
            // The loading page takes the content's slot and a copy of its layout params (a ConstraintLayout
            // keeps its solver state in them, dropped when the loading page goes).
            contentIndex = container.indexOfChild(contentView);
            container.removeView(contentView);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            if (params instanceof ConstraintLayout.LayoutParams) {
                params = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) params);
            }
            container.addView(loadingView, contentIndex, params);
        } else {
            contentView.setVisibility(View.GONE);
            container.addView(loadingView);
        }
    }

    private void showLoading() {
        attach();
        if (failedBinding != null) failedBinding.getRoot().setVisibility(View.GONE);
        binding.flLoading.setVisibility(View.VISIBLE);
        binding.loadWave.setVisibility(View.VISIBLE);
    }

    private void showFailed() {
        attach();
        binding.flLoading.setVisibility(View.GONE);
        binding.loadWave.setVisibility(View.GONE);
        if (failedBinding == null) {
            // A ViewStub inflates once; later failures show the same view again.
            failedBinding = Load24hFailedBinding.bind(binding.vsLoadFailed.inflate());
            failedBinding.flReload.setOnClickListener(this);
        } else {
            failedBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private void dismiss() {
        final View loadingView = binding.getRoot();
        final ViewGroup parent = (ViewGroup) loadingView.getParent();
        if (parent == null) return;
        if (contentIndex >= 0) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            parent.addView(contentView, Math.min(contentIndex, parent.getChildCount()));
        }
        contentView.setVisibility(View.VISIBLE);
        // Content goes back first; the loading page is removed when its fade ends.
        loadingView.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                loadingView.animate().setListener(null);
                if (loadingView.getParent() == parent) parent.removeView(loadingView);
            }
        });
    }

    @Override
    public void onAttach(ApiCall owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        showLoading();
    }

    @Override
    public void onSuccess(Object data) {
        dismiss();
    }

    @Override
    public void onError(String message, int code) {
        showFailed();
    }

    @Override
    public void onCancel() {
        showFailed();
    }

    @Override
    public void onClick(View v) {
        if (RateLimiter.isRapidClick()) return;
        showLoading();
        if (owner != null) {
            owner.retry(true);
        }
    }
}

/*
 * Inflates the load-more footer layout and holds typed references to its FrameLayout root and five
 * child views found under it. Callers either use inflate, which hands the new root to bind, or
 * call bind directly on a view inflated elsewhere. bind looks the children up in a fixed order and
 * stops at the first one missing, throwing with its resource name, so a returned holder always has
 * every field set.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.load.LoadingIndicatorView;

public final class FooterLoadMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    
    /**
     * Refers to the same object as rootView, since bind fills it with the root cast to FrameLayout
     * rather than with a looked-up child.
     */
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final FrameLayout layoutNoMore;

    @NonNull
    public final LoadingIndicatorView livLoading;

    @NonNull
    public final LinearLayout rlMoreLoading;

    @NonNull
    public final TextView tvNoMore;

    @NonNull
    public final TextView viewMoreError;

    private FooterLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
                                  @NonNull FrameLayout layoutNoMore, @NonNull LoadingIndicatorView livLoading,
                                  @NonNull LinearLayout rlMoreLoading, @NonNull TextView tvNoMore,
                                  @NonNull TextView viewMoreError) {
        this.rootView = rootView;
        this.content = content;
        this.layoutNoMore = layoutNoMore;
        this.livLoading = livLoading;
        this.rlMoreLoading = rlMoreLoading;
        this.tvNoMore = tvNoMore;
        this.viewMoreError = viewMoreError;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only provides layout parameters during inflation; when attachToParent is true the
        // root is added by addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_footer_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterLoadMoreBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out and is reported by its resource name.
        FrameLayout content = (FrameLayout) rootView;

        int id;
        // id tracks the most recent lookup, so after a break it names the failed view: if
        // liv_loading is absent, the lookups stop there, rl_more_loading is never checked, and the
        // message names liv_loading.
        missingId:
        {
            id = R.id.layout_no_more;
            FrameLayout layoutNoMore = rootView.findViewById(id);
            if (layoutNoMore == null) {
                break missingId;
            }

            id = R.id.liv_loading;
            LoadingIndicatorView livLoading = rootView.findViewById(id);
            if (livLoading == null) {
                break missingId;
            }

            id = R.id.rl_more_loading;
            LinearLayout rlMoreLoading = rootView.findViewById(id);
            if (rlMoreLoading == null) {
                break missingId;
            }

            id = R.id.tv_no_more;
            TextView tvNoMore = rootView.findViewById(id);
            if (tvNoMore == null) {
                break missingId;
            }

            id = R.id.view_more_error;
            TextView viewMoreError = rootView.findViewById(id);
            if (viewMoreError == null) {
                break missingId;
            }

            // The root reaches the holder twice, once as rootView and once through content.
            return new FooterLoadMoreBinding((FrameLayout) rootView, content, layoutNoMore, livLoading,
                    rlMoreLoading, tvNoMore, viewMoreError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

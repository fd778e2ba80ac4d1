/*
 * Gives typed access to an item layout whose root is a RatioFrameLayout. It exposes three
 * ImageViews, a progress TextView and a LoadingIndicatorView. inflate creates the view tree from
 * melrotix_item_post_video and passes it to bind. bind finds all five children by id and builds
 * the holder, or throws naming the first missing id.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioFrameLayout;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.load.LoadingIndicatorView;

/**
 * Reference the <code>melrotix_item_post_video.xml</code>
 *
 */
public final class MelrotixItemPostVideoBinding implements ViewBinding {
    /**
     * Private; getRoot returns it with the RatioFrameLayout type so callers need no cast.
     */
    @NonNull
    private final RatioFrameLayout root;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final TextView tvProgress;

    /**
     * bind requires the view with id view_loading to be a LoadingIndicatorView or a subclass; any
     * other type fails with ClassCastException.
     */
    @NonNull
    public final LoadingIndicatorView viewLoading;

    private MelrotixItemPostVideoBinding(@NonNull RatioFrameLayout root, @NonNull ImageView ivCancel,
            @NonNull ImageView ivImage, @NonNull ImageView ivPlay, @NonNull TextView tvProgress,
            @NonNull LoadingIndicatorView viewLoading) {
        this.root = root;
        this.ivCancel = ivCancel;
        this.ivImage = ivImage;
        this.ivPlay = ivPlay;
        this.tvProgress = tvProgress;
        this.viewLoading = viewLoading;
    }

    @Override
    @NonNull
    public RatioFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static MelrotixItemPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MelrotixItemPostVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only. The root is attached by hand afterwards, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.melrotix_item_post_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MelrotixItemPostVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id tracks the view being looked up, so a break from any step leaves the missing id
            // ready for the error message.
            id = R.id.iv_cancel;
            ImageView ivCancel = rootView.findViewById(id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.view_loading;
            LoadingIndicatorView viewLoading = rootView.findViewById(id);
            if (viewLoading == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RatioFrameLayout; a different root type
            // throws here after all lookups have passed.
            return new MelrotixItemPostVideoBinding((RatioFrameLayout) rootView, ivCancel, ivImage,
                    ivPlay, tvProgress, viewLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

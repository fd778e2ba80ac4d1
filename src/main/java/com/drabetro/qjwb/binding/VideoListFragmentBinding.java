/*
 * Binds the video_fragment_video_list layout, exposing its list and the RefreshLayout found by ID.
 * bind checks recycler, then refresh_layout, and throws a NullPointerException naming the first
 * missing ID. inflate creates the layout, optionally attaches it, and returns the result of bind.
 * Nothing is cached between calls: each bind creates a new instance around the given views.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.welveria.refresh.RefreshLayout;

public final class VideoListFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RefreshLayout refreshLayout;

    private VideoListFragmentBinding(@NonNull FrameLayout root, @NonNull RecyclerView recycler,
            @NonNull RefreshLayout refreshLayout) {
        this.root = root;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static VideoListFragmentBinding bind(@NonNull View rootView) {
        // id is reused for both lookups, so the throw reached on failure names the view that was
        // actually missing.
        int id = R.id.recycler;
        RecyclerView recycler = rootView.findViewById(id);
        if (recycler != null) {
            id = R.id.refresh_layout;
            // Assigned through the generic findViewById, so a view with this ID but of another
            // type would raise ClassCastException here.
            RefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            // Casting the root assumes the layout's top element is a FrameLayout.
            return new VideoListFragmentBinding((FrameLayout) rootView, recycler, refreshLayout);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VideoListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached so the inflater returns the root itself; the optional addView
        // follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.video_fragment_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

/*
 * Binds the activity_label_detail layout: a FrameLayout root holding a container for the label
 * fragment and a background ImageView. The inflate overloads only create the tree and then call
 * bind. bind resolves both children by id and throws at the first one that is absent, so a
 * returned instance never holds a null view.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * 标签详情 根页面
 */
public final class LabelDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * 标签详情 fragment 的容器
     */
    @NonNull
    public final FrameLayout flContainerLabelFragment;

    /**
     * 背景图
     */
    @NonNull
    public final ImageView ivBg;

    private LabelDetailBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContainerLabelFragment, @NonNull ImageView ivBg) {
        this.rootView = rootView;
        this.flContainerLabelFragment = flContainerLabelFragment;
        this.ivBg = ivBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so it gets the parent's layout
        // params and the caller still decides whether to attach it.
        View root = inflater.inflate(R.layout.activity_label_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and id is reassigned before each one. For example, if
        // fl_container_label_fragment is found but iv_bg is not, the break leaves id equal to
        // R.id.iv_bg, and only that view is named in the error.
        missingId: {
            id = R.id.fl_container_label_fragment;
            FrameLayout flContainerLabelFragment = rootView.findViewById(id);
            if (flContainerLabelFragment == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            return new LabelDetailBinding((FrameLayout) rootView, flContainerLabelFragment, ivBg);
        }
        // getResourceName returns the id in package:type/name form for the message. It throws
        // Resources.NotFoundException instead if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the activity_base_recycler_no_padding layout: a LinearLayout root that holds one
 * RecyclerView with id recycler. Both inflate overloads build the view tree and then hand it to
 * bind, so bind is the single place that finds the list and rejects a layout that lacks it.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * 无内边距的 recycler 页面
 */
public final class BaseRecyclerNoPaddingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    private BaseRecyclerNoPaddingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseRecyclerNoPaddingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseRecyclerNoPaddingBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here so the parent only lends layout params; attaching
        // is done by addView below, which means parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_base_recycler_no_padding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseRecyclerNoPaddingBinding bind(@NonNull View rootView) {
        int id;
        // If the lookup fails, the labelled break jumps past the return with id still holding
        // R.id.recycler, and the code after the block turns that id into the exception message.
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new BaseRecyclerNoPaddingBinding((LinearLayout) rootView, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

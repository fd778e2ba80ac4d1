/*
 * Binds activity_task_center, whose root view is itself the RecyclerView, so getRoot and recycler
 * return the same object. The inflate overloads build the tree and hand it to bind, which does no
 * id lookup.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * 任务中心页面
 */
public final class TaskCenterBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recycler;

    private TaskCenterBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added only when attachToParent is true; that case
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_task_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskCenterBinding bind(@NonNull View rootView) {
        // A null rootView fails here with the message "rootView" before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The list is found by casting the root rather than by findViewById, so the layout root
        // must be a RecyclerView or this throws ClassCastException.
        RecyclerView recycler = (RecyclerView) rootView;

        // The same reference fills both the root and the recycler field.
        return new TaskCenterBinding(recycler, recycler);
    }
}

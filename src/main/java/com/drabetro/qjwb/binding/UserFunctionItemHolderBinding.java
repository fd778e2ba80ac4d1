/*
 * Binds a user function entry that pairs one icon with one label under a LinearLayout root; bind
 * finds the iv and tv IDs and builds the binding, throwing a NullPointerException that names
 * whichever is missing first.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * 用户功能项
 */
public final class UserFunctionItemHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    private UserFunctionItemHolderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView icon, @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserFunctionItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so parent only shapes layout parameters; attachToParent true
     * needs a non-null parent.
     */
    @NonNull
    public static UserFunctionItemHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_function_item_holder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserFunctionItemHolderBinding bind(@NonNull View rootView) {
        int id;
        // With two lookups there are just two failure cases: iv missing, reported before tv is
        // searched, or iv found and tv missing, reported as tv.
        missingId:
        {
            id = R.id.iv;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout, or ClassCastException is thrown.
            return new UserFunctionItemHolderBinding((LinearLayout) rootView, icon, text);
        }
        // Resolves the integer still held in id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

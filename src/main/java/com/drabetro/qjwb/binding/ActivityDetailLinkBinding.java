/*
 * Wraps the views of the activity_detail_link layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate builds the layout and hands its root to bind, or
 * bind is called on an existing root. bind looks up each required view by ID, wraps the two
 * included sub-layouts in their own binding classes, and throws if any view is absent. Because the
 * constructor is private and only bind calls it, a constructed instance has every field set.
 * Instances hold nothing beyond these references.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.webview.H24WebView;
import com.h24.detail.widget.TipView;

public final class ActivityDetailLinkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final LayoutDetailToolbarBinding llDetailToolbar;
    @NonNull
    public final DetailNavbarBinding rlDetailNavbar;
    @NonNull
    public final TipView tipView;
    @NonNull
    public final H24WebView webviewLinkdraft;

    private ActivityDetailLinkBinding(@NonNull LinearLayout root, @NonNull FrameLayout flContainer,
            @NonNull LayoutDetailToolbarBinding llDetailToolbar,
            @NonNull DetailNavbarBinding rlDetailNavbar, @NonNull TipView tipView,
            @NonNull H24WebView webviewLinkdraft) {
        this.root = root;
        this.flContainer = flContainer;
        this.llDetailToolbar = llDetailToolbar;
        this.rlDetailNavbar = rlDetailNavbar;
        this.tipView = tipView;
        this.webviewLinkdraft = webviewLinkdraft;
    }

    @NonNull
    public static ActivityDetailLinkBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the missing
        // ID, and the throw that ends that branch can name it.
        int id = R.id.fl_container;
        FrameLayout flContainer = rootView.findViewById(id);
        if (flContainer != null) {
            id = R.id.ll_detail_toolbar;
            View llDetailToolbar = rootView.findViewById(id);
            if (llDetailToolbar != null) {
                // The toolbar is an included layout, so its own binding class resolves its child
                // views; if one of those is missing, that bind throws before this one continues.
                LayoutDetailToolbarBinding llDetailToolbarBinding = LayoutDetailToolbarBinding.bind(llDetailToolbar);
                id = R.id.rl_detail_navbar;
                View rlDetailNavbar = rootView.findViewById(id);
                if (rlDetailNavbar != null) {
                    DetailNavbarBinding rlDetailNavbarBinding = DetailNavbarBinding.bind(rlDetailNavbar);
                    id = R.id.tipView;
                    TipView tipView = rootView.findViewById(id);
                    if (tipView != null) {
                        id = R.id.webview_linkdraft;
                        H24WebView webviewLinkdraft = rootView.findViewById(id);
                        if (webviewLinkdraft == null) {
                            // getResourceName turns the integer ID into its full resource name, so
                            // the message names the absent view rather than a bare number.
                            String missingId = rootView.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }

                        // The cast assumes the layout's root element is a LinearLayout; any other
                        // root would raise ClassCastException here.
                        return new ActivityDetailLinkBinding((LinearLayout) rootView, flContainer,
                                llDetailToolbarBinding, rlDetailNavbarBinding,
                                tipView, webviewLinkdraft);
                    }

                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                // Reached when rl_detail_navbar is missing after the first two lookups succeeded;
                // id still equals R.id.rl_detail_navbar, so that is the name reported.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityDetailLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root receives no layout parameters derived from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the inflated root rather than
        // the parent; the parent only supplies layout parameters, and attaching is done separately
        // below. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_detail_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so the lookups run on the same view tree in both
        // cases.
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

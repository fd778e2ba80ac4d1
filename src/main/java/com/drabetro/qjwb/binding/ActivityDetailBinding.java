/*
 * Wraps an inflated detail layout whose root is a RelativeLayout. It gives typed access to a
 * RecyclerView, a TipView and a divider view, plus nested bindings for the views with ids
 * ll_detail_toolbar and rl_detail_navbar. Both inflate overloads end in bind, which looks up every
 * required view by id. bind builds the instance only when all of them are found, and otherwise
 * throws naming the first id it could not find.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.detail.widget.TipView;

/**
 * Reference the <code>activity_detail_activity.xml</code>
 *
 */
public final class ActivityDetailBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, whose return type is narrowed from View to
     * RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout root;

    /**
     * A nested binding created from the ll_detail_toolbar view rather than the raw view itself.
     */
    @NonNull
    public final LayoutDetailToolbarBinding toolbar;

    @NonNull
    public final DetailNavbarBinding navbar;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TipView tipView;

    @NonNull
    public final View line;

    private ActivityDetailBinding(@NonNull RelativeLayout root,
            @NonNull LayoutDetailToolbarBinding toolbar, @NonNull DetailNavbarBinding navbar,
            @NonNull RecyclerView rvContent, @NonNull TipView tipView, @NonNull View line) {
        this.root = root;
        this.toolbar = toolbar;
        this.navbar = navbar;
        this.rvContent = rvContent;
        this.tipView = tipView;
        this.line = line;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params
        // from the parent without adding it. Attachment is done by hand below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is assigned before each lookup, so after a break it still holds the id of the
            // view that was missing.
            id = R.id.ll_detail_toolbar;
            View llDetailToolbar = rootView.findViewById(id);
            if (llDetailToolbar == null) {
                break missingId;
            }
            LayoutDetailToolbarBinding binding_toolbar = LayoutDetailToolbarBinding.bind(llDetailToolbar);

            id = R.id.rl_detail_navbar;
            View rlDetailNavbar = rootView.findViewById(id);
            if (rlDetailNavbar == null) {
                break missingId;
            }
            DetailNavbarBinding binding_navbar = DetailNavbarBinding.bind(rlDetailNavbar);

            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tipView;
            TipView tipView = rootView.findViewById(id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point, but the cast still requires the layout
            // root to be a RelativeLayout or it throws ClassCastException.
            return new ActivityDetailBinding((RelativeLayout) rootView, binding_toolbar, binding_navbar,
                    rvContent, tipView, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the atlas detail screen's view tree so callers reach its ten child views through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind, which resolves
 * every required child under the root in a fixed order and hands them to the private constructor.
 * Two of the children are included sub-layouts, so they are exposed as their own binding objects
 * rather than as raw views. A binding is either fully populated or not created at all: any missing
 * ID aborts with a NullPointerException naming that ID.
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
import com.drabetro.qjwb.ui.widget.AtlasIndexView;
import com.drabetro.qjwb.ui.widget.photoview.HackyViewPager;
import com.h24.detail.widget.TipView;

/**
 * 图集详情
 */
public final class ActivityDetailAtlasBinding implements ViewBinding {
    
    /**
     * Kept private and exposed only through getRoot, which returns the narrower FrameLayout type
     * instead of plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout containerBottom;

    @NonNull
    public final AtlasIndexView indexView;

    /**
     * Holds the binding for the included toolbar sub-layout, so its children are reached through
     * this object rather than through fields of this class.
     */
    @NonNull
    public final LayoutDetailToolbarAtlasBinding toolbar;

    @NonNull
    public final AtlasNavbarBinding navbar;

    @NonNull
    public final TipView tipView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView tagOriginal;

    @NonNull
    public final TextView title;

    @NonNull
    public final HackyViewPager viewPager;

    private ActivityDetailAtlasBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout containerBottom, @NonNull AtlasIndexView indexView,
            @NonNull LayoutDetailToolbarAtlasBinding toolbar, @NonNull AtlasNavbarBinding navbar,
            @NonNull TipView tipView, @NonNull TextView content, @NonNull TextView tagOriginal,
            @NonNull TextView title, @NonNull HackyViewPager viewPager) {
        this.rootView = rootView;
        this.containerBottom = containerBottom;
        this.indexView = indexView;
        this.toolbar = toolbar;
        this.navbar = navbar;
        this.tipView = tipView;
        this.content = content;
        this.tagOriginal = tagOriginal;
        this.title = title;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailAtlasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach forced to false so parent only supplies layout parameters, then adds
     * the root by hand when asked; with attachToParent true, parent must not be null or the
     * addView call throws.
     */
    @NonNull
    public static ActivityDetailAtlasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_detail_atlas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailAtlasBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup runs inside this labeled block; the first null result breaks out with id
        // still holding the ID that failed, so the code after the block can name it. Reaching the
        // return means all nine lookups succeeded.
        missingId:
        {
            id = R.id.container_bottom;
            LinearLayout containerBottom = rootView.findViewById(id);
            if (containerBottom == null) {
                break missingId;
            }

            id = R.id.index_view;
            AtlasIndexView indexView = rootView.findViewById(id);
            if (indexView == null) {
                break missingId;
            }

            // The include's root is looked up as a plain View and only wrapped after the null
            // check, so a missing include is reported as ll_detail_toolbar rather than failing
            // inside the nested bind.
            id = R.id.ll_detail_toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            LayoutDetailToolbarAtlasBinding binding_toolbar = LayoutDetailToolbarAtlasBinding.bind(toolbar);

            id = R.id.rl_detail_navbar;
            View navbar = rootView.findViewById(id);
            if (navbar == null) {
                break missingId;
            }
            AtlasNavbarBinding binding_navbar = AtlasNavbarBinding.bind(navbar);

            id = R.id.tipView;
            TipView tipView = rootView.findViewById(id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_tag_original;
            TextView tagOriginal = rootView.findViewById(id);
            if (tagOriginal == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_pager;
            HackyViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a FrameLayout; any other root type
            // throws ClassCastException here, after all lookups have passed.
            return new ActivityDetailAtlasBinding((FrameLayout) rootView, containerBottom,
                    indexView, binding_toolbar, binding_navbar, tipView, content, tagOriginal,
                    title, viewPager);
        }
        // Example: if only tv_content is absent, the first five lookups succeed, id is left at
        // R.id.tv_content, and the message is the fixed prefix followed by the full resource name
        // ending in id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Exposes the container and tab views of the search_article_tab layout: a more container, two tab
 * text views and a search bar. bind resolves more_container, tab_latest_news, tab_relationship and
 * tab_search_bar in that order. It wraps them in a binding only if all four exist, and otherwise
 * throws a NullPointerException whose message names the first missing ID. Both inflate overloads
 * funnel into bind after creating the layout, so callers never see a partial binding.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class SearchArticleTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final FrameLayout moreContainer;
    @NonNull
    public final TextView tabLatestNews;
    @NonNull
    public final TextView tabRelationship;
    @NonNull
    public final LinearLayout tabSearchBar;

    private SearchArticleTabBinding(@NonNull RelativeLayout root, @NonNull FrameLayout moreContainer,
            @NonNull TextView tabLatestNews, @NonNull TextView tabRelationship,
            @NonNull LinearLayout tabSearchBar) {
        this.root = root;
        this.moreContainer = moreContainer;
        this.tabLatestNews = tabLatestNews;
        this.tabRelationship = tabRelationship;
        this.tabSearchBar = tabSearchBar;
    }

    @NonNull
    public static SearchArticleTabBinding bind(@NonNull View rootView) {
        // Lookups and failures are nested four deep, with id holding the current ID at each level.
        // If, for instance, tab_relationship is missing, id is R.id.tab_relationship when the
        // throw after that branch runs.
        int id = R.id.more_container;
        FrameLayout moreContainer = rootView.findViewById(id);
        if (moreContainer != null) {
            id = R.id.tab_latest_news;
            TextView tabLatestNews = rootView.findViewById(id);
            if (tabLatestNews != null) {
                id = R.id.tab_relationship;
                TextView tabRelationship = rootView.findViewById(id);
                if (tabRelationship != null) {
                    id = R.id.tab_search_bar;
                    LinearLayout tabSearchBar = rootView.findViewById(id);
                    // This is the last lookup; a null here throws immediately instead of falling
                    // out to an outer branch.
                    if (tabSearchBar == null) {
                        String missingId = rootView.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    // Requires the layout's root element to be a RelativeLayout, or the cast
                    // throws ClassCastException.
                    return new SearchArticleTabBinding((RelativeLayout) rootView, moreContainer,
                            tabLatestNews, tabRelationship, tabSearchBar);
                }

                // Reached only when tab_relationship is missing.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            // Reached only when tab_latest_news is missing.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when more_container is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchArticleTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchArticleTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so inflate returns the new root itself; attachment, if asked for,
        // happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.search_article_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}

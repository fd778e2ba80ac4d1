/*
 * Binds a search result row without an image: a ConstraintLayout root holding a barrier and five
 * text views for column, content, tag, time and title. bind looks up the six IDs in a fixed order
 * and inflate routes through it. The binding is only created when every view is present; otherwise
 * a NullPointerException names the first missing ID.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * 搜索无图条目
 */
public final class SearchArticleNoImageItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier is itself a View in the hierarchy, so it is found and
     * null-checked like the text views even though it draws nothing.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView column;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    private SearchArticleNoImageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull TextView column, @NonNull TextView content, @NonNull TextView tag,
            @NonNull TextView time, @NonNull TextView title) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.column = column;
        this.content = content;
        this.tag = tag;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchArticleNoImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater keeps the row detached while still using parent for layout
     * parameters; attachToParent true then requires a non-null parent for addView.
     */
    @NonNull
    public static SearchArticleNoImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_article_no_image_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchArticleNoImageItemBinding bind(@NonNull View rootView) {
        int id;
        // The barrier is checked first; for example, with barrier_content present but tv_tag
        // absent, tv_column and tv_content resolve, then the block exits with id at R.id.tv_tag
        // and tv_time and tv_title are never looked up.
        missingId:
        {
            id = R.id.barrier_content;
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.tv_column;
            TextView column = rootView.findViewById(id);
            if (column == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tag = rootView.findViewById(id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            // The search covers only this root's subtree, so the same ID used in other layouts
            // does not interfere.
            id = R.id.tv_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; another root type throws
            // ClassCastException after all six lookups passed.
            return new SearchArticleNoImageItemBinding((ConstraintLayout) rootView, barrier, column,
                    content, tag, time, title);
        }
        // Turns the stored integer into its resource name so the message identifies which of the
        // six views was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the comment bar, list and comment text view of the activity_reply_comment
 * layout. The inflate methods create the layout and delegate to bind. bind resolves the three
 * views by ID in a fixed order and throws on the first one missing, so a returned binding never
 * holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ActivityReplyCommentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final LinearLayout commentBar;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvComment;

    private ActivityReplyCommentBinding(@NonNull FrameLayout root, @NonNull LinearLayout commentBar,
            @NonNull RecyclerView recycler, @NonNull TextView tvComment) {
        this.root = root;
        this.commentBar = commentBar;
        this.recycler = recycler;
        this.tvComment = tvComment;
    }

    @NonNull
    public static ActivityReplyCommentBinding bind(@NonNull View rootView) {
        // Lookups run in the order comment_bar, recycler, tv_comment; if only tv_comment is
        // missing, id is R.id.tv_comment when the throw below reads it.
        int id = R.id.comment_bar;
        LinearLayout commentBar = rootView.findViewById(id);
        if (commentBar != null) {
            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler != null) {
                id = R.id.tv_comment;
                TextView tvComment = rootView.findViewById(id);
                if (tvComment == null) {
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                // Requires the layout's root element to be a FrameLayout; otherwise the cast
                // throws ClassCastException.
                return new ActivityReplyCommentBinding((FrameLayout) rootView, commentBar, recycler,
                        tvComment);
            }

            // Reached when recycler is absent; id was just set to R.id.recycler.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the root itself. The
        // parent still supplies layout parameters, and the explicit addView below attaches only on
        // request.
        View root = inflater.inflate(R.layout.activity_reply_comment, parent, false);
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

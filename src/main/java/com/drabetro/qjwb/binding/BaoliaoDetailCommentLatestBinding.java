/*
 * Holds typed references to the divider view and subtitle text of the
 * baoliao_detail_comment_latest_layout layout. inflate creates the layout and calls bind, which
 * looks up line and then tv_subtitle. bind throws a NullPointerException naming the first absent
 * ID, so callers either get both views or no binding at all.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class BaoliaoDetailCommentLatestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final View line;
    @NonNull
    public final TextView tvSubtitle;

    private BaoliaoDetailCommentLatestBinding(@NonNull ConstraintLayout root, @NonNull View line,
            @NonNull TextView tvSubtitle) {
        this.root = root;
        this.line = line;
        this.tvSubtitle = tvSubtitle;
    }

    @NonNull
    public static BaoliaoDetailCommentLatestBinding bind(@NonNull View rootView) {
        // id tracks the ID currently being looked up; the throw at the end of each branch reads it
        // to report which view was absent, for example R.id.line if the first lookup returns null.
        int id = R.id.line;
        View line = rootView.findViewById(id);
        if (line != null) {
            id = R.id.tv_subtitle;
            TextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            // The cast assumes the layout's root element is a ConstraintLayout, or it throws
            // ClassCastException.
            return new BaoliaoDetailCommentLatestBinding((ConstraintLayout) rootView, line,
                    tvSubtitle);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BaoliaoDetailCommentLatestBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaoliaoDetailCommentLatestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView call below so that bind always receives the inflated
        // root itself; with attachToRoot true, the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.baoliao_detail_comment_latest_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

/*
 * Holds the see-more button, nested list and column title of the
 * news_recommend_column_holder_layout layout. bind walks the three IDs in order and either returns
 * a binding holding all of them or throws naming the absent one. The inflate overloads produce the
 * layout and feed its root to bind. The fields are final references fixed at construction.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class NewsRecommendColumnHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView btnSeeMore;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvColumnName;

    private NewsRecommendColumnHolderBinding(@NonNull ConstraintLayout root,
            @NonNull TextView btnSeeMore, @NonNull RecyclerView recycler, @NonNull TextView tvColumnName) {
        this.root = root;
        this.btnSeeMore = btnSeeMore;
        this.recycler = recycler;
        this.tvColumnName = tvColumnName;
    }

    @NonNull
    public static NewsRecommendColumnHolderBinding bind(@NonNull View rootView) {
        // id doubles as the error context: the throw that ends each failed branch converts
        // whatever ID it holds at that point into a resource name.
        int id = R.id.btn_see_more;
        // findViewById is generic, so a view with this ID that is not a TextView would fail with
        // ClassCastException at this assignment.
        TextView btnSeeMore = rootView.findViewById(id);
        if (btnSeeMore != null) {
            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler != null) {
                id = R.id.tv_column_name;
                TextView tvColumnName = rootView.findViewById(id);
                if (tvColumnName == null) {
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                // Assumes the root element of the layout is a ConstraintLayout; otherwise the cast
                // throws.
                return new NewsRecommendColumnHolderBinding((ConstraintLayout) rootView,
                        btnSeeMore, recycler, tvColumnName);
            }

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Only btn_see_more can be missing when control reaches here, because later failures throw
        // inside their own branches.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewsRecommendColumnHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsRecommendColumnHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; the parent only
        // informs its layout parameters.
        View root = inflater.inflate(R.layout.news_recommend_column_holder_layout, parent, false);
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

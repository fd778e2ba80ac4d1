/*
 * Shows one image in an article's image grid: bindView casts the item to a String URL, and
 * loadImage loads it into ivItem with the error drawable as both placeholder and fallback.
 */
package com.h24.news.holder;

import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.h24.common.compat.ContextDestroyChecker;

public class MultiImageItemViewHolder extends BaseRecyclerViewHolder {

    public MultiImageItemViewHolder(@NonNull ViewGroup parent) {
        super(inflate(R.layout.news_multi_image_item_holder_layout, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.iv_item)
    ImageView ivItem;

    public void loadImage(String image){
        // Skips the load when the context is not usable, since Glide.with throws for an activity
        // that has been destroyed.
        if (ContextDestroyChecker.isContextUsable(itemView.getContext())) {
            Glide.with(itemView.getContext()).load(image).placeholder(R.drawable.ic_load_error).error(R.drawable.ic_load_error).into(ivItem);
        }
    }

    @Override
    public void bindView(Object item) {
        loadImage((String) item);
    }
}

/*
 * Displays one image URL string in a grid cell, loading it with Glide and using the load-error
 * drawable both as placeholder and on failure.
 */
package app.news.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsMultiImageItemHolderBinding;

public class MultiImageHolder extends BaseRecyclerViewHolder<String> {
    private NewsMultiImageItemHolderBinding binding;

    public MultiImageHolder(@NonNull ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(R.layout.news_multi_image_item_holder_layout, parent, false));
        binding = NewsMultiImageItemHolderBinding.bind(itemView);
    }

    @Override
    public void bindView(String item) {
        // Loading into the same ImageView replaces the earlier request when the holder is rebound,
        // so a recycled cell shows only its newest image.
        Glide.with(itemView.getContext())
                .load(item)
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.image);
    }
}

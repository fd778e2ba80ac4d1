/*
 * One cell of the image grid: loads the given image URL into the cell with Glide, showing the
 * error drawable as the placeholder and on failure.
 */
package app.news.holder;

import android.view.ViewGroup;
import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsMultiImageItemHolderBinding;
import com.h24.common.compat.ContextDestroyChecker;

public class MultiImageItemHolder extends BaseRecyclerViewHolder<String> {
    private NewsMultiImageItemHolderBinding binding = NewsMultiImageItemHolderBinding.bind(itemView);

    public MultiImageItemHolder(@NonNull ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(R.layout.news_multi_image_item_holder_layout, parent, false));
    }

    @Override
    public void bindView(String data) {
        // The load is skipped when the context is no longer usable, because Glide rejects loads
        // for a destroyed activity.
        if (ContextDestroyChecker.isContextUsable(itemView.getContext())) {
            Glide.with(itemView.getContext())
                    .load(data)
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(binding.image);
        }
    }
}

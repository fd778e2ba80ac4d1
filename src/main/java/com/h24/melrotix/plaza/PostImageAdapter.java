/*
 * Shows a list of image URLs, one item layout per URL loaded with Glide, and can open an image
 * browser at a tapped position. The holder is an inner class so that on a click it can read the
 * adapter's current data list.
 */
package com.h24.melrotix.plaza;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;

import java.util.List;

/**
 * 广场帖子图片列表 adapter
 */
public class PostImageAdapter extends RecyclerAdapter<String> {
    public PostImageAdapter(List<String> images) {
        super(images);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same holder.
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseRecyclerViewHolder<String> implements OnItemClickListener {
        @BindView(R.id.image)
        ImageView mImage;

        public ViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.melrotix_plaza_post_image_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(String s) {
            loadImage(s);
        }

        public void loadImage(String url) {
            // The same drawable is shown while loading and on failure, so a broken URL looks like
            // one still loading.
            Glide.with(itemView.getContext())
                    .load(url)
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(mImage);
        }

        @Override
        public void onItemClick(View view, int position) {
            // The whole current URL list is copied into an array, so the browser can page through
            // every image starting at position.
            List<String> images = datas;
            view.getContext().startActivity(ImageBrowseActivity.newIntent(view.getContext(),
                    images.toArray(new String[images.size()]), position));
        }
    }
}

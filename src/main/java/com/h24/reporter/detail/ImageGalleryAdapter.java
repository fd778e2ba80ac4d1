/*
 * Adapts a post's image URLs for the gallery grid, where each entry's integer tag chooses between
 * a thumbnail cell and a large-image cell. Both holders load their URL with Glide. On a tap, a
 * holder collects every URL in the adapter that shares its own tag, finds the tapped one, and
 * opens ImageBrowseActivity on the matching entries of the post's toImageList(). It then logs an
 * analytics event with the post's id and title.
 */
package com.h24.reporter.detail;

import com.obribex.adapter.click.OnItemClickListener;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BaoliaoItemGalleryBinding;
import com.drabetro.qjwb.binding.ReporterLargeImageItemBinding;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.common.holder.TaggedValueHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 缩略图/大图自适应适配器
 * </pre>
 */
public class ImageGalleryAdapter extends RecyclerAdapter<TaggedValueHolder<Object, DataPostDetail>> {
    public static final int TYPE_THUMBNAIL = 0;
    public static final int TYPE_LARGE_IMAGE = 1;

    public ImageGalleryAdapter(List<TaggedValueHolder<Object, DataPostDetail>> dataList) {
        super(dataList);
    }

    @Override
    public int getDataItemViewType(int position) {
        // The view type is the tag passed as the second TaggedValueHolder constructor argument,
        // which GalleryViewHolder sets to TYPE_THUMBNAIL or TYPE_LARGE_IMAGE.
        return dataList.get(position).getPosition();
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Any tag other than TYPE_LARGE_IMAGE falls through to the thumbnail holder.
        switch (viewType) {
            case TYPE_THUMBNAIL:
            default:
                return new ThumbnailViewHolder(parent);
            case TYPE_LARGE_IMAGE:
                return new LargeImageViewHolder(parent);
        }
    }

    class ThumbnailViewHolder extends BaseRecyclerViewHolder<TaggedValueHolder<String, DataPostDetail>> implements OnItemClickListener {

        private BaoliaoItemGalleryBinding binding = BaoliaoItemGalleryBinding.bind(itemView);

        public ThumbnailViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.baoliao_item_gallery_layout);
        }

        @Override
        public void onItemClick(View v, int position) {
            List<String> imageList = new ArrayList<>();
            // Only entries with this holder's own tag are collected, so the browser index counts
            // cells of the same kind. getData() is cast to String because the adapter stores it as
            // Object.
            for (TaggedValueHolder<Object, DataPostDetail> data : ImageGalleryAdapter.this.dataList) {
                if (data.getPosition() == TYPE_THUMBNAIL) {
                    imageList.add((String) data.getData());
                }
            }
            // indexOf returns the first match, so a URL that appears twice resolves to its first
            // copy. It returns -1 if the URL is absent.
            int showIndex = imageList.indexOf(mData.getData());
            int count = imageList.size();
            DataPostDetail data = mData.getTag();
            // The browser shows the first count entries of toImageList() rather than the collected
            // URLs, and showIndex is applied to that list. For example, three thumbnails with the
            // second one tapped give showIndex 1 and the first three entries of toImageList().
            // subList throws IndexOutOfBoundsException if toImageList() holds fewer than count
            // entries.
            imageList = data.toImageList().subList(0, count);
            v.getContext().startActivity(ImageBrowseActivity.newIntent(v.getContext(), imageList.toArray(new String[0]), showIndex));
            Analytics.create(v.getContext(), "100001", "报料详情页", false).setEventName("点击查看报料图片").setObjectIDString(String.valueOf(data.getId())).setObjectName(data.getTitle()).build().send();
        }

        @Override
        public void bindView(TaggedValueHolder<String, DataPostDetail> item) {
            // Glide shows the same drawable while the image loads and when loading fails.
            Glide.with(itemView.getContext())
                    .load(item.getData())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(binding.image);
        }
    }

    class LargeImageViewHolder extends BaseRecyclerViewHolder<TaggedValueHolder<String, DataPostDetail>> implements OnItemClickListener {
        private ReporterLargeImageItemBinding binding = ReporterLargeImageItemBinding.bind(itemView);

        public LargeImageViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.reporter_large_image_item);
        }

        @Override
        public void onItemClick(View v, int position) {
            // These steps match the thumbnail holder but filter on TYPE_LARGE_IMAGE.
            // GalleryViewHolder uses this tag only when the post has exactly one URL, so count is
            // 1 and showIndex is 0.
            List<String> imageList = new ArrayList<>();
            for (TaggedValueHolder<Object, DataPostDetail> data : ImageGalleryAdapter.this.dataList) {
                if (data.getPosition() == TYPE_LARGE_IMAGE) {
                    imageList.add((String) data.getData());
                }
            }
            int showIndex = imageList.indexOf(mData.getData());
            int count = imageList.size();
            DataPostDetail data = mData.getTag();
            imageList = data.toImageList().subList(0, count);
            v.getContext().startActivity(ImageBrowseActivity.newIntent(v.getContext(), imageList.toArray(new String[0]), showIndex));
            Analytics.create(v.getContext(), "100001", "报料详情页", false).setEventName("点击查看报料图片").setObjectIDString(String.valueOf(data.getId())).setObjectName(data.getTitle()).build().send();
        }

        @Override
        public void bindView(TaggedValueHolder<String, DataPostDetail> item) {
            Glide.with(itemView.getContext())
                    .load(item.getData())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(binding.image);
        }
    }
}

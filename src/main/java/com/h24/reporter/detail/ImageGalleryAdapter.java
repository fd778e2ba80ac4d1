package com.h24.reporter.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.e_2;
import com.obribex.adapter.f_2;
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
public class ImageGalleryAdapter extends e_2<TaggedValueHolder<Object, DataPostDetail>> {
    public static final int TYPE_THUMBNAIL = 0;
    public static final int TYPE_LARGE_IMAGE = 1;

    public ImageGalleryAdapter(List<TaggedValueHolder<Object, DataPostDetail>> dataList) {
        super(dataList);
    }

    /**
     * The view type is each entry's TYPE_THUMBNAIL or TYPE_LARGE_IMAGE tag value.
     */
    @Override
    public int p0(int position) {
        return t.get(position).getPosition();
    }

    @Override
    public f_2 u0(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_THUMBNAIL:
            // Unknown types fall back to thumbnails.
            default:
                return new ThumbnailViewHolder(parent);
            case TYPE_LARGE_IMAGE:
                return new LargeImageViewHolder(parent);
        }
    }

    class ThumbnailViewHolder extends f_2<TaggedValueHolder<String, DataPostDetail>> implements com.obribex.adapter.g.a {

        private BaoliaoItemGalleryBinding binding = BaoliaoItemGalleryBinding.bind(itemView);

        public ThumbnailViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.baoliao_item_gallery_layout);
        }

        @Override
        public void b(View v, int position) {
            // Only thumbnail entries are collected, in list order, so showIndex is a position
            // among thumbnails only. A duplicate URL maps to its first occurrence.
            List<String> imageList = new ArrayList<>();
            for (TaggedValueHolder<Object, DataPostDetail> data : ImageGalleryAdapter.this.t) {
                if (data.getPosition() == TYPE_THUMBNAIL) {
                    imageList.add((String) data.getData());
                }
            }
            int showIndex = imageList.indexOf(B1.getData());
            int count = imageList.size();
            DataPostDetail data = (DataPostDetail) B1.getTag();
            // The browser shows the post's toImageList() entries rather than the thumbnail URLs,
            // cut to the same count. That list must hold at least count entries or subList throws
            // IndexOutOfBoundsException, and its order must match the thumbnails for showIndex to
            // line up.
            imageList = data.toImageList().subList(0, count);
            v.getContext().startActivity(ImageBrowseActivity.newIntent(v.getContext(), imageList.toArray(new String[0]), showIndex));
            // Logged after the browser has been started.
            Analytics.a(v.getContext(), "100001", "报料详情页", false).c0("点击查看报料图片").m0(String.valueOf(data.getId())).n0(data.getTitle()).w().g();
        }

        @Override
        public void g0(TaggedValueHolder<String, DataPostDetail> item) {
            Glide.with(itemView.getContext())
                    .load(item.getData())
                    .x0(R.drawable.ic_load_error)
                    .y(R.drawable.ic_load_error)
                    .into(binding.image);
        }
    }

    class LargeImageViewHolder extends f_2<TaggedValueHolder<String, DataPostDetail>> implements com.obribex.adapter.g.a {
        private ReporterLargeImageItemBinding binding = ReporterLargeImageItemBinding.bind(itemView);

        public LargeImageViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.reporter_large_image_item);
        }

        @Override
        public void b(View v, int position) {
            // Same as the thumbnail click, but over large-image entries. When GalleryViewHolder
            // fills the list there is at most one such entry, so count is 1 and showIndex is 0.
            List<String> imageList = new ArrayList<>();
            for (TaggedValueHolder<Object, DataPostDetail> data : ImageGalleryAdapter.this.t) {
                if (data.getPosition() == TYPE_LARGE_IMAGE) {
                    imageList.add((String) data.getData());
                }
            }
            int showIndex = imageList.indexOf(B1.getData());
            int count = imageList.size();
            DataPostDetail data = (DataPostDetail) B1.getTag();
            imageList = data.toImageList().subList(0, count);
            v.getContext().startActivity(ImageBrowseActivity.newIntent(v.getContext(), imageList.toArray(new String[0]), showIndex));
            Analytics.a(v.getContext(), "100001", "报料详情页", false).c0("点击查看报料图片").m0(String.valueOf(data.getId())).n0(data.getTitle()).w().g();
        }

        @Override
        public void g0(TaggedValueHolder<String, DataPostDetail> item) {
            Glide.with(itemView.getContext())
                    .load(item.getData())
                    .x0(R.drawable.ic_load_error)
                    .y(R.drawable.ic_load_error)
                    .into(binding.image);
        }
    }
}

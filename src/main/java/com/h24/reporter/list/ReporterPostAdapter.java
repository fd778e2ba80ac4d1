/*
 * Shows the media of a post as small images, large images or videos. Each item is a
 * TaggedValueHolder whose position picks the view type and whose tag is the post. A tap plays a
 * video or opens an image browser over the post's images. Each tap is logged with pageName and the
 * post's id and title.
 */
package com.h24.reporter.list;

import com.obribex.adapter.click.OnItemClickListener;
import app.video.util.VideoUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.MelrotixPlazaPostImageItemBinding;
import com.drabetro.qjwb.binding.ReporterLargeImageItemBinding;
import com.drabetro.qjwb.binding.ReporterVideoItemBinding;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.bean.PostBean;
import com.h24.melrotix.bean.VideoInfoBean;
import com.h24.common.holder.TaggedValueHolder;

import java.util.ArrayList;
import java.util.List;

public class ReporterPostAdapter extends RecyclerAdapter<TaggedValueHolder<Object, PostBean>> {

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_LARGE_IMAGE = 2;
    /**
     * Screen name used in analytics events; it stays null when the one-argument constructor is
     * used.
     */
    String pageName;

    public ReporterPostAdapter(List<TaggedValueHolder<Object, PostBean>> items) {
        super(items);
    }

    /**
     * Takes a raw List, so the element type is not checked at compile time.
     */
    public ReporterPostAdapter(List items, String pageName) {
        this(items);
        this.pageName = pageName;
    }

    @Override
    public int getDataItemViewType(int position) {
        return dataList.get(position).getPosition();
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_VIDEO and TYPE_LARGE_IMAGE gets an ImageHolder, not only
        // TYPE_IMAGE.
        switch (viewType) {
            case TYPE_VIDEO:
                return new VideoHolder(parent);
            case TYPE_LARGE_IMAGE:
                return new LargeImageHolder(parent);
            default:
                return new ImageHolder(parent);
        }
    }

    class VideoHolder extends BaseRecyclerViewHolder<TaggedValueHolder<VideoInfoBean, PostBean>> implements OnItemClickListener {
        private ReporterVideoItemBinding binding;

        public VideoHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.reporter_video_item);
            binding = ReporterVideoItemBinding.bind(itemView);
        }

        @Override
        public void onItemClick(View view, int position) {
            // A null video entry ends the click without playing or logging.
            VideoInfoBean bean = mData.getData();
            if (bean == null) {
                return;
            }
            VideoUtils.playVideoUrl(view.getContext(), bean.videoUrl);
            // The PostBean tag is read here through its supertype DataPostDetail.
            DataPostDetail detail = mData.getTag();
            Analytics.create(view.getContext(), "A0041", pageName, false)
                    .setEventName("点击视频播放")
                    .setObjectIDString(String.valueOf(detail.getId()))
                    .setObjectName(detail.getTitle())
                    .build()
                    .send();
        }

        @Override
        public void bindView(TaggedValueHolder<VideoInfoBean, PostBean> item) {
            VideoInfoBean bean = item.getData();
            if (bean == null) {
                return;
            }
            // The same ic_load_error drawable serves as both placeholder and error image, here and
            // in both image holders.
            Glide.with(itemView.getContext()).load(bean.videoCover)
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(binding.ivImage);
        }
    }

    class LargeImageHolder extends BaseRecyclerViewHolder<TaggedValueHolder<String, PostBean>> implements OnItemClickListener {
        private ReporterLargeImageItemBinding binding;

        public LargeImageHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.reporter_large_image_item);
            binding = ReporterLargeImageItemBinding.bind(itemView);
        }

        @Override
        public void onItemClick(View view, int position) {
            // Collects the URLs of every large-image item in adapter order, to find where the
            // tapped image sits among them.
            List<String> imageList = new ArrayList<>();
            for (TaggedValueHolder<Object, PostBean> item : ReporterPostAdapter.this.dataList) {
                if (item.getPosition() == TYPE_LARGE_IMAGE) {
                    imageList.add((String) item.getData());
                }
            }
            // indexOf returns the first match, so two identical URLs both open at the first one's
            // index. Example: three large images and a tap on the second give index 1 and count 3.
            int index = imageList.indexOf(mData.getData());
            int largeImageCount = imageList.size();
            DataPostDetail detail = mData.getTag();
            List<String> allPicList = detail.toImageList();
            // The browser receives the first count entries of the post's own image list rather
            // than the adapter's strings, so in the example it gets the post's first three images
            // and opens at the second. subList throws IndexOutOfBoundsException when toImageList
            // has fewer entries than the count.
            allPicList = allPicList.subList(0, largeImageCount);
            view.getContext().startActivity(ImageBrowseActivity.newIntent(view.getContext(), allPicList.toArray(new String[0]), index));
            Analytics.create(view.getContext(), "100001", pageName, false)
                    .setEventName("点击查看报料图片")
                    .setObjectIDString(String.valueOf(detail.getId()))
                    .setObjectName(detail.getTitle())
                    .build()
                    .send();
        }

        @Override
        public void bindView(TaggedValueHolder<String, PostBean> item) {
            Glide.with(itemView.getContext()).load(item.getData())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(binding.image);
        }
    }

    class ImageHolder extends BaseRecyclerViewHolder<TaggedValueHolder<String, PostBean>> implements OnItemClickListener {
        private MelrotixPlazaPostImageItemBinding binding;

        public ImageHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.melrotix_plaza_post_image_item);
            binding = MelrotixPlazaPostImageItemBinding.bind(itemView);
        }

        @Override
        public void onItemClick(View view, int position) {
            // Same lookup as LargeImageHolder.onItemClick, but over TYPE_IMAGE items, so
            // largeImageCount here counts the small images.
            List<String> imageList = new ArrayList<>();
            for (TaggedValueHolder<Object, PostBean> item : ReporterPostAdapter.this.dataList) {
                if (item.getPosition() == TYPE_IMAGE) {
                    imageList.add((String) item.getData());
                }
            }
            int index = imageList.indexOf(mData.getData());
            int largeImageCount = imageList.size();
            DataPostDetail detail = mData.getTag();
            List<String> allPicList = detail.toImageList();
            allPicList = allPicList.subList(0, largeImageCount);
            view.getContext().startActivity(ImageBrowseActivity.newIntent(view.getContext(), allPicList.toArray(new String[0]), index));
            Analytics.create(view.getContext(), "100001", pageName, false)
                    .setEventName("点击查看报料图片")
                    .setObjectIDString(String.valueOf(detail.getId()))
                    .setObjectName(detail.getTitle())
                    .build()
                    .send();
        }

        @Override
        public void bindView(TaggedValueHolder<String, PostBean> item) {
            Glide.with(itemView.getContext()).load(item.getData())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(binding.image);
        }
    }

}

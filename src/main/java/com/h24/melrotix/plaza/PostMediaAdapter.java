/*
 * Lists a post's media as image and video tiles. Each entry is a TaggedValueHolder whose type
 * picks the holder, whose data is an image URL or a VideoInfoBean, and whose extra is the
 * PostBean. Tapping an image gathers all image entries in list order and opens a browser at the
 * tapped one. Tapping a video starts playback of its URL.
 */
package com.h24.melrotix.plaza;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.h24.melrotix.bean.PostBean;
import com.h24.melrotix.bean.VideoInfoBean;
import com.h24.melrotix.media.VideoPlaybackLauncher;

import com.h24.common.holder.TaggedValueHolder;

import java.util.ArrayList;
import java.util.List;

public class PostMediaAdapter extends RecyclerAdapter<TaggedValueHolder<Object, PostBean>> {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    public PostMediaAdapter(List<TaggedValueHolder<Object, PostBean>> list) {
        super(list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_VIDEO, including unknown values, gets an image holder.
        switch (viewType) {
            case TYPE_VIDEO:
                return new VideoViewHolder(parent);
            case TYPE_IMAGE:
            default:
                return new ImageViewHolder(parent);
        }
    }

    @Override
    public int getDataItemViewType(int position) {
        // The entry's tag type becomes the view type, so data types must line up with TYPE_IMAGE
        // and TYPE_VIDEO.
        return dataList.get(position).getType();
    }


    class VideoViewHolder extends BaseRecyclerViewHolder<TaggedValueHolder<VideoInfoBean, PostBean>> implements OnItemClickListener {
        @BindView(R.id.iv_image)
        ImageView mImageView;

        public VideoViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.melrotix_plaza_post_video_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(TaggedValueHolder<VideoInfoBean, PostBean> item) {
            VideoInfoBean videoInfo = item.getData();
            // With no video info, nothing is loaded, and a recycled view keeps whatever image it
            // showed before.
            if (videoInfo == null) {
                return;
            }
            Glide.with(itemView.getContext()).load(videoInfo.videoCover).placeholder(R.drawable.ic_load_error).error(R.drawable.ic_load_error)
                    .into(mImageView);
        }

        @Override
        public void onItemClick(View view, int position) {
            VideoInfoBean videoInfo = item.getData();
            if (videoInfo == null) {
                return;
            }
            // Playback uses the video URL from the same bean whose cover is displayed.
            VideoPlaybackLauncher.launch(view.getContext(), videoInfo.videoUrl);
        }
    }

    class ImageViewHolder extends BaseRecyclerViewHolder<TaggedValueHolder<String, PostBean>> implements OnItemClickListener {
        @BindView(R.id.image)
        ImageView mImage;

        public ImageViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.melrotix_plaza_post_image_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(TaggedValueHolder<String, PostBean> item) {
            Glide.with(itemView.getContext()).load(item.getData()).placeholder(R.drawable.ic_load_error).error(R.drawable.ic_load_error)
                    .into(mImage);
        }

        @Override
        public void onItemClick(View view, int position) {
            List<String> images = new ArrayList<>();
            // Only image entries are collected, in list order. For example, the entries [image A,
            // video, image B] give [A, B].
            for (TaggedValueHolder<Object, PostBean> bean : dataList) {
                if (bean.getType() == TYPE_IMAGE) {
                    images.add((String) bean.getData());
                }
            }

            // indexOf returns the first equal URL. In the example above, tapping B gives index 1,
            // and a duplicated URL maps to its first occurrence.
            final int index = images.indexOf(item.getData());
            final int size = images.size();
            // The URLs passed to the browser come from the post's own image list, cut to as many
            // entries as images were found. subList throws if that list is shorter.
            List<String> arrays = item.getExtra().toImageList().subList(0, size);
            view.getContext().startActivity(ImageBrowseActivity.createIntent(view.getContext(), arrays.toArray(new String[0]), index));
        }
    }
}

package app.post;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.RecyclerViewHolder;
import com.obribex.adapter.listener.OnItemViewClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.MelrotixPlazaPostImageItemBinding;
import com.drabetro.qjwb.binding.MelrotixPlazaPostVideoItemBinding;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.h24.melrotix.bean.PostBean;
import com.h24.melrotix.bean.VideoInfoBean;
import com.h24.common.holder.TaggedValueHolder;

import app.video.util.VideoUtils;

import java.util.ArrayList;
import java.util.List;

public class PlazaPostAdapter extends RecyclerAdapter<TaggedValueHolder<Object, PostBean>> {

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_IMAGE = 0;

    String source;

    public PlazaPostAdapter(List<TaggedValueHolder<Object, PostBean>> list) {
        super(list);
    }

    public PlazaPostAdapter(List<TaggedValueHolder<Object, PostBean>> list, String source) {
        super(list);
        this.source = source;
    }

    @Override
    public int getDataItemViewType(int position) {
        return dataList.get(position).getPosition();
    }

    @Override
    public RecyclerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_VIDEO) {
            return new ImageViewHolder(parent);
        }
        return new VideoViewHolder(parent);
    }

    class VideoViewHolder extends RecyclerViewHolder<TaggedValueHolder<VideoInfoBean, PostBean>> implements OnItemViewClickListener {

        private MelrotixPlazaPostVideoItemBinding binding;

        public VideoViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.melrotix_plaza_post_video_item);
            binding = MelrotixPlazaPostVideoItemBinding.bind(itemView);
        }

        @Override
        public void onItemViewClick(View view, int position) {
            VideoInfoBean data = itemData.getData();
            if (data == null) {
                return;
            }
            VideoUtils.playVideoUrl(view.getContext(), data.videoUrl);

            PostBean post = itemData.getTag();
            Analytics.create(view.getContext(), "A0041", source, false)
                    .setEventName("点击视频播放").setObjectIDString(String.valueOf(post.getId())).setObjectName(post.getTitle())
                    .build().send();
        }

        @Override
        public void bindData(TaggedValueHolder<VideoInfoBean, PostBean> holder) {
            VideoInfoBean data = holder.getData();
            if (data == null) {
                return;
            }

            Glide.with(itemView.getContext())
                    .load(data.videoCover)
                    .x0(R.drawable.ic_load_error)
                    .y(R.drawable.ic_load_error)
                    .into(binding.ivImage);
        }
    }

    class ImageViewHolder extends RecyclerViewHolder<TaggedValueHolder<String, PostBean>> implements OnItemViewClickListener {

        private MelrotixPlazaPostImageItemBinding binding;

        public ImageViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.melrotix_plaza_post_image_item);
            binding = MelrotixPlazaPostImageItemBinding.bind(itemView);
        }

        @Override
        public void onItemViewClick(View view, int position) {
            List<String> imageList = new ArrayList<>();
            for (TaggedValueHolder<Object, PostBean> it : dataList) {
                if (it.getPosition() == TYPE_IMAGE) {
                    imageList.add((String) it.getData());
                }
            }

            int pos = imageList.indexOf(itemData.getData());
            int size = imageList.size();

            PostBean post = itemData.getTag();
            List<String> imageUrls = post.toImageList().subList(0, size);

            view.getContext().startActivity(ImageBrowseActivity.newIntent(view.getContext(),
                    imageUrls.toArray(new String[]{}), pos));

            Analytics.create(view.getContext(), "100001", source, false).setEventName("点击查看报料图片")
                    .setObjectIDString(String.valueOf(post.getId())).setObjectName(post.getTitle()).build().send();
        }

        @Override
        public void bindData(TaggedValueHolder<String, PostBean> holder) {
            Glide.with(itemView.getContext())
                    .load(holder.getData())
                    .x0(R.drawable.ic_load_error)
                    .y(R.drawable.ic_load_error)
                    .into(binding.image);
        }
    }
}

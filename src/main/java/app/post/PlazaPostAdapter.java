/*
 * Adapter over a post's media, where each entry carries either an image URL or a video info bean,
 * with the owning post as its tag. The entry's stored position field serves as the view type: 1
 * builds a video cell and any other value builds an image cell. Image taps open a browser over the
 * image entries, and video taps play the video. Both send analytics labeled with the optional
 * source.
 */
package app.post;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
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

    /**
     * The analytics source label; it is null when the one-argument constructor is used.
     */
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
        // The entry's position field is read as a view type, not as an index, so entries must be
        // built with TYPE_VIDEO or TYPE_IMAGE in it.
        return dataList.get(position).getPosition();
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Any value other than TYPE_VIDEO, not only TYPE_IMAGE, gets an image holder.
        if (viewType != TYPE_VIDEO) {
            return new ImageViewHolder(parent);
        }
        return new VideoViewHolder(parent);
    }

    class VideoViewHolder extends BaseRecyclerViewHolder<TaggedValueHolder<VideoInfoBean, PostBean>> implements OnItemClickListener {

        private MelrotixPlazaPostVideoItemBinding binding;

        public VideoViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.melrotix_plaza_post_video_item);
            binding = MelrotixPlazaPostVideoItemBinding.bind(itemView);
        }

        @Override
        public void onItemClick(View view, int position) {
            VideoInfoBean data = mData.getData();
            // An entry without video info does nothing on tap, which matches bindView leaving the
            // cover unloaded.
            if (data == null) {
                return;
            }
            VideoUtils.playVideoUrl(view.getContext(), data.videoUrl);

            PostBean post = mData.getTag();
            Analytics.create(view.getContext(), "A0041", source, false)
                    .setEventName("点击视频播放").setObjectIDString(String.valueOf(post.getId())).setObjectName(post.getTitle())
                    .build().send();
        }

        @Override
        public void bindView(TaggedValueHolder<VideoInfoBean, PostBean> holder) {
            VideoInfoBean data = holder.getData();
            if (data == null) {
                return;
            }

            Glide.with(itemView.getContext())
                    .load(data.videoCover)
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(binding.ivImage);
        }
    }

    class ImageViewHolder extends BaseRecyclerViewHolder<TaggedValueHolder<String, PostBean>> implements OnItemClickListener {

        private MelrotixPlazaPostImageItemBinding binding;

        public ImageViewHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.melrotix_plaza_post_image_item);
            binding = MelrotixPlazaPostImageItemBinding.bind(itemView);
        }

        @Override
        public void onItemClick(View view, int position) {
            List<String> imageList = new ArrayList<>();
            // Collects the URLs of image entries only, in list order, skipping videos. Each image
            // entry's data must be a String, or the cast fails.
            for (TaggedValueHolder<Object, PostBean> it : dataList) {
                if (it.getPosition() == TYPE_IMAGE) {
                    imageList.add((String) it.getData());
                }
            }

            // indexOf picks the first match, so with duplicate URLs the first copy opens. For
            // example, entries [video, a, b] give imageList [a, b]; tapping b yields pos 1 and
            // size 2, and the browser gets the first two URLs of the post's own image list.
            int pos = imageList.indexOf(mData.getData());
            int size = imageList.size();

            PostBean post = mData.getTag();
            // The URLs sent come from the post rather than the adapter, trimmed to as many as the
            // adapter shows.
            List<String> imageUrls = post.toImageList().subList(0, size);

            view.getContext().startActivity(ImageBrowseActivity.newIntent(view.getContext(),
                    imageUrls.toArray(new String[]{}), pos));

            Analytics.create(view.getContext(), "100001", source, false).setEventName("点击查看报料图片")
                    .setObjectIDString(String.valueOf(post.getId())).setObjectName(post.getTitle()).build().send();
        }

        @Override
        public void bindView(TaggedValueHolder<String, PostBean> holder) {
            Glide.with(itemView.getContext())
                    .load(holder.getData())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(binding.image);
        }
    }
}

/*
 * Banner header for the plaza list: it inserts itself into the list adapter when focus images
 * arrive and removes itself when they are empty. The banner adapter field doubles as the attached
 * flag. Each non-empty update builds a new BannerAdapter, whose clicks route back here to open the
 * image's target and send analytics.
 */
package app.post;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.page.PageItem;
import com.obribex.view.banner.BannerPagerAdapter;
import com.obribex.view.banner.OnBannerClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.MelrotixPlazaHeaderBinding;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.miravik.zj24h.domain.find.FocusImageBean;

import java.util.List;

public class PlazaHeader extends PageItem implements OnBannerClickListener {

    /**
     * Non-null exactly while this header is attached to the list adapter, and it holds the images
     * currently shown.
     */
    BannerAdapter adapter;

    public PlazaHeader(@NonNull ViewGroup parent) {
        super(parent, R.layout.melrotix_plaza_header_layout);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the current banner adapter's image list, so it refers to the images
        // given to the latest setBanners call.
        FocusImageBean bean = adapter.images.get(position);
        ContentRouter.openFocusImageByType(view.getContext(), bean);

        Analytics.create(view.getContext(), "9004", "社区", false).setEventName("帮帮团广场-焦点图")
                .setColumnID(bean.getColumnId()).setColumnName(bean.getColumnName()).setRelatedValue(bean.getRelevanceValue())
                .setObjectName(bean.getTitle())
                .build().send();
    }

    private MelrotixPlazaHeaderBinding binding;

    @Override
    public void onViewCreated(View sourceView) {
        binding = MelrotixPlazaHeaderBinding.bind(sourceView);
    }

    /**
     * Null or empty images detach the header if it is attached. Otherwise the header attaches on
     * the first non-empty list and the banner adapter is replaced every time. For example, [] then
     * [a, b] adds the header once, a later [] removes it, and another [c] adds it again. This
     * method uses the binding set in onViewCreated.
     */
    public void setBanners(List<FocusImageBean> images, RecyclerAdapter adapter) {
        if (images == null || images.isEmpty()) {
            if (this.adapter != null) {
                this.adapter = null;
                // remove header
                adapter.removeHeader(this);
            }
            return;
        }
        if (this.adapter == null) {
            // append header
            adapter.addHeader(this);
        }
        this.adapter = new BannerAdapter(images);
        this.adapter.setOnBannerClickListener(this);
        binding.banner.setAdapter(this.adapter);
    }

    static class BannerAdapter extends BannerPagerAdapter {

        List<FocusImageBean> images;

        public BannerAdapter(List<FocusImageBean> list) {
            // Passes true to the base pager only for two or more images; a single image or a null
            // list gives false.
            super(list != null && list.size() > 1);
            this.images = list;
        }

        @Override
        public int getRealCount() {
            // A null list counts as zero banners.
            return images != null ? images.size() : 0;
        }

        @Override
        public View createItemView(ViewGroup parent, int position) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.melrotix_plaza_header_banner_item, parent, false);
            ImageView mImageView = view.findViewById(R.id.image_view);
            TextView mTvTitle = view.findViewById(R.id.tv_title);

            FocusImageBean bean = images.get(position);
            mTvTitle.setText(bean.getTitle());
            Glide.with(parent.getContext())
                    .load(bean.getImageUrl())
                    .placeholder(R.drawable.ic_load_error)
                    .error(R.drawable.ic_load_error)
                    .into(mImageView);
            return view;
        }
    }
}

package app.news.holder;

import android.view.ViewGroup;

import androidx.annotation.g0;

import com.obribex.adapter.f_2;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsMultiImageItemHolderBinding;
import com.h24.common.compat.ContextDestroyChecker;

/**
 * Grid cell whose bound value is a single image URL string, shown in one ImageView.
 */
public class MultiImageItemHolder extends f_2<String> {
    private NewsMultiImageItemHolderBinding binding = NewsMultiImageItemHolderBinding.bind(a_4);

    public MultiImageItemHolder(@g0 ViewGroup parent) {
        super(f_2.j0(R.layout.news_multi_image_item_holder_layout, parent, false));
    }

    @Override
    public void g0(String data) {
        if (ContextDestroyChecker.isContextDestroyed(a_4.getContext())) {
            com.bumptech.glide.b.D(a_4.getContext())
                    .r(data)
                    .x0(R.drawable.ic_load_error)
                    .y(R.drawable.ic_load_error)
                    .j1(binding.image);
        }
    }
}

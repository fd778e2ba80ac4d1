package app.news.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obribex.adapter.i.b;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsHeaderRecommendBinding;
import com.drabetro.qjwb.utils.ListUtils;
import com.h24.news.bean.RecommendBean;

import app.news.list.RecommendAdapter;

import java.util.List;

public class RecommendHeaderHolder extends b {

    private NewsHeaderRecommendBinding binding;

    public RecommendHeaderHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.news_header_recommend_layout);
    }

    @Override
    public void n(View view) {
        binding = NewsHeaderRecommendBinding.bind(view);
        // Two-column grid for the recommendation items.
        binding.recycler.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        // 条目间距
        binding.recycler.addItemDecoration(new com.obribex.adapter.h.b(view.getContext()).h(5).a());
    }

    public void bindRecommendList(List<RecommendBean> recommendBeanList) {
        // Null, empty or single-item lists collapse the header to 1 pixel, so the grid never shows
        // just one item. requestLayout applies the changed height.
        if (!ListUtils.isEmpty(recommendBeanList) && recommendBeanList.size() >= 2) {
            a_4.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            a_4.requestLayout();
            // A fresh adapter per bind replaces any earlier list.
            RecommendAdapter recommendAdapter = new RecommendAdapter(recommendBeanList);
            binding.recycler.setAdapter(recommendAdapter);
        } else {
            a_4.getLayoutParams().height = 1;
            a_4.requestLayout();
        }
    }
}

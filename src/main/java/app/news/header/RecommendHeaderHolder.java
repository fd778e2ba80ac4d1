/*
 * Shows recommendation items in a two-column grid inside a header row, and collapses the row to 1
 * pixel when fewer than two items are given. onViewCreated sets the grid layout manager and item
 * spacing once. Each call to bindRecommendList then sets a new RecommendAdapter on the same
 * recycler.
 */
package app.news.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsHeaderRecommendBinding;
import com.drabetro.qjwb.utils.ListUtils;
import com.h24.news.bean.RecommendBean;

import app.news.list.RecommendAdapter;

import java.util.List;

public class RecommendHeaderHolder extends PageItem {

    private NewsHeaderRecommendBinding binding;

    public RecommendHeaderHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.news_header_recommend_layout);
    }

    @Override
    public void onViewCreated(View view) {
        binding = NewsHeaderRecommendBinding.bind(view);
        // The layout manager and spacing are set here, once per created view, because each
        // addItemDecoration call adds another decoration; doing this in bind would pile up the
        // spacing.
        binding.recycler.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        // 条目间距
        binding.recycler.addItemDecoration(new com.obribex.adapter.divider.GridDividerBuilder(view.getContext()).setSpace(5).build());
    }

    public void bindRecommendList(List<RecommendBean> recommendBeanList) {
        // Two or more items show the grid. A list with one item takes the collapse branch, as an
        // empty one does, and keeps any adapter set earlier.
        if (!ListUtils.isEmpty(recommendBeanList) && recommendBeanList.size() >= 2) {
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.requestLayout();
            RecommendAdapter recommendAdapter = new RecommendAdapter(recommendBeanList);
            binding.recycler.setAdapter(recommendAdapter);
        } else {
            itemView.getLayoutParams().height = 1;
            itemView.requestLayout();
        }
    }
}

/*
 * Shows one recommended column: its name, shortened by FormatUtils, above a horizontal list of the
 * column's articles. The horizontal layout manager is set once in the constructor, and each bind
 * sets a new ArticleListAdapter. Tapping the name or the see-more button opens
 * ColumnDetailActivity for that column's id.
 */
package app.news.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsRecommendColumnHolderBinding;
import com.h24.column.activity.ColumnDetailActivity;
import com.h24.common.FormatUtils;
import com.h24.news.bean.ColumnHolder;
import com.h24.news.bean.NewsColumnBean;

import app.news.list.ArticleListAdapter;

/*
 *    描述：首页推荐的栏目
 */
public class RecommendColumnHolder extends BaseRecyclerViewHolder<ColumnHolder> {


    private NewsRecommendColumnHolderBinding binding;

    public RecommendColumnHolder(ViewGroup parent) {
        super(parent, R.layout.news_recommend_column_holder_layout);
        binding = NewsRecommendColumnHolderBinding.bind(itemView);
        binding.tvColumnName.setOnClickListener(this::onViewClick);
        binding.btnSeeMore.setOnClickListener(this::onViewClick);
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(itemView.getContext());
        linearlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler.setLayoutManager(linearlayoutManager);
    }

    @Override
    public void bindView(ColumnHolder data) {
        NewsColumnBean column = data.getColumn();
        // The name goes through truncateText with a limit of 11 so long names do not crowd the
        // header.
        binding.tvColumnName.setText(FormatUtils.truncateText(column.getName(), 11));
        ArticleListAdapter articleListAdapter = new ArticleListAdapter(column.getArticleList());
        binding.recycler.setAdapter(articleListAdapter);
    }

    /**
     * Both ids fall through to the same branch, and any other id does nothing. The column id comes
     * from mData, so a bind must have run before a tap.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_see_more:
            case R.id.tv_column_name:
                ColumnDetailActivity.start(itemView.getContext(),mData.getColumn().getId());
                break;
        }
    }
}

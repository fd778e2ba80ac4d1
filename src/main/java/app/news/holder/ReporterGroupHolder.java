/*
 * Shows recommended reporter groups in a horizontal list, with a see-more link to
 * ReporterGroupListActivity. Each bind builds a new ReporterGroupAdapter with the group list and a
 * page label. Looping is turned on for both the recycler and the adapter only when there are at
 * least three groups.
 */
package app.news.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ReporterGroupRecommendBinding;
import com.h24.news.bean.RecommendReporterGroupListBean;
import com.h24.reporter.activity.ReporterGroupListActivity;
import com.h24.reporter.list.ReporterGroupAdapter;
import com.h24.widget.LoopPagerAdapter;

/*
 *    描述：首页推荐模块--推荐的记者团
 */
public class ReporterGroupHolder extends BaseRecyclerViewHolder<RecommendReporterGroupListBean> {

    private ReporterGroupRecommendBinding binding;

    public ReporterGroupHolder(ViewGroup parent) {
        super(parent, R.layout.reporter_group_recommend_holder);
        binding= ReporterGroupRecommendBinding.bind(itemView);
        binding.seeMoreView.setOnClickListener(this::onViewClick);
        binding.recycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void bindView(RecommendReporterGroupListBean data) {
        LoopPagerAdapter adapter = new ReporterGroupAdapter(data.getGroupList(), "首页");
        // The same flag goes to the recycler and the adapter, set before the adapter is attached.
        // A null list or 2 groups gives false; 3 or more gives true.
        binding.recycler.setCanLoop(data.getGroupList() != null && data.getGroupList().size() >= 3);
        adapter.setCanLoop(data.getGroupList() != null && data.getGroupList().size() >= 3);
        binding.recycler.setAdapter(adapter);
    }

    /**
     * Only the tv_see_more id opens the group list; any other clicked id is ignored.
     */
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_see_more:
                openReporterGroupList();
                break;
        }
    }

    private void openReporterGroupList() {
        // The intent is started from the item view's context.
        Intent intent = ReporterGroupListActivity.createIntent();
        itemView.getContext().startActivity(intent);
    }
}

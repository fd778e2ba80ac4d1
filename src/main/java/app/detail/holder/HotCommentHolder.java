/*
 * Shows up to five hot comments under a news draft as a nested list, or hides the whole block when
 * the draft has none. The constructor sets up the inner RecyclerView once with a vertical layout,
 * a one-high divider with a margin of 15, and a FloorAdapter built on floorList. bindView then
 * refills that same list in place, passes the draft to the adapter and asks it to redraw.
 */
package app.detail.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsDetailHotCommentBinding;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.ListUtils;
import com.h24.comment.bean.Floor;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.detail.bean.DraftHolder;

import app.detail.adapter.FloorAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotCommentHolder extends BaseRecyclerViewHolder<DraftHolder> {


    private FloorAdapter adapter;
    private List<Floor> floorList = new ArrayList<>();
    private NewsDetailHotCommentBinding binding;
    private DraftDetailBean draftDetail;

    public HotCommentHolder(ViewGroup parent) {
        super(parent, R.layout.layout_news_detail_hot_comment);
        binding = NewsDetailHotCommentBinding.bind(itemView);
        binding.hotCommentList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        binding.hotCommentList.addItemDecoration(new com.obribex.adapter.divider.DividerBuilder(itemView.getContext())
                .setHeight(1.0f)
                .setColorRes(R.color.divider_f0f0f0)
                .setMargin(15.0f)
                .build());
        adapter = new FloorAdapter(floorList);
        binding.hotCommentList.setAdapter(adapter);
    }


    @Override
    public void bindView(DraftHolder article) {
        // The draft is read from mData, not from the article argument.
        draftDetail = mData.getDraft();
        DraftDetailBean.NewComment hotComments = draftDetail.getHotComments();
        if (hotComments == null || ListUtils.isEmpty(hotComments.getIds())) {
            binding.container.setVisibility(View.GONE);
            return;
        }
        binding.container.setVisibility(View.VISIBLE);
        // Comment bodies go into the shared CommentCache before the refresh below triggers row
        // binding.
        CommentCache.getInstance().putAll(hotComments.getComments());
        List<Floor> floors = hotComments.getIds();
        // floorList is the same instance handed to FloorAdapter in the constructor, so it is
        // cleared and refilled rather than replaced; with 8 floors, only indices 0 to 4 are kept.
        floorList.clear();
        // 最多显示 5 条热评
        if (floors.size() <= 5) {
            floorList.addAll(floors);
        } else {
            floorList.addAll(floors.subList(0, 5));
        }
        adapter.setDetail(draftDetail);
        adapter.notifyDataSetChanged();
    }
}

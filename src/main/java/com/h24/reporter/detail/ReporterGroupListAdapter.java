/*
 * Lists reporter groups for the user to pick one, with paging through LoadMoreAdapter. The adapter
 * holds the selection in selectedGroupId and selectedGroupName. A row tap updates both, redraws
 * all rows so the check mark moves to the new row, and then forwards the tap to the listener given
 * at construction. Each row shows the group icon, the name with search keywords highlighted, the
 * reply rate as a whole percentage, and the description, with a fixed text when it is empty.
 */
package com.h24.reporter.detail;

import com.obribex.adapter.page.LoadStateCallback;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ReporterGroupItemBinding;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.melrotix.bean.GroupBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.reporter.bean.ReporterGroupListBean;

import java.text.DecimalFormat;
import java.util.List;

public class ReporterGroupListAdapter extends LoadMoreAdapter<GroupBean, ReporterGroupListBean> {

    private OnItemClickListener clickListener;
    public int selectedGroupId;
    /**
     * This stays null until a row is tapped, because the constructor sets only the id.
     */
    public String selectedGroupName;

    public ReporterGroupListAdapter(List<GroupBean> dataList, LoadMoreListener<ReporterGroupListBean> listener, int selectedGroupId, OnItemClickListener itemClickListener) {
        super(dataList, listener);
        this.selectedGroupId = selectedGroupId;
        clickListener = itemClickListener;
    }

    /**
     * Boxed Long so that null can be returned when getLastItem() yields no group.
     */
    public Long getSelectedSortNum() {
        // This reads the last loaded group, so the value comes from the end of the list, not from
        // the selected group.
        GroupBean groupBean = getLastItem();
        if (groupBean != null) {
            return groupBean.getSortNum();
        }
        return null;
    }

    public int getSelectedGroupId() {
        return selectedGroupId;
    }

    public String getSelectedGroupName() {
        return selectedGroupName;
    }

    @Override
    public void bindItem(ReporterGroupListBean reporterGroupListBean, LoadStateCallback ac) {
        // A null or failed response sets the error state. Otherwise paging is marked finished when
        // addData reports false.
        if (reporterGroupListBean == null || !reporterGroupListBean.isSucceed()) {
            ac.setState(LoadStateCallback.STATE_ERROR);
        } else {
            boolean add = addData(reporterGroupListBean.getList(), true);
            if (!add) {
                ac.setState(LoadStateCallback.STATE_NO_MORE);
            }
        }

    }

    public void setSelectedGroupId(int selectedGroupId) {
        this.selectedGroupId = selectedGroupId;
    }


    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(parent);
    }

    class GroupViewHolder extends BaseRecyclerViewHolder<GroupBean> implements OnItemClickListener {

        ReporterGroupItemBinding binding = ReporterGroupItemBinding.bind(itemView);

        public GroupViewHolder(ViewGroup parent) {
            super(parent, R.layout.baoliao_item_reporter_group_list);
        }

        @Override
        public void onItemClick(View v, int position) {
            // Rapid repeated taps are ignored before any state changes.
            if(RateLimiter.isRapidClick()){
                return;
            }
            selectedGroupId = getData().getId();
            selectedGroupName = getData().getName();
            // The whole list is redrawn because the position of the previously checked row is not
            // tracked.
            ReporterGroupListAdapter.this.notifyDataSetChanged();
            // The outer listener runs after the selection fields are updated, so it can read them
            // through the getters.
            clickListener.onItemClick(v, position);
        }

        @Override
        public void bindView(GroupBean item) {
            Glide.with(itemView.getContext())
                    .load(item.getIcon())
                    .placeholder(R.mipmap.ic_avatar_user_default)
                    .error(R.mipmap.ic_avatar_user_default)
                    .into(binding.ivGroupIcon);
            // When keywords are present, matches in the name are highlighted with the search
            // highlight color.
            if (item.getKeywords() != null && !item.getKeywords().isEmpty()) {
                binding.tvGroupName.setText(HighlightUtils.highlightKeywords(mData.getName(), item.getKeywords(), R.color.color_search_highlight));
            } else {
                binding.tvGroupName.setText(item.getName() );
            }
            // The "##" pattern rounds to a whole number using half-even rounding. A rate of 0.456
            // becomes 45.6, formats as "46" and shows as 回复率 46%.
            DecimalFormat df = new DecimalFormat("##");
            int replyRate = Integer.parseInt(df.format(item.getReplyRate() * 100));
            binding.tvReplyPercent.setText(String.format("回复率 %d%%", replyRate));
            // An empty or null description falls back to a fixed prompt text.
            if(TextUtils.isEmpty(item.getDescribtion())){
                binding.tvGroupDesc.setText("有事想报料，这里找记者") ;

            }else{
                binding.tvGroupDesc.setText(item.getDescribtion());
            }
            /** 当前选中群组 */
            binding.checkReport.setVisibility(item.getId() == selectedGroupId ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Lists journey entries, each row inflated from the journey item layout and showing the bean's
 * icon and title, with views bound by ButterKnife in the holder's constructor.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.domain.JourneyBean;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.RecyclerAdapter;

import java.util.List;

public class JourneyAdapter extends RecyclerAdapter<JourneyBean> {
	public JourneyAdapter(List<JourneyBean> dataList) {
		super(dataList);
	}

	@Override
	public BaseRecyclerViewHolder onCreateHolder(ViewGroup viewGroup, int position) {
		// The position argument is passed on but not used in inflating.
		return createJourneyViewHolder(viewGroup,position);
	}
	//创建ViewHolder
	public JourneyViewHolder createJourneyViewHolder(ViewGroup viewGroup, int position){
		View itemView = AppUtils.inflateLayoutInGroup(R.layout.item_journey_layout,viewGroup,false);
		JourneyViewHolder videoViewPagerViewHolder = new JourneyViewHolder(itemView);
		return videoViewPagerViewHolder;
	}
	//ViewHolder类
	public class JourneyViewHolder extends BaseRecyclerViewHolder<JourneyBean> {
		@BindView(R.id.item_journey_icon)
		ImageView itemJourneyIcon;
		@BindView(R.id.item_journey_title)
		TextView itemJourneyTitle;
		public JourneyViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}

		@Override
		public void bindView(JourneyBean data) {
			// getIconId is used as a drawable resource id, so it must name an existing resource.
			itemJourneyIcon.setImageResource(data.getIconId());
			itemJourneyTitle.setText(data.getTitle());

		}
	}
}

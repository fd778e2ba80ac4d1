package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseListAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.CommentItemBean;
import com.miravik.zj24h.net.callback.ListRequestCallback;
import com.miravik.zj24h.ui.widget.ExpandableTextView;
import com.miravik.zj24h.utils.Logger;
import com.miravik.zj24h.utils.UrlUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.util.List;

public class InteractionAdapter extends BaseListAdapter {
	public InteractionAdapter(List dataList) {
		super(dataList);
	}

	@Override
	protected void onRequestCallback(ListRequestCallback callback) {
		// Only logs; the callback is not used.
		Logger.log("调用");
	}
	@Override
	public com.miravik.zj24h.common.base.BaseViewHolder createItemViewHolder(ViewGroup viewGroup, int position) {
		return createInteractionViewHolder(viewGroup,position);
	}

	@Override
	protected void onDataSet(Object data) {
		// The cast succeeds for any List. A wrong element type only fails later, when an item is
		// read.
		setComments((List<CommentItemBean>) data);
	}

	//创建ViewHolder
	public InteractionViewHolder createInteractionViewHolder(ViewGroup viewGroup, int position){
		View itemView = ViewUtils.inflate(R.layout.item_interaction_layout,viewGroup,false);
		InteractionViewHolder videoViewPagerViewHolder = new InteractionViewHolder(itemView);
		return videoViewPagerViewHolder;
	}
	protected void setComments(List<CommentItemBean> cmtList) {
		refreshData(cmtList) ;
	}
	//ViewHolder类
	class InteractionViewHolder extends BaseViewHolder<CommentItemBean> implements ExpandableTextView.LineCountListener {

		@BindView(R.id.iv_avatar)
		ImageView mIvAvatar;
		@BindView(R.id.tv_name)
		TextView mTvName;
		@BindView(R.id.tv_time)
		TextView mTvTime;
		@BindView(R.id.tv_like)
		TextView mTvThumbUp;
		@BindView(R.id.tv_open)
		TextView mTvOpen;
		@BindView(R.id.item_interaction)
		RelativeLayout item_interaction;
		@BindView(R.id.tv_comment_content)
		ExpandableTextView mTvCommentContent;
		/**
		 * Index 0 is the collapsed label and index 1 the expanded one.
		 */
		private String[] labels = {"显示完整评论", "收起评论"};

		public InteractionViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
			mTvCommentContent.setOnLineCountListener(this);
		}

		@Override
		public void onLineCount(int lineNum, int maxLine) {
			if (mTvCommentContent != null && mTvOpen != null) {
				// Collapses only when the text exceeds 3 lines and is not already capped at 3.
				// Exactly 3 lines leaves the toggle as it was.
				if (lineNum > 3 && maxLine != 3) {
					if (!data.isOpen()) {
						mTvCommentContent.setMaxLines(3);
						mTvOpen.setText(labels[0]);
					} else {
						mTvOpen.setText(labels[1]);
					}
					mTvOpen.setVisibility(View.VISIBLE);
				} else if (lineNum < 3) {
					mTvOpen.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void bindData() {
			// Holders are recycled, so the margin is reset first. Only the row at position 0 gets
			// the 45dp offset.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvAvatar.getLayoutParams();
			layoutParams.topMargin=0;
			mIvAvatar.setLayoutParams(layoutParams);
			if (getLayoutPosition()==0){
				layoutParams.topMargin= ViewUtils.dp2px(45f);
				mIvAvatar.setLayoutParams(layoutParams);
			}
			mTvName.setText(data.getCommentUserNickName());
			mTvTime.setText(UrlUtils.formatTime(data.getPublishTime(),"MM-dd HH:mm:ss"));
			mTvCommentContent.setText(data.getContent());
			// Uncapped so that a holder recycled in the collapsed state measures the full text
			// again before onLineCount decides.
			mTvCommentContent.setMaxLines(Integer.MAX_VALUE);
			mTvThumbUp.setText(data.getPraiseSum()+"");
			mTvThumbUp.setSelected(data.getIsPraised()==1);

		}

		@OnClick({R.id.tv_like, R.id.tv_open})
		public void onClick(View v) {
			if (!ClickGuard.isFastClick()) {
				switch (v.getId()) {
					case R.id.tv_like:
						// Only local state and the label change here. Each tap moves the count by
						// exactly 1.
						if (data.getIsPraised() == 1) {
							mTvThumbUp.setSelected(false);
							data.setPraiseSum(data.getPraiseSum() - 1);
							mTvThumbUp.setText(data.getPraiseSum()+"");
							data.setIsPraised(0);
						} else {
							mTvThumbUp.setSelected(true);
							data.setPraiseSum(data.getPraiseSum() + 1);
							mTvThumbUp.setText(data.getPraiseSum()+"" );
							data.setIsPraised(1);
						}
						break;
					case R.id.tv_open:
						if (data.isOpen()) {
							mTvCommentContent.setMaxLines(3);
							mTvOpen.setText(labels[0]);
						} else {
							mTvCommentContent.setMaxLines(Integer.MAX_VALUE);
							mTvOpen.setText(labels[1]);
						}
						// Flipped after applying, so isOpen afterwards describes what is shown.
						data.setOpen(!data.isOpen());
						break;
				}
			}
		}
	}
}

/*
 * Lists comments, each row showing avatar, nickname, formatted time, like count and text that can
 * collapse to three lines. The text view reports its line count to the holder, which sets the line
 * cap and the toggle label from the bean's open flag. Clicks on like or toggle pass a rate limiter
 * and then change the bean's praise count and flag or its open flag, updating the row directly.
 */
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
import com.drabetro.qjwb.ui.widget.ExpandableTextView;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.miravik.zj24h.domain.CommentItemBean;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.RecyclerAdapter;

import java.util.List;

public class InteractionAdapter extends RecyclerAdapter<CommentItemBean> {
	public InteractionAdapter(List<CommentItemBean> dataList) {
		super(dataList);
	}

	@Override
	public BaseRecyclerViewHolder onCreateHolder(ViewGroup viewGroup, int position) {
		return createInteractionViewHolder(viewGroup,position);
	}

	//创建ViewHolder
	public InteractionViewHolder createInteractionViewHolder(ViewGroup viewGroup, int position){
		// The position argument is not used when inflating.
		View itemView = AppUtils.inflateLayoutInGroup(R.layout.item_interaction_layout,viewGroup,false);
		InteractionViewHolder videoViewPagerViewHolder = new InteractionViewHolder(itemView);
		return videoViewPagerViewHolder;
	}
	protected void setComments(List<CommentItemBean> cmtList) {
		setData(cmtList) ;
	}
	//ViewHolder类
	class InteractionViewHolder extends BaseRecyclerViewHolder<CommentItemBean> implements ExpandableTextView.OnLineCountListener {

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
		 * Index 0 is shown while collapsed, index 1 while expanded.
		 */
		private String[] labels = {"显示完整评论", "收起评论"};

		public InteractionViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
			// The holder gets line counts after text changes, so it can decide on collapsing.
			mTvCommentContent.setOnLineCountListener(this);
		}

		@Override
		public void onLineCountChanged(int lineNum, int maxLine) {
			if (mTvCommentContent != null && mTvOpen != null) {
				// Collapses only when the text exceeds 3 lines and is not already capped at 3.
				// Exactly 3 lines hides the toggle unless the text is capped at 3.
				if (lineNum > 3 && maxLine != 3) {
					// A bean not marked open is capped at 3 lines; an open one stays full with the
					// collapse label.
					if (!mData.isOpen()) {
						mTvCommentContent.setMaxLines(3);
						mTvOpen.setText(labels[0]);
					} else {
						mTvOpen.setText(labels[1]);
					}
					mTvOpen.setVisibility(View.VISIBLE);
				} else if (lineNum < 3 || (lineNum == 3 && maxLine != 3)) {
					mTvOpen.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void bindView(CommentItemBean data) {
			// The margin is reset on every bind because holders are reused; only position 0 gets
			// 45 dp.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvAvatar.getLayoutParams();
			layoutParams.topMargin=0;
			mIvAvatar.setLayoutParams(layoutParams);
			if (getLayoutPosition()==0){
				layoutParams.topMargin= AppUtils.dpToPx(45f);
				mIvAvatar.setLayoutParams(layoutParams);
			}
			mTvName.setText(data.getCommentUserNickName());
			mTvTime.setText(TimeFormatUtils.formatMillis("MM-dd HH:mm:ss", data.getPublishTime()));
			mTvCommentContent.setText(data.getContent());
			// Removing the cap lets the line-count callback see the full count, and it applies the
			// cap again.
			mTvCommentContent.setMaxLines(Integer.MAX_VALUE);
			mTvThumbUp.setText(data.getPraiseSum()+"");
			mTvThumbUp.setSelected(data.getIsPraised()==1);

		}

		@OnClick({R.id.tv_like, R.id.tv_open})
		public void onClick(View v) {
			if (!RateLimiter.isRapidClick()) {
				switch (v.getId()) {
					case R.id.tv_like:
						// Flips the like locally: a count of 5 with isPraised 1 becomes 4 with 0,
						// and the reverse adds one.
						if (mData.getIsPraised() == 1) {
							mTvThumbUp.setSelected(false);
							mData.setPraiseSum(mData.getPraiseSum() - 1);
							mTvThumbUp.setText(mData.getPraiseSum()+"");
							mData.setIsPraised(0);
						} else {
							mTvThumbUp.setSelected(true);
							mData.setPraiseSum(mData.getPraiseSum() + 1);
							mTvThumbUp.setText(mData.getPraiseSum()+"" );
							mData.setIsPraised(1);
						}
						break;
					case R.id.tv_open:
						// Views follow the old flag: open collapses to 3 lines, closed expands
						// fully.
						if (mData.isOpen()) {
							mTvCommentContent.setMaxLines(3);
							mTvOpen.setText(labels[0]);
						} else {
							mTvCommentContent.setMaxLines(Integer.MAX_VALUE);
							mTvOpen.setText(labels[1]);
						}
						// The flag is flipped after the views, so it reflects the state now shown.
						mData.setOpen(!mData.isOpen());
						break;
				}
			}
		}
	}
}

/*
 * Shows one post as a list row: title, a count line, body text, up to three thumbnails in a
 * three-column grid, and the post's attached comment with a praise button. When the parent
 * RecyclerView's tag is the string "true", the row switches to self mode, which shows an
 * event-status icon and label and puts the creation date where the author nickname would be.
 * Binding goes through b, which casts the item to PostBean. Tapping the row, including its
 * thumbnail grid, opens the post detail screen. Tapping praise sends a request, then updates the
 * bound comment and its label in place.
 */
package com.h24.melrotix.plaza;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import community.ui.PostTextFormatter;
import com.h24.melrotix.bean.CommentBean;
import com.h24.melrotix.bean.PostBean;
import com.h24.melrotix.post.PostDetailActivity;
import com.h24.melrotix.task.PraiseCommentRequest;
import com.h24.common.FormatUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

/**
 * 帖子
 */
public class PostViewHolder extends BaseRecyclerViewHolder
		implements com.obribex.adapter.click.OnItemClickListener {

	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.tv_count)
	TextView mTvCount;
	@BindView(R.id.tv_content)
	TextView mTvContent;
	@BindView(R.id.recycler_image)
	RecyclerView mRecyclerImage;
	@BindView(R.id.group_comment)
	Group mGroupComment;
	@BindView(R.id.tv_reporter)
	TextView mTvReporter;
	@BindView(R.id.tv_praise)
	TextView mTvPraise;
	@BindView(R.id.tv_comment_content)
	TextView mTvCommentContent;
	@BindView(R.id.tv_oneself_visible)
	TextView mTvOneselfVisible;
	@BindView(R.id.iv_event_status)
	ImageView mIvEventStatus;

	/**
	 * True only when the parent's tag equals "true"; a null or any other tag leaves it false. It
	 * is read once in the constructor, so it holds for the holder's whole life.
	 */
	private boolean selfMode;

	public PostViewHolder(@NonNull ViewGroup parent) {
		super(parent, R.layout.melrotix_plaza_post_item);
		ButterKnife.bind(this, itemView);
		mRecyclerImage.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
		mRecyclerImage.addItemDecoration(new com.obribex.adapter.divider.GridDividerBuilder(itemView.getContext()).a(3.0F).a());
		// Makes a tap on the thumbnail grid count as a tap on the row: each ACTION_UP, including
		// the end of a drag, calls performClick on itemView. Returning false leaves the event
		// unconsumed.
		mRecyclerImage.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					itemView.performClick();
				}
				return false;
			}
		});

		selfMode = "true".equals(parent.getTag());
	}


	@Override
	public void b(Object data) {
		bindPost((PostBean) data);
	}


	public void bindPost(PostBean post) {
		mTvTitle.setText(post.getTitle());
		// In self mode the visibility label shows for event statuses 0, 2 and 3 and hides for any
		// other value, so status 1 hides it. The same status is passed to the icon drawable as its
		// level.
		if (selfMode) {
			if (((PostBean) a_4).getEventStatus() != 0 && ((PostBean) a_4).getEventStatus() != 2
					&& ((PostBean) a_4).getEventStatus() != 3) {
				mTvOneselfVisible.setVisibility(View.GONE);
			} else {
				mTvOneselfVisible.setVisibility(View.VISIBLE);
			}
			mTvCount.setText(FormatUtils.joinNonEmptyArray("", PostTextFormatter.readCountText(post), PostTextFormatter.commentCountText(post), FormatUtils.formatFullDate(post.getCreateAt())));
			mIvEventStatus.getDrawable().setLevel(((PostBean) a_4).getEventStatus());
			mIvEventStatus.setVisibility(View.VISIBLE);
		} else {
			mTvCount.setText(FormatUtils.joinNonEmptyArray("", PostTextFormatter.readCountText(post), PostTextFormatter.commentCountText(post), post.getUserNickname()));
			mTvOneselfVisible.setVisibility(View.GONE);
			mIvEventStatus.setVisibility(View.GONE);
		}
		mTvContent.setText(post.getContent());

		// 帖子内容图片
		List<String> imageList = post.toImageList();
		// Only the first three images are kept, one per grid column, so five images become
		// positions 0 to 2. subList returns a view backed by the list from toImageList.
		if (imageList.size() > 3) {
			imageList = imageList.subList(0, 3);
		}
		if (!imageList.isEmpty()) {
			mRecyclerImage.setAdapter(new PostImageAdapter(imageList));
			mRecyclerImage.setVisibility(View.VISIBLE);
		} else {
			mRecyclerImage.setVisibility(View.GONE);
		}

		// 评论信息加载
		CommentBean comment = post.getComment();
		if (comment != null) {
			// The praise view's selected state mirrors hasPraised, and onViewClicked checks that
			// state to refuse a second praise.
			mTvReporter.setText("" + FormatUtils.formatFullDate(comment.getCreateAt()));
			mTvPraise.setSelected(comment.hasPraised());
			mTvPraise.setText(PostTextFormatter.praiseText(comment));
			mTvCommentContent.setText(comment.getContent());
			mGroupComment.setVisibility(View.VISIBLE);
		} else {
			mGroupComment.setVisibility(View.GONE);
		}

	}


	@Override
	public void a(@NonNull View itemView, int adapterPosition) {
		itemView.getContext().startActivity(PostDetailActivity.newIntent(((PostBean) a_4).getId()));
	}

	@OnClick(R.id.tv_praise)
	public void onViewClicked() {
		// Selected means the comment is already praised, so only a toast is shown and no request
		// is sent.
		if (mTvPraise.isSelected()) {
			ToastUtils.showShortToast(itemView.getContext(), AppUtils.getString(R.string.tip_love_repeat));
		} else {
			new PraiseCommentRequest(new BaseApiCallback<BaseInnerData>() {
				@Override
				public void onSuccess(BaseInnerData data) {
					// On a succeeded result the bound comment is updated locally rather than
					// reloaded. It is marked praised, its count goes up by one (9 becomes 10) with
					// a freshly formatted count string, and the label is redrawn and animated. A
					// result that did not succeed goes to onFailure with its message and code.
					if (data.isSucceed()) {
						CommentBean comment = ((PostBean) PostViewHolder.this.a_4).getComment();
						if (comment != null) {
							comment.setIsPraised(1);
							comment.setPraiseNum(comment.getPraiseNum() + 1);
							comment.setPraiseNumStr(PostTextFormatter.formatCount(comment.getPraiseNum()));
							mTvPraise.setText(PostTextFormatter.praiseText(comment));
							ContentRouter.animateOut((View) mTvPraise, true);
						}
					} else {
						onFailure(data.getResultMsg(), data.getResultCode());
					}
				}

				@Override
				public void onError(String msg, int code) {
					ToastUtils.showShortToast(itemView.getContext(), msg);
				}
			}).setTag(itemView).execute(((PostBean) a_4).getComment().getId());
		}
	}
}

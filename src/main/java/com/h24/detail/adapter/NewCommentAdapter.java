/*
 * Shows comment floors one per row, where each row looks up its comment in CommentCache by floor
 * id and fills in author, time, badges, like count, text and the nested reply trace in a
 * FloorView. Tapping the like icon or count sends a PraisePostRequest, writes the updated comment
 * back to the cache and redraws every row. Tapping the text hands the comment to the context when
 * it implements CommentReplyListener. Expanding a trace first fetches any uncached comments with
 * CommentReplyListRequest and only then marks the floor expanded.
 */
package com.h24.detail.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.e;
import com.obribex.adapter.f;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.api.task.CommentReplyListRequest;
import com.drabetro.qjwb.api.task.PraisePostRequest;
import com.drabetro.qjwb.common.listener.comment.CommentReplyListener;
import com.drabetro.qjwb.domain.CommentItemListBean;
import com.drabetro.qjwb.ui.widget.FloorView;
import com.drabetro.qjwb.utils.ImageLoader;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.click.ClickGuard;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.h24.comment.bean.CommentInfo;
import com.h24.comment.bean.Floor;
import com.h24.common.DateUtils;
import com.h24.common.api.base.ApiCallback2;
import com.h24.common.bean.BaseInnerData;
import com.h24.detail.bean.DraftDetailBean;

import java.util.List;

public class NewCommentAdapter extends e<Floor> {

  /**
   * Handed to each holder when it is created, so holders built before setDraftDetail keep the old
   * value.
   */
  private DraftDetailBean draftDetail;

  public NewCommentAdapter(List<Floor> list) {
    super(list);
  }

  @Override
  public f b(ViewGroup parent, int viewType) {
    // Every view type gets the same holder, built on R.layout.item_comment.
    return new NewCommentHolder(parent, draftDetail, this);
  }

  public void setDraftDetail(DraftDetailBean draftDetail) {
    this.draftDetail = draftDetail;
  }

  /**
   * The holder also serves as the FloorCallback of its own FloorView, so expand taps come back
   * here.
   */
  public static class NewCommentHolder extends f implements FloorView.FloorCallback {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_tag_commentator)
    ImageView tvTagCommentator;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_like_icon)
    ImageView ivLikeIcon;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.commentFloorView)
    FloorView commentFloorView;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.group_like)
    Group groupLike;

    /**
     * Comment for the currently bound floor, or null when the cache has none; onClick depends on
     * it.
     */
    private CommentInfo commentInfo;

    /**
     * The badge load in flight for this row, kept so the next bind can cancel it before its bitmap
     * reaches a reused row.
     */
    private com.bumptech.glide.request.target.CustomTarget<Bitmap> commentatorIconTarget;

    private DraftDetailBean draftDetail;

    private NewCommentAdapter parentAdapter;

    public NewCommentHolder(@NonNull ViewGroup parent, DraftDetailBean detail,
        NewCommentAdapter adapter) {
      super(parent, R.layout.item_comment);
      // Must run after super has created itemView, since the bindings search inside it.
      ButterKnife.bind(this, itemView);
      draftDetail = detail;
      parentAdapter = adapter;
    }

    public void bindFloor(final Floor floor) {
      // The comment is looked up in CommentCache by the floor id. If it is missing, the row's
      // views are cleared, and commentInfo stays null, so onClick ignores every
      // tap.
      commentInfo = CommentCache.getInstance().getComment(((Floor) a_4).getId());
      // Cancelling the previous badge load first prevents an old commentator icon from appearing
      // on a recycled row.
      Glide.with(tvTagCommentator.getContext()).clear(commentatorIconTarget);
      commentatorIconTarget = null;
      if (commentInfo == null) {
        tvName.setText("");
        tvTag.setVisibility(View.GONE);
        tvTagCommentator.setVisibility(View.GONE);
        tvTime.setText("");
        tvComment.setText("");
        groupLike.setVisibility(View.GONE);
        commentFloorView.setVisibility(View.GONE);
        ivAvatar.setImageDrawable(null);
        return;
      }

      tvName.setText(commentInfo.getCommentUserNickName());
      tvTime.setText(DateUtils.formatTime(commentInfo.getPublishTime()));
      // Also makes the like group visible again, undoing the hide done for an uncached comment.
      refreshLikeState();
      // Official users show the tag instead of the name; the two visibilities are always opposite.
      tvName.setVisibility(ArticleJumper.isOfficialUser(commentInfo.getCommentUserType()) ? View.GONE : View.VISIBLE);
      tvTag.setVisibility(ArticleJumper.isOfficialUser(commentInfo.getCommentUserType()) ? View.VISIBLE : View.GONE);

      if (ArticleJumper.isCommentator(commentInfo.getIsCommentator())) {
        tvTagCommentator.setVisibility(View.VISIBLE);
        // The bitmap is rounded with a 16dp radius converted to pixels before being set on the
        // badge.
        Glide.with(tvTagCommentator.getContext())
            .asBitmap()
            .load(commentInfo.getCommentatorIcon())
            .into(commentatorIconTarget = new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
              @Override
              public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> animation) {
                tvTagCommentator
                    .setImageBitmap(ImageLoader.roundCorner(bitmap, ViewInflater.dip2px(16.0f), 2));
              }

              // Nothing is reset on clear; the badge keeps its last image until the next bind
              // overwrites or hides it.
              @Override
              public void onLoadCleared(@Nullable Drawable placeholder) {
              }
            });
      } else {
        tvTagCommentator.setVisibility(View.GONE);
      }

      tvComment.setText(commentInfo.getContent());
      ImageLoader.loadAvatar(ivAvatar, commentInfo.getCommentUserIconUrl());

      // An empty trace hides the FloorView entirely.
      if (ListUtils.isEmpty(((Floor) a_4).getCommentTrace())) {
        commentFloorView.setVisibility(View.GONE);
      } else {
        commentFloorView.setVisibility(View.VISIBLE);
        // The expanded flag comes from the floor, so a rebind keeps the expanded or collapsed
        // state.
        commentFloorView.setData(((Floor) a_4).getCommentTrace(), ((Floor) a_4).isExpanded(), this);
      }

    }

    @OnClick({R.id.tv_like_num, R.id.iv_like_icon, R.id.tv_comment})
    public void onClick(View view) {
      // A repeat tap or a row without a cached comment does nothing.
      if (ClickGuard.isRepeatClick() || commentInfo == null) {
        return;
      }
      switch (view.getId()) {
        case R.id.tv_like_num:
        case R.id.iv_like_icon:
          praise();
          break;
        case R.id.tv_comment:
          replyToFloor();
          break;
        default:
          break;
      }
    }

    private void replyToFloor() {
      List<Integer> trace = ((Floor) a_4).getCommentTrace();
      // Traces of 99 or more entries cannot be replied to: a trace of 99 shows the toast, while 98
      // still proceeds.
      if (ListUtils.isNotEmpty(trace) && trace.size() >= 99) {
        ToastUtils.show(itemView.getContext(),
            ViewInflater.getString(R.string.comment_floor_too_high));
        return;
      }
      // If the context does not implement CommentReplyListener, the tap has no effect.
      if (itemView.getContext() instanceof CommentReplyListener) {
        ((CommentReplyListener) itemView.getContext()).onReply(commentInfo);
      }
    }

    private void praise() {
      // Users cannot praise their own comment; the tap is ignored silently.
      if (CommentCache.isSelf(commentInfo.getCommentUserId())) {
        return;
      }
      if (commentInfo.hasPraised()) {
        ToastUtils.show(itemView.getContext(),
            ViewInflater.getString(R.string.tip_love_repeat));
        return;
      }
      // Captures the comment at tap time, because the holder may be rebound to another floor
      // before the response arrives.
      final CommentInfo info = commentInfo;
      new PraisePostRequest(new ApiCallback2<BaseInnerData>() {
        @Override
        public void onSuccess(BaseInnerData data) {
          if (data.isPraiseSucceed()) {
            // For example, a sum of 4 becomes 5 and the comment is marked praised.
            info.setPraiseSum(info.getPraiseSum() + 1);
            info.setIsPraised(1);
            // The views are animated only if the holder still shows the same comment object;
            // otherwise just the cache and adapter are updated.
            if (info == commentInfo) {
              ArticleJumper.playPraiseAnim(ivLikeIcon, true);
              ArticleJumper.playPraiseAnim((View) tvLikeNum, true);
              refreshLikeState();
            }
            CommentCache.getInstance().put(info);
            if (parentAdapter != null) {
              // A full refresh rebinds every row, so other rows showing this comment read the
              // updated cache entry.
              parentAdapter.notifyDataSetChanged();
            }
          } else {
            ToastUtils.show(itemView.getContext(),
                data.getResultMsg());
          }
        }

        @Override
        public void onError(String s, int i) {
          ToastUtils.show(itemView.getContext(), s);
        }
      }).execute(((Floor) a_4).getId());
    }

    private void refreshLikeState() {
      groupLike.setVisibility(View.VISIBLE);
      // The count is shown as plain text, with both views' selected state following hasPraised.
      tvLikeNum.setText(commentInfo.getPraiseSum() + "");
      tvLikeNum.setSelected(commentInfo.hasPraised());
      ivLikeIcon.setSelected(commentInfo.hasPraised());
    }

    @Override
    public void b(Object obj) {
      // Casts the item to Floor, so any other item type would throw ClassCastException.
      bindFloor((Floor) obj);
    }

    @Override
    public void onFloorClick(int position) {
    }

    @Override
    public void onExpandClick() {
      loadFloorReplies();
    }

    private void loadFloorReplies() {
      // ids of floors not cached yet; empty means everything can be shown directly
      String comment = CommentCache.getInstance().getUncachedIds(((Floor) a_4).getCommentTrace());
      // When every trace comment is already cached, the floor expands at once without a request.
      if (TextUtils.isEmpty(comment)) {
        ((Floor) a_4).setExpanded(true);
        commentFloorView.expand();
        return;
      }

      // Only a successful response caches the comments and expands the floor. A failed response,
      // or no onError handling, leaves the floor collapsed with no message.
      new CommentReplyListRequest(new ApiCallback2<CommentItemListBean>() {
        @Override
        public void onSuccess(CommentItemListBean bean) {
          if (bean.isSucceed()) {
            CommentCache.getInstance().putAll(bean.getComments());
            ((Floor) a_4).setExpanded(true);
            commentFloorView.expand();
          }
        }
      }).setTag(itemView.getContext()).execute(comment);
    }

  }
}

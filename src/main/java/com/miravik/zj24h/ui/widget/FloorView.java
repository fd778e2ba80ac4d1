/*
 * Shows a stack of reply floors for a comment. setData stores a list of comment ids and an
 * expanded flag, and refresh rebuilds every child, looking each id up in CommentCache and
 * inflating a deleted or a normal floor row. Collapsed mode with four or more ids shows floors 1
 * and 2, a tap-to-expand placeholder and the last floor; expanded mode shows all. applyMargins
 * indents earlier children more, and dispatchDraw paints one border per child under the children,
 * giving nested frames. Normal rows open the comment through a CommentActionListener context and
 * can be liked.
 */
package com.miravik.zj24h.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.task.PraiseCommentRequest;
import com.miravik.zj24h.common.listener.CommentActionListener;
import com.miravik.zj24h.domain.CommentDetailBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.CommentCache;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import java.util.List;

@SuppressWarnings("ConstantConditions")
public class FloorView extends LinearLayout {

  @BindView(R.id.tv_content) TextView tvContent;
  @BindView(R.id.tv_floor_num) TextView tvFloorNum;

  /**
   * Comment ids in floor order; index 0 becomes floor 1. Set only by setData, so refresh needs
   * setData to have run with a non-empty list first.
   */
  private List<Integer> floorIds;
  private boolean expanded;
  private FloorExpandListener expandListener;
  private LayoutInflater inflater;
  private Drawable bounderDrawable;
  /**
   * Base indent unit in pixels, 3dp; on a density of 2 it is 6 px.
   */
  private final int margin;

  private View.OnClickListener floorClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (!ClickGuard.isFastClick()) {
        // tag_index holds the 1-based floor number set in createFloorView, so floors numbered 99
        // and up show a toast instead of opening the comment.
        if ((Integer) v.getTag(R.id.tag_index) >= 99) {
          ToastUtils.show(getContext(), ViewUtils.getString(R.string.comment_floor_too_high));
        } else {
          // The row's context must implement CommentActionListener; otherwise the click is
          // dropped.
          if (v.getContext() instanceof CommentActionListener) {
            ((CommentActionListener) v.getContext()).onCommentClick((CommentDetailBean.CommentInfo) v.getTag(R.id.tag_data));
          }
        }
      }
    }
  };

  public interface FloorExpandListener {
    void onExpand();
  }

  public FloorView(Context context) {
    this(context, null);
  }

  public FloorView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FloorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(LinearLayout.VERTICAL);
    float density = context.getResources().getDisplayMetrics().density;
    margin = (int) (3 * density);
    inflater = LayoutInflater.from(context);

    TypedArray a = context.obtainStyledAttributes(R.styleable.FloorView);
    // Index 0 is the first attribute in R.styleable.FloorView; -1 marks that no resource was
    // given, and then bg_bounder_floor is used.
    int bounderId = a.getResourceId(0, -1);
    if (bounderId == -1) {
      bounderDrawable = ContextCompat.getDrawable(context, R.drawable.bg_bounder_floor);
    } else {
      bounderDrawable = ContextCompat.getDrawable(context, bounderId);
    }
    a.recycle();
  }

  private View createFloorView(int floor, int commentId) {
    // The comment must already be in CommentCache under this id, since its fields are read
    // straight away.
    CommentDetailBean.CommentInfo commentInfo = CommentCache.getInstance().getComment(commentId);
    View v;
    // Deleted comments get a plain row with no tags or click listener; only normal rows carry the
    // data and floor number the click listener reads.
    if (commentInfo.isCommendDelete()) {
      v = inflater.inflate(R.layout.item_comment_floor_delete, this, false);
      ViewHolderDelete holder = new ViewHolderDelete(v);
      holder.bind(floor, commentInfo);
    } else {
      v = inflater.inflate(R.layout.item_comment_floor_normal, this, false);
      ViewHolderNormal holder = new ViewHolderNormal(v);
      holder.bind(floor, commentInfo);
      v.setTag(R.id.tag_data, commentInfo);
      v.setTag(R.id.tag_index, floor);
      v.setOnClickListener(floorClickListener);
    }
    return v;
  }

  private void refresh() {
    if (expanded) {
      fillExpanded();
    } else {
      fillCollapsed();
    }
  }

  private void fillExpanded() {
    // Children are rebuilt from scratch on each call, so holders and listeners from the previous
    // fill are discarded with their views.
    removeAllViews();
    int size = floorIds.size();
    for (int i = 0; i < size; i++) {
      View child = createFloorView(i + 1, floorIds.get(i));
      addView(child);
    }
    applyMargins();
    expanded = true;
  }

  private void fillCollapsed() {
    removeAllViews();

    // Up to three ids are all shown even when collapsed, since hiding one would save no rows.
    if (floorIds.size() < 4) {
      int size = floorIds.size();
      for (int i = 0; i < size; i++) {
        View child = createFloorView(i + 1, floorIds.get(i));
        addView(child);
      }
    } else {
      // With six ids this shows floors 1, 2, the placeholder, then floor 6; the last floor keeps
      // its real number via floorIds.size().
      View child = createFloorView(1, floorIds.get(0));
      addView(child);
      child = createFloorView(2, floorIds.get(1));
      addView(child);
      child = createHiddenView();
      addView(child);
      child = createFloorView(floorIds.size(), floorIds.get(floorIds.size() - 1));
      addView(child);
    }

    applyMargins();
  }

  /**
   * Walks children from the end and leaves the last one with its inflated params, so it stays full
   * width.
   */
  private void applyMargins() {
    int childCount = getChildCount();
    for (int i = childCount - 1; i >= 0; i--) {
      if (i != childCount - 1) {
        View child = getChildAt(i);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int marginSpecial = 5;
        // The indent grows by one unit per step up from the bottom and stops at five units. With
        // four children: index 2 gets 1, index 1 gets 2, index 0 gets 3 units, so with a 6 px unit
        // child 0 is inset 18 px on the left, right and top.
        if (i > childCount - 6) {
          marginSpecial = childCount - i - 1;
        }
        params.leftMargin = marginSpecial * margin;
        params.rightMargin = marginSpecial * margin;
        // Only the first child gets a top margin, leaving room above the innermost border.
        if (i == 0) {
          params.topMargin = marginSpecial * margin;
        }
        child.setLayoutParams(params);
      }
    }
  }

  private View createHiddenView() {
    View v = inflater.inflate(R.layout.item_comment_hidden_layout, this, false);
    // The holder is not stored; the click listener installed during binding keeps it reachable for
    // as long as the view lives.
    new ViewHolderHide(v, expandListener);
    return v;
  }

  public void expand() {
    setExpanded(true);
  }

  /**
   * 初始化
   */
  public void setData(List<Integer> floorIds, boolean expanded, FloorExpandListener listener) {
    // Null or empty input returns early and leaves the earlier ids, flag, listener and children
    // untouched.
    if (floorIds == null || floorIds.size() == 0) {
      return;
    }
    this.floorIds = floorIds;
    this.expanded = expanded;
    this.expandListener = listener;
    refresh();
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    final int count = getChildCount();
    if (bounderDrawable != null && count > 0) {
      // Drawing from the last child back paints the widest border first, so the narrower, more
      // indented borders of earlier floors land on top; all are drawn before super draws the
      // children over them.
      for (int i = count - 1; i >= 0; i--) {
        View child = getChildAt(i);
        // 上边界取左边距，使各楼层边框逐层嵌套
        bounderDrawable.setBounds(child.getLeft(), child.getLeft(), child.getRight(),
            child.getBottom());
        bounderDrawable.draw(canvas);
      }
    }
    super.dispatchDraw(canvas);
  }

  /**
   * 不设置使用默认
   */
  public void setBounderDrawable(Drawable bounderDrawable) {
    this.bounderDrawable = bounderDrawable;
  }

  /**
   * Rebuilds at once from the stored ids, so setData must have been called first.
   */
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
    refresh();
  }

  static class ViewHolderHide {
    @BindView(R.id.ll_show_floor) LinearLayout llShowFloor;
    @BindView(R.id.ll_loading) LinearLayout llLoading;
    @BindView(R.id.fl_container) FrameLayout flContainer;
    FloorExpandListener expandListener;

    ViewHolderHide(View root, FloorExpandListener expandListener) {
      ButterKnife.bind(this, root);
      this.expandListener = expandListener;
    }

    @OnClick(R.id.fl_container) public void onClick(View view) {
      // Acts only while the "show floors" label is visible; after the first tap it switches to the
      // loading view, so repeat taps are ignored until the row is rebuilt.
      if (!ClickGuard.isFastClick() && llShowFloor.getVisibility() == View.VISIBLE) {
        llShowFloor.setVisibility(View.INVISIBLE);
        llLoading.setVisibility(View.VISIBLE);
        if (expandListener != null) {
          expandListener.onExpand();
        }
      }
    }
  }

  static class ViewHolderNormal {
    @BindView(R.id.tv_floor_num) TextView tvFloorNum;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_tag) TextView tvTag;
    @BindView(R.id.ll_title) RightLinearLayout llTitle;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.iv_like_icon) ImageView ivLikeIcon;
    @BindView(R.id.tv_like_num) TextView tvLikeNum;
    @BindView(R.id.ll_like) LinearLayout llLike;
    @BindView(R.id.tv_comment) TextView tvComment;

    private CommentDetailBean.CommentInfo comment;

    ViewHolderNormal(View root) {
      ButterKnife.bind(this, root);
      // Stores the holder on its root view under tag_holder, where code with only the view can
      // find it.
      root.setTag(R.id.tag_holder, this);
    }

    public void bind(int floor, CommentDetailBean.CommentInfo comment) {
      this.comment = comment;
      tvFloorNum.setText(floor + "");
      tvName.setText(this.comment.getCommentUserNickName());
      // Author comments show the tag view and hide the name; all others show the name and hide the
      // tag.
      tvName.setVisibility(ArticleNavigator.isAuthor(this.comment.getCommentUserType()) ?
          View.GONE : View.VISIBLE);
      tvTag.setVisibility(ArticleNavigator.isAuthor(this.comment.getCommentUserType()) ?
          View.VISIBLE : View.GONE);
      tvTime.setText(DateUtils.formatTime(this.comment.getPublishTime()));
      tvComment.setText(this.comment.getContent());
      refreshLike();
    }

    private void refreshLike() {
      tvLikeNum.setText(comment.getPraiseSum() + "");
      if (comment.hasPraised()) {
        ivLikeIcon.setImageResource(R.mipmap.ic_like_true);
        tvLikeNum.setTextColor(ViewUtils.getColor(R.color.color_fdc247));
      } else {
        ivLikeIcon.setImageResource(R.mipmap.ic_like_false);
        tvLikeNum.setTextColor(ViewUtils.getColor(R.color.tc_bcc1c8));
      }
    }

    private void praiseComment(final Context context) {
      // Likes on the current user's own comments, and repeat likes, are rejected before any
      // request is sent.
      if (CommentCache.isCurrentUser(comment.getCommentUserId())){
        return;
      }

      if (comment.hasPraised()) {
        ToastUtils.show(context, ViewUtils.getString(R.string.tip_love_repeat));
        return;
      }

      new PraiseCommentRequest(new ResponseCallback<BaseInnerData>() {
        @Override public void onSuccess(final BaseInnerData data) {
          // Only a reply reporting success changes state: the comment is marked praised, its count
          // goes up by one, the icon and count are redrawn, and the cache copy is replaced so
          // rebuilt floors show the new state.
          if (data.isPraiseSucceed()) {
            comment.setIsPraised(1);
            comment.setPraiseSum(comment.getPraiseSum() + 1);
            ArticleNavigator.playPraiseAnimation(llLike, true);
            refreshLike();
            // 刷新下缓存
            CommentCache.getInstance().update(comment);
          }
        }

        // A failed request leaves the comment as it was and shows the server message.
        @Override public void onFailure(String msg, int state) {
          super.onFailure(msg, state);
          ToastUtils.show(context, msg);
        }
      }).setContext(context).execute(comment.getId());

    }

    @OnClick(R.id.ll_like) public void onLikeComment() {
      if (!ClickGuard.isFastClick()) {
        praiseComment(llLike.getContext());
      }
    }
  }

  static class ViewHolderDelete {
    @BindView(R.id.tv_floor_num) TextView tvFloorNum;
    @BindView(R.id.tv_content) TextView tvContent;

    ViewHolderDelete(View root) {
      ButterKnife.bind(this, root);
      root.setTag(R.id.tag_holder, this);
    }

    /**
     * Deleted floors show only their number and the content text the comment carries.
     */
    public void bind(int floor, CommentDetailBean.CommentInfo comment) {
      tvFloorNum.setText(floor + "");
      tvContent.setText(comment.getContent());
    }
  }
}

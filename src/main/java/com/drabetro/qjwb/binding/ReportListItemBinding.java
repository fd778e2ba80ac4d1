/*
 * Gives typed access to the views of the item_report_list layout. Each inflate overload inflates
 * the layout detached, adds it to a parent only when asked, and passes the root to bind. bind
 * looks up every child by ID, stops at the first one that is absent, and throws a
 * NullPointerException with its resource name. Only when all children are found does it cast the
 * root to ConstraintLayout and call the private constructor, so every field of a returned binding
 * refers to a view.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.reporter.widget.EllipsizeTextView;

public final class ReportListItemBinding implements ViewBinding {
  /**
   * The same view that was handed to bind; getRoot() returns it typed as ConstraintLayout.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView avatarImage;

  @androidx.annotation.NonNull
  public final ImageView certImage;

  @androidx.annotation.NonNull
  public final TextView collectText;

  @androidx.annotation.NonNull
  public final TextView commentText;

  /**
   * Typed as EllipsizeTextView, so the view with ID tv_content must be that class or a subclass.
   * The same holds for replyContentText.
   */
  @androidx.annotation.NonNull
  public final EllipsizeTextView contentText;

  @androidx.annotation.NonNull
  public final EllipsizeTextView replyContentText;

  @androidx.annotation.NonNull
  public final TextView draftText;

  @androidx.annotation.NonNull
  public final View dividerOne;

  /**
   * Declared as TextView though it is bound from btn_follow, so the layout view only has to be a
   * TextView or a subclass.
   */
  @androidx.annotation.NonNull
  public final TextView followButton;

  @androidx.annotation.NonNull
  public final ImageView draftLeftImage;

  @androidx.annotation.NonNull
  public final ImageView draftRightImage;

  @androidx.annotation.NonNull
  public final View draftDivider;

  @androidx.annotation.NonNull
  public final ConstraintLayout draftDetailLayout;

  @androidx.annotation.NonNull
  public final TextView nicknameText;

  @androidx.annotation.NonNull
  public final TextView reportIdentityText;

  @androidx.annotation.NonNull
  public final RecyclerView imageRecycler;

  @androidx.annotation.NonNull
  public final ConstraintLayout replyGroup;

  @androidx.annotation.NonNull
  public final TextView stateText;

  @androidx.annotation.NonNull
  public final TextView shareText;

  @androidx.annotation.NonNull
  public final TextView timeText;

  /**
   * Called only from bind. The parameters follow field order, which differs from bind's lookup
   * order. Several share the type TextView, so a swapped argument still compiles but points a
   * field at the wrong view.
   */
  private ReportListItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ImageView avatarImage,
      @androidx.annotation.NonNull ImageView certImage, @androidx.annotation.NonNull TextView collectText,
      @androidx.annotation.NonNull TextView commentText, @androidx.annotation.NonNull EllipsizeTextView contentText,
      @androidx.annotation.NonNull EllipsizeTextView replyContentText, @androidx.annotation.NonNull TextView draftText,
      @androidx.annotation.NonNull View dividerOne, @androidx.annotation.NonNull TextView followButton,
      @androidx.annotation.NonNull ImageView draftLeftImage, @androidx.annotation.NonNull ImageView draftRightImage,
      @androidx.annotation.NonNull View draftDivider, @androidx.annotation.NonNull ConstraintLayout draftDetailLayout,
      @androidx.annotation.NonNull TextView nicknameText, @androidx.annotation.NonNull TextView reportIdentityText,
      @androidx.annotation.NonNull RecyclerView imageRecycler, @androidx.annotation.NonNull ConstraintLayout replyGroup,
      @androidx.annotation.NonNull TextView stateText, @androidx.annotation.NonNull TextView shareText,
      @androidx.annotation.NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.certImage = certImage;
    this.collectText = collectText;
    this.commentText = commentText;
    this.contentText = contentText;
    this.replyContentText = replyContentText;
    this.draftText = draftText;
    this.dividerOne = dividerOne;
    this.followButton = followButton;
    this.draftLeftImage = draftLeftImage;
    this.draftRightImage = draftRightImage;
    this.draftDivider = draftDivider;
    this.draftDetailLayout = draftDetailLayout;
    this.nicknameText = nicknameText;
    this.reportIdentityText = reportIdentityText;
    this.imageRecycler = imageRecycler;
    this.replyGroup = replyGroup;
    this.stateText = stateText;
    this.shareText = shareText;
    this.timeText = timeText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ReportListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ReportListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params. The addView below runs
    // only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ReportListItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the ID of the lookup in progress so the error after the block can name it.
    int id;
    missingId: {
      // Lookups run in ID-name order, not field order. When several views are missing, only the
      // first in this sequence is reported: for example, with both iv_avatar and tv_time absent,
      // the message names iv_avatar.
      id = R.id.btn_follow;
      // findViewById is generic, so a view found under this ID but of an incompatible class fails
      // with ClassCastException at this assignment instead of breaking out.
      TextView followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.cl_draft_detail;
      ConstraintLayout draftDetailLayout = rootView.findViewById(id);
      if (draftDetailLayout == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = rootView.findViewById(id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.draft_divider;
      View draftDivider = rootView.findViewById(id);
      if (draftDivider == null) {
        break missingId;
      }

      id = R.id.group_reply;
      ConstraintLayout replyGroup = rootView.findViewById(id);
      if (replyGroup == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      ImageView certImage = rootView.findViewById(id);
      if (certImage == null) {
        break missingId;
      }

      id = R.id.iv_draft_left;
      ImageView draftLeftImage = rootView.findViewById(id);
      if (draftLeftImage == null) {
        break missingId;
      }

      id = R.id.iv_draft_right;
      ImageView draftRightImage = rootView.findViewById(id);
      if (draftRightImage == null) {
        break missingId;
      }

      // Only the RecyclerView itself is bound; the binding sets no adapter or layout manager on
      // it.
      id = R.id.recycler_image;
      RecyclerView imageRecycler = rootView.findViewById(id);
      if (imageRecycler == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView collectText = rootView.findViewById(id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EllipsizeTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_draft;
      TextView draftText = rootView.findViewById(id);
      if (draftText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      EllipsizeTextView replyContentText = rootView.findViewById(id);
      if (replyContentText == null) {
        break missingId;
      }

      id = R.id.tv_report_identity;
      TextView reportIdentityText = rootView.findViewById(id);
      if (reportIdentityText == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a missing child is
      // reported before a non-ConstraintLayout root would fail.
      return new ReportListItemBinding((ConstraintLayout) rootView, avatarImage, certImage,
          collectText, commentText, contentText, replyContentText, draftText, dividerOne,
          followButton, draftLeftImage, draftRightImage, draftDivider, draftDetailLayout,
          nicknameText, reportIdentityText, imageRecycler, replyGroup, stateText, shareText,
          timeText);
    }
    // getResourceName turns the saved int ID into a readable name; for example, R.id.tv_time
    // becomes the full resource name of the tv_time entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects TabMeFragment to its inflated layout. The constructor looks up each view by resource ID
 * and stores twelve of them in the fragment's fields. It attaches a debouncing click listener to
 * eighteen of them, and every listener forwards to the fragment's single onViewClicked(View). Each
 * clickable view is also kept in a private field here so that unbind() can detach its listener
 * later. unbind() clears the fragment's view fields, removes the listeners and drops every
 * reference, and it may succeed only once after construction.
 */
package com.h24.me.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.MineLineTextView;
import com.welveria.refresh.RefreshLayout;

public class TabMeFragment_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled; unbind() sets it to null, and that is how a second unbind()
   * call is detected.
   */
  private TabMeFragment fragment;

  /**
   * This and the following View fields hold the exact instances the listeners were set on,
   * including the seven views with no fragment field, so unbind() can still reach them.
   */
  private View loginButton;

  private View avatarView;

  private View usernameView;

  private View scoreView;

  private View scoreGuessView;

  private View messageView;

  private View focusView;

  private View collectView;

  private View inviteFriendsView;

  private View taskCenterView;

  private View redBagView;

  private View scoreExchangeView;

  private View subscribeView;

  private View settingView;

  private View ePaperView;

  private View feedbackView;

  private View aboutView;

  private View protocolView;

  /**
   * Runs on the main thread, and source must be the root view containing every ID below. A missing
   * ID, or a view that is not of the requested class, makes ButterKnife's Utils throw an
   * IllegalStateException whose message includes the quoted description, so this list and the
   * layout must change together.
   */
  @UiThread
  public TabMeFragment_ViewBinding(final TabMeFragment fragment, View source) {
    this.fragment = fragment;

    // The refresh layout is only stored; it gets no click listener.
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    // Reused for every lookup below; each value is copied into its own private field before the
    // variable is overwritten.
    View view;
    // Each clickable entry takes the same steps: find the view, cast it and store it in the
    // fragment, keep it here for unbind(), then attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    fragment.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginButton = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, and otherwise calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same fragment method, so the fragment can tell the views apart
        // only through v, for example by its ID.
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    fragment.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    fragment.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    usernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_score, "field 'tvMineScore' and method 'onViewClicked'");
    // The score, score-guess, message, focus, collect, invite, task-center and red-bag rows are
    // cast to MineLineTextView, so the layout must declare them with that class or a subclass.
    fragment.tvMineScore = Utils.castView(view, R.id.tv_mine_score, "field 'tvMineScore'", MineLineTextView.class);
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_score_guess, "field 'tvMineScoreGuess' and method 'onViewClicked'");
    fragment.tvMineScoreGuess = Utils.castView(view, R.id.tv_mine_score_guess, "field 'tvMineScoreGuess'", MineLineTextView.class);
    scoreGuessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_message, "field 'tvMineMessage' and method 'onViewClicked'");
    fragment.tvMineMessage = Utils.castView(view, R.id.tv_mine_message, "field 'tvMineMessage'", MineLineTextView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_focus, "field 'tvMineFocus' and method 'onViewClicked'");
    fragment.tvMineFocus = Utils.castView(view, R.id.tv_mine_focus, "field 'tvMineFocus'", MineLineTextView.class);
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_collect, "field 'tvMineCollect' and method 'onViewClicked'");
    fragment.tvMineCollect = Utils.castView(view, R.id.tv_mine_collect, "field 'tvMineCollect'", MineLineTextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_inviteFriends, "field 'tvMineInviteFriends' and method 'onViewClicked'");
    fragment.tvMineInviteFriends = Utils.castView(view, R.id.tv_mine_inviteFriends, "field 'tvMineInviteFriends'", MineLineTextView.class);
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_center, "field 'tvTaskCenter' and method 'onViewClicked'");
    fragment.tvTaskCenter = Utils.castView(view, R.id.tv_task_center, "field 'tvTaskCenter'", MineLineTextView.class);
    taskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_bag, "field 'tvRedBag' and method 'onViewClicked'");
    fragment.tvRedBag = Utils.castView(view, R.id.tv_red_bag, "field 'tvRedBag'", MineLineTextView.class);
    redBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // From here on the views only receive clicks; no fragment field is assigned, so the fragment
    // cannot reach them through this binding.
    view = Utils.findRequiredView(source, R.id.tv_mine_score_exchange, "method 'onViewClicked'");
    scoreExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_subscribe, "method 'onViewClicked'");
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_ePaper, "method 'onViewClicked'");
    ePaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_protocal, "method 'onViewClicked'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  /**
   * Nulling this.fragment before anything else makes a repeat call fail at the check below instead
   * of touching already cleared fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    TabMeFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Clears the twelve fragment fields set in the constructor, so the fragment holds no views
    // after its layout is released.
    target.refreshLayout = null;
    target.btnLogin = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvMineScore = null;
    target.tvMineScoreGuess = null;
    target.tvMineMessage = null;
    target.tvMineFocus = null;
    target.tvMineCollect = null;
    target.tvMineInviteFriends = null;
    target.tvTaskCenter = null;
    target.tvRedBag = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the fragment, so leaving them set would keep it reachable from the views.
    loginButton.setOnClickListener(null);
    loginButton = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    scoreGuessView.setOnClickListener(null);
    scoreGuessView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    focusView.setOnClickListener(null);
    focusView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
    taskCenterView.setOnClickListener(null);
    taskCenterView = null;
    redBagView.setOnClickListener(null);
    redBagView = null;
    scoreExchangeView.setOnClickListener(null);
    scoreExchangeView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    ePaperView.setOnClickListener(null);
    ePaperView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}

/*
 * Wires MineActivity's layout views into its annotated fields and sends their clicks to the
 * activity's handlers, following the Butter Knife binder contract. bind creates an
 * ActivityBinding. Its constructor looks up each view by id through the supplied Finder and
 * assigns the target field. For clickable views it also installs a debouncing listener that
 * forwards to onViewClicked or OnHomePageChecked. The binding keeps its own reference to every
 * view that got a listener, so unbind can detach those listeners, null the activity's fields and
 * then refuse a second call. Binding must therefore run after the layout is inflated and before
 * any bound field is read.
 */
package com.miravik.zj24h.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.MineLineTextView;
import com.miravik.zj24h.ui.widget.NoImageView;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class MineActivity$$ViewBinder<T extends MineActivity> implements ViewBinder<T> {
  /**
   * Each call creates an independent ActivityBinding holding the target; the returned Unbinder is
   * how that particular binding is later undone.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ActivityBinding<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views between bind and unbind. target becomes null after
   * unbind, and that null is how a repeated unbind is detected.
   */
  protected static class ActivityBinding<T extends MineActivity> implements Unbinder {
    protected T target;

    /**
     * These View fields mirror only the views that get a click listener below. Views bound without
     * a listener (ivBack, tvInvite, swipeLayout, rlMineHomePage) have no field here, because
     * unbind has nothing to detach from them.
     */
    private View btnLoginView;

    private View ivAvatarView;

    private View tvUsernameView;

    private View tvMineScoreView;

    private View tvMineScoreExchangeView;

    private View tvMineScoreGuessView;

    private View tvMineMessageView;

    private View tvMineSubscribeView;

    private View tvMineFocusView;

    private View tvMineCollectView;

    private View radioMineNewsView;

    private View radioMineRiziView;

    private View tvMineMy24hView;

    private View tvMineInviteFriendsView;

    private View tvMineSettingView;

    private View tvMineEPaperView;

    private View tvMineFeedbackView;

    /**
     * Every lookup is required, so a layout missing any of these ids makes the whole bind fail at
     * that point instead of leaving a null field. The quoted description names the field, and the
     * handler where there is one, for that failure message.
     */
    protected ActivityBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // Scratch reference reused for each clickable view; it is copied into that view's own field
      // before being reassigned.
      View view;
      // These lookups find and cast in one step, so a view of another type at this id fails during
      // bind rather than at a later field access.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", NoImageView.class);
      target.tvInvite = finder.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
      target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipe_mine, "field 'swipeLayout'", SwipeRefreshLayout.class);
      // Clickable views take two steps, findRequiredView and then castView to the field type. The
      // untyped view is kept so it can receive the listener and be detached again in unbind.
      view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
      target.btnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
      btnLoginView = view;
      // DebouncingOnClickListener drops clicks that follow another too closely and otherwise calls
      // doClick. doClick passes the clicked view along so the handler can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
      target.ivAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
      ivAvatarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
      target.tvUsername = (TextView) finder.castView(view, R.id.tv_username, "field 'tvUsername'");
      tvUsernameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      // The menu rows are cast to the app's MineLineTextView widget, so the layout must declare
      // that class, not a plain TextView, at these ids.
      view = finder.findRequiredView(source, R.id.tv_mine_score, "field 'tvMineScore' and method 'onViewClicked'");
      target.tvMineScore = (MineLineTextView) finder.castView(view, R.id.tv_mine_score, "field 'tvMineScore'");
      tvMineScoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_mine_score_exchange, "field 'tvMineScoreExchange' and method 'onViewClicked'");
      target.tvMineScoreExchange = (MineLineTextView) finder.castView(view, R.id.tv_mine_score_exchange, "field 'tvMineScoreExchange'");
      tvMineScoreExchangeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_mine_score_guess, "field 'tvMineScoreGuess' and method 'onViewClicked'");
      target.tvMineScoreGuess = (MineLineTextView) finder.castView(view, R.id.tv_mine_score_guess, "field 'tvMineScoreGuess'");
      tvMineScoreGuessView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_mine_message, "field 'tvMineMessage' and method 'onViewClicked'");
      target.tvMineMessage = (MineLineTextView) finder.castView(view, R.id.tv_mine_message, "field 'tvMineMessage'");
      tvMineMessageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_mine_subscribe, "field 'tvMineSubscribe' and method 'onViewClicked'");
      target.tvMineSubscribe = (MineLineTextView) finder.castView(view, R.id.tv_mine_subscribe, "field 'tvMineSubscribe'");
      tvMineSubscribeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_mine_focus, "field 'tvMineFocus' and method 'onViewClicked'");
      target.tvMineFocus = (MineLineTextView) finder.castView(view, R.id.tv_mine_focus, "field 'tvMineFocus'");
      tvMineFocusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_mine_collect, "field 'tvMineCollect' and method 'onViewClicked'");
      target.tvMineCollect = (MineLineTextView) finder.castView(view, R.id.tv_mine_collect, "field 'tvMineCollect'");
      tvMineCollectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      // Bound with no listener; the activity only changes its visibility.
      target.rlMineHomePage = finder.findRequiredViewAsType(source, R.id.rl_mine_homePage, "field 'rlMineHomePage'", RelativeLayout.class);
      // The two radio buttons get click listeners, not checked-change listeners. setChecked calls
      // made from code therefore never reach OnHomePageChecked; only a user tap does.
      view = finder.findRequiredView(source, R.id.radio_mine_news, "field 'radioMineNews' and method 'OnHomePageChecked'");
      target.radioMineNews = (RadioButton) finder.castView(view, R.id.radio_mine_news, "field 'radioMineNews'");
      radioMineNewsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.OnHomePageChecked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.radio_mine_rizi, "field 'radioMineRizi' and method 'OnHomePageChecked'");
      target.radioMineRizi = (RadioButton) finder.castView(view, R.id.radio_mine_rizi, "field 'radioMineRizi'");
      radioMineRiziView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.OnHomePageChecked(clicked);
        }
      });
      // onViewClicked is shared by all the remaining rows and tells them apart by view id alone. A
      // new row needs both a binding here and a case in that switch.
      view = finder.findRequiredView(source, R.id.tv_mine_my24h, "field 'tvMineMy24h' and method 'onViewClicked'");
      target.tvMineMy24h = (MineLineTextView) finder.castView(view, R.id.tv_mine_my24h, "field 'tvMineMy24h'");
      tvMineMy24hView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_mine_inviteFriends, "field 'tvMineInviteFriends' and method 'onViewClicked'");
      target.tvMineInviteFriends = (MineLineTextView) finder.castView(view, R.id.tv_mine_inviteFriends, "field 'tvMineInviteFriends'");
      tvMineInviteFriendsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_mine_setting, "field 'tvMineSetting' and method 'onViewClicked'");
      target.tvMineSetting = (MineLineTextView) finder.castView(view, R.id.tv_mine_setting, "field 'tvMineSetting'");
      tvMineSettingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_mine_ePaper, "field 'tvMineEPaper' and method 'onViewClicked'");
      target.tvMineEPaper = (MineLineTextView) finder.castView(view, R.id.tv_mine_ePaper, "field 'tvMineEPaper'");
      tvMineEPaperView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_mine_feedback, "field 'tvMineFeedback' and method 'onViewClicked'");
      target.tvMineFeedback = (MineLineTextView) finder.castView(view, R.id.tv_mine_feedback, "field 'tvMineFeedback'");
      tvMineFeedbackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }

    /**
     * Undoing runs in two phases. First the activity's fields are cleared, then each stored view
     * loses its listener so the anonymous listeners stop holding target.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws instead of repeating the cleanup on
      // views it no longer holds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // From here on, any MineActivity code that touches these fields gets null, so unbind belongs
      // at the end of the views' lifetime.
      target.ivBack = null;
      target.tvInvite = null;
      target.swipeLayout = null;
      target.btnLogin = null;
      target.ivAvatar = null;
      target.tvUsername = null;
      target.tvMineScore = null;
      target.tvMineScoreExchange = null;
      target.tvMineScoreGuess = null;
      target.tvMineMessage = null;
      target.tvMineSubscribe = null;
      target.tvMineFocus = null;
      target.tvMineCollect = null;
      target.rlMineHomePage = null;
      target.radioMineNews = null;
      target.radioMineRizi = null;
      target.tvMineMy24h = null;
      target.tvMineInviteFriends = null;
      target.tvMineSetting = null;
      target.tvMineEPaper = null;
      target.tvMineFeedback = null;

      // Listeners are removed before the references are dropped, because each anonymous listener
      // captures target and would otherwise keep the activity reachable through its view.
      btnLoginView.setOnClickListener(null);
      btnLoginView = null;
      ivAvatarView.setOnClickListener(null);
      ivAvatarView = null;
      tvUsernameView.setOnClickListener(null);
      tvUsernameView = null;
      tvMineScoreView.setOnClickListener(null);
      tvMineScoreView = null;
      tvMineScoreExchangeView.setOnClickListener(null);
      tvMineScoreExchangeView = null;
      tvMineScoreGuessView.setOnClickListener(null);
      tvMineScoreGuessView = null;
      tvMineMessageView.setOnClickListener(null);
      tvMineMessageView = null;
      tvMineSubscribeView.setOnClickListener(null);
      tvMineSubscribeView = null;
      tvMineFocusView.setOnClickListener(null);
      tvMineFocusView = null;
      tvMineCollectView.setOnClickListener(null);
      tvMineCollectView = null;
      radioMineNewsView.setOnClickListener(null);
      radioMineNewsView = null;
      radioMineRiziView.setOnClickListener(null);
      radioMineRiziView = null;
      tvMineMy24hView.setOnClickListener(null);
      tvMineMy24hView = null;
      tvMineInviteFriendsView.setOnClickListener(null);
      tvMineInviteFriendsView = null;
      tvMineSettingView.setOnClickListener(null);
      tvMineSettingView = null;
      tvMineEPaperView.setOnClickListener(null);
      tvMineEPaperView = null;
      tvMineFeedbackView.setOnClickListener(null);
      tvMineFeedbackView = null;

      // Clearing target last marks this binding as spent for the check at the top of unbind.
      this.target = null;
    }
  }
}

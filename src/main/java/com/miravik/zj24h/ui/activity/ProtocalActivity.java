/*
 * Shows the user protocol page in a web view and loads it with the current session id set as a
 * cookie; the back key steps back through web history. It also watches fling gestures across the
 * whole window. Each long enough fling is added to gestureHistory as horizontal or vertical, and
 * once the history has as many entries as unlockSequence, it is compared with that sequence and
 * then reset.
 */
package com.miravik.zj24h.ui.activity;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.net.ApiConfig;
import com.miravik.zj24h.common.user.UserManager;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.helper.ToolbarHelper;
import com.miravik.zj24h.ui.widget.webview.H24WebView;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.WebUtils;

import java.util.ArrayList;

public class ProtocalActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnKeyListener, View.OnTouchListener {


  @BindView(R.id.webview_protocal) H24WebView mWebView;

  private GestureDetector gestureDetector;
  /**
   * Fixed ten-entry pattern: horizontal, vertical, vertical, three horizontal, then four vertical.
   */
  private ArrayList<Integer> unlockSequence;
  private ArrayList<Integer> gestureHistory;
  /**
   * Minimum finger travel in pixels, between the fling's down and up events, for a fling to be
   * recorded.
   */
  private int swipeThreshold = 300;
  private int GESTURE_HORIZONTAL = 0,GESTURE_VERTICAL = 1;

  /**
   * Called again after each comparison, which rebuilds the detector and both lists, so
   * gestureHistory starts empty.
   */
  private void initGestureState(){
    gestureDetector = new GestureDetector(this);
    unlockSequence = new ArrayList<Integer>();
    unlockSequence.add(GESTURE_HORIZONTAL);
    unlockSequence.add(GESTURE_VERTICAL);
    unlockSequence.add(GESTURE_VERTICAL);
    unlockSequence.add(GESTURE_HORIZONTAL);
    unlockSequence.add(GESTURE_HORIZONTAL);
    unlockSequence.add(GESTURE_HORIZONTAL);
    unlockSequence.add(GESTURE_VERTICAL);
    unlockSequence.add(GESTURE_VERTICAL);
    unlockSequence.add(GESTURE_VERTICAL);
    unlockSequence.add(GESTURE_VERTICAL);
    gestureHistory = new ArrayList<Integer>();
  }

  private void checkUnlockSequence(){
    // Nothing is compared until the history holds exactly ten entries; the reset at that point
    // keeps it from growing past ten.
    if (gestureHistory == null || unlockSequence == null || gestureHistory.size() != unlockSequence.size()) {
      return;
    }
    int matchindex = 0;
    // Scans until the first mismatch, with matchindex holding the last index checked before it; a
    // full match of ten leaves matchindex at 9.
    for (int i = 0; i < gestureHistory.size(); i++) {
      if (!gestureHistory.get(i).equals(unlockSequence.get(i))) {
        break;
      }
      matchindex = i;
    }

    if (matchindex == gestureHistory.size() - 1) {
    }
    // The history is reset whatever the outcome, so the next ten flings are judged from scratch.
    initGestureState();
  }

  @Override protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
    new ToolbarHelper(this, toolbar, getString(R.string.setting_protocal));
  }

  @Override protected String initToolbar() {
    return "24小时协议页";
  }

  @Override public int getContentMode() {
    return 1;
  }

  /**
   * Feeding the detector here sees flings over the web view before the web view handles them, and
   * the event is still dispatched as usual.
   */
  @Override public boolean dispatchTouchEvent(MotionEvent event) {
    gestureDetector.onTouchEvent(event);
    return super.dispatchTouchEvent(event);
  }
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_protocal);
    ButterKnife.bind(this);
    setNightModeEnabled(true);

    initGestureState();
    mWebView.setOnKeyListener(this);
    String url = WebUtils.buildUrl(ApiConfig.getBaseUrl()+"/user/protocol");
    // CookieSyncManager must exist before syncing on older platforms. All cookies are removed, and
    // then only the sessionId cookie is set for this URL.
    CookieSyncManager.createInstance(this);
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);
    cookieManager.removeSessionCookie();
    cookieManager.removeAllCookie();
    cookieManager.setCookie(url, "sessionId=" + UserManager.getInstance().getSessionId());
    CookieSyncManager.getInstance().sync();

    mWebView.loadUrl(url,WebUtils.getExtraHeaders());
    StatisticsUtils.trackPageView("24小时协议页");

  }


  @Override public boolean onDown(MotionEvent e) {
    return false;
  }

  @Override public void onShowPress(MotionEvent e) {

  }

  @Override public boolean onSingleTapUp(MotionEvent e) {
    return false;
  }

  @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    return false;
  }

  @Override public void onLongPress(MotionEvent e) {

  }

  @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    // Horizontal wins when both axes pass the threshold: dx 400 and dy 500 count as horizontal. A
    // fling under 300 on both axes adds nothing. Returning false leaves the event unconsumed.
    if (Math.abs(e1.getX()-e2.getX()) > swipeThreshold) {
      if (gestureHistory != null) {
        gestureHistory.add(GESTURE_HORIZONTAL);
      }

    } else if (Math.abs(e1.getY() - e2.getY()) > swipeThreshold) {
      if (gestureHistory != null) {
        gestureHistory.add(GESTURE_VERTICAL);
      }
    }
    checkUnlockSequence();
    return false;
  }

  @Override public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
    boolean handled = false;
    if (mWebView == view) {
      // Acts only on key up with no repeat. Back steps through web history while possible;
      // otherwise it stays unhandled, so the activity's own back handling runs.
      if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
        if (keyEvent.getRepeatCount() == 0) {
          switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
              if (mWebView.canGoBack()) {
                mWebView.goBack();
                handled = true;
              }
            }
            break;
          }
        }
      }
    }
    return handled;

  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    return gestureDetector.onTouchEvent(event);
  }


}

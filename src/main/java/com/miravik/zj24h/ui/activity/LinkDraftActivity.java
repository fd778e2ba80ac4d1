/*
 * Shows a link-type draft in an H24WebView, with a toolbar and a nav bar around it. onCreate reads
 * the id, URL and title from the intent or from saved state, binds the views and registers for
 * events. It then sets up the bars, the JavaScript bridge and the draft load. When onDraftLoaded
 * delivers a draft with a link URL, cancelCollectDraft sets up full-screen video, back-key and
 * link handling and loads that URL, while onDraftNotFound replaces the content with an inflated
 * placeholder. EventBus events keep the shown draft's subscribe state and comment count current.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.jsbridge.H24JsBridge;
import com.miravik.zj24h.common.jsbridge.DetailPageView;
import com.miravik.zj24h.db.IntentBuilder;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.domain.eventbus.CommentResultEvent;
import com.miravik.zj24h.domain.eventbus.base.EventBase;
import com.miravik.zj24h.ui.holder.DetailNavBarHolder;
import com.miravik.zj24h.ui.holder.DetailToolBarHolder;
import com.miravik.zj24h.ui.widget.WebFullScreenContainer;
import com.miravik.zj24h.ui.widget.webview.H24WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 链接稿页
 */
public class LinkDraftActivity extends BaseDetailActivity implements View.OnKeyListener, DetailPageView {
	@BindView(R.id.vs_no_exist)
	ViewStub vsNoExist;
	@BindView(R.id.webview_linkdraft)
	H24WebView mWebView;
	@BindView(R.id.fl_container)
	FrameLayout flContainer;
	@BindView(R.id.ll_detail_toolbar)
	LinearLayout llDetailToolbar;
	@BindView(R.id.rl_detail_navbar)
	RelativeLayout rlDetailNavbar;

	DetailToolBarHolder toolBarHolder;
	DetailNavBarHolder navBarHolder;

	private String linkUrl;
	private String title = "";

	/**
	 * The extra keys here are the ones readArguments and onSaveInstanceState use, so all three
	 * must change together.
	 */
	public static Intent newIntent(int articleId, String draftContentUrl, String title) {
		return IntentBuilder.create(LinkDraftActivity.class).put("html_article_id", articleId).put("html_url", draftContentUrl)
			.put("title", title).build();
	}

	/**
	 * Needs the bound views, so it may only run after ButterKnife.bind. Both holders report to
	 * this activity as their listener, and the bridge is exposed to page scripts under the name
	 * h24.
	 */
	private void collectDraft() {
		toolBarHolder = new DetailToolBarHolder(llDetailToolbar);
		navBarHolder = new DetailNavBarHolder(rlDetailNavbar);
		toolBarHolder.hideAward();
		toolBarHolder.setListener(this);
		navBarHolder.setListener(this);
		mWebView.addJavascriptInterface(new H24JsBridge(this), "h24");
		loadDraft();
	}

	/**
	 * A fresh start reads the launching intent. A recreated activity reads the bundle written by
	 * onSaveInstanceState, where linkUrl may already hold the draft's own link. A missing id
	 * becomes -1.
	 */
	private void readArguments(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			linkUrl = getIntent().getStringExtra("html_url");
			draftId = getIntent().getIntExtra("html_article_id", -1);
			title = getIntent().getStringExtra("title");
		} else {
			linkUrl = savedInstanceState.getString("html_url");
			draftId = savedInstanceState.getInt("html_article_id", -1);
			title = savedInstanceState.getString("title");
		}
	}

	@Override
	protected String initToolbar() {
		return "链接稿页";
	}

	@Override
	public void setNightModeListener(boolean isNightMode) {
		navBarHolder.setCollected(isNightMode);
	}

	@Override
	public int getContentMode() {
		return 2;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so draftId, linkUrl and title are already set while the base
		// class sets itself up.
		readArguments(savedInstanceState);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_link_draft);
		setNightModeEnabled(true);
		// Binding must follow setContentView, and collectDraft must follow binding, or the
		// toolbar, nav bar and web view fields would still be null.
		ButterKnife.bind(LinkDraftActivity.this);
		EventBus.getDefault().register(LinkDraftActivity.this);
		collectDraft();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The web view is detached from its parent before destroy. Any exception from destroy is
		// swallowed, so the unregister call below still runs.
		if (mWebView != null && mWebView.getParent() instanceof ViewGroup) {
			((ViewGroup)mWebView.getParent()).removeView(mWebView);
			try {
				mWebView.destroy();
			} catch (Exception e) {
			}
		}
		EventBus.getDefault().unregister(LinkDraftActivity.this);
	}

	/**
	 * Delivered on the main thread because it updates the holders. Only events for this draft
	 * count: a column change must match its column id, and a comment result must match its id and
	 * add at least one. For example, 5 comments plus a growth of 2 shows 7.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventBase event) {
		if (event instanceof ColumnChangeEvent) {
			int columnId = ((ColumnChangeEvent) event).getColumnId();
			if (columnId == draft.getColumnId()) {
				draft.setSubscribed(((ColumnChangeEvent) event).getSubscribedState());
				toolBarHolder.setSubscribed(draft.isSubscribed());
			}
		} else if (event instanceof CommentResultEvent) {
			CommentResultEvent commentResultEvent = (CommentResultEvent) event;
			if (commentResultEvent.articleId == draft.getId() && commentResultEvent.growthNum > 0) {
				draft.setCommentNum(draft.getCommentNum() + commentResultEvent.growthNum);
				navBarHolder.setCommentCount(draft.getCommentNum());
			}
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only a single, non-repeated back-key release with history behind it is consumed.
		// Returning false otherwise lets the activity handle back as usual.
		if (mWebView == v && event.getAction() == KeyEvent.ACTION_UP
			&& event.getRepeatCount() == 0 && keyCode == KeyEvent.KEYCODE_BACK
			&& mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mWebView != null)
			mWebView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mWebView != null)
			mWebView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves under the same keys that readArguments reads back, including a linkUrl that
		// onDraftLoaded may have replaced.
		outState.putString("html_url", linkUrl);
		outState.putString("title", title);
		outState.putInt("html_article_id", draftId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDraftLoaded() {
		toolBarHolder.bindDetail(draft);
		navBarHolder.bindDetail(draft);
		// The draft's link replaces the one from the intent. With no link, nothing is loaded into
		// the web view here.
		linkUrl = draft.getLinkUrl();
		if (!TextUtils.isEmpty(linkUrl))
			cancelCollectDraft();
	}

	private void cancelCollectDraft() {
		// Handles full-screen page video. The custom view is placed in a WebFullScreenContainer on
		// top of the decor view in landscape. Hiding removes it, restores portrait and tells the
		// WebView through the stored callback.
		WebChromeClient wvcc = new WebChromeClient() {
			private View customView;
			private FrameLayout customContainer;
			private CustomViewCallback customViewCallback;

			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				// Only one custom view is shown at a time, so a second request is answered as
				// hidden at once.
				if (this.customView != null) {
					callback.onCustomViewHidden();
					return;
				}
				FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				this.customContainer = new WebFullScreenContainer(getActivity());
				this.customContainer.addView(view, -1, -1);
				decorView.addView(this.customContainer, -1, -1);
				this.customView = view;
				this.customViewCallback = callback;
			}

			@Override
			public void onHideCustomView() {
				if (this.customView != null) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
					decorView.removeView(this.customContainer);
					this.customContainer = null;
					this.customView = null;
					this.customViewCallback.onCustomViewHidden();
					mWebView.setVisibility(View.VISIBLE);
				}
			}
		};
		mWebView.setWebChromeClient(wvcc);

		mWebView.setOnKeyListener(LinkDraftActivity.this);

		mWebView.setWebViewClient(new WebViewClient() {
			// Always returns true, so the WebView never follows a link by itself. Dialer, SMS and
			// mail links go to the system through ACTION_VIEW. http links with no identified
			// tapped element load in place, while links from a tapped element open in
			// BrowserActivity. Any other scheme is dropped.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					getActivity().startActivity(intent);
				} else if (url.startsWith("http") || url.startsWith("https")) {
					WebView.HitTestResult hitTestResult = view.getHitTestResult();
					if (hitTestResult != null && hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
						view.loadUrl(url);
					} else {
						startActivity(BrowserActivity.createIntent(url, "", 0));
					}
				}
				return true;
			}
		});

		mWebView.loadUrl(linkUrl);
	}

	@Override
	public void loadDraftUrl(final String draftContentUrl) {
		if (TextUtils.isEmpty(draftContentUrl))
			return;

		// Posting runs loadUrl on the web view's UI thread, so callers on other threads are fine.
		// An empty URL is ignored before posting.
		mWebView.post(new Runnable() {
			@Override
			public void run() {
				mWebView.loadUrl(draftContentUrl);
			}
		});
	}

	@Override
	public void onDraftNotFound() {
		// A ViewStub can be inflated only once, so this path must not run a second time for the
		// same activity.
		flContainer.setVisibility(View.GONE);
		rlDetailNavbar.setVisibility(View.GONE);
		toolBarHolder.hideAllItems();
		vsNoExist.inflate();
	}

	@Override
	public void updateSubscribeState() {
		toolBarHolder.setSubscribed(draft.isSubscribed());
	}

	@Override
	public void updatePraiseState() {
		navBarHolder.setPraised(draft.isPraised());
	}
}

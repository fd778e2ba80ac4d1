/*
 * Lists news for the city saved in preferences. updateRegion reads the city name and code. If
 * either is empty it shows a prompt to pick a city. Otherwise it shows the name and loads the
 * region's articles through RegionRefreshRequest into a NewsListAdapter, with a no-data panel when
 * the list comes back empty. The reset button saves a fixed city through SetAreaRequest and posts
 * a LocationChangeEvent, which this activity receives itself and which reloads the list. Column,
 * collection and praise events patch the matching list items in place.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import cn.daily.news.analytics.Analytics;
import com.core.network.api.ApiCall;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.net.request.SetAreaRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.BaseInnerData;
import com.miravik.zj24h.api.task.RegionRefreshRequest;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.RegionRefreshBean;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.domain.eventbus.DaysAudioControlEvent;
import com.miravik.zj24h.domain.eventbus.DraftCollectionEvent;
import com.miravik.zj24h.domain.eventbus.DraftPraiseEvent;
import com.miravik.zj24h.domain.eventbus.LocationChangeEvent;
import com.miravik.zj24h.ui.adapter.NewsListAdapter;
import com.miravik.zj24h.utils.ViewUtils;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalNewsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

	@BindView(R.id.recyclerView_local_news)
	RecyclerView mRecyclerView;
	@BindView(R.id.ll_locate_city)
	LinearLayout locateCity;
	@BindView(R.id.tv_region)
	TextView textCity;
	@BindView(R.id.srl_refresh)
	SwipeRefreshLayout mSrlRefresh;

	@BindView(R.id.fg_layout_locate_no_region)
	LinearLayout noRegionLayout;;
	@BindView(R.id.fg_layout_locate_no_data)
	LinearLayout noDataLayout;
	@BindView(R.id.fg_column_locate_hint)
	TextView noDataTextView;
	@BindView(R.id.fg_column_locate_reset)
	TextView noDataReset;

	private String cityName;
	private String cityCode;
	NewsListAdapter newsAdapter;

	public static Intent newIntent() {
		return ActivityIntentBuilder.of(LocalNewsActivity.class).build();
	}

	/**
	 * The refresh spinner is turned on here and off in onFinish, whatever the outcome. Only when
	 * isRefreshBySteam is false, as on the first load from onCreate, does the request get the
	 * listener from createLoadLayoutForView. Swipe refreshes and location changes pass true.
	 */
	private void loadNews(boolean isRefreshBySteam) {
		ViewUtils.setRefreshing(mSrlRefresh, true);
		ApiCall request = new RegionRefreshRequest(new BaseApiCallback<RegionRefreshBean>() {
			@Override
			public void onSuccess(RegionRefreshBean data) {
				// A null body, a null list and an empty list all count as no data.
				if (data == null || data.getArticleList() == null || data.getArticleList().isEmpty()) {
					showNoDataState(true);
				} else {
					showNoDataState(false);
					newsAdapter.setRegionData(data);
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				ViewUtils.setRefreshing(mSrlRefresh, false);
			}
		}).setTag(this);
		if(!isRefreshBySteam) {
			request.setListener(createLoadLayoutForView(mSrlRefresh));
		}
		request.execute();
	}

	private void initRecyclerView() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Half-height dividers, inset 15 on each side, are drawn after the last row too.
		mRecyclerView.addItemDecoration(new DividerBuilder(this).setHeight(0.5f).setColorRes(R.color.divider_f0f0f0).setLeftMargin(15f).setRightMargin(15f).setHideLast(false).build());
		newsAdapter = new NewsListAdapter();
		mRecyclerView.setAdapter(newsAdapter);
		newsAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// A tap routes by the article's doc type and link, then sends a click analytics
				// event with its id and title.
				ArticleItemBean data = newsAdapter.getData(position);
				ContentRouter.openArticle(LocalNewsActivity.this, data.getDocType(), data.getId(), data.getTitle(), data.getLinkUrl());
				//埋点：点击本地正文
				Analytics.create(LocalNewsActivity.this, getPageId(), "本地页", false).setEventName("点击本地正文")
						.setObjectId(data.getId()).setObjectName(data.getTitle()).build().send();
			}
		});
	}

	/**
	 * Both state methods first hide the other empty panel, so at most one of the list, the
	 * no-region panel and the no-data panel is visible.
	 */
	private void showRegionState(boolean isNoSelectRegion) {
		noDataLayout.setVisibility(View.GONE);
		if (isNoSelectRegion) {
			mSrlRefresh.setVisibility(View.GONE);
			noRegionLayout.setVisibility(View.VISIBLE);
		} else {
			mSrlRefresh.setVisibility(View.VISIBLE);
			noRegionLayout.setVisibility(View.GONE);
		}

	}

	private void showNoDataState(boolean isNoNews) {
		noRegionLayout.setVisibility(View.GONE);
		if (isNoNews) {
			mSrlRefresh.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
			// The reset button is hidden when the saved code already equals the one resetCity
			// writes, since resetting would change nothing. Other cities get the reset button and
			// the general hint.
			if ("330100".equals(cityCode)) {
				noDataReset.setVisibility(View.GONE);
				noDataTextView.setText(getString(R.string.location_no_data_hz));
			} else {
				noDataReset.setVisibility(View.VISIBLE);
				noDataTextView.setText(getString(R.string.location_no_data));
			}
		} else {
			mSrlRefresh.setVisibility(View.VISIBLE);
			noDataLayout.setVisibility(View.GONE);
		}
	}

	private void openLocateCity() {
		Analytics.create(this, getPageId(), getPageTitle(), false).setEventName("点击选择城市").build().send();
		LocateCityActivity.start(this);
	}

	/**
	 * Preferences are written and the event posted only after the server reports success. An error
	 * shows a toast and leaves the saved city unchanged.
	 */
	private void resetCity() {
		ApiCall request = new SetAreaRequest(new BaseApiCallback<BaseInnerData>() {
			@Override
			public void onSuccess(BaseInnerData data) {
				if (data.isSucceed()) {
					PreferencesHelper.getInstance().putValue(PrefKeys.LOCATION_CITY, "杭州市").putValue(PrefKeys.LOCATION_CITY_CODE, "330100").commit(false);
					EventBus.getDefault().post(new LocationChangeEvent());
				}
			}

			@Override
			public void onError(String err, int errno) {
				super.onError(err, errno);
				ToastUtils.showShortToast(LocalNewsActivity.this, err);
			}
		}).setTag(this);
		request.execute("330100");
	}


	@Override
	protected String getPageTitle() {
		return "本地页";
	}

	/**
	 * Rereads preferences on each call, so the list follows whatever city is stored at that
	 * moment. No request is sent while no city is saved.
	 */
	public void updateRegion(boolean isRefreshBySteam) {
		cityName = PreferencesHelper.getInstance().getString(PrefKeys.LOCATION_CITY, "");
		cityCode = PreferencesHelper.getInstance().getString(PrefKeys.LOCATION_CITY_CODE, "");
		if (TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(cityName)) {
			showRegionState(true);
			textCity.setText(R.string.location_select_city);
		} else {
			showRegionState(false);
			textCity.setText(cityName);
			loadNews(isRefreshBySteam);
		}
	}

	@Override
	public int getContentMode() {
		return 2;
	}

	@Subscribe
	public void onColumnChange(ColumnChangeEvent event) {
		int columnId = event.getColumnId();
		int state = event.getSubscribedState();
		// Every item in the changed column gets the new state, then the whole list redraws.
		List<ArticleItemBean> data = newsAdapter.getData();
		if (ListUtils.isNotEmpty(data)) {
			for (final ArticleItemBean articleItemBean : data) {
				if (articleItemBean.getColumnId() == columnId) {
					articleItemBean.setIsSubscribed(state);
				}
			}
			newsAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local_news);
		ButterKnife.bind(LocalNewsActivity.this);
		EventBus.getDefault().register(LocalNewsActivity.this);
		mSrlRefresh.setOnRefreshListener(LocalNewsActivity.this);
		initRecyclerView();
		// Must follow initRecyclerView, since a load hands its results to newsAdapter.
		updateRegion(false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(LocalNewsActivity.this);
	}

	@Subscribe
	public void onDraftCollectionChange(DraftCollectionEvent event) {
		// Stops at the first item with the same id.
		int draftId = event.getArticleId();
		int draftIsCollected = event.getIsCollected();
		List<ArticleItemBean> data = newsAdapter.getData();
		if (ListUtils.isNotEmpty(data)) {
			for (final ArticleItemBean articleItemBean : data) {
				if (articleItemBean.getId() == draftId) {
					articleItemBean.setIsKeeped(draftIsCollected);
					return;
				}
			}
		}
	}

	@Subscribe
	public void onDraftPraiseChange(DraftPraiseEvent event) {
		// Like the collection handler, this updates only the first item whose id matches.
		int draftId = event.getArticleId();
		int draftIsPraised = event.getIsPraised();
		List<ArticleItemBean> data = newsAdapter.getData();
		if (ListUtils.isNotEmpty(data)) {
			for (final ArticleItemBean articleItemBean : data) {
				if (articleItemBean.getId() == draftId) {
					articleItemBean.setPraised(draftIsPraised);
					return;
				}
			}
		}
	}

	/**
	 * Main-thread delivery lets updateRegion touch views. Passing true makes this a refresh-style
	 * load without the load layout listener.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLocationChangeEvent(LocationChangeEvent event) {
		updateRegion(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		EventBus.getDefault().post(new DaysAudioControlEvent());
	}

	@Override
	public void onRefresh() {
		loadNews(true);
	}

	@OnClick({R.id.iv_back, R.id.ll_locate_city, R.id.fg_column_locate_reset, R.id.fg_column_locate_btn})
	public void onViewClicked(View view) {
		// RateLimiter drops rapid repeat clicks before any action. The city row and the no-region
		// button both open the city picker.
		if (RateLimiter.isRapidClick()) {
			return;
		}
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.ll_locate_city:
				openLocateCity();
				break;
			case R.id.fg_column_locate_reset:
				resetCity();
				break;
			case R.id.fg_column_locate_btn:
				openLocateCity();
				break;
			default:
				break;
		}
	}
}

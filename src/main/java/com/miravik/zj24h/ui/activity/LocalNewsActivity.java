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
import com.miravik.zj24h.net.base.ApiRequest;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.api.LocationUploadRequest;
import com.miravik.zj24h.net.api.RegionNewsRequest;
import com.miravik.zj24h.common.constant.PrefKeys;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.db.IntentBuilder;
import com.miravik.zj24h.db.PreferenceStore;
import com.miravik.zj24h.domain.ArticleItemBean;
import com.miravik.zj24h.domain.RegionRefreshBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.ColumnChangeEvent;
import com.miravik.zj24h.domain.eventbus.DaysAudioControlEvent;
import com.miravik.zj24h.domain.eventbus.DraftCollectionEvent;
import com.miravik.zj24h.domain.eventbus.DraftPraiseEvent;
import com.miravik.zj24h.domain.eventbus.LocationChangeEvent;
import com.miravik.zj24h.ui.adapter.NewsListAdapter;
import com.miravik.zj24h.ui.widget.decoration.DividerDecoration;
import com.miravik.zj24h.utils.ArticleNavigator;
import com.miravik.zj24h.utils.ListUtils;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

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
		return IntentBuilder.create(LocalNewsActivity.class).build();
	}

	private void loadNews(boolean isRefreshBySteam) {
		ViewUtils.setRefreshing(mSrlRefresh, true);
		ApiRequest<RegionRefreshBean> request = new RegionNewsRequest(new ResponseCallback<RegionRefreshBean>() {
			@Override
			public void onSuccess(RegionRefreshBean data) {
				if (data == null || data.getArticleList() == null || data.getArticleList().isEmpty()) {
					showNoDataState(true);
				} else {
					showNoDataState(false);
					newsAdapter.setRegionData(data);
				}
			}

			@Override
			public void onAfter() {
				super.onAfter();
				ViewUtils.setRefreshing(mSrlRefresh, false);
			}
		}).bindLifecycle(this);
		if(!isRefreshBySteam) {
			request.setLoading(createRefreshLoading(mSrlRefresh));
		}
		request.exec();
	}

	private void initRecyclerView() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.addItemDecoration(new DividerDecoration(0.5, R.color.divider_f0f0f0, 15f, 15f, false));
		newsAdapter = new NewsListAdapter();
		mRecyclerView.setAdapter(newsAdapter);
		newsAdapter.setOnItemClickListener(new OnItemClickListener<ArticleItemBean>() {
			@Override
			public void onItemClick(View view, int position, ArticleItemBean data) {
				ArticleNavigator.openArticle(getActivity(), data);
				//埋点：点击本地正文
				StatisticsUtils.onArticleClick("本地页", data);
			}
		});
	}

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
		StatisticsUtils.onSelectCityClick();
		LocateCityActivity.start(getActivity());
	}

	private void resetCity() {
		ApiRequest<BaseInnerData> request = new LocationUploadRequest(new ResponseCallback<BaseInnerData>() {
			@Override
			public void onSuccess(BaseInnerData data) {
				if (data.isSucceed()) {
					PreferenceStore.getInstance().put(PrefKeys.KEY_CITY_NAME, "杭州市").put(PrefKeys.KEY_CITY_CODE, "330100").commit();
					EventBus.getDefault().post(new LocationChangeEvent());
				}
			}

			@Override
			public void onError(String err, int errno) {
				super.onError(err, errno);
				ToastUtils.show(getActivity(), err);
			}
		}).bindLifecycle(this);
		request.exec("330100");
	}


	@Override
	protected String initToolbar() {
		return "本地页";
	}

	public void updateRegion(boolean isRefreshBySteam) {
		cityName = PreferenceStore.getInstance().get(PrefKeys.KEY_CITY_NAME, "");
		cityCode = PreferenceStore.getInstance().get(PrefKeys.KEY_CITY_CODE, "");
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
		setNightModeEnabled(true);
		ButterKnife.bind(LocalNewsActivity.this);
		EventBus.getDefault().register(LocalNewsActivity.this);
		mSrlRefresh.setOnRefreshListener(LocalNewsActivity.this);
		initRecyclerView();
		updateRegion(false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(LocalNewsActivity.this);
	}

	@Subscribe
	public void onDraftCollectionChange(DraftCollectionEvent event) {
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
		if (ClickGuard.isFastClick()) {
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

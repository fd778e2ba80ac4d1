/*
 * Shows the signed-in user's fans in a RecyclerView, with a recommendation header above the list.
 * onCreate sets the layout and a vertical LinearLayoutManager, then makes the first request. The
 * first successful response builds the FanAdapter, refresh header, empty page and recommendation
 * header. Later responses only replace their data. Pull-to-refresh goes through onRefresh and
 * requestData(true). Paging goes through onLoadMore and onLoadSuccess. Both adapters are
 * registered with ItemDispatcher so follow changes reach the rows, and they are removed again in
 * onDestroy.
 */
package com.h24.me.activity

import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obribex.adapter.page.RefreshPage
import com.obribex.adapter.page.LoadStateCallback
import com.drabetro.qjwb.R
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory
import com.drabetro.qjwb.ui.widget.load.LoadLayout
import com.drabetro.qjwb.utils.biz.AppUtils
import app.network.request.CallRegistry
import network.callback.DetailedCallback
import com.h24.common.api.base.BaseApiCallback
import com.h24.common.base.BaseActivity
import com.h24.common.list.LoadMoreListener
import com.h24.me.adapter.FanAdapter
import com.h24.me.bean.UserFanListBean
import com.h24.me.focus.EmptyFocusViewHolder
import com.h24.me.header.MineFocusHeaderHolder
import com.h24.me.listener.ItemDispatcher
import com.h24.me.relation.MyFansRequest

/**
 * 我的粉丝
 */
class MyFansActivity : BaseActivity(), RefreshPage.OnRefreshListener,
		LoadMoreListener<UserFanListBean> {
	
	lateinit var mRefreshHeader: RefreshPage
	lateinit var mRecycler: RecyclerView
	private var mRecommendHeader: MineFocusHeaderHolder? = null
	var mAdapter: FanAdapter? = null
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_base_recycler_no_padding)
		initView()
		requestData(false)
	}
	
	private fun initView() {
		
		val layoutManager = LinearLayoutManager(this)
		mRecycler = findViewById<RecyclerView>(R.id.recycler).apply {
			this.layoutManager = layoutManager
		}
	}
	
	private fun requestData(isRefresh: Boolean) {
		val callback = object : BaseApiCallback<UserFanListBean>() {
			public override fun onSuccess(result: UserFanListBean?) {
				if (isRefresh) {
					// On a successful refresh, every call CallRegistry holds for this activity is
					// cancelled before the new list is applied.
					CallRegistry.getInstance().cancelAll(this@MyFansActivity)
				}
				// Null or unsuccessful results leave the current list and headers as they are.
				if (result != null && result.isSucceed) {
					onFansLoaded(result)
				}
			}
			
			override fun onFinish() {
				// Pairs with mRefreshHeader.setRefreshing(true) in onRefresh(); only refresh
				// requests call setRefreshing(false).
				if (isRefresh) {
					mRefreshHeader.setRefreshing(false)
				}
			}
		}
		// The first load passes a LoadLayout over the RecyclerView so the page shows its loading
		// state. A refresh passes null because the RefreshPage header shows progress instead.
		MyFansRequest(callback).setTag(this)
				.setListener(if (isRefresh) null else LoadLayout(mRecycler, null))
				.execute()
	}
	
	override fun onLoadMore(callback: DetailedCallback<UserFanListBean>?) {
		// The last loaded fan's followTime is the paging position. It is null when no adapter
		// exists yet.
		MyFansRequest(callback).execute(mAdapter?.followTime)
	}
	
	override fun onLoadSuccess(result: UserFanListBean?, loadMore: LoadStateCallback?) {
		if (mAdapter != null) {
			mAdapter!!.bindItem(result, loadMore)
		}
	}
	
	//刷新
	override fun onRefresh() {
		mRefreshHeader.setRefreshing(true)
		requestData(true)
	}
	
	private fun onFansLoaded(result: UserFanListBean) {
		// A null adapter means this is the first successful load, so the views are built once
		// here.
		if (mAdapter == null) {
			mAdapter = FanAdapter(result.fansList, this).apply {
				setFooterText(AppUtils.getString(R.string.search_no_more))
				// mRefreshHeader is lateinit and is assigned only here. onRefresh and the refresh
				// branch of onFinish rely on this having run first.
				setHeaderRefresh(RefreshPage(this@MyFansActivity).also { mRefreshHeader = it })
				setEmptyPage(EmptyFocusViewHolder("暂无粉丝", R.mipmap.icon_empty_focus))
			}
			
			mRecommendHeader = MineFocusHeaderHolder(mRecycler, "我的粉丝").apply {
				setHeaderData(result.recommendList, "我的粉丝")
			}
			
			// The header is added before the adapter is attached to the RecyclerView.
			mAdapter!!.addHeader(mRecommendHeader)
			mRecycler.adapter = mAdapter
			// Registering both adapters lets follow-status changes made elsewhere update matching
			// rows. onDestroy removes them.
			ItemDispatcher.getInstance().addListener(mAdapter)
			ItemDispatcher.getInstance().addListener(mRecommendHeader?.adapter)
		} else {
			// Later successes refresh the recommendations and replace the fans list through
			// setData(..., true).
			mRecommendHeader?.setHeaderData(result.recommendList, "我的粉丝")
			mAdapter!!.setData(result.fansList, true)
		}
	}
	
	override fun onToolbarReady(toolbar: Toolbar, actionBar: ActionBar) {
		ToolbarFactory.newTitleToolbar(this, toolbar, getString(R.string.mine_item_fans))
	}
	
	override fun getPageTitle(): String {
		return "我的粉丝"
	}
	
	override fun isAnalyticsEnabled(): Boolean {
		return false
	}
	
	override fun onResume() {
		super.onResume()
	}
	
	override fun onPause() {
		super.onPause()
	}
	
	override fun onDestroy() {
		super.onDestroy()
		// mAdapter and the header adapter are still null here if no load ever succeeded.
		ItemDispatcher.getInstance().removeListener(mAdapter)
		ItemDispatcher.getInstance().removeListener(mRecommendHeader?.adapter)
	}
}

/*
 * Shows the signed-in user's follow list in a RecyclerView, with a recommendation header, an empty
 * page and pull-to-refresh. onCreate sets the layout and starts the first request; onRefresh
 * repeats it. Each successful response goes through bindData, which builds the adapter once and
 * later only replaces its data. Paging requests pass the adapter's followTime, and their results
 * go to the adapter's bindItem. Both adapters join the shared ItemDispatcher on first bind and
 * leave it in onDestroy.
 */
package com.h24.me.activity

import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obribex.adapter.page.LoadStateCallback
import com.obribex.adapter.page.RefreshPage.OnRefreshListener
import com.drabetro.qjwb.R
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory
import com.drabetro.qjwb.ui.widget.load.LoadLayout
import com.drabetro.qjwb.utils.biz.AppUtils
import app.network.request.CallRegistry
import network.callback.DetailedCallback
import com.obribex.adapter.page.RefreshPage
import com.h24.common.api.base.BaseApiCallback
import com.h24.common.base.BaseActivity
import com.h24.common.list.LoadMoreListener
import com.h24.me.adapter.FocusAdapter
import com.h24.me.bean.UserFocusListBean
import com.h24.me.focus.EmptyFocusViewHolder
import com.h24.me.header.MineFocusHeaderHolder
import com.h24.me.listener.ItemDispatcher
import com.h24.me.relation.MyFollowRequest

/**
 * @des 我的关注列表
 */
class MyFocusActivity : BaseActivity(), OnRefreshListener, LoadMoreListener<UserFocusListBean> {
    lateinit var mRecycler: RecyclerView
    lateinit var mRefreshHeader: RefreshPage
    private var mRecommendHeader: MineFocusHeaderHolder? = null
    var mAdapter: FocusAdapter? = null
    /**
     * The first successful response creates the adapter, refresh header, empty page and
     * recommendation header. Later responses only refresh the header data and reset the list
     * through setData(..., true).
     */
    private fun bindData(bean: UserFocusListBean) {
        if (mAdapter == null) {
            mAdapter = FocusAdapter(bean.followList, this).apply {
                setFooterText(AppUtils.getString(R.string.search_no_more))

                // mRefreshHeader is lateinit and is assigned only here, so it exists only after
                // the first successful bind.
                mRefreshHeader = RefreshPage(this@MyFocusActivity).also {
                    setHeaderRefresh(it)
                }

                setEmptyPage(EmptyFocusViewHolder("暂无关注", R.mipmap.icon_empty_focus))

                mRecommendHeader = MineFocusHeaderHolder(mRecycler, "我的关注").also {
                    it.setHeaderData(bean.recommendList, "我关注的")
                    addHeader(it)
                }
            }.also {
                // mRecommendHeader was set inside the apply block above, so its adapter is
                // available for registration here.
                mRecycler.adapter = it
                ItemDispatcher.getInstance().run {
                    addListener(it)
                    addListener(mRecommendHeader?.adapter)
                }
            }
        } else {
            mRecommendHeader?.setHeaderData(bean.recommendList, "我关注的")
            // This branch runs only when mAdapter is already set, so the !! cannot fail here.
            mAdapter!!.setData(bean.followList, true)
        }
    }

    private fun initView() {
        val manager = LinearLayoutManager(this)
        // mRecycler must be assigned before any request, because bindData and the first request's
        // LoadLayout both use it.
        mRecycler = findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = manager
        }
    }

    private fun requestData(isRefresh: Boolean) {
        val callback: BaseApiCallback<UserFocusListBean> =
            object : BaseApiCallback<UserFocusListBean>() {
                override fun onSuccess(bean: UserFocusListBean?) {
                    if (isRefresh) {
                        // On a refresh, this cancels every call tagged with this activity,
                        // including any still-pending load.
                        CallRegistry.getInstance().cancelAll(this@MyFocusActivity)
                    }
                    // A null or unsuccessful bean leaves the current list unchanged.
                    if (bean == null) {
                        return
                    }
                    if (bean.isSucceed) {
                        bindData(bean)
                    }
                }

                override fun onFinish() {
                    // Only onRefresh turns the indicator on, so only a refresh turns it off.
                    if (isRefresh) {
                        mRefreshHeader.setRefreshing(false)
                    }
                }
            }
        // The activity tag lets cancelAll find this call. The first load shows a LoadLayout over
        // mRecycler, while a refresh passes null and relies on the pull indicator.
        MyFollowRequest(callback).setTag(this@MyFocusActivity).setListener(
            if (isRefresh) null else LoadLayout(
                mRecycler,
                null
            )
        ).execute()
    }

    override fun onRefresh() {
        mRefreshHeader.setRefreshing(true)
        requestData(true)
    }

    override fun onToolbarReady(toolbar: Toolbar, actionBar: ActionBar) {
        ToolbarFactory.newTitleToolbar(this, toolbar, getString(R.string.mine_item_focus))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_recycler_no_padding)
        initView()
        requestData(false)
    }

    override fun onLoadMore(callback: DetailedCallback<UserFocusListBean>?) {
        // followTime from the adapter is the paging cursor. If no adapter exists yet, the argument
        // is null.
        MyFollowRequest(callback).execute(mAdapter?.followTime)
    }

    override fun onLoadSuccess(result: UserFocusListBean?, holder: LoadStateCallback?) {
        mAdapter?.bindItem(result, holder)
    }

    override fun getPageTitle(): String {
        return "我的关注"
    }

    override fun isAnalyticsEnabled(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Removes the listeners added in bindData. Both are null if no successful bind ever happened.
     */
    override fun onDestroy() {
        super.onDestroy()
        ItemDispatcher.getInstance().run {
            removeListener(mAdapter)
            removeListener(mRecommendHeader?.adapter)
        }
    }
}

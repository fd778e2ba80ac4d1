/*
 * Shows the user's received praise in a RecyclerView with pull-to-refresh and paging. onCreate
 * sets up the list and sends a first request, which shows its progress in a LoadLayout. The first
 * successful response creates the adapter, the refresh header and the empty page. Later responses
 * update that same adapter. onRefresh reloads through the header, and onLoadMore requests a
 * further page using the adapter's praiseTime. Those results are handed back to the adapter in
 * onLoadSuccess.
 */
package com.h24.me.activity

import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obribex.adapter.divider.DividerBuilder
import com.obribex.adapter.page.LoadStateCallback
import com.obribex.adapter.page.RefreshPage
import com.drabetro.qjwb.R
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory
import com.drabetro.qjwb.ui.widget.load.LoadLayout
import app.network.request.CallRegistry
import network.callback.DetailedCallback
import com.h24.common.list.EmptyPageHolder
import com.h24.common.list.LoadMoreListener
import com.h24.common.api.base.BaseApiCallback
import com.h24.common.base.BaseActivity
import com.h24.me.UserPraiseBean
import com.h24.me.adapter.PraiseAdapter
import com.h24.me.relation.PraiseListRequest

class MyPraiseActivity : BaseActivity(), RefreshPage.OnRefreshListener, LoadMoreListener<UserPraiseBean> {

    lateinit var mRecycler: RecyclerView
    /**
     * Null until the first successful response; bindData uses this to choose between building the
     * adapter and updating it.
     */
    var mAdapter: PraiseAdapter? = null
    /**
     * Assigned only in bindData on the first successful response, so onRefresh and a refreshing
     * onFinish rely on data having loaded once.
     */
    lateinit var mRefreshHeader: RefreshPage

    override fun onToolbarReady(toolbar: Toolbar, actionBar: ActionBar) {
        ToolbarFactory.newTitleToolbar(this, toolbar, getString(R.string.mine_item_praise))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_recycler_white)
        initView()
        requestData(false)
    }

    private fun initView() {
        val manager = LinearLayoutManager(this)
        mRecycler = findViewById(R.id.recycler)
        mRecycler.layoutManager = manager
        mRecycler.addItemDecoration(
                DividerBuilder(this)
                        .setHeight(1f)
                        .setColorRes(R.color.divider_f0f0f0)
                        .build())
    }

    /**
     * refresh marks a pull-to-refresh: it picks the progress view and whether onFinish stops the
     * header spinner.
     */
    private fun requestData(refresh: Boolean) {
        PraiseListRequest(object : BaseApiCallback<UserPraiseBean>() {
            override fun onFinish() {
                if (refresh) {
                    mRefreshHeader.setRefreshing(false)
                }
            }

            public override fun onSuccess(t: UserPraiseBean?) {
                if (refresh) {
                    CallRegistry.getInstance().cancelAll(this@MyPraiseActivity)
                }
                // A null body leaves the list as it was.
                if (t != null) {
                    bindData(t)
                }
            }
        }).setTag(this)
                // a refresh shows its progress in the header, not in a load layout
                .setListener(if (refresh) null else LoadLayout(mRecycler, null)).execute()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun bindData(bean: UserPraiseBean) {
        // Header refresh and empty page are attached only once, when the adapter is first built.
        if(mAdapter==null){
            mAdapter = PraiseAdapter(bean.praiseList, this)
            mRefreshHeader = RefreshPage(this)
            mAdapter!!.setHeaderRefresh(mRefreshHeader)
            mAdapter!!.setEmptyPage(EmptyPageHolder("暂无获赞",R.mipmap.icon_empty_praise))
            mRecycler.adapter = mAdapter
        } else{
            mAdapter!!.setData(bean.praiseList,true)
        }

    }

    override fun onRefresh() {
        // The spinner started here is stopped by onFinish, since requestData runs with refresh set
        // to true.
        mRefreshHeader.setRefreshing(true)
        requestData(true)
    }

    override fun onLoadMore(callback: DetailedCallback<UserPraiseBean?>?) {
        // execute receives the adapter's praiseTime, which is null if no adapter exists yet.
        PraiseListRequest(callback).execute(mAdapter?.praiseTime)
    }

    override fun onLoadSuccess(bean: UserPraiseBean?, handler: LoadStateCallback?) {
        mAdapter?.bindItem(bean, handler)
    }

    override fun getPageTitle(): String {
        return "我的获赞"
    }

    override fun isAnalyticsEnabled(): Boolean {
        return false
    }

}

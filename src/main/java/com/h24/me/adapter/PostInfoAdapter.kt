/*
 * Plain list adapter for UserPostInfoBean rows, each built by UserInfoViewHolder with the pageType
 * given to the constructor. As an ItemDispatcher listener, it updates the row of a user whose
 * follow status changed.
 */
package com.h24.me.adapter

import android.view.ViewGroup
import com.obribex.adapter.RecyclerAdapter
import com.obribex.adapter.BaseRecyclerViewHolder
import com.drabetro.qjwb.R
import com.h24.me.bean.UserPostInfoBean
import com.h24.me.listener.ItemDispatcher
import com.h24.me.message.UserInfoViewHolder

/**
 * 用户帖子列表
 */
class PostInfoAdapter(data: List<UserPostInfoBean>, private val pageType: String) : RecyclerAdapter<UserPostInfoBean>(data), ItemDispatcher.OnItemChangeListener {

    /**
     * Only the first row with this userId and a different followStatus is changed. For example,
     * with headerCount 1, a match at data index 3 calls notifyItemChanged(4).
     */
    override fun onItemChanged(userId: Int, followStatus: Int) {
        for (i in 0 until dataSize) {
            if (getData(i) is UserPostInfoBean) {
                val item = getData(i) as UserPostInfoBean
                if (userId == item.userId && followStatus != item.followStatus) {
                    item.followStatus = followStatus
                    notifyItemChanged(i + headerCount)
                    return
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*> {
        return UserInfoViewHolder(parent, R.layout.item_me_post_info, pageType)
    }


}

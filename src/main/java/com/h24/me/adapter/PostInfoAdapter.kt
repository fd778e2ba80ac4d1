package com.h24.me.adapter

import android.view.ViewGroup
import com.obribex.adapter.e
import com.obribex.adapter.f
import com.drabetro.qjwb.R
import com.h24.me.bean.UserPostInfoBean
import com.h24.me.listener.ItemDispatcher
import com.h24.me.message.UserInfoViewHolder

/**
 * 用户帖子列表
 */
class PostInfoAdapter(data: List<UserPostInfoBean>, private val pageType: String) : e<UserPostInfoBean>(data), ItemDispatcher.OnItemChangeListener {

    /**
     * Only the first item with this userId whose followStatus differs is changed; the scan stops
     * there, so later rows for that user keep their old status.
     */
    override fun onItemChanged(userId: Int, followStatus: Int) {
        for (i in 0 until s0()) {
            if (q0(i) is UserPostInfoBean) {
                val item = q0(i) as UserPostInfoBean
                if (userId == item.userId && followStatus != item.followStatus) {
                    item.followStatus = followStatus
                    w(i + g())
                    return
                }
            }
        }
    }

    /**
     * Every row gets the same pageType given to the constructor.
     */
    override fun u0(parent: ViewGroup, viewType: Int): f<*> {
        return UserInfoViewHolder(parent, R.layout.item_me_post_info, pageType)
    }


}

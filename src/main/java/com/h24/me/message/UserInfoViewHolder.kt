/*
 * Shows one user card and lets the reader follow or unfollow that user. The card holds the avatar,
 * badge, nickname, summary and the post, praise and fan counts. bindView fills the views cached by
 * initViews, and setFollowButtonState maps the follow status to the button's label and selected
 * state. A follow-button tap logs an event and sends FollowedUsersRequest for the opposite state.
 * On success it writes the returned status into mData, redraws the button, and announces the
 * change through a local broadcast and ItemDispatcher. A row tap logs an event and opens the
 * user's home page; wmPageType is passed as the page name of every event.
 */
package com.h24.me.message

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.daily.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.drabetro.qjwb.R
import com.drabetro.qjwb.domain.DataUserAttention
import com.drabetro.qjwb.net.request.FollowedUsersRequest
import com.drabetro.qjwb.utils.ImageUtils
import com.drabetro.qjwb.utils.biz.AppUtils
import com.drabetro.qjwb.utils.toast.ToastUtils
import com.h24.common.api.base.BaseApiCallback
import com.h24.me.bean.UserPostInfoBean
import com.h24.me.listener.ItemDispatcher
import com.h24.userhome.UserHomeActivity

class UserInfoViewHolder(parent: ViewGroup, layoutId: Int,  val wmPageType: String) :
    BaseRecyclerViewHolder<UserPostInfoBean>(parent, layoutId), com.obribex.adapter.click.OnItemClickListener, View.OnClickListener {
    private lateinit var portraitView: ImageView
    private lateinit var nicknameView: TextView
    private lateinit var desView:TextView
    private lateinit var followButton: TextView
    private lateinit var postCountView: TextView
    private lateinit var praiseCountView: TextView
    private lateinit var fansCountView: TextView
    private lateinit var certView: ImageView


    init {
        initViews(parent, layoutId)
    }

    private fun initViews(parent: ViewGroup, layoutId: Int) {
        // the inflated view is not used; views are looked up in itemView
        LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
        portraitView = itemView.findViewById(R.id.iv_user_portrait)
        nicknameView = itemView.findViewById(R.id.tv_user_nickname)
        desView = itemView.findViewById(R.id.tv_user_des)
        followButton = itemView.findViewById(R.id.btn_follow)
        postCountView = itemView.findViewById(R.id.tv_number_post)
        praiseCountView = itemView.findViewById(R.id.tv_number_praise)
        fansCountView = itemView.findViewById(R.id.tv_number_fans)
        followButton.setOnClickListener(this)
        certView = itemView.findViewById(R.id.iv_cert)
    }

    /**
     * Status 0 shows "+ 关注", 1 shows "已关注" and 2 shows "互相关注". Any other value, null included,
     * leaves the previous label. The button is selected for every status except 0, so null also
     * selects it.
     */
    private fun setFollowButtonState(followStatus: Int?) {
        when (followStatus) {
            0 -> followButton.text = "+ 关注"
            1 -> followButton.text = "已关注"
            2 -> followButton.text = "互相关注"
        }
        followButton.isSelected = followStatus != 0
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        // The follow button is the only view registered with this listener in initViews.
        if (view.id == R.id.btn_follow) {
            onFollowClick()
        }
    }

    private fun onFollowClick() {
        if (mData == null) {
            return
        }

        // The event code and name depend on the status before the request: 0 logs a follow
        // (A0036), and any other value logs an unfollow (A0136).
        val code = if (mData.followStatus == 0) "A0036" else "A0136"
        Analytics.create(itemView.context, code, wmPageType, false)
            .setEventName(if (mData.followStatus == 0) "点击关注" else "点击取消关注")
            .setCreatorID(mData.userId)
            .setCreatorName(mData.nickName)
            .build()
            .send()

        // The last execute argument is the requested state. It is 1 (follow) when the current
        // status is 0 and 0 (unfollow) otherwise, so statuses 1 and 2 both send an unfollow.
        FollowedUsersRequest(object : BaseApiCallback<DataUserAttention?>() {
            override fun onSuccess(dataUserAttention: DataUserAttention?) {
                // The unfollow toast appears only when the response's isSubscribed is 0; a null
                // response shows the follow message.
                if (dataUserAttention != null && dataUserAttention.isSubscribed == 0) {
                    ToastUtils.showShortToast(itemView.context, "取消关注成功")
                } else {
                    ToastUtils.showShortToast(itemView.context, "关注成功")
                }
                // A null response keeps the previous status in mData.
                mData.followStatus = dataUserAttention?.isSubscribed ?: mData.followStatus
                setFollowButtonState(dataUserAttention?.isSubscribed)
                // Sends the "update_user_info" local broadcast, then passes the userId and the new
                // status to ItemDispatcher.
                LocalBroadcastManager.getInstance(AppUtils.getContext())
                    .sendBroadcast(Intent("update_user_info"))
                ItemDispatcher.getInstance().notifyChanged(mData.userId, mData.followStatus)
            }

            // On failure, mData and the button stay unchanged; the base handling runs first, then
            // the server message is toasted.
            override fun onError(message: String?, code: Int) {
                super.onError(message, code)
                ToastUtils.showShortToast(itemView.context, message)
            }
        }).setTag(this).execute(
            mData.userId,
            mData.flag, if (mData.followStatus == 0) 1 else 0
        )
    }

    /**
     * A null mData skips both the event and the navigation; otherwise the event is sent before the
     * home page opens.
     */
    override fun onItemClick(convertView: View, position: Int) {
        if (mData == null) {
            return
        }
        Analytics.create(convertView.context, "90001", wmPageType, false)
            .setEventName("点击用户头像和昵称")
            .setCreatorID(mData.userId)
            .setCreatorName(mData.nickName)
            .build()
            .send()
        convertView.context.startActivity(UserHomeActivity.newIntent(mData.userId, mData.flag))
    }

    override fun bindView(data: UserPostInfoBean?) {
        ImageUtils.loadNewAvatar(portraitView, data?.iconUrl)
        when (data?.identity) {
            0 -> certView.visibility = View.GONE
            2 -> {
                certView.visibility = View.VISIBLE
                certView.setBackgroundResource(R.mipmap.ic_cert_orange)
            }
            1 -> {
                certView.visibility = View.VISIBLE
                certView.setBackgroundResource(R.mipmap.ic_cert_blue)
            }
            else -> certView.visibility = View.GONE
        }
        val emptyName = data?.nickName
        // A null, empty or whitespace-only nickname shows "暂无昵称".
        nicknameView.text = if (emptyName.isNullOrBlank()) "暂无昵称" else data?.nickName

        // A blank summary hides the row, but its text is still assigned.
        desView.visibility = if (!data?.summary.isNullOrBlank()) View.VISIBLE else View.GONE
        desView.text = data?.summary

        // The counts are shown as the bean's ready-made strings, with no formatting done here.
        postCountView.text = data?.helpNumStr
        praiseCountView.text = data?.praiseNumStr
        fansCountView.text = data?.fansNumStr
        setFollowButtonState(data?.followStatus)
    }
}

/*
 * Binds one praise record into a list row: the praising user's avatar, badge, nickname and time,
 * plus the cover, title and content of the item. initViews looks up the views once, bindView fills
 * them, and both click handlers read the same bound data through mData and getData(). A row click
 * opens the post detail screen and sends an analytics event. A click on the avatar or nickname
 * opens the praising user's home page, unless that user's register status is 0. Both click
 * handlers return early on rapid repeated taps.
 */
package com.h24.me.message

import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.daily.news.analytics.Analytics
import com.obribex.adapter.BaseRecyclerViewHolder
import com.bumptech.glide.Glide
import com.drabetro.qjwb.R
import com.drabetro.qjwb.utils.ImageUtils
import com.drabetro.qjwb.utils.click.RateLimiter
import com.drabetro.qjwb.utils.biz.AppUtils
import com.h24.melrotix.post.PostDetailActivity
import com.h24.common.FormatUtils
import com.h24.me.PraiseBean
import com.h24.userhome.UserHomeActivity

class PraiseViewHolder(parent: ViewGroup, layoutId: Int) : BaseRecyclerViewHolder<PraiseBean>(parent, layoutId), com.obribex.adapter.click.OnItemClickListener,
    View.OnClickListener {
    private lateinit var coverView: ImageView
    private lateinit var titleView: TextView
    private lateinit var descView: TextView
    private lateinit var portraitView: ImageView
    private lateinit var nicknameView: TextView
    private lateinit var timeView: TextView
    private lateinit var certView: ImageView



    init {
        initViews(parent, layoutId)
    }

    /**
     * Measures the text's pixel width with the view's own paint; null text leaves the Rect empty,
     * so the width is 0.
     */
    private fun measureTextWidth(text: String?, textView: TextView): Int {
        val paint: TextPaint = textView.paint
        val bounds = Rect()
        if (text != null) {
            paint.getTextBounds(text, 0, text.length, bounds);
        }
        return bounds.width()
    }

    private fun initViews(parent: ViewGroup, layoutId: Int) {
        // the inflated view is not used; views are looked up in itemView
        LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
        portraitView = itemView.findViewById(R.id.iv_user_portrait)
        coverView = itemView.findViewById(R.id.iv_content_portrait)
        nicknameView = itemView.findViewById(R.id.tv_user_nickname)
        timeView = itemView.findViewById(R.id.tv_time)
        titleView = itemView.findViewById(R.id.tv_content_title)
        descView = itemView.findViewById(R.id.tv_content_desc)
        certView = itemView.findViewById(R.id.iv_cert)
        portraitView.setOnClickListener(this)
        nicknameView.setOnClickListener(this)

    }

    /**
     * Opens the detail screen for the bound item's id first and then sends the event. The event's
     * creator fields come from createBy and userNickname, not from the praising user.
     */
    override fun onItemClick(itemView: View, position: Int) {
        // "我的获赞"页点击列表项事件
        if (RateLimiter.isRapidClick()) {
            return
        }
        itemView?.context?.startActivity(PostDetailActivity.createIntent(mData.id))

        Analytics.create(itemView?.context, "8020", "我的获赞", false)
            .setEventName("点击获赞列表")
            .setObjectId(getData()?.id)
            .setObjectName(getData()?.title)
            .setCreatorID(getData()?.createBy)
            .setCreatorName(getData()?.userNickname)
            .build()
            .send()
    }

    override fun bindView(data: PraiseBean?) {
        ImageUtils.loadNewAvatar(portraitView, data?.praiseUserIconUrL)
        // Identity 0 hides the badge, 2 shows orange and 1 shows blue. Any other value, or null
        // data, hides it too.
        when (data?.praiseUserIdentity) {
            0 -> certView.visibility = View.GONE
            2 ->  {
                certView.visibility = View.VISIBLE
                certView.setBackgroundResource(R.mipmap.ic_cert_orange)
            }
            1 -> {
                certView.visibility = View.VISIBLE
                certView.setBackgroundResource(R.mipmap.ic_cert_blue)
            }
            else -> certView.visibility = View.GONE
        }
        nicknameView.text = data?.praiseUserNickname
        // A null praiseAt sets the time text to null instead of formatting anything.
        timeView.text = data?.praiseAt?.let { FormatUtils.formatMonthDay(it) }


        // The cover is chosen in this order: the first video's cover, then the first ';'-separated
        // entry of thumbnailUrl, then userIconUrL. Example: an empty video cover with thumbnailUrl
        // "a.jpg;b.jpg" gives "a.jpg"; if both are empty, the user icon is used.
        val cover: String?
        val videoInfoBeans = data?.videoInfo
        // The video step runs only when data is present and videoInfo has at least one entry.
        // Otherwise the same thumbnail-then-icon fallback runs without it.
        cover = if (data != null && !videoInfoBeans.isNullOrEmpty()) {
            if (TextUtils.isEmpty(data.videoInfo[0].videoCover)) {
                if (TextUtils.isEmpty(data.thumbnailUrl)) {
                    data.userIconUrL
                } else {
                    data.thumbnailUrl.split(";")[0]
                }
            } else {
                data.videoInfo[0].videoCover
            }
        } else {
            if (TextUtils.isEmpty(data?.thumbnailUrl)) {
                data?.userIconUrL
            } else {
                data?.thumbnailUrl!!.split(";")[0]
            }
        }

        // The same default image is used as the placeholder while loading and as the error image,
        // a null cover included.
        Glide.with(itemView.context)
            .load(cover)
            .placeholder(R.mipmap.ic_avatar_user_default_rect)
            .error(R.mipmap.ic_avatar_user_default_rect)
            .into(coverView)
        // The description is shown only when the title's drawn width is under the screen's short
        // side minus 110dp. Example: a 1080px short side at density 3 gives a limit of 1080 − 330
        // = 750px, so an 800px title hides the description.
        val titleWidth = measureTextWidth(data?.title, titleView)
        if (titleWidth < AppUtils.getScreenShortSide() - AppUtils.dpToPx(110f)) {
            descView.visibility = View.VISIBLE
        } else {
            descView.visibility = View.GONE
        }
        titleView.text = data?.title
        descView.text = data?.content

    }

    override fun onClick(view: View?) {
        if (RateLimiter.isRapidClick()) {
            return
        }
        if (view == null || getData() == null) {
            return
        }
        if (view.id == R.id.iv_user_portrait || view.id == R.id.tv_user_nickname) {
            // A praiseUserRegisterStatus of 0 ends the tap here, so neither the navigation nor the
            // event happens.
            if (getData().praiseUserRegisterStatus == 0) {
                return
            }
            itemView!!.context?.startActivity(
                UserHomeActivity.newIntent(
                    getData().praiseUserId,
                    getData().flag
                )
            )

            // Unlike the row click, this event records the praising user's id and nickname as the
            // creator.
            Analytics.create(view.context, "90001", "我的获赞", false)
                .setEventName("点击用户头像和昵称")
                .setObjectId(getData()?.id)
                .setObjectName(getData()?.title)
                .setCreatorID(getData()?.praiseUserId)
                .setCreatorName(getData()?.praiseUserNickname)
                .build()
                .send()

        }
    }

}

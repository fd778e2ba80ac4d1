/*
 * Shows an avatar image from a URL in a borderless dialog that closes on any tap. onCreate reads
 * the URL from the fragment arguments. onCreateDialog inflates the content view and starts the
 * image load. onStart makes the window background transparent, because the dialog window exists by
 * then. Callers put the URL under USER_AVATAR_URL in the arguments and then call showDialog.
 */
package com.h24.userhome.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.drabetro.qjwb.R

/**
 * 显示用户头像大图的对话框，点击任意处关闭
 */
class AvatarDialogFragment : DialogFragment() {
    lateinit var mItemView: View
    lateinit var mIvAvatar: ImageView
    lateinit var mUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments set, the safe call gives null and toString turns it into the text
        // "null"; a missing key gives the empty default instead.
        mUrl = arguments?.getString(USER_AVATAR_URL, "").toString()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity, R.style.DialogFragment)
        mItemView = View.inflate(activity, R.layout.dialog_user_avatar, null)
        mIvAvatar = mItemView.findViewById(R.id.iv_avatar)
        // The whole inflated view is the click target, so tapping the image also closes the
        // dialog; the state-loss variant does not throw if state was already saved.
        mItemView.setOnClickListener { dismissAllowingStateLoss() }
        builder.setView(mItemView)
        // Must come after the findViewById above, since loadAvatar uses both lateinit views.
        loadAvatar()
        return builder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //去掉对话框标题。
        //记得一定不要在 onStart 方法中调用，否则会出现异常
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        setupDialogWindow()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadAvatar() {
        Glide.with(mItemView.context)
            .load(mUrl)
            .placeholder(R.mipmap.ic_avatar_user_default)
            .error(R.mipmap.ic_avatar_user_default)
            .into(mIvAvatar)
    }


    private fun setupDialogWindow() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(true)

        dialog?.setCancelable(true)
    }


    /**
     *  val managerFragment = parentFragmentManager
     *           AvatarDialogFragment().showDialog(
     *                managerFragment
     *            )
     */
    fun showDialog(manager: FragmentManager) {
        val transaction = manager.beginTransaction();
        transaction.add(this, AvatarDialogFragment::class.java.name);
        transaction.commit();
    }

    companion object {

        const val USER_AVATAR_URL = "user_avatar_url"
   }

}

/*
 * Shows a user's nickname plus either an introduction or a certification text, chosen by a type
 * flag, in a full-width dialog that closes when it or its close icon is tapped. onCreate reads the
 * three values from the fragment arguments. onCreateDialog binds the views and fills them. onStart
 * sets the window width and transparent background once the window exists. Callers fill the
 * arguments under the companion keys before calling showDialog.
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
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.drabetro.qjwb.R

/**
 * 显示用户昵称及简介或认证信息的对话框
 */
class UserInfoDialogFragment : DialogFragment() {
    lateinit var mItemView: View
    lateinit var mIvClose: ImageView
    lateinit var mTvNickName: TextView
    lateinit var mTvDescName: TextView
    lateinit var mTvDescInfo: TextView
    lateinit var mNickName: String
    lateinit var mSummary: String
    /**
     * 0 selects the introduction label and 1 or 2 the certification label; any other value sets
     * neither description view.
     */
    private var summaryType = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNickName = arguments?.getString(USER_NICKNAME, "").toString()
        mSummary = arguments?.getString(USER_SUMMARY, "").toString()
        // The elvis covers absent arguments, where the safe call yields null; a missing key
        // already gives 0.
        summaryType = arguments?.getInt(USER_SUMMARY_TYPE, 0) ?:0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity, R.style.DialogFragment)
        mItemView = View.inflate(activity, R.layout.dialog_user_info, null)
        mIvClose = mItemView.findViewById(R.id.iv_close)
        mTvNickName = mItemView.findViewById(R.id.tv_nickname_info)
        mTvDescName = mItemView.findViewById(R.id.tv_desc)
        mTvDescInfo = mItemView.findViewById(R.id.tv_desc_info)

        builder.setView(mItemView)
        // Runs after the views above are bound, since fillContent writes to every one of them.
        fillContent()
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

    /**
     * 设置各项显示
     */
    private fun fillContent() {
        mTvNickName.text = mNickName
        if (summaryType == 0) {
            mTvDescName.text = resources.getString(R.string.userhome_desc)
            if (mSummary.isBlank()) {
                mTvDescInfo.text = "暂无简介"
            } else{
                // Only the introduction is trimmed: with type 0 a summary of "  hi " shows "hi",
                // while with type 1 the certification text is shown unchanged.
                mTvDescInfo.text = mSummary.trim()
            }
        } else if (summaryType == 1 || summaryType == 2) {
            mTvDescName.text = resources.getString(R.string.userhome_cert)
            if (mSummary.isBlank()) {
                mTvDescInfo.text =  "暂无认证"
            } else{
                mTvDescInfo.text = mSummary
            }
        }

        mIvClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mItemView.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun setupDialogWindow() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The attributes are read, changed and assigned back so that the window applies the new
        // width; height is left as it was.
        val attributes = dialog?.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT

        dialog?.window?.attributes = attributes
        dialog?.setCanceledOnTouchOutside(true)

        dialog?.setCancelable(true)
    }


    fun showDialog(manager: FragmentManager) {
        val transaction = manager.beginTransaction();

        // The class name serves as the fragment tag; commit schedules the transaction rather than
        // running it at once.
        transaction.add(this, UserInfoDialogFragment::class.java.name);
        transaction.commit();
    }

    companion object {

        const val USER_NICKNAME = "user_nickname"
        const val USER_SUMMARY = "user_summary"
        const val USER_SUMMARY_TYPE = "user_summary_type"

   }

}

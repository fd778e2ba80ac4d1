/*
 * Handles the account details fetched before a third-party login is unbound. If unbinding would
 * leave the account without another way to sign in, it shows the activity's bind-phone tip.
 * Otherwise it builds a confirmation dialog that names the platform and hands confirmation to
 * UnbindConfirmListener, which reaches the activity and platform type through tokenCallback. A
 * failure shows a toast.
 */
package com.h24.me.activity.txz;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;
import com.drabetro.qjwb.ui.widget.span.ForegroundColorIdSpan;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.selrovel.passport.Entity.AccountInfo;
import com.selrovel.passport.listener.ZbGetAccountInfoListener;

import java.util.List;

class AccountInfoCallback implements ZbGetAccountInfoListener {
    final UnbindTokenCallback tokenCallback;

    AccountInfoCallback(UnbindTokenCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
    }

    @Override
    public void onFailure(int i, String s) {
        ToastUtils.showShortToast(tokenCallback.activity.getActivity(), "解绑失败");
    }

    @Override
    public void onSuccess(AccountInfo accountInfo) {
        if (accountInfo == null)
            return;
        List<AccountInfo.ThirdPartiesBean> details = accountInfo.getThird_parties();
        if (null == details)
            return;

        // The tip appears when there are no third parties, or exactly one and no phone number. For
        // example, one bound platform plus a phone number, or two platforms, goes to the confirm
        // dialog instead.
        if (details.size() < 2 && !(details.size() == 1 && !TextUtils.isEmpty(accountInfo.getPhone_number()))) {
            // 绑定手机号提示弹窗
            tokenCallback.activity.showBindPhoneTip();
        } else {
            String platformName = "";
            // Type 1 maps to 微信, 2 to QQ and 3 to 微博; any other value leaves the name empty.
            switch (tokenCallback.type) {
                case 1:
                    platformName = "微信";
                    break;
                case 3:
                    platformName = "微博";
                    break;
                case 2:
                    platformName = "QQ";
                    break;
            }
            ConfirmDialog dialog = new ConfirmDialog(tokenCallback.activity.getActivity());
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("解绑后，您需要重新绑定一个【");
            // i and i1 bracket the platform name just appended, so only the name gets the
            // tc_f18e1a color. After the 14-character prefix, 微信 spans 14 to 16, and
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended at those edges uncolored.
            int i = builder.length();
            builder.append(platformName);
            int i1 = builder.length();
            builder.setSpan(new ForegroundColorIdSpan(R.color.tc_f18e1a, tokenCallback.activity.getActivity()), i, i1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("】账号，才能通过【");
            i = builder.length();
            builder.append(platformName);
            i1 = builder.length();
            builder.setSpan(new ForegroundColorIdSpan(R.color.tc_f18e1a, tokenCallback.activity.getActivity()), i, i1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("】登录方式登录此账号");
            dialog.setSubtitle("解绑").
                    setMessage(builder).
                    setMessageGravity(Gravity.START).
                    setConfirmText("确定解绑").
                    setListener(new UnbindConfirmListener(this));
            dialog.show();


        }
    }
}

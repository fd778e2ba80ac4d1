/*
 * Reads incoming SMS broadcasts and hands a verification code to the listener. A message part
 * counts only if its body contains the marker text and it has a sender. getCode then takes the
 * first run of six or four digits, as chosen at construction, and passes any non-empty result to
 * onCodeReceived.
 */
package com.h24.me.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZBSMSReceiver extends BroadcastReceiver {

    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";

    private boolean isSixCode = false;//推送的验证码是不是六位的
    private CodeListener listener;

    public ZBSMSReceiver(boolean isSixCode) {
        this.isSixCode = isSixCode;
    }

    /**
     * Matches the first run of the chosen length anywhere in the text, even inside a longer
     * number. In four-digit mode, "code 123456" yields "1234". Returns an empty string when
     * nothing matches.
     */
    public String getCode(String codeSms) {
        Pattern pattern = null;
        if (isSixCode) {
            pattern = Pattern.compile("(\\d{6})");
        } else {
            pattern = Pattern.compile("(\\d{4})");
        }
        Matcher matcher = pattern.matcher(codeSms);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    public void setListener(CodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            //接收由SMS传过来的数据
            Bundle bundle = intent.getExtras();
            // The pdus extra holds one raw byte array per message part. A missing array ends
            // handling.
            Object[] objArray = (Object[]) bundle.get("pdus");
            if (objArray == null) {
                return;
            }
            for (Object obj : objArray) {
                //1.获取短信对象
                SmsMessage sms = SmsMessage.createFromPdu((byte[]) obj);
                //2.获取短信内容
                String body = sms.getMessageBody();
                // A part without the marker text is skipped, and later parts are still read.
                if (!body.contains("示例传媒")) {
                    continue;
                }
                //3.发信息的手机号
                String from = sms.getOriginatingAddress();
                if (!TextUtils.isEmpty(from)) {
                    // Codes are looked for in each part separately, so several parts of one
                    // message can each report a code.
                    String tokenCode = getCode(body);
                    if (!TextUtils.isEmpty(tokenCode)) {
                        // With no listener set, a found code is dropped.
                        if (listener != null) {
                            listener.onCodeReceived(tokenCode);
                        }
                    }
                }
            }
        }
    }

    public interface CodeListener {
        void onCodeReceived(String code);
    }
}

/*
 * Pulls a four-digit verification code out of incoming SMS messages and passes it to a registered
 * CodeListener. onReceive decodes each PDU of an SMS_RECEIVED broadcast. It keeps only bodies that
 * contain a fixed marker text and have a non-empty sender, then runs extractCode on them. The
 * listener must be set through setListener beforehand.
 */
package com.h24.me.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSReceiver extends BroadcastReceiver {

    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";

    /**
     * Null until setListener is called; while it is null, any code found is discarded.
     */
    private CodeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            Object[] pdus = (Object[]) intent.getExtras().get("pdus");
            if (pdus == null) {
                return;
            }
            for (Object pdu : pdus) {
                SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);
                String content = message.getMessageBody();
                if (!content.contains("示例传媒")) {
                    continue;
                }

                if (!TextUtils.isEmpty(message.getOriginatingAddress())) {
                    String code = extractCode(content);
                    if (!TextUtils.isEmpty(code) && listener != null) {
                        listener.onCodeReceived(code);
                    }
                }
            }
        }
    }

    public interface CodeListener {
        /**
         * 收到验证码
         *
         * @param code 验证码
         */
        void onCodeReceived(String code);
    }

    public String extractCode(String content) {
        // The lookbehind and lookahead reject digits touching the run, so only four standalone
        // digits match: "code 4821." yields "4821", "123456" yields nothing, and the first such
        // run wins.
        Pattern p = Pattern.compile("(?<![0-9])([0-9]{" + 4 + "})(?![0-9])");
        Matcher m = p.matcher(content);
        if (m.find()) {
            return m.group(0);
        }
        return null;
    }

    public void setListener(CodeListener listener) {
        this.listener = listener;
    }
}

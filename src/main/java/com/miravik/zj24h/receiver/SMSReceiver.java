/*
 * Watches incoming SMS broadcasts for a message that contains the marker text and hands the first
 * standalone four-digit number in it to a registered SMSCodeListener. onReceive parses each PDU in
 * the broadcast on its own, so every part is filtered and scanned separately, and one broadcast
 * can yield several callbacks. The listener is set with setListener; without one, any code found
 * is discarded.
 */
package com.miravik.zj24h.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSReceiver extends BroadcastReceiver {

    public interface SMSCodeListener {
        void onCodeReceived(String code);
    }

    private SMSCodeListener listener;

    public String extractCode(String body) {
        // The lookarounds demand exactly four digits with no digit on either side: in "ref 98765,
        // code 4321" the five-digit run is skipped and "4321" is returned; the result is null when
        // nothing matches.
        Matcher matcher = Pattern.compile("(?<![0-9])([0-9]{4})(?![0-9])").matcher(body);
        String code = null;
        if (matcher.find()) {
            code = matcher.group(0);
        }
        return code;
    }

    public void setListener(SMSCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //如果是读取短信广播
        if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            //读取短信内容
            Object[] objs = (Object[]) intent.getExtras().get("pdus");
            if (objs != null) {
                for (Object obj : objs) {
                    byte[] pdu = (byte[]) obj;
                    //封装短信参数的对象
                    SmsMessage sms = SmsMessage.createFromPdu(pdu);
                    //获取短信内容
                    String body = sms.getMessageBody();

                    //判断短信是不是自己的
                    if (!body.contains("示例新闻")) {
                        // A part without the marker text is skipped, and later parts are still
                        // checked.
                        continue;
                    }

                    //获取短信的来源号码
                    if (!TextUtils.isEmpty(sms.getOriginatingAddress())) {
                        // Only parts with a non-empty sender address are scanned.
                        String code = extractCode(body);
                        if (!TextUtils.isEmpty(code)) {
                            if (listener != null) {
                                listener.onCodeReceived(code);
                            }
                        }
                    }
                }
            }
        }
    }
}

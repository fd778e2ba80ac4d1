/*
 * Captures a verification code from incoming SMS broadcasts. The constructor fixes whether the
 * code has six or four digits. onReceive checks each PDU for a different marker text and a
 * non-empty sender, and passes every code found to the ZBSMSCodeListener set by setCodeListener.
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

public class ZBSMSReceiver extends BroadcastReceiver {

    public interface ZBSMSCodeListener {
        void onCodeReceived(String code);
    }

    private ZBSMSCodeListener listener;
    /**
     * Chosen once in the constructor; true makes extractCode look for six digits instead of four.
     */
    private boolean sixDigitMode = false;

    public ZBSMSReceiver(boolean sixDigitMode) {
        this.sixDigitMode = sixDigitMode;
    }

    public String extractCode(String body) {
        Matcher matcher;
        if (sixDigitMode) {
            // A six-digit code must stand alone: "code 123456" yields "123456", while "1234567"
            // yields nothing, because the lookarounds reject a digit next to the match.
            matcher = Pattern.compile("(?<![0-9])([0-9]{6})(?![0-9])").matcher(body);
        } else {
            matcher = Pattern.compile("(?<![0-9])([0-9]{4})(?![0-9])").matcher(body);
        }

        String code = null;
        if (matcher.find()) {
            code = matcher.group(0);
        }
        return code;
    }

    public void setCodeListener(ZBSMSCodeListener listener) {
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
                    if (!body.contains("示例集团")) {
                        // The first part without the marker text ends the loop, so no later part
                        // of the same broadcast is scanned, even one that carries the marker.
                        break;
                    }

                    //获取短信的来源号码
                    if (!TextUtils.isEmpty(sms.getOriginatingAddress())) {
                        String code = extractCode(body);
                        if (!TextUtils.isEmpty(code)) {
                            if (listener != null) {
                                // Without a listener the code is dropped.
                                listener.onCodeReceived(code);
                            }
                        }
                    }
                }
            }
        }
    }
}

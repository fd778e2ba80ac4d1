package com.h24.me.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The SMS receiver hands on the 4-digit code of the app's own messages and ignores others. */
@RunWith(RobolectricTestRunner.class)
public class SMSReceiverTest {

    @Test
    public void passesCodeOfOwnMessages() {
        List<String> codes = new ArrayList<>();
        SMSReceiver receiver = new SMSReceiver();
        receiver.setListener(codes::add);
        receiver.onReceive(RuntimeEnvironment.getApplication(), Sms.received("8613800000000", "【示例传媒】验证码4821，5分钟内有效"));
        receiver.onReceive(RuntimeEnvironment.getApplication(), Sms.received("8613800000000", "验证码7777，来自别家"));
        assertEquals(List.of("4821"), codes);
    }

    @Test
    public void passesCodeOfOwnMessageAfterAnotherInTheSameBroadcast() {
        List<String> codes = new ArrayList<>();
        SMSReceiver receiver = new SMSReceiver();
        receiver.setListener(codes::add);
        Object other = ((Object[]) Sms.received("8613800000000", "明天见").getExtras().get("pdus"))[0];
        Object own = ((Object[]) Sms.received("8613800000000", "【示例传媒】验证码4821，5分钟内有效").getExtras().get("pdus"))[0];
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent(SMSReceiver.SMS_RECEIVED_ACTION).putExtra("pdus", new Object[]{other, own}));
        assertEquals(List.of("4821"), codes);
    }

    @Test
    public void codeIsAStandaloneFourDigitRun() {
        SMSReceiver receiver = new SMSReceiver();
        assertEquals("1234", receiver.extractCode("码1234。"));
        assertNull(receiver.extractCode("订单号123456"));
    }
}

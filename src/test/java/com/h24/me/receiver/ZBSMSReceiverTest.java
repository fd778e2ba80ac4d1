package com.h24.me.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The passport SMS receiver (registered by the verification pages) reads a six- or four-digit code. */
@RunWith(RobolectricTestRunner.class)
public class ZBSMSReceiverTest {

    @Test
    public void readsCodeOfConfiguredLength() {
        List<String> codes = new ArrayList<>();
        ZBSMSReceiver six = new ZBSMSReceiver(true);
        six.setListener(codes::add);
        six.onReceive(RuntimeEnvironment.getApplication(), Sms.received("8613800000000", "【示例传媒】您的验证码是482193"));
        ZBSMSReceiver four = new ZBSMSReceiver(false);
        four.setListener(codes::add);
        four.onReceive(RuntimeEnvironment.getApplication(), Sms.received("8613800000000", "【示例传媒】您的验证码是482193"));
        assertEquals(List.of("482193", "4821"), codes);
    }

    @Test
    public void readsCodeOfOwnMessageAfterAnotherInTheSameBroadcast() {
        List<String> codes = new ArrayList<>();
        ZBSMSReceiver receiver = new ZBSMSReceiver(true);
        receiver.setListener(codes::add);
        Object other = ((Object[]) Sms.received("8613800000000", "明天见").getExtras().get("pdus"))[0];
        Object own = ((Object[]) Sms.received("8613800000000", "【示例传媒】您的验证码是482193").getExtras().get("pdus"))[0];
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent(ZBSMSReceiver.SMS_RECEIVED_ACTION).putExtra("pdus", new Object[]{other, own}));
        assertEquals(List.of("482193"), codes);
    }
}

package com.miravik.zj24h.receiver;

import static org.junit.Assert.assertEquals;

import com.h24.me.receiver.Sms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The login screen's SMS receiver hands the code of the app's own message to the listener it was given. */
@RunWith(RobolectricTestRunner.class)
public class SMSReceiverTest {

    @Test
    public void passesCodeToTheListenerSet() {
        List<String> codes = new ArrayList<>();
        SMSReceiver receiver = new SMSReceiver();
        receiver.setListener(codes::add);
        receiver.onReceive(RuntimeEnvironment.getApplication(), Sms.received("8613800000000", "【示例新闻】验证码4821，5分钟内有效"));
        assertEquals(List.of("4821"), codes);
    }
}

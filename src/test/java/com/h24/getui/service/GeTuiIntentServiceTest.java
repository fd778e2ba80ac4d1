package com.h24.getui.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The push SDK's service: the client id it hands over is kept (the login sends it to the server later); a message whose payload can't be read is dropped without stopping the service.
 */
@RunWith(RobolectricTestRunner.class)
public class GeTuiIntentServiceTest {

    @Test
    public void clientIdIsKeptAndUnreadablePayloadIsDropped() {
        Application app = RuntimeEnvironment.getApplication();
        GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class).create().get();

        service.onReceiveClientId(app, "cid-42");
        assertEquals("cid-42", UserBiz.getInstance().getInviteCode());

        // the payload is AES text that only the push server makes: one it can't read is dropped
        service.onReceiveMessageData(app, new GTTransmitMessage("app", "task", "msg", "not a payload".getBytes(), "cid-42"));
    }
}

/*
 * Checks when the register button is enabled. With a phone and a six-character password, the
 * button stays off for a three-digit code and turns on at four digits. Clicking the checkbox turns
 * it off again. A second case grants SMS permissions, clicks the checkbox and broadcasts an
 * incoming SMS. The code field fills with the message's four digits, but the button stays off.
 */
package com.h24.me.activity.txz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.receiver.Sms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Registering by code: submit needs a phone number, a 6-30 character password, the 4-digit code and the agreement. */
@RunWith(RobolectricTestRunner.class)
public class ZBVerificationActivityTest {

    @Test
    public void submitNeedsAllFieldsAndAgreement() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), ZBVerificationActivity.class));
        ((EditText) Screens.find("input_mobile")).setText("13800000000");
        ((EditText) Screens.find("password_text")).setText("abc123");
        ((EditText) Screens.find("pin_entry_border")).setText("123");
        // A three-character code is one short of the four the button needs.
        assertFalse(Screens.find("reg_btn").isEnabled());
        ((EditText) Screens.find("pin_entry_border")).setText("1234");
        assertTrue(Screens.find("reg_btn").isEnabled());
        // The button was on before this click, so the checkbox starts ticked, and clicking it
        // takes the agreement away.
        Screens.find("checkbox").performClick();
        assertFalse(Screens.find("reg_btn").isEnabled());
    }

    @Test
    public void aCodeFromTheSmsLeavesSubmitOffWithoutTheAgreement() throws Exception {
        // The permissions are granted before the page starts, so it starts with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), ZBVerificationActivity.class));
        ((EditText) Screens.find("input_mobile")).setText("13800000000");
        ((EditText) Screens.find("password_text")).setText("abc123");
        Screens.find("checkbox").performClick();

        // Sms.received builds an incoming message from a sender and a body, and the page must pull
        // the four-digit code out of the body.
        RuntimeEnvironment.getApplication().sendBroadcast(Sms.received("8613800000000", "【示例传媒】您的验证码是4821"));
        Screens.idle(500);
        assertEquals("4821", ((EditText) Screens.find("pin_entry_border")).getText().toString());
        // The filled code alone can't enable the button while the agreement is off.
        assertFalse(Screens.find("reg_btn").isEnabled());
    }
}

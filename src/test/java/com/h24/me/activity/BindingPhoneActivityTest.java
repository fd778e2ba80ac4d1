/*
 * Starts phone binding with a third-party auth type and uid. It checks that the bind button stays
 * off for a 10-digit number with a 4-digit code and turns on for an 11-digit number with a 5-digit
 * code.
 */
package com.h24.me.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding a phone to a third-party sign-in: binding is offered only for an 11-digit number with a code. */
@RunWith(RobolectricTestRunner.class)
public class BindingPhoneActivityTest {

    @Test
    public void bindNeedsFullNumberAndCode() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), BindingPhoneActivity.class)
                .putExtra("auth_type", 1).putExtra("auth_uid", "u1"));
        EditText mobile = (EditText) Screens.find("input_mobile");
        EditText code = (EditText) Screens.find("input_code");
        // 1380000000 has ten digits, so this first pair falls short. The second pair, 13800000000
        // with 12345, fills both fields enough to enable reg_btn.
        mobile.setText("1380000000");
        code.setText("1234");
        assertFalse(Screens.find("reg_btn").isEnabled());
        mobile.setText("13800000000");
        code.setText("12345");
        assertTrue(Screens.find("reg_btn").isEnabled());
    }
}
